// Stand-in for Minecraft 1.21.1: level data whose spawn can be changed.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public interface WritableLevelData extends LevelData {
    void setSpawn(BlockPos spawnPoint, float spawnAngle);
}
