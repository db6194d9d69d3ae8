// Stand-in for Minecraft 1.21.1: ThrownEnderpearl, teleports its owner where it lands.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ThrownEnderpearl extends ThrowableItemProjectile {
    public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownEnderpearl(Level level, LivingEntity owner) {
        super(EntityType.ENDER_PEARL, owner, level);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (this.level() instanceof ServerLevel && !this.isRemoved()) {
            Entity owner = this.getOwner();
            if (owner != null && owner.isAlive() && owner.level() == this.level()) {
                // Minecraft also hurts the owner for 5 damage and may spawn an endermite; this
                // stub only moves the owner.
                owner.teleportTo(this.getX(), this.getY(), this.getZ());
                owner.fallDistance = 0.0F;
            }
            this.discard();
        }
    }
}
