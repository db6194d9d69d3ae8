/*
 * Defines an item whose stacks each get a capability from AlchemistPotatoCapability.Provider, and
 * whose m_7373_ override fills the tooltip list from translation keys and from that capability.
 * Four fixed lines always come first. Then, if Screen.m_96639_() is true, the stored potions are
 * listed by slot number. Otherwise a single hint line is added, with the Alt label given its own
 * colour and bold style inside darker text. Potions are read only through
 * IAlchemistPotatoCap.getStoredPotions, so the numbering follows the order of that list.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.spudiversity.capability.impl.AlchemistPotatoCapability;
import com.lormetia.spudiversity.capability.impl.IAlchemistPotatoCap;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public class AlchemistPotato extends Item {
    public AlchemistPotato(Properties properties) {
        super(properties);
    }

    @Override
    public @Nullable ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new AlchemistPotatoCapability.Provider();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.spudiversity.alchemist_potato.tooltip").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.spudiversity.charm.effects").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("item.spudiversity.alchemist_potato.tooltip_1").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.spudiversity.alchemist_potato.tooltip_2").m_130940_(ChatFormatting.GRAY));
        // The stored-potion list is built only in this branch; the else branch adds the hint line
        // instead.
        if (Screen.m_96639_()) {
            // If the stack has no such capability, ifPresent runs nothing and the tooltip ends
            // after the four fixed lines.
            LazyOptional<IAlchemistPotatoCap> cap = stack.getCapability(AlchemistPotatoCapability.INSTANCE);
            cap.ifPresent(c -> {
                // 添加标题
                tooltip.add(Component.m_237115_("tooltip.alchemist_potato.stored"));
                // 获取存储的所有药水
                List<ItemStack> potions = c.getStoredPotions();
                // 遍历每个位置并添加描述
                for (int i = 0; i < potions.size(); i++) {
                    ItemStack p = potions.get(i);
                    // Empty slots are skipped but still use up a number, so a list of [empty,
                    // potion] prints only " 2. " followed by that potion's p.m_41786_() text.
                    if (!p.m_41619_()) {
                        tooltip.add(Component.m_237113_(" " + (i + 1) + ". ").m_7220_(p.m_41786_()));
                    }
                }
                // 如果全部为空
                if (potions.stream().allMatch(ItemStack::m_41619_)) {
                    tooltip.add(Component.m_237115_("tooltip.alchemist_potato.empty"));
                }
            });
        } else {
            // 非按住Alt时的提示
            tooltip.add(Component.m_237110_("item.spudiversity.alchemist_potato.tooltip_alt",
                    // 为「Alt」添加独立样式
                    Component.m_237113_("\u300cAlt\u300d")
                            .m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD) // 青色+加粗
            ).m_130940_(ChatFormatting.DARK_GRAY)); // 提示文本整体为深灰色
        }

    }
}
