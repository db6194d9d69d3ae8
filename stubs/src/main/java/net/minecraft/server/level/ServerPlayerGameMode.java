// Stand-in for Minecraft 1.21.1: how a server player breaks blocks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected ServerLevel level;
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
        this.level = player.serverLevel();
    }

    public GameType getGameModeForPlayer() {
        return this.gameModeForPlayer;
    }

    public boolean isCreative() {
        return this.gameModeForPlayer.isCreative();
    }

    public void setLevel(ServerLevel serverLevel) {
        this.level = serverLevel;
    }

    /** Posts BlockEvent.BreakEvent (cancellable), then removes the block, dropping it unless creative. */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = this.level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this.level, pos, state, this.player)).isCanceled()) {
            return false;
        }
        // Skips the game's adventure-mode check and drops through level.destroyBlock, not the
        // block's playerDestroy with the held tool.
        return this.level.destroyBlock(pos, !this.player.isCreative(), this.player);
    }
}
