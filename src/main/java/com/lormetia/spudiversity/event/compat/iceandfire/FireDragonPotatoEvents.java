/*
 * On each server-side entity tick, a player whose stored active potato is "fire_dragon_potato"
 * gets hidden fire resistance, lava walking and water evaporation. Lava walking runs only while
 * lava lies directly under the feet: it gives Haste and turns lava just around the feet into magma
 * blocks. Evaporation replaces source water within a five-block sphere with air. No state is kept
 * here; the active potato is read from the PlayerPermanentAbilities capability on every tick.
 */
package com.lormetia.spudiversity.event.compat.iceandfire;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class FireDragonPotatoEvents {

    @SubscribeEvent
    public static void onPlayerTick(EntityTickEvent.Post event) {
        // Client ticks return early, so effects and block changes are made only by the server.
        if (!(event.getEntity() instanceof Player player) || player.level().isClientSide) return;

        PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store == null || !"fire_dragon_potato".equals(store.getActivePotato())) return;

        // Fire resistance permanente
        if (!player.hasEffect(MobEffects.FIRE_RESISTANCE)) {
            // Lasts 200 ticks at amplifier 0, ambient and with hidden particles; it is re-added
            // only after it has expired, so the next tick closes the gap.
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0, true, false));
        }

        // Marche sur la lave
        applyLavaWalker(player);

        // Fait s'évaporer l'eau autour du joueur
        evaporateWater(player);
    }

    private static void applyLavaWalker(Player player) {
        Level level = player.level();
        BlockPos feet = player.blockPosition();

        // Checks only the block below the feet, so flowing lava there also starts the conversion.
        if (level.getFluidState(feet.below()).is(Fluids.LAVA)) {
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 100, 0, true, false));

            for (BlockPos checkPos : BlockPos.betweenClosed(feet.offset(-1, -1, -1), feet.offset(1, -1, 1))) {
                // Measured from each block's center: with the player centered on a block, the edge
                // neighbors sit about 1.12 away and pass, while the diagonals sit exactly 1.5 away
                // and fail.
                if (checkPos.closerToCenterThan(player.position(), 1.5)) {
                    if (level.getFluidState(checkPos).is(Fluids.LAVA)) {
                        BlockState magmaState = Blocks.MAGMA_BLOCK.defaultBlockState();
                        level.setBlockAndUpdate(checkPos, magmaState);
                        level.scheduleTick(checkPos, Blocks.MAGMA_BLOCK, 100);
                    }
                }
            }
        }
    }

    private static void evaporateWater(Player player) {
        Level level = player.level();
        BlockPos center = player.blockPosition();
        // The loop scans an 11×11×11 cube (1331 positions) on every tick and keeps only those
        // closer than 5 to the player's position.
        int radius = 5;

        // Parcourt tous les blocs autour du joueur dans un rayon de 5 blocs
        for (BlockPos pos : BlockPos.betweenClosed(
                center.offset(-radius, -radius, -radius),
                center.offset(radius, radius, radius))) {

            // Vérifie si le bloc est dans la sphère autour du joueur
            if (pos.closerToCenterThan(player.position(), radius)) {
                // Si c'est de l'eau source, la remplacer par de l'air
                if (level.getFluidState(pos).is(Fluids.WATER) && level.getBlockState(pos).is(Blocks.WATER)) {
                    // Only source water blocks match; a waterlogged block keeps its water.
                    level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                }
            }
        }
    }
}
