/*
 * Edible item that grants the mod's SakuraFantasy effect and, for a server player who meets three
 * conditions, trades an end core, some health and experience for a Tangxing potato. The special
 * path checks the player's death count, a CakeKingPotato in a curio slot and an end core in the
 * offhand. Only when all three hold does it consume one core, hurt the player, remove levels and
 * hand over the reward, and then the base item finishes eating.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpItem;
import com.lormetia.spudiversity.registry.SpPotato;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SakuraPotato extends Item
{
    public SakuraPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.5f).alwaysEdible().build()));
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack item, Level world, LivingEntity entity) {
        if (entity != null) {
            
            FastMakeEntityUtil.FastEffectByMinute(entity, SpEffect.SakuraFantasy, 1, 3);
        }
        //蛋糕王的归来
        if (entity instanceof ServerPlayer serverPlayer) {
            
            
            // Reads the player's lifetime death statistic.
            int deathTime = serverPlayer.getStats().getValue(Stats.CUSTOM.get(Stats.DEATHS));
            boolean isHardcore = entity.level().getLevelData().isHardcore();
            // A hardcore world forces the count to 9000, so it always clears the over-100
            // threshold below, whatever the real death count is.
            if (isHardcore) {
                deathTime = 9000;
            }
            
            // All three checks must pass; for example, 101 deaths pass and 100 do not.
            if (deathTime > 100 && CurioCompat.hasItemInCurio(entity, SpPotato.CakeKingPotato.get()) && entity.getOffhandItem().is(SpItem.the_end_core.get())) {
                entity.getOffhandItem().shrink(1);
                // Deals out-of-world damage equal to 10% of the player's max health to the player,
                // with the player as source; a 20-health player takes 2 points.
                FastMakeEntityUtil.FastHurt(entity, entity, entity.getMaxHealth() * 0.1f, DamageTypes.FELL_OUT_OF_WORLD);
                // Takes 30 levels, stopping at 0.
                serverPlayer.giveExperienceLevels(-30);
                ItemStack potato = new ItemStack(SpPotato.TangxingPotato.get(), 1);
                // If the inventory cannot take the potato, it is dropped into the world instead.
                if (!serverPlayer.getInventory().add(potato)) {
                    serverPlayer.drop(potato, false);
                }
            }
            
        }
        
        // Eating through super happens whether or not the special path ran.
        return super.finishUsingItem(item, world, entity);
    }
}
