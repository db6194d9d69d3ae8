/*
 * Sends a player's permanent-ability capability data to the client and loads it there. The payload
 * is the player's UUID plus an NBT tag, encoded in that order and decoded in the same order. On
 * receipt the handler queues work on the main thread. It looks the player up on the client and
 * passes the tag to the capability, stopping if either is missing.
 */
package com.lormetia.spudiversity.network;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.client.ClientHooks;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * S2C：同步 永久能力数据到客户端
 */
public record SyncPermanentAbilitiesPacket(UUID playerUUID, CompoundTag data) implements CustomPacketPayload {

    public static final Type<SyncPermanentAbilitiesPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("spudiversity", "sync_permanent_abilities"));

    /**
     * Each helper codec turns a DataFixerUpper Codec into a stream codec that writes the value as
     * NBT using registry-aware ops.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, UUID> UUID_CODEC =
            ByteBufCodecs.fromCodecWithRegistries(UUIDUtil.CODEC);

    private static final StreamCodec<RegistryFriendlyByteBuf, CompoundTag> DATA_CODEC =
            ByteBufCodecs.fromCodecWithRegistries(CompoundTag.CODEC);

    /**
     * The decoder reads fields in the exact order the encoder writes them; adding a field means
     * adding it at the same position in both lambdas.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncPermanentAbilitiesPacket> STREAM_CODEC =
            StreamCodec.of(
                    (buf, p) -> {
                        UUID_CODEC.encode(buf, p.playerUUID);
                        DATA_CODEC.encode(buf, p.data);
                    },
                    buf -> new SyncPermanentAbilitiesPacket(
                            UUID_CODEC.decode(buf),
                            DATA_CODEC.decode(buf)
                    )
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    /** 客户端接收 handler */
    public static void handle(SyncPermanentAbilitiesPacket payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Skips the work unless this is the physical client, keeping the ClientHooks calls
            // below off a dedicated server.
            if (FMLEnvironment.dist != Dist.CLIENT) return;
            Player player = ClientHooks.getClientPlayer(payload.playerUUID);
            // With no matching player on the client the update is simply discarded.
            if (player == null) return;
            PlayerPermanentAbilities cap =
                    player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            // deserializeNBT receives the client registry access along with the tag; if the player
            // lacks the capability the result is null and nothing is loaded.
            if (cap != null) cap.deserializeNBT(ClientHooks.getClientRegistryAccess(), payload.data);
        });
    }
}
