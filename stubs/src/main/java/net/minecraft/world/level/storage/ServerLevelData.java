// Stand-in for Minecraft 1.21.1: level data a server can change (time, weather).
package net.minecraft.world.level.storage;

public interface ServerLevelData extends WritableLevelData {
    void setGameTime(long time);

    void setDayTime(long time);
}
