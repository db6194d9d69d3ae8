// Stand-in for Minecraft 1.21.1: read access to a world (blocks, biomes, dimension).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    Holder<Biome> getBiome(BlockPos pos);

    boolean isClientSide();

    /** The y just above the highest block in the column (the bottom of the world if none). */
    int getHeight(Heightmap.Types heightmapType, int x, int z);

    DimensionType dimensionType();

}
