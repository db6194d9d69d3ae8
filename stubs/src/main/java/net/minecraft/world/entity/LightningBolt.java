// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.LightningBolt (hits nearby entities once, unless EntityStruckByLightningEvent is cancelled, then goes).
package net.minecraft.world.entity;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;

public class LightningBolt extends Entity {
    private int life;
    private boolean visualOnly;
    @Nullable
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> entityType, Level level) {
        super(entityType, level);
        this.life = 2;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public void setVisualOnly(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    @Nullable
    public ServerPlayer getCause() {
        return this.cause;
    }

    public void setCause(@Nullable ServerPlayer cause) {
        this.cause = cause;
    }

    @Override
    public void tick() {
        super.tick();
        // Minecraft strikes on each tick while life is at least 0, sets fires and may re-flash;
        // here only the first tick strikes, and cause drives no advancement trigger.
        if (this.life == 2 && !this.visualOnly && this.level() instanceof ServerLevel serverLevel) {
            AABB area = new AABB(this.getX() - 3.0, this.getY() - 3.0, this.getZ() - 3.0,
                    this.getX() + 3.0, this.getY() + 6.0 + 3.0, this.getZ() + 3.0);
            List<Entity> hit = this.level().getEntities(this, area, Entity::isAlive);
            for (Entity entity : hit) {
                if (!NeoForge.EVENT_BUS.post(new EntityStruckByLightningEvent(entity, this)).isCanceled()) {
                    entity.thunderHit(serverLevel, this);
                }
            }
        }
        this.life--;
        if (this.life < 0) {
            this.discard();
        }
    }
}
