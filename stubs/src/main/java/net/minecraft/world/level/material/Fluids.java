// Stand-in for Minecraft 1.21.1: the vanilla fluids, registered into BuiltInRegistries.FLUID.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Minecraft also registers flowing_water and flowing_lava; these are absent here.
 */
public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
        @Override
        protected boolean isEmpty() {
            return true;
        }

        @Override
        protected float getExplosionResistance() {
            return 0.0F;
        }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return Blocks.AIR.defaultBlockState();
        }
    });
    public static final FlowingFluid WATER = register("water", new FlowingFluid() {
        @Override
        protected float getExplosionResistance() {
            return 100.0F;
        }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            // Ignores the state; Minecraft also sets the water block's level from it.
            return Blocks.WATER.defaultBlockState();
        }
    });
    public static final FlowingFluid LAVA = register("lava", new FlowingFluid() {
        @Override
        protected float getExplosionResistance() {
            return 100.0F;
        }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return Blocks.LAVA.defaultBlockState();
        }
    });

    private static <T extends Fluid> T register(String key, T fluid) {
        return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(key), fluid);
    }
}
