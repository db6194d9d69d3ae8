// Stand-in for Minecraft 1.21.1: budding amethyst (no bud growth here).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BuddingAmethystBlock extends Block {
    public BuddingAmethystBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
