// Stand-in for Minecraft 1.21.1: Creeper (a lightning strike powers it).
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    /**
     * A plain field here, while the game keeps this flag in synced entity data, so it is neither
     * saved nor sent to clients.
     */
    private boolean powered;

    public Creeper(EntityType<? extends Creeper> entityType, Level level) {
        super(entityType, level);
    }

    public boolean isPowered() {
        return this.powered;
    }

    @Override
    public void thunderHit(ServerLevel level, LightningBolt lightning) {
        super.thunderHit(level, lightning);
        this.powered = true;
    }
}
