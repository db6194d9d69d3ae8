// Stand-in for Minecraft 1.21.1: a block shape (here a single box or nothing).
package net.minecraft.world.phys.shapes;

import javax.annotation.Nullable;

import net.minecraft.world.phys.AABB;

public abstract class VoxelShape {
    @Nullable
    final AABB box;

    VoxelShape(@Nullable AABB box) {
        this.box = box;
    }

    public boolean isEmpty() {
        return this.box == null;
    }

}
