// Stand-in for Minecraft 1.21.1: a fluid type.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    private final FluidState defaultFluidState = new FluidState(this, true);

    public final FluidState defaultFluidState() {
        return this.defaultFluidState;
    }

    protected boolean isEmpty() {
        return false;
    }

    protected abstract float getExplosionResistance();

    protected abstract BlockState createLegacyBlock(FluidState state);
}
