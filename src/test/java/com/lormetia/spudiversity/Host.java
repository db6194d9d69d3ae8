package com.lormetia.spudiversity;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

/** Test helper: loads the mod through the stand-in loader and makes a server world with players. */
public final class Host {
    private Host() {}

    public static Path gameDir() {
        try {
            return Files.createTempDirectory("spudiversity-game");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Loads the mod (once per JVM) on the given side with the given optional mods present. */
    public static StandInLoader load(Dist dist, String... mods) {
        return StandInLoader.get() != null ? StandInLoader.get() : StandInLoader.load(dist, List.of(mods), gameDir());
    }

    public static MinecraftServer server() {
        return new MinecraftServer(false) {};
    }

    /** Runs the server's tick as often as given. */
    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer(() -> true);
        }
    }

    /** How many of the item the player carries in the main inventory. */
    public static int count(Player player, Item item) {
        return player.getInventory().items.stream().filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level.getServer(), level, new GameProfile(UUID.randomUUID(), "Tester"), ClientInformation.createDefault());
        level.addNewPlayer(player);
        return player;
    }
}
