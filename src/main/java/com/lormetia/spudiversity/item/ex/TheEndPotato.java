/*
 * Low-value food (nutrition 1, saturation 0.1) that applies the WeAreNull effect through
 * FastEffectByMinute before the default eating logic. Its display name and eight tooltip lines are
 * all drawn with the RED_EMBER flowing gradient, matching how the name and tooltip of the other
 * gradient potatoes are built.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

    public class TheEndPotato extends Item {

        public TheEndPotato(Properties properties) {
            super(properties
                .food(new FoodProperties.Builder()
                    .nutrition(1)
                    .saturationModifier(0.1F)
                    .build())
            );
        }

        @Override
        public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
            if(pEntityLiving!=null){
                // The 5*60 and level arguments are interpreted by FastEffectByMinute, not here.
                FastMakeEntityUtil.FastEffectByMinute(pEntityLiving, SpEffect.WeAreNull, 1,5*60);
            }
                // Runs regardless of the null check, so eating still applies the food values and
                // returns the resulting stack.
                return super.finishUsingItem(pStack, pLevel, pEntityLiving);
        }

        @Override
        public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
            // Indices 0 to 7 yield eight keys through LangUtil.FastMakeItemTooltip. Raising the
            // count requires matching lang entries, or the raw key is shown. Each translation is
            // flattened to a string before the gradient is applied.
            for (int i = 0; i < 8; i++) {
                pTooltipComponents.add(
                    AdvancedGradientTextHelper.createGradientText(
                        Component.translatable(LangUtil.FastMakeItemTooltip(
                            SpPotato.TheEndPotato,i)).getString(),
                        ColorPreset.RED_EMBER,
                        AdvancedGradientTextHelper.GradientMode.FLOW
                    )
                );
            }
        }


        @Override
        public Component getName(ItemStack pStack) {
            // The name is resolved from the description id and flattened to plain text, so only
            // the gradient colours it.
            return AdvancedGradientTextHelper.createGradientText(
                Component.translatable(this.getDescriptionId(pStack)).getString(),
                ColorPreset.RED_EMBER,
                AdvancedGradientTextHelper.GradientMode.FLOW
            );
        }
    }
