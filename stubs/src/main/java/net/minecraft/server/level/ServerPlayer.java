// Stand-in for Minecraft 1.21.1: net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.attachment.AttachmentUtils;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;
    private final ServerStatsCounter stats;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile, ClientInformation clientInformation) {
        super(level, level.getSharedSpawnPos(), level.getSharedSpawnAngle(), gameProfile);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
        this.stats = server.getPlayerList().getPlayerStats(this);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) this.level();
    }

    public ServerStatsCounter getStats() {
        return this.stats;
    }

    public void awardStat(Stat<?> stat, int increment) {
        this.stats.increment(this, stat, increment);
    }

    public void awardStat(Stat<?> stat) {
        this.awardStat(stat, 1);
    }

    @Override
    public boolean isSpectator() {
        return this.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
    }

    @Override
    public boolean isCreative() {
        return this.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
    }

    @Override
    public void die(DamageSource cause) {
        boolean wasDead = this.dead;
        super.die(cause);
        if (!wasDead && this.dead) {
            this.awardStat(Stats.CUSTOM.get(Stats.DEATHS));
        }
    }

    /**
     * Drops the message, while the game sends it to the player's client.
     */
    @Override
    public void sendSystemMessage(Component component) {
    }

    /** Takes over from the player this one replaces; NeoForge copies the attachments, then posts PlayerEvent.Clone. */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        this.setHealth(this.getMaxHealth());
        AttachmentUtils.copyEntityAttachments(that, this, !keepEverything);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(this, that, !keepEverything));
    }
}
