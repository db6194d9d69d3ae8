/*
 * Defines an item whose tooltip gets ten gray lines, each built from what
 * LangUtil.FastMakeItemTooltip returns for SpPotato.NONAME_POTATO and the line index.
 */
package com.lormetia.spudiversity.Item.ex;

import com.lormetia.spudiversity.regsitry.SpPotato;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class NoNamePotato extends Item {
    public NoNamePotato(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Indexes 0 through 9 add the lines in order; the bound is fixed, so no index above 9 is
        // ever requested.
        for (int i = 0; i < 10;i++){
        pTooltipComponents.add(Component.m_237115_(LangUtil.FastMakeItemTooltip(SpPotato.NONAME_POTATO,i)).m_130940_(ChatFormatting.GRAY));
        }
    }
}
