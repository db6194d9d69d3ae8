// Stand-in for Minecraft 1.21.1: Projectile, base of thrown and shot entities (owner by UUID, hit dispatch, shoot).
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public void setOwner(@Nullable Entity owner) {
        if (owner != null) {
            this.ownerUUID = owner.getUUID();
            this.cachedOwner = owner;
        }
    }

    @Nullable
    public Entity getOwner() {
        if (this.cachedOwner != null && !this.cachedOwner.isRemoved()) {
            return this.cachedOwner;
        }
        if (this.ownerUUID != null && this.level() instanceof ServerLevel serverLevel) {
            this.cachedOwner = serverLevel.getEntity(this.ownerUUID);
            return this.cachedOwner;
        }
        return null;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275 * (double) inaccuracy;
        Vec3 vec3 = new Vec3(x, y, z).normalize()
                .add(triangle(spread), triangle(spread), triangle(spread))
                .scale((double) velocity);
        this.setDeltaMovement(vec3);
        this.hasImpulse = true;
        double horizontal = Math.sqrt(vec3.x * vec3.x + vec3.z * vec3.z);
        this.setYRot((float) (Math.atan2(vec3.x, vec3.z) * 180.0F / (float) Math.PI));
        this.setXRot((float) (Math.atan2(vec3.y, horizontal) * 180.0F / (float) Math.PI));
    }

    public void shootFromRotation(Entity shooter, float x, float y, float z, float velocity, float inaccuracy) {
        double toRad = Math.PI / 180.0;
        double dx = -Math.sin(y * toRad) * Math.cos(x * toRad);
        double dy = -Math.sin((x + z) * toRad);
        double dz = Math.cos(y * toRad) * Math.cos(x * toRad);
        this.shoot(dx, dy, dz, velocity, inaccuracy);
        Vec3 shooterMovement = shooter.getDeltaMovement();
        this.setDeltaMovement(this.getDeltaMovement().add(shooterMovement.x, shooter.onGround() ? 0.0 : shooterMovement.y, shooterMovement.z));
    }

    private double triangle(double max) {
        return max * (this.getRandom().nextDouble() - this.getRandom().nextDouble());
    }

    protected void onHit(HitResult result) {
        HitResult.Type type = result.getType();
        if (type == HitResult.Type.ENTITY) {
            this.onHitEntity((EntityHitResult) result);
        } else if (type == HitResult.Type.BLOCK) {
            // Minecraft also emits a projectile-land game event at the hit block after this call;
            // this stub does not.
            this.onHitBlock((BlockHitResult) result);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    /**
     * Empty in this stub; Minecraft passes the hit on to the block state's projectile-hit
     * callback.
     */
    protected void onHitBlock(BlockHitResult result) {
    }

    protected boolean canHitEntity(Entity target) {
        // Minecraft also rejects the owner until the projectile has left it; this stub does not,
        // so a projectile can hit its own shooter at once.
        return target.isAlive() && target.isPickable();
    }
}
