/*
 * Carries one item stack from server to client so the client can play an item-activation display
 * for it. The codec maps the stack to the record and back, and handle defers the display to the
 * main thread on the physical client.
 */
package com.lormetia.spudiversity.network;

import com.lormetia.spudiversity.client.ClientHooks;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PlayTotemAnimationPacket(ItemStack stack) implements CustomPacketPayload {

    public static final Type<PlayTotemAnimationPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("spudiversity", "play_totem_animation"));

    /**
     * Decoding wraps the read ItemStack with the record constructor, and encoding unwraps it
     * through stack(). This codec rejects an empty stack, so senders must pass a non-empty one.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PlayTotemAnimationPacket> STREAM_CODEC =
            ItemStack.STREAM_CODEC.map(PlayTotemAnimationPacket::new, PlayTotemAnimationPacket::stack);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(PlayTotemAnimationPacket payload, IPayloadContext context) {
        // enqueueWork moves the body from the network thread onto the main thread, where client
        // state may be touched.
        context.enqueueWork(() -> {
            // 客户端专用逻辑经由 ClientHooks 调用
            if (FMLEnvironment.dist == Dist.CLIENT) {
                ClientHooks.displayItemActivation(payload.stack);
            }
        });
    }
}
