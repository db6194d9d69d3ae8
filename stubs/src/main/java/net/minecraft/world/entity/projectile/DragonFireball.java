// Stand-in for Minecraft 1.21.1: DragonFireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Lacks the game's onHit, which leaves a dragon's-breath cloud.
 */
public class DragonFireball extends AbstractHurtingProjectile {
    public DragonFireball(EntityType<? extends DragonFireball> entityType, Level level) {
        super(entityType, level);
    }

    public DragonFireball(Level level, LivingEntity shooter, Vec3 movement) {
        super(EntityType.DRAGON_FIREBALL, shooter, movement, level);
    }
}
