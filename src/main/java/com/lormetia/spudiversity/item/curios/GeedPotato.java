/*
 * Curio food (nutrition 9, saturation modifier 1) that, on every curio tick while a server player
 * wears it, applies six effects through FastMakeEntityUtil.FastEffect and removes Darkness. On the
 * same tick it gives Strength to each tame, living wolf within 10 blocks of the player.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class GeedPotato extends Item implements ICurioItem {
    public GeedPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(9).saturationModifier(1f).build()));
    }


    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Runs the interface's default tick behaviour before this item's own work.
        ICurioItem.super.curioTick(slotContext, stack);
        // ServerPlayer exists only on the server, so wearers that are not players, and client-side
        // ticks, do nothing.
        if (!(slotContext.entity() instanceof ServerPlayer player)) {
            return;
        }

        // Each call passes the number shown as FastEffect's third argument. Resistance gets 2, and
        // every other effect gets 1.
        FastMakeEntityUtil.FastEffect(player, MobEffects.DAMAGE_RESISTANCE,2);
        FastMakeEntityUtil.FastEffect(player, MobEffects.ABSORPTION,1);
        FastMakeEntityUtil.FastEffect(player, MobEffects.SATURATION,1);
        FastMakeEntityUtil.FastEffect(player, MobEffects.DAMAGE_BOOST,1);
        FastMakeEntityUtil.FastEffect(player, MobEffects.MOVEMENT_SPEED,1);
        FastMakeEntityUtil.FastEffect(player, MobEffects.NIGHT_VISION,1);
        // Repeated on every tick, so Darkness is cleared again as soon as it is reapplied.
        player.removeEffect(MobEffects.DARKNESS);

        // Finds wolves within 10 blocks of the player's bounding box and gives Strength to the
        // tame, living ones.
        player.level().getEntitiesOfClass(
                        Wolf.class,
                        player.getBoundingBox().inflate(10),
                        r -> {
                            // Wild wolves and dead wolves still inside the box are filtered out.
                            return r.isTame() && r.isAlive();
                        }
                ).forEach(r -> FastMakeEntityUtil.FastEffect(r, MobEffects.DAMAGE_BOOST,1));
    }
}
