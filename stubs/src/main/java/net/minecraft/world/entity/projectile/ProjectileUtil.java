// Stand-in for Minecraft 1.21.1: ProjectileUtil, the block-then-entity ray cast along a projectile's movement.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private static final float DEFAULT_ENTITY_HIT_RESULT_MARGIN = 0.3F;

    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 movement = projectile.getDeltaMovement();
        Level level = projectile.level();
        Vec3 pos = projectile.position();
        Vec3 end = pos.add(movement);
        HitResult hitResult = level.clip(new ClipContext(pos, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hitResult.getType() != HitResult.Type.MISS) {
            end = hitResult.getLocation();
        }
        HitResult entityHit = getEntityHitResult(level, projectile, pos, end,
                projectile.getBoundingBox().expandTowards(movement).inflate(1.0), filter, DEFAULT_ENTITY_HIT_RESULT_MARGIN);
        return entityHit != null ? entityHit : hitResult;
    }

    @Nullable
    private static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 startVec, Vec3 endVec, AABB boundingBox,
            Predicate<Entity> filter, float inflationAmount) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        for (Entity candidate : level.getEntities(projectile, boundingBox, filter)) {
            Optional<Vec3> at = candidate.getBoundingBox().inflate((double) inflationAmount).clip(startVec, endVec);
            if (at.isPresent()) {
                double distance = startVec.distanceToSqr(at.get());
                if (distance < best) {
                    hit = candidate;
                    best = distance;
                }
            }
        }
        return hit == null ? null : new EntityHitResult(hit);
    }
}
