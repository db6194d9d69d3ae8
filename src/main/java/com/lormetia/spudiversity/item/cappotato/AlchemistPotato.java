/*
 * Builds the tooltip for a potato that keeps a list of potion stacks in a data component. Holding
 * Alt adds a numbered list of the stored potions' names below the usual effect lines. Without Alt,
 * a grey hint naming the Alt key is shown instead.
 */
package com.lormetia.spudiversity.item.cappotato;

import com.lormetia.spudiversity.registry.SpDataComponents;
import com.lormetia.spudiversity.util.CharmPotatoes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * 炼金薯。
 *
 * 存储的药水以 {@code List<ItemStack>} 形式保存在
 * {@link SpDataComponents#ALCHEMIST_POTIONS} 中，工具提示直接遍历该列表。
 */
public class AlchemistPotato extends Item {

    public AlchemistPotato(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack,
                                Item.TooltipContext context,
                                List<Component> tooltip,
                                TooltipFlag flag) {
        tooltip.add(CharmPotatoes.flavor("item.spudiversity.alchemist_potato.tooltip"));

        // Checked each time the tooltip is built, so pressing or releasing Alt switches the view
        // while the item is hovered.
        if (Screen.hasAltDown()) {
            tooltip.add(CharmPotatoes.effectsHeader());
            tooltip.add(CharmPotatoes.body("item.spudiversity.alchemist_potato.tooltip_1"));
            tooltip.add(CharmPotatoes.body("item.spudiversity.alchemist_potato.tooltip_2"));

            // DataComponent 帮测读取，无需手动反序列化
            List<ItemStack> potions = stack.getOrDefault(SpDataComponents.ALCHEMIST_POTIONS.get(), List.of());
            // The list comes from the component, or is an empty list when the stack has none,
            // which leads to the empty message below.
            tooltip.add(Component.translatable("tooltip.alchemist_potato.stored"));
            if (potions.isEmpty()) {
                tooltip.add(Component.translatable("tooltip.alchemist_potato.empty"));
            } else {
                // Numbering starts at 1, so two stored potions print " 1. <name>" and " 2.
                // <name>", each using its stack's hover name.
                for (int i = 0; i < potions.size(); i++) {
                    MutableComponent nameComp = Component.literal(" " + (i + 1) + ". ")
                            .append(potions.get(i).getHoverName());
                    tooltip.add(nameComp);
                }
            }
        } else {
            // Adds the same header and two body lines as the Alt branch, then the hint takes the
            // place of the potion list.
            tooltip.add(CharmPotatoes.effectsHeader());
            tooltip.add(CharmPotatoes.body("item.spudiversity.alchemist_potato.tooltip_1"));
            tooltip.add(CharmPotatoes.body("item.spudiversity.alchemist_potato.tooltip_2"));
            tooltip.add(Component.translatable("item.spudiversity.alchemist_potato.tooltip_alt",
                            Component.literal("「Alt」").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD))
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }
}
