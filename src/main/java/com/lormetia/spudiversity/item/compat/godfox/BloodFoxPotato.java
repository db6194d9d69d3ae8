/*
 * A plain item that adds a fixed seven dark-red tooltip lines, each a translatable key built by
 * LangUtil.FastMakeItemTooltip from the registry entry and an index.
 */
package com.lormetia.spudiversity.item.compat.godfox;

import com.lormetia.spudiversity.registry.SpGodFoxPotato;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * 提示固定7行
 */
public class BloodFoxPotato extends Item {

    public BloodFoxPotato(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        // Indices 0 to 6 are passed, so seven keys must exist in the language files.
        for (int i = 0; i < 7; i++) {
            tooltipList.add(Component.translatable(LangUtil.FastMakeItemTooltip(
                    SpGodFoxPotato.BloodFoxPotato,
                    i)).withStyle(ChatFormatting.DARK_RED));
        }
    }
}
