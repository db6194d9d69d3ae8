/*
 * Makes a food item (6 nutrition, 0.5 saturation modifier). When a player eats it on the server,
 * it buffs the eater and debuffs every other living entity in a cube around them. The effects are
 * applied before the superclass finishes eating, and the stack that call returns is passed back
 * unchanged.
 */
package com.lormetia.spudiversity.item.ex;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class FeibuPotato extends Item {
    public FeibuPotato(Properties properties) {

        super(properties.food(new FoodProperties.Builder()
                .nutrition(6)
                .saturationModifier(0.5f)
                .build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Runs only when level.isClientSide is false and the eater is a Player. Otherwise only the
        // superclass result applies.
        if (!level.isClientSide && entity instanceof Player player) {
            // Apply effects to the player
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 1));
            // Regeneration II lasts 40 ticks, a shorter window than the 100 ticks of Resistance II
            // above.
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 40, 1));

            // Nearby Entities take area effect harm
            AABB area = new AABB(player.getX() - 5, player.getY() - 5, player.getZ() - 5,
                    player.getX() + 5, player.getY() + 5, player.getZ() + 5);
            // The box reaches 5 blocks each way from the player's position, making a 10-block
            // cube. The player is filtered out, so the debuffs reach only others, including other
            // players.
            level.getEntitiesOfClass(LivingEntity.class, area).stream()
                    .filter(e -> e != player)
                    .forEach(e -> {
                        // Amplifier 4 gives Slowness V and Weakness V, each for 100 ticks.
                        e.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 4));
                        e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 4));
                    });
        }
        // Runs on both sides and for non-player eaters too, so the normal eating result still
        // applies when the branch above is skipped.
        return super.finishUsingItem(stack, level, entity);
    }
}
