/*
 * Helpers for moving projectiles: a ray test over one tick of motion that returns the nearest hit,
 * the yaw and pitch that face the motion, a gravity step and a fluid check. getHitResult tests
 * blocks first, then hands the shortened segment to getEntityHitResult.
 */
package com.lormetia.spudiversity.util;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * 投射物工具类，简化投射物开发。
 * <p>
 * 提供射线检测、实体命中检测、重力模拟及流体检测等功能。
 */
public class ProjectileUtil {

    /**
     * 获取投射物的命中结果，包括方块和实体。
     */
    public static HitResult getHitResult(Projectile projectile, Predicate<Entity> canHit) {
        Vec3 start = projectile.position();
        Vec3 end = start.add(projectile.getDeltaMovement());

        // Blocks are tested by collision shape and fluids are ignored, so water and lava never
        // stop this ray.
        HitResult blockHit = projectile.level().clip(
            new ClipContext(start, end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                projectile));

        // 如果命中方块，更新射线终点至命中位置
        if (blockHit.getType() != HitResult.Type.MISS) {
            end = blockHit.getLocation();
        }

        // 检测实体命中
        EntityHitResult entityHit = getEntityHitResult(projectile, start, end, canHit);

        // 返回最近的命中结果
        if (entityHit != null) {
            // Cutting the segment at the block keeps entities behind it out, so any entity hit is
            // no farther than the block and wins.
            return entityHit;
        }

        return blockHit;
    }

    /**
     * 获取投射物的实体命中结果。
     */
    @Nullable
    public static EntityHitResult getEntityHitResult(
        Projectile projectile,
        Vec3 start,
        Vec3 end,
        Predicate<Entity> canHit) {
        Level level = projectile.level();
        // Squared distances are compared, so no square root is taken. Starting from the full
        // segment length means only hits before the end count; for a segment from x=0 to x=4 the
        // start value is 16, and a hit at x=2 (4) replaces it.
        double distance = start.distanceToSqr(end);
        Entity nearestHit = null;
        Vec3 nearestHitLocation = null;

        // The search box covers the swept path plus one block of margin, and the projectile itself
        // is excluded.
        AABB aabb = projectile.getBoundingBox()
            .expandTowards(projectile.getDeltaMovement())
            .inflate(1.0D);

        List<Entity> entities = level.getEntities(projectile, aabb, canHit::test);
        for (Entity entity : entities) {
            // Each target's box is grown by 0.3 on every side before the segment is clipped
            // against it.
            AABB entityAABB = entity.getBoundingBox().inflate(0.3D);
            Optional<Vec3> hitLocation = entityAABB.clip(start, end);

            if (hitLocation.isPresent()) {
                double hitDistance = start.distanceToSqr(hitLocation.get());

                if (hitDistance < distance) {
                    nearestHit = entity;
                    nearestHitLocation = hitLocation.get();
                    distance = hitDistance;
                }
            }
        }

        if (nearestHit != null) {
            return new EntityHitResult(nearestHit, nearestHitLocation);
        }

        return null;
    }

    /**
     * 计算投射物的旋转角度，使其朝向与运动方向一致。
     *
     * @param projectile 投射物实体
     * @return 包含偏航角和俯仰角的数组 [yRot, xRot]
     */
    public static float[] getProjectileRotation(Projectile projectile) {
        Vec3 deltaMovement = projectile.getDeltaMovement();
        double horizontalDistance = Math.sqrt(
            deltaMovement.x * deltaMovement.x + deltaMovement.z * deltaMovement.z);

        // Yaw is the horizontal heading in degrees shifted by 90, so motion along +z gives 0.
        // Pitch is negative when rising, so motion (1, 1, 0) gives -45.
        float yRot = (float)(Math.atan2(deltaMovement.z, deltaMovement.x) * (180.0 / Math.PI)) - 90.0F;
        float xRot = (float)(-Math.atan2(deltaMovement.y, horizontalDistance) * (180.0 / Math.PI));

        return new float[]{yRot, xRot};
    }

    /**
     * 对投射物应用重力效果，适用于曲线弹道。
     */
    public static void applyGravity(Projectile projectile, float gravity) {
        Vec3 deltaMovement = projectile.getDeltaMovement();
        projectile.setDeltaMovement(
            deltaMovement.x,
            deltaMovement.y - gravity,
            deltaMovement.z);
    }

    /**
     * 检查投射物是否位于液体中。
     */
    public static boolean isInFluid(Projectile projectile) {
        return projectile.isInWaterOrBubble() || projectile.isInLava();
    }
}
