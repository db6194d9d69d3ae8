// Stand-in for Minecraft 1.21.1: the saved properties of a world (time, weather, hardcore).
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public interface LevelData {
    BlockPos getSpawnPos();

    float getSpawnAngle();

    long getGameTime();

    long getDayTime();

    boolean isThundering();

    boolean isRaining();

    boolean isHardcore();
}
