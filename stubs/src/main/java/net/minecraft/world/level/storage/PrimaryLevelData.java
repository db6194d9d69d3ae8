// Stand-in for Minecraft 1.21.1: the level data of a world, held in plain fields.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public class PrimaryLevelData implements ServerLevelData {
    private final boolean hardcore;
    private long gameTime;
    private long dayTime;
    /**
     * No setter exists here, so rain and thunder always read false; vanilla PrimaryLevelData has
     * setRaining and setThundering to change them.
     */
    private boolean raining;
    private boolean thundering;
    private BlockPos spawnPos = BlockPos.ZERO;
    private float spawnAngle;

    /** Stand-in constructor; the real one takes level settings, world options and a lifecycle. */
    public PrimaryLevelData(boolean hardcore) {
        this.hardcore = hardcore;
    }

    @Override
    public BlockPos getSpawnPos() {
        return this.spawnPos;
    }

    @Override
    public float getSpawnAngle() {
        return this.spawnAngle;
    }

    @Override
    public void setSpawn(BlockPos spawnPoint, float spawnAngle) {
        this.spawnPos = spawnPoint.immutable();
        this.spawnAngle = spawnAngle;
    }

    @Override
    public long getGameTime() {
        return this.gameTime;
    }

    @Override
    public void setGameTime(long time) {
        this.gameTime = time;
    }

    @Override
    public long getDayTime() {
        return this.dayTime;
    }

    @Override
    public void setDayTime(long time) {
        this.dayTime = time;
    }

    @Override
    public boolean isRaining() {
        return this.raining;
    }

    @Override
    public boolean isThundering() {
        return this.thundering;
    }

    @Override
    public boolean isHardcore() {
        return this.hardcore;
    }
}
