// Stand-in for Minecraft 1.21.1: the game version.
package net.minecraft;

public interface WorldVersion {
    String getName();
}
