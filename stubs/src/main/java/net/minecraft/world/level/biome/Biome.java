// Stand-in for Minecraft 1.21.1: a biome (no climate or generation data here).
package net.minecraft.world.level.biome;

public final class Biome {
    /** Stand-in constructor; the real one takes climate, effects, generation and spawn settings. */
    public Biome() {
    }
}
