// Stand-in for NeoForge 21.1: sends payloads; here each is encoded with its stream codec, decoded, and handled
// at once by the handler registered for the receiving side (client and server share one JVM).
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.network.registration.PayloadRegistration;
import org.jetbrains.annotations.Nullable;

public final class PacketDistributor {
    /** Stand-in hook (not NeoForge API): the player whose client sends {@link #sendToServer} payloads. */
    @Nullable
    public static Supplier<? extends Player> standInLocalPlayer;

    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Player sender = standInLocalPlayer == null ? null : standInLocalPlayer.get();
        if (sender == null) {
            return; // no connected client player: nothing is sent
        }
        for (CustomPacketPayload p : all(payload, payloads)) {
            deliver(p, sender, false);
        }
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (CustomPacketPayload p : all(payload, payloads)) {
            deliver(p, player, true);
        }
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Set<Player> targets = new LinkedHashSet<>();
        if (entity instanceof ServerPlayer self) {
            targets.add(self);
        }
        // Every player in the same level counts as tracking the entity here.
        for (Player p : entity.level().players()) {
            if (p instanceof ServerPlayer) {
                targets.add(p);
            }
        }
        for (Player target : targets) {
            for (CustomPacketPayload p : all(payload, payloads)) {
                deliver(p, target, true);
            }
        }
    }

    private static List<CustomPacketPayload> all(CustomPacketPayload payload, CustomPacketPayload[] payloads) {
        List<CustomPacketPayload> list = new ArrayList<>();
        list.add(payload);
        list.addAll(List.of(payloads));
        return list;
    }

    /**
     * The handler runs on the caller's thread before the send returns, and for client-bound
     * payloads the context player is the ServerPlayer target, while NeoForge handles the payload
     * on the receiving side and a client handler sees the client's own player.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(CustomPacketPayload payload, Player player, boolean toClient) {
        PayloadRegistration<?> reg = NetworkRegistry.getRegistration(payload.type().id());
        if (reg == null) {
            throw new IllegalArgumentException("Payload " + payload.type().id() + " is not registered");
        }
        if (toClient ? !reg.toClient() : !reg.toServer()) {
            throw new IllegalArgumentException("Payload " + payload.type().id() + " may not be sent " + (toClient ? "to the client" : "to the server"));
        }
        CustomPacketPayload received = roundTrip((StreamCodec) reg.codec(), payload, player.registryAccess());
        ((IPayloadHandler) reg.handler()).handle(received, new Context(player));
    }

    private static <T extends CustomPacketPayload> T roundTrip(StreamCodec<RegistryFriendlyByteBuf, T> codec, T payload, RegistryAccess access) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(new FriendlyByteBuf(), access);
        codec.encode(buf, payload);
        return codec.decode(buf);
    }

    /**
     * enqueueWork runs the task at once, so an exception leaves the send call itself, where
     * NeoForge's queued work would fail the returned future.
     */
    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }

        @Override
        public <T> CompletableFuture<T> enqueueWork(Supplier<T> task) {
            return CompletableFuture.completedFuture(task.get());
        }
    }
}
