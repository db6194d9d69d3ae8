// Stand-in for Minecraft 1.21.1: the players connected to a server (those in its levels).
package net.minecraft.server.players;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public abstract class PlayerList {
    private final MinecraftServer server;
    private final Map<UUID, ServerStatsCounter> stats = new HashMap<>();

    /** Stand-in constructor; the real one also takes registries, player data storage and a size. */
    protected PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        List<ServerPlayer> players = new ArrayList<>();
        for (ServerLevel level : this.server.getAllLevels()) {
            players.addAll(level.players());
        }
        return players;
    }

    @Nullable
    public ServerPlayer getPlayer(UUID playerUUID) {
        for (ServerPlayer player : this.getPlayers()) {
            if (player.getUUID().equals(playerUUID)) return player;
        }
        return null;
    }

    public ServerStatsCounter getPlayerStats(Player player) {
        return this.stats.computeIfAbsent(player.getUUID(), uuid -> new ServerStatsCounter(this.server, new File("stats", uuid + ".json")));
    }

    /** Replaces the player by a new one in the same level (the real one picks the respawn point), then posts PlayerRespawnEvent. */
    public ServerPlayer respawn(ServerPlayer player, boolean keepInventory, Entity.RemovalReason reason) {
        ServerLevel level = player.serverLevel();
        player.remove(reason);
        ServerPlayer newPlayer = new ServerPlayer(this.server, level, player.getGameProfile(), ClientInformation.createDefault());
        newPlayer.restoreFrom(player, keepInventory);
        level.addNewPlayer(newPlayer);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(newPlayer, keepInventory));
        return newPlayer;
    }

}
