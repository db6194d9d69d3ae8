/*
 * Keeps each player's two ability capabilities in step between server and client, and sets a
 * max-health boost from the player's active potato. Login, clone and respawn all end in
 * syncCapabilities, which sends one packet per capability that is present; on clone the old
 * entity's data is first copied into the new one. On the server, each player tick maps the active
 * potato to two flags and compares them with the cached state in the two weak maps, so
 * applyHealthBoost or removeHealthBoost runs only when a flag changes or nothing is cached yet.
 * Logout drops the cached state and calls FlightUtil.clear.
 */
package com.lormetia.spudiversity.event;

import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.network.SpuNetwork;
import com.lormetia.spudiversity.network.SyncKillBossAbilitiesPacket;
import com.lormetia.spudiversity.network.SyncPermanentAbilitiesPacket;
import com.lormetia.spudiversity.util.FlightUtil;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Event handler for player-related events
 * Handles attribute synchronization and health multiplier
 */
@EventBusSubscriber
public class PlayerEventHandler {
    
    /**
     * Used as the modifier id on MAX_HEALTH, so the dragon boost can be found and removed by id
     * and never stacks with itself.
     */
    private static final ResourceLocation DRAGON_BOOST_ID = 
        ResourceLocation.fromNamespaceAndPath("spudiversity", "dragon_potato");
    /**
     * Has its own id, apart from the dragon one, so both boosts can be on the player at once
     * without replacing each other.
     */
    private static final ResourceLocation STAR_BOOST_ID =
        ResourceLocation.fromNamespaceAndPath("spudiversity", "star_potato");
    /**
     * These maps cache, per player entity, whether the boost was last applied or removed. A
     * missing entry means the state is unknown, and the next tick then applies or removes the
     * boost once. Entries are dropped on logout; the keys are weak, so the player entities a
     * respawn leaves behind go too.
     */
    private static final Map<Player, Boolean> DRAGON_BOOST_APPLIED = new WeakHashMap<>();
    private static final Map<Player, Boolean> STAR_BOOST_APPLIED = new WeakHashMap<>();
    
    /**
     * When a player logs in, sync their capability data to the client
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            syncCapabilities(serverPlayer);
        }
    }
    
    /**
     * When a player logs out, clean up cached data
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Clean up player data
        DRAGON_BOOST_APPLIED.remove(event.getEntity());
        STAR_BOOST_APPLIED.remove(event.getEntity());
        FlightUtil.clear(event.getEntity());
    }
    
    /**
     * When a player clones (respawns), copy capability data
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Copy permanent abilities
        PlayerPermanentAbilities oldPermanent = event.getOriginal().getCapability(PlayerPermanentAbilities.CAPABILITY);
        PlayerPermanentAbilities newPermanent = event.getEntity().getCapability(PlayerPermanentAbilities.CAPABILITY);
        
        if (oldPermanent != null && newPermanent != null) {
            // Copies by serializing the old capability to NBT and reading that into the new one;
            // nothing is copied unless both entities expose the capability.
            newPermanent.deserializeNBT(event.getOriginal().registryAccess(), 
                oldPermanent.serializeNBT(event.getOriginal().registryAccess()));
        }
        
        // Copy kill boss abilities
        PlayerKillBossAbilities oldKillBoss = event.getOriginal().getCapability(PlayerKillBossAbilities.CAPABILITY);
        PlayerKillBossAbilities newKillBoss = event.getEntity().getCapability(PlayerKillBossAbilities.CAPABILITY);
        
        if (oldKillBoss != null && newKillBoss != null) {
            newKillBoss.deserializeNBT(event.getOriginal().registryAccess(),
                oldKillBoss.serializeNBT(event.getOriginal().registryAccess()));
        }
        
        // Sync to client after respawn
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Clone also fires on respawn, so with onPlayerRespawn the client can receive the same
            // pair of packets twice.
            syncCapabilities(serverPlayer);
        }
    }
    
    /**
     * When a player respawns, sync capability data
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            syncCapabilities(serverPlayer);
        }
    }
    
    /**
     * Send capability sync packets to client
     */
    public static void syncCapabilities(ServerPlayer player) {
        // getCapability yields null when the capability is absent, and then that packet is
        // skipped; each packet carries the player's UUID and the full serialized state.
        PlayerPermanentAbilities permanent = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (permanent != null) {
            SpuNetwork.sendToPlayer(player, 
                new SyncPermanentAbilitiesPacket(player.getUUID(), 
                    permanent.serializeNBT(player.registryAccess())));
        }
        
        PlayerKillBossAbilities killBoss = player.getCapability(PlayerKillBossAbilities.CAPABILITY);
        if (killBoss != null) {
            SpuNetwork.sendToPlayer(player,
                new SyncKillBossAbilitiesPacket(player.getUUID(), 
                    killBoss.serializeNBT(player.registryAccess())));
        }
    }
    
    /**
     * Check if player has a dragon or star potato active and apply or remove the health boost
     */
    @SubscribeEvent
    public static void onPlayerTick(EntityTickEvent.Post event) {
        // EntityTickEvent.Post fires for every entity, so this filters to players and then returns
        // on the client, leaving the server as the only side that changes max health.
        if (event.getEntity() instanceof Player player) {
            if (player.level().isClientSide) {
                return;
            }

            PlayerPermanentAbilities store =
                player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            if (store == null) {
                return;
            }

            String activePotato = store.getActivePotato();
            // activePotato must not be null here, because a switch on a null String throws
            // NullPointerException.
            boolean dragonActive = switch (activePotato) {
                case "fire_dragon_potato", "lightning_dragon_potato", "ice_dragon_potato" -> true;
                default -> false;
            };
            // Both flags come from one string, so at most one boost is active at a time.
            boolean starActive = "for_love".equals(activePotato);

            Boolean previousDragon = DRAGON_BOOST_APPLIED.get(player);
            // The null test comes first, since unboxing a missing entry would throw. On the first
            // tick after login the entry is missing and an inactive flag still calls
            // removeHealthBoost, which clears any modifier left over with that id.
            if (previousDragon == null || previousDragon != dragonActive) {
                if (dragonActive) {
                    applyHealthBoost(player, DRAGON_BOOST_ID);
                } else {
                    removeHealthBoost(player, DRAGON_BOOST_ID);
                }
                DRAGON_BOOST_APPLIED.put(player, dragonActive);
            }

            Boolean previousStar = STAR_BOOST_APPLIED.get(player);
            if (previousStar == null || previousStar != starActive) {
                if (starActive) {
                    applyHealthBoost(player, STAR_BOOST_ID);
                } else {
                    removeHealthBoost(player, STAR_BOOST_ID);
                }
                STAR_BOOST_APPLIED.put(player, starActive);
            }
        }
    }
    
    /**
     * Apply 50% max health boost.
     */
    private static void applyHealthBoost(Player player, ResourceLocation id) {
        var healthAttr = player.getAttribute(Attributes.MAX_HEALTH);
        if (healthAttr != null) {
            // Max and current health are read before the modifier changes, so the health can be
            // rescaled to the new max afterwards.
            float oldMax = player.getMaxHealth();
            float oldHealth = player.getHealth();
            // Removing by id first means a repeat call replaces the modifier instead of adding one
            // that clashes with an existing one of the same id.
            healthAttr.removeModifier(id);
            // ADD_MULTIPLIED_TOTAL with 0.5 multiplies the final value by 1.5, e.g. a max of 20
            // becomes 30.
            healthAttr.addTransientModifier(new AttributeModifier(
                    id,
                    0.5,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));
            
            float newMax = player.getMaxHealth();
            // Within 0.01 of full counts as full and is refilled: 20/20 becomes 30/30. Otherwise
            // health keeps its ratio: 10/20 becomes 15/30. The oldMax > 0 test avoids dividing by
            // zero.
            if (oldMax > 0 && oldHealth >= oldMax - 0.01f) {
                player.setHealth(newMax);
            } else if (oldMax > 0) {
                player.setHealth(Math.min(oldHealth * newMax / oldMax, newMax));
            }
        }
    }
    
    /**
     * Remove health boost
     */
    private static void removeHealthBoost(Player player, ResourceLocation id) {
        var healthAttr = player.getAttribute(Attributes.MAX_HEALTH);
        if (healthAttr != null) {
            healthAttr.removeModifier(id);
            // The max is read after the modifier is removed, and health above it is cut down:
            // 30/30 becomes 20/20, while 12/30 stays at 12.
            float reducedMax = player.getMaxHealth();
            if (player.getHealth() > reducedMax) {
                player.setHealth(reducedMax);
            }
        }
    }
}
