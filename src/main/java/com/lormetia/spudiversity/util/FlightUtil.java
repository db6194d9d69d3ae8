/*
 * Grants and revokes flight on the server while counting named sources per player, so flight lasts
 * until every source that granted it has revoked it. Sources live in one static map keyed by
 * player UUID. Client-side calls are skipped, and so are creative and spectator players.
 */
package com.lormetia.spudiversity.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class FlightUtil {
    private static final Map<UUID, Set<String>> FLIGHT_SOURCES = new HashMap<>();

    public static void grantFlight(Player player, String source) {
        //服务端
        if(!player.level().isClientSide && !player.isCreative() && !player.isSpectator()) {
            UUID uuid = player.getUUID();
            Set<String> sources = FLIGHT_SOURCES.computeIfAbsent(uuid, k -> new HashSet<>());
            sources.add(source);

            // onUpdateAbilities runs only when mayfly actually changes, which sends the new
            // abilities to the client.
            if (!player.getAbilities().mayfly) {
                player.getAbilities().mayfly = true;
                player.onUpdateAbilities();
            }
        }
    }

    public static void revokeFlight(Player player, String source) {
        //服务端
        if(!player.level().isClientSide && !player.isCreative() && !player.isSpectator()) {
            UUID uuid = player.getUUID();
            Set<String> sources = FLIGHT_SOURCES.get(uuid);
            if (sources != null) {
                sources.remove(source);
                // Flight, including mid-air flying, is switched off only once the last source is
                // gone; two sources granted and one revoked leaves flight on.
                if (sources.isEmpty()) {
                    FLIGHT_SOURCES.remove(uuid);
                    if (player.getAbilities().mayfly || player.getAbilities().flying) {
                        player.getAbilities().mayfly = false;
                        player.getAbilities().flying = false;
                        player.onUpdateAbilities();
                    }
                }
            }
        }
    }

    /**
     * Drops the player's sources on either side without touching their abilities.
     */
    public static void clear(Player player) {
        FLIGHT_SOURCES.remove(player.getUUID());
    }
}
