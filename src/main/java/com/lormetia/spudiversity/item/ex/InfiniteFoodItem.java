/*
 * Reusable food: finishing the use feeds a player directly from the stored nutrition and returns
 * the same stack unconsumed, then starts a 60-tick cooldown. Non-players get nothing and keep the
 * stack as well.
 */
package com.lormetia.spudiversity.item.ex;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class InfiniteFoodItem extends Item {

    private final int nutrition; // 存储原始营养值的字段

    public InfiniteFoodItem(Properties properties,int nutrition) {
            super(properties
                .food(new FoodProperties.Builder()
                    .nutrition(nutrition)
                    .saturationModifier(0.6f)
                    .alwaysEdible() // 始终可以吃，即使饱食度满了
                    .build())
            );

        this.nutrition = nutrition;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The super call is skipped, so the default eat path, which would shrink the stack, never
        // runs.
        if (pEntityLiving instanceof Player player) {
            player.getCooldowns().addCooldown(this, 60); // 冷却60 ticks = 3秒
            // The 0.6 here matches the saturation modifier in the constructor; change both
            // together.
            player.getFoodData().eat(nutrition, 0.6f);
        }
        // 不消耗物品
        return pStack;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // The eating animation lasts 32 ticks before finishUsingItem fires.
        return 32;
    }
}
