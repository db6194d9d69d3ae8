/*
 * Plain item whose whole tooltip is gated on the Alt key: holding Alt lists ten translated gray
 * lines, otherwise one hint line naming the key is shown.
 */
package com.lormetia.spudiversity.item.speaical;

import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class NoNamePotato extends Item {
    public NoNamePotato(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        if (Screen.hasAltDown()) {
            // Indices 0 through 9 are added in order; the count must match the number of tooltip
            // keys defined for this item.
            for (int i = 0; i < 10; i++) {
                tooltipList.add(Component.translatable((LangUtil.FastMakeItemTooltip(SpPotato.NONAME_POTATO, i))).withStyle(ChatFormatting.GRAY));
            }
        } else {
            // The hint key receives the purple "「Alt」" label as its format argument, and the whole
            // line is gray.
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_alt", Component.literal("「Alt」").withStyle(ChatFormatting.LIGHT_PURPLE)).withStyle(ChatFormatting.GRAY));
        }
    }
}
