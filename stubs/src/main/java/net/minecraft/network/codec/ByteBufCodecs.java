// Stand-in for Minecraft 1.21.1: common stream codecs (netty-free: FriendlyByteBuf is the base buffer type).
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
    /**
     * Ignores the buffer's registries: plain NbtOps is used, whereas the game parses with
     * registry-aware ops from the buffer.
     */
    static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        return new StreamCodec<>() {
            @Override
            public T decode(RegistryFriendlyByteBuf buffer) {
                Tag tag = buffer.readNbt(NbtAccounter.create(2097152L));
                Tag input = tag == null ? EndTag.INSTANCE : tag;
                return codec.parse(NbtOps.INSTANCE, input).getOrThrow(msg -> new IllegalStateException("Failed to decode: " + msg + " " + input));
            }

            @Override
            public void encode(RegistryFriendlyByteBuf buffer, T value) {
                Tag tag = codec.encodeStart(NbtOps.INSTANCE, value).getOrThrow(msg -> new IllegalStateException("Failed to encode: " + msg + " " + value));
                buffer.writeNbt(tag);
            }
        };
    }
}
