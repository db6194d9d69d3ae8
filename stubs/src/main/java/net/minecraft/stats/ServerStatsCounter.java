// Stand-in for Minecraft 1.21.1: the server-side stats of one player (kept in memory only).
package net.minecraft.stats;

import java.io.File;
import net.minecraft.server.MinecraftServer;

public class ServerStatsCounter extends StatsCounter {
    private final MinecraftServer server;
    private final File file;

    public ServerStatsCounter(MinecraftServer server, File file) {
        this.server = server;
        this.file = file;
    }
}
