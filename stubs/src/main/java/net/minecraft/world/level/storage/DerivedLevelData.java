// Stand-in for Minecraft 1.21.1: the level data of a non-overworld level; reads the world's data, ignores writes.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public class DerivedLevelData implements ServerLevelData {
    private final ServerLevelData wrapped;

    /** Stand-in constructor; the real one takes the WorldData too. */
    public DerivedLevelData(ServerLevelData wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public BlockPos getSpawnPos() {
        return this.wrapped.getSpawnPos();
    }

    @Override
    public float getSpawnAngle() {
        return this.wrapped.getSpawnAngle();
    }

    @Override
    public long getGameTime() {
        return this.wrapped.getGameTime();
    }

    @Override
    public long getDayTime() {
        return this.wrapped.getDayTime();
    }

    @Override
    public boolean isThundering() {
        return this.wrapped.isThundering();
    }

    @Override
    public boolean isRaining() {
        return this.wrapped.isRaining();
    }

    @Override
    public boolean isHardcore() {
        return this.wrapped.isHardcore();
    }

    @Override
    public void setSpawn(BlockPos spawnPoint, float spawnAngle) {
    }

    @Override
    public void setGameTime(long time) {
    }

    @Override
    public void setDayTime(long time) {
    }
}
