// Stand-in for Minecraft 1.21.1: factory of block shapes.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/**
 * Only the empty and full-block shapes exist here; Minecraft's Shapes also builds boxes and
 * combined shapes.
 */
public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(new AABB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)) {};
    private static final VoxelShape EMPTY = new VoxelShape(null) {};

    private Shapes() {
    }

    public static VoxelShape empty() {
        return EMPTY;
    }

    public static VoxelShape block() {
        return BLOCK;
    }
}
