/*
 * The payload carries no data: the unit codec writes nothing and always decodes to one shared
 * empty instance. The handler moves its work onto the server thread with enqueueWork. There it
 * checks the sender's curios, then spawns a pearl owned by the sender, aimed along its pitch and
 * yaw at speed 1.5 with inaccuracy 1.0.
 */
package com.lormetia.spudiversity.network;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.registry.SpTwPotato;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-to-server payload sent by DuskPotato on an empty left click: the server throws an ender
 * pearl from the player, if the player wears the dusk potato.
 */
public record SpawnEnderPaket() implements CustomPacketPayload {

    public static final Type<SpawnEnderPaket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("spudiversity", "spawn_ender"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SpawnEnderPaket> STREAM_CODEC = StreamCodec.unit(new SpawnEnderPaket());

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(SpawnEnderPaket payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            // A sender who does not wear the dusk potato gets no pearl and no reply.
            if (!CurioCompat.hasItemInCurio(player, SpTwPotato.DuskPotato.get())) return;
            ThrownEnderpearl pearl = new ThrownEnderpearl(player.level(), player);
            pearl.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            player.level().addFreshEntity(pearl);
        });
    }
}
