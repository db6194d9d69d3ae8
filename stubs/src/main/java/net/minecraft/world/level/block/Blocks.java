// Stand-in for Minecraft 1.21.1: the vanilla blocks the mod and the stand-ins use, registered into BuiltInRegistries.BLOCK.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().noLootTable().air()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, BlockBehaviour.Properties.of().replaceable().noCollission().strength(100.0F).noLootTable()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, BlockBehaviour.Properties.of().replaceable().noCollission().randomTicks().strength(100.0F).noLootTable()));
    public static final Block RED_BED = register("red_bed", new BedBlock(DyeColor.RED, BlockBehaviour.Properties.of().strength(0.2F)));
    public static final Block POTATOES = register("potatoes", new CropBlock(BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak()));
    /**
     * TNT, frosted ice, magma, iron ore and the lightning rod are plain Block here, and potatoes a
     * plain CropBlock, unlike vanilla's own subclass for each; frosted ice, for one, gets the
     * empty randomTick and never melts.
     */
    public static final Block TNT = register("tnt", new Block(BlockBehaviour.Properties.of().instabreak()));
    public static final Block FROSTED_ICE = register("frosted_ice", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.5F)));
    public static final Block MAGMA_BLOCK = register("magma_block", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.5F)));
    public static final Block LIGHT = register("light", new LightBlock(BlockBehaviour.Properties.of().replaceable().strength(-1.0F, 3600000.8F).noLootTable()));
    public static final Block BUDDING_AMETHYST = register("budding_amethyst", new BuddingAmethystBlock(BlockBehaviour.Properties.of().randomTicks().strength(1.5F)));
    public static final Block IRON_ORE = register("iron_ore", new Block(BlockBehaviour.Properties.of().strength(3.0F, 3.0F)));
    public static final Block LIGHTNING_ROD = register("lightning_rod", new Block(BlockBehaviour.Properties.of().strength(3.0F, 6.0F)));

    public static Block register(String key, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(key), block);
    }
}
