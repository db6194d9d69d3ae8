/*
 * Copies a player's kill-boss capability data from server to client as an NBT tag keyed by that
 * player's UUID. The codec writes the UUID and then the tag, and reads them back in the same
 * order. The handler runs on the main thread and finds the player on the client. It drops the
 * packet without error if the player or the capability is absent.
 */
package com.lormetia.spudiversity.network;

import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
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
 * S2C：同步 击杀 Boss 能力数据到客户端
 */
public record SyncKillBossAbilitiesPacket(UUID playerUUID, CompoundTag data) implements CustomPacketPayload {

    public static final Type<SyncKillBossAbilitiesPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("spudiversity", "sync_kill_boss_abilities"));

    /**
     * Both helper codecs adapt a DataFixerUpper Codec to a byte stream by encoding the value as
     * NBT with registry-aware ops.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, UUID> UUID_CODEC =
            ByteBufCodecs.fromCodecWithRegistries(UUIDUtil.CODEC);

    private static final StreamCodec<RegistryFriendlyByteBuf, CompoundTag> DATA_CODEC =
            ByteBufCodecs.fromCodecWithRegistries(CompoundTag.CODEC);

    /**
     * Encode and decode order must match: swapping the two encode lines alone would make the
     * reader take the tag bytes as the UUID.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncKillBossAbilitiesPacket> STREAM_CODEC =
            StreamCodec.of(
                    (buf, p) -> {
                        UUID_CODEC.encode(buf, p.playerUUID);
                        DATA_CODEC.encode(buf, p.data);
                    },
                    buf -> new SyncKillBossAbilitiesPacket(
                            UUID_CODEC.decode(buf),
                            DATA_CODEC.decode(buf)
                    )
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    /** 客户端接收 handler */
    public static void handle(SyncKillBossAbilitiesPacket payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // On a dedicated server the handler stops here, so the ClientHooks lookups below run
            // only on the physical client.
            if (FMLEnvironment.dist != Dist.CLIENT) return;
            Player player = ClientHooks.getClientPlayer(payload.playerUUID);
            // A null player ends the handler, so the data is dropped rather than retried.
            if (player == null) return;
            PlayerKillBossAbilities cap = player.getCapability(PlayerKillBossAbilities.CAPABILITY);
            // The tag is read with the client's registry access; a player without this capability
            // attached gives null and is skipped.
            if (cap != null) cap.deserializeNBT(ClientHooks.getClientRegistryAccess(), payload.data);
        });
    }
}
