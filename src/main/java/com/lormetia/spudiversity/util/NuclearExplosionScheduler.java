/*
 * Queued explosions live in a static list. On each post-tick of a level, only that level's
 * explosions are advanced, and each one is removed once its step reports that it is finished. Each
 * explosion precomputes a bounding box clamped to the build height and walks it with a single long
 * cursor, so work picks up where the previous tick stopped.
 */
package com.lormetia.spudiversity.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Clears an ellipsoid of blocks around a centre, a slice of it each level tick so one explosion
 * does not stall the server. Broken blocks are credited to the breaker and drop nothing.
 */
@EventBusSubscriber
public class NuclearExplosionScheduler {
    /** Positions examined per tick. */
    private static final int BLOCKS_PER_TICK = 200_000;

    private static final List<Explosion> EXPLOSIONS = new ArrayList<>();

    private static class Explosion {
        final ServerLevel level;
        final Vec3 centre;
        final double h, v;
        final Entity breaker;
        final int minX, minY, minZ, sizeX, sizeY, sizeZ;
        long next;

        Explosion(ServerLevel level, Vec3 centre, double h, double v, Entity breaker) {
            this.level = level;
            this.centre = centre;
            this.h = h;
            this.v = v;
            this.breaker = breaker;
            minX = (int) Math.floor(centre.x - h);
            // Only Y is clamped to the build limits; X and Z cover the full horizontal radius.
            minY = Math.max(level.getMinBuildHeight(), (int) Math.floor(centre.y - v));
            minZ = (int) Math.floor(centre.z - h);
            sizeX = (int) Math.floor(centre.x + h) - minX + 1;
            // If the box lies entirely outside the build height, sizeY can be zero or negative;
            // step then treats it as zero positions and finishes at once.
            sizeY = Math.min(level.getMaxBuildHeight() - 1, (int) Math.floor(centre.y + v)) - minY + 1;
            sizeZ = (int) Math.floor(centre.z + h) - minZ + 1;
        }

        /** Clears the next slice; true once every position was examined. */
        boolean step() {
            long total = (long) sizeX * Math.max(0, sizeY) * sizeZ;
            long end = Math.min(total, next + BLOCKS_PER_TICK);
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
            for (; next < end; next++) {
                // The cursor advances X fastest, then Z, then Y. With sizeX 5 and sizeZ 5, next 27
                // gives x offset 2 (27%5), z offset 0 (27/5=5, 5%5=0) and y offset 1 (27/25).
                int x = minX + (int) (next % sizeX);
                int z = minZ + (int) (next / sizeX % sizeZ);
                int y = minY + (int) (next / ((long) sizeX * sizeZ));
                // Cell centres are scaled by the radii, so a point is inside when the sum of
                // squares is at most 1. With v 5, a centre 4.5 above gives 0.81 and is cleared;
                // 5.5 above gives 1.21 and is skipped.
                double dx = (x + 0.5 - centre.x) / h, dy = (y + 0.5 - centre.y) / v, dz = (z + 0.5 - centre.z) / h;
                if (dx * dx + dy * dy + dz * dz > 1) continue;
                pos.set(x, y, z);
                BlockState state = level.getBlockState(pos);
                // A negative destroy speed marks unbreakable blocks such as bedrock, and those are
                // left in place.
                if (!state.isAir() && state.getDestroySpeed(level, pos) >= 0) {
                    level.destroyBlock(pos, false, breaker);
                }
            }
            return next >= total;
        }
    }

    public static void createEllipsoidExplosion(ServerLevel level, Vec3 centre, double horizontalRadius, double verticalRadius, Entity breaker) {
        EXPLOSIONS.add(new Explosion(level, centre, horizontalRadius, verticalRadius, breaker));
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        // Thanks to short-circuit evaluation, explosions from other levels are never stepped
        // during this level's tick.
        EXPLOSIONS.removeIf(explosion -> explosion.level == event.getLevel() && explosion.step());
    }
}
