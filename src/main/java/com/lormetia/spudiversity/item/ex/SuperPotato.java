/*
 * Food item that gives the eater 2400 ticks of the NoMobsBooby effect at amplifier 0, then runs
 * the default eating logic. Its tooltip is one gradient line followed by five fixed, plainly
 * coloured translation lines.
 */
package com.lormetia.spudiversity.item.ex;

import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.registry.SpEffect;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SuperPotato extends Item {

    public SuperPotato(Properties properties) {
        super(properties
            .food(new FoodProperties.Builder()
                .nutrition(6)
                .saturationModifier(0.5f)
                .build())
        );
    }

    @Override
    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        if(pEntityLiving!=null){
           // 2400 ticks is two minutes at 20 ticks per second, and amplifier 0 is the first level.
           pEntityLiving.addEffect(new MobEffectInstance(SpEffect.NoMobsBooby,2400,0));
        }
            // Reached even when the eater is null, so stack handling stays with the default logic.
            return super.finishUsingItem(pStack, pLevel, pEntityLiving);
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // The translation is flattened to a plain string first, so the RED_EMBER wave gradient
        // replaces any styling from the lang file.
        pTooltipComponents.add(AdvancedGradientTextHelper.createGradientText(
            Component.translatable("item.spudiversity.super_potato.tooltip").getString(),
            ColorPreset.RED_EMBER, AdvancedGradientTextHelper.GradientMode.WAVE));
        // Keys tooltip_1 to tooltip_4 render gold and tooltip_5 dark red. A new line needs a new
        // key added here.
        pTooltipComponents.add(Component.translatable("item.spudiversity.super_potato.tooltip_1").withStyle(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.translatable("item.spudiversity.super_potato.tooltip_2").withStyle(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.translatable("item.spudiversity.super_potato.tooltip_3").withStyle(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.translatable("item.spudiversity.super_potato.tooltip_4").withStyle(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.translatable("item.spudiversity.super_potato.tooltip_5").withStyle(ChatFormatting.DARK_RED));
    }
}
