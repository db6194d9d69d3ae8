package com.lormetia.spudiversity.client;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Client-only calls, kept in one class so common code never loads Minecraft on a server. Callers
 * reach these only on the client side.
 */
public class ClientHooks {

    public static boolean isJumpKeyDown() {
        return Minecraft.getInstance().options.keyJump.isDown();
    }

    public static boolean isLocalPlayer(Player player) {
        return player == Minecraft.getInstance().player;
    }

    public static void displayItemActivation(ItemStack stack) {
        Minecraft.getInstance().gameRenderer.displayItemActivation(stack);
    }

    public static Player getClientPlayer(UUID uuid) {
        return Minecraft.getInstance().level == null ? null : Minecraft.getInstance().level.getPlayerByUUID(uuid);
    }

    public static RegistryAccess getClientRegistryAccess() {
        return Minecraft.getInstance().level.registryAccess();
    }

    public static Player getLocalPlayer() {
        return Minecraft.getInstance().player;
    }
}
