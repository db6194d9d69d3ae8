/*
 * Food potato with 6 nutrition and a 0.5 saturation modifier that can be eaten even when full.
 * Eating it plays its own sound on the server and passes regeneration to the library effect
 * helper. Its tooltip is four light-purple lines whose keys LangUtil builds by index.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.registry.SpSounds;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AnnoPotato extends Item {
    public AnnoPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }

    public SoundEvent getEatingSound() {
        return SpSounds.anno_happy.get();
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext context, List<Component> tTip, TooltipFlag flag) {
        // Indices 0 to 3 give exactly four tooltip lines.
        for(int i = 0; i < 4 ; i++) {
            tTip.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.AnnoPotato, i)).withStyle(ChatFormatting.LIGHT_PURPLE));
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        if(!level.isClientSide) {
            // Passing a null player sends the sound to every nearby player, the eater included, at
            // the eater's position.
            level.playSound(null, livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(),
                    SpSounds.anno_happy.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        }
        // Sits outside the isClientSide check, so it is called on both client and server.
        FastMakeEntityUtil.FastEffect(livingEntity, MobEffects.REGENERATION, 3, 30);
        return super.finishUsingItem(itemStack, level, livingEntity);
    }
}
