// Stand-in for Minecraft 1.21.1: FireworkRocketEntity (flight time from the stack's fireworks component).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FireworkRocketEntity extends Projectile {
    private ItemStack fireworksItem = ItemStack.EMPTY;
    private int life;
    private int lifetime;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> entityType, Level level) {
        super(entityType, level);
    }

    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.FIREWORK_ROCKET, level);
        this.life = 0;
        this.setPos(x, y, z);
        this.fireworksItem = stack.copy();
        int i = 1;
        Fireworks fireworks = stack.get(DataComponents.FIREWORKS);
        if (fireworks != null) {
            i += fireworks.flightDuration();
        }
        // The game adds a small random sideways drift here; this stub launches straight up.
        this.setDeltaMovement(0.0, 0.05, 0.0);
        this.lifetime = 10 * i + this.getRandom().nextInt(6) + this.getRandom().nextInt(7);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 movement = this.getDeltaMovement().multiply(1.15, 1.0, 1.15).add(0.0, 0.04, 0.0);
        this.setDeltaMovement(movement);
        this.setPos(this.getX() + movement.x, this.getY() + movement.y, this.getZ() + movement.z);
        ++this.life;
        // The game explodes here, damaging nearby entities when the stack has explosions, before
        // discarding; this stub only discards, and it moves without collision or hit checks.
        if (!this.level().isClientSide && this.life > this.lifetime) {
            this.discard();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }
}
