// Stand-in for Minecraft 1.21.1: a fluid with source and flowing forms (no flow simulated here).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public FluidState getSource(boolean falling) {
        return this.defaultFluidState();
    }
}
