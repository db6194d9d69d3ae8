/*
 * Wires the mod's custom payloads into NeoForge networking and offers two send helpers. register
 * adds a listener on the mod bus. When NeoForge fires RegisterPayloadHandlersEvent,
 * onRegisterPayloads binds each payload type to its codec and handler: three flow server to client
 * and one flows client to server. A payload given to the send helpers must be one of these and
 * travel in its registered direction.
 */
package com.lormetia.spudiversity.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * 数据包网络入口
 */
public class SpuNetwork {

    /** 注册到 mod 事件总线 */
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(SpuNetwork::onRegisterPayloads);
    }

    private static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is this channel's protocol version; client and server must register the same string
        // for these payloads to be accepted.
        PayloadRegistrar registrar = event.registrar("1");

        // ── S2C：服务端 → 客户端 ─────────────────────────────────────
        registrar.playToClient(
                SyncPermanentAbilitiesPacket.TYPE,
                SyncPermanentAbilitiesPacket.STREAM_CODEC,
                (packet, ctx) -> SyncPermanentAbilitiesPacket.handle(packet, ctx));

        // These three payloads are registered play-phase and server-to-client only, so the client
        // never sends them.
        registrar.playToClient(
                SyncKillBossAbilitiesPacket.TYPE,
                SyncKillBossAbilitiesPacket.STREAM_CODEC,
                (packet, ctx) -> SyncKillBossAbilitiesPacket.handle(packet, ctx));
                
        registrar.playToClient(
                PlayTotemAnimationPacket.TYPE,
                PlayTotemAnimationPacket.STREAM_CODEC,
                (packet, ctx) -> PlayTotemAnimationPacket.handle(packet, ctx)
        );

        // ── C2S：客户端 → 服务端 ─────────────────────────────────────
        registrar.playToServer(SpawnEnderPaket.TYPE, SpawnEnderPaket.STREAM_CODEC, SpawnEnderPaket::handle);
    }

    // ── 发包工具方法 ─────────────────────────────────────────────────

    /** 发包给单个客户端 */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // Server side: delivers the payload over this one player's connection.
        PacketDistributor.sendToPlayer(player, payload);
    }

    /** 客户端发包给服务端 */
    public static void sendToServer(CustomPacketPayload payload) {
        // Meant for the client, which holds the connection to a server; the payload must be one
        // registered with playToServer.
        PacketDistributor.sendToServer(payload);
    }
}
