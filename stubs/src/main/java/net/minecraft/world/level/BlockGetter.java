// Stand-in for Minecraft 1.21.1: read access to block states, with a plain block ray trace.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);

    FluidState getFluidState(BlockPos pos);

    /** Walks the blocks along the ray; a block counts when its collision shape (or, for fluids asked for, its fluid) is present. */
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 delta = to.subtract(from);
        int steps = Math.max(1, (int) Math.ceil(delta.length() * 8.0));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.add(delta.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = this.getBlockState(pos);
            boolean hit = !state.getCollisionShape(this, pos, context.getCollisionContext()).isEmpty()
                || context.getFluid().canPick(state.getFluidState());
            if (hit) {
                AABB box = new AABB(pos);
                Vec3 at = box.clip(from, to).orElse(point);
                return new BlockHitResult(at, Direction.getNearest(-delta.x, -delta.y, -delta.z), pos, box.contains(from));
            }
        }
        return BlockHitResult.miss(to, Direction.getNearest(delta.x, delta.y, delta.z), BlockPos.containing(to.x, to.y, to.z));
    }
}
