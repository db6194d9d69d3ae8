// Stand-in for NeoForge 21.1: fired when bone meal is used on a block; cancelling stops the growth.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import org.jetbrains.annotations.Nullable;

public class BonemealEvent extends Event implements ICancellableEvent {
    @Nullable
    private final Player player;
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    /**
     * The stack argument is dropped, so this stub has no getStack, unlike NeoForge's event, which
     * keeps the bone meal stack.
     */
    public BonemealEvent(@Nullable Player player, Level level, BlockPos pos, BlockState state, ItemStack stack) {
        this.player = player;
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    @Nullable
    public Player getPlayer() {
        return this.player;
    }

    public Level getLevel() {
        return this.level;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public BlockState getState() {
        return this.state;
    }
}
