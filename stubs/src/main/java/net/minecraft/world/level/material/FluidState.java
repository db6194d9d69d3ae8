// Stand-in for Minecraft 1.21.1: the fluid at a position (sources only here).
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid owner;
    private final boolean source;

    FluidState(Fluid owner, boolean source) {
        this.owner = owner;
        this.source = source;
    }

    public Fluid getType() {
        return this.owner;
    }

    public boolean isSource() {
        return this.source && !this.isEmpty();
    }

    public boolean isEmpty() {
        return this.owner.isEmpty();
    }

    public boolean is(Fluid fluid) {
        return this.owner == fluid;
    }

    public boolean is(TagKey<Fluid> tag) {
        return BuiltInRegistries.FLUID.wrapAsHolder(this.owner).is(tag);
    }

    public float getExplosionResistance() {
        return this.owner.getExplosionResistance();
    }

    public BlockState createLegacyBlock() {
        return this.owner.createLegacyBlock(this);
    }
}
