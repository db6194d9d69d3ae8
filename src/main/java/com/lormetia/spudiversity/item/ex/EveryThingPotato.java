/*
 * Food item that hands the eater four timed effects and then runs the default eating logic, which
 * applies the food values and returns the resulting stack. Both the display name and three tooltip
 * lines go through the same NEON_CYBER flowing gradient, so the name and tooltip share one look.
 */
package com.lormetia.spudiversity.item.ex;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EveryThingPotato extends Item {

    /**
     * The saturation modifier of 20 is set alongside nutrition 20, far above the 1.0 used by the
     * cake item in this package.
     */
    public EveryThingPotato(Properties properties) {
        super(properties
            .food(new FoodProperties.Builder()
                .nutrition(20)
                .saturationModifier(20f)
                .build())
        );
    }

    @Override
    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        if(pEntityLiving!=null){
            // The 5*60 duration and the level arguments are passed as is; their units and scaling
            // are decided inside FastEffectByMinute.
            FastMakeEntityUtil.FastEffectByMinute(pEntityLiving, SpEffect.EveryThing, 1,5*60);
            FastMakeEntityUtil.FastEffectByMinute(pEntityLiving, MobEffects.SATURATION, 5,5*60);
            FastMakeEntityUtil.FastEffectByMinute(pEntityLiving, MobEffects.REGENERATION, 5,5*60);
            FastMakeEntityUtil.FastEffectByMinute(pEntityLiving, MobEffects.FIRE_RESISTANCE, 5,5*60);
        }
        // This is still reached when the eater is null, so the stack is handled by the default
        // logic either way.
        return super.finishUsingItem(pStack, pLevel, pEntityLiving);
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // Indices 0, 1 and 2 produce three keys through LangUtil.FastMakeItemTooltip. Each
        // translation is flattened to a plain string before the gradient is applied, so any
        // styling in the translation is replaced.
        for (int i = 0; i < 3; i++) {
        pTooltipComponents.add(
                AdvancedGradientTextHelper.createGradientText(
                        Component.translatable(LangUtil.FastMakeItemTooltip(
                                SpPotato.EveryThingPotato,i)).getString(),
                        ColorPreset.NEON_CYBER,
                        AdvancedGradientTextHelper.GradientMode.FLOW
                )
             );
        }
    }

    @Override
    public Component getName(ItemStack pStack) {
        return AdvancedGradientTextHelper.createGradientText(
                Component.translatable(this.getDescriptionId(pStack)).getString(),
                ColorPreset.NEON_CYBER,
                AdvancedGradientTextHelper.GradientMode.FLOW
        );
    }
}
