// Stand-in for Minecraft 1.21.1: the changes a stack makes to its item's default components.
package net.minecraft.core.component;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.Encoder;
import com.mojang.serialization.Decoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public final class DataComponentPatch {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
    private static final String REMOVED_PREFIX = "!";

    public static final Codec<DataComponentPatch> CODEC = Codec.of(new Encoder<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(DataComponentPatch patch, DynamicOps<T> ops, T prefix) {
            Map<T, T> entries = new java.util.LinkedHashMap<>();
            for (Map.Entry<DataComponentType<?>, Optional<?>> entry : patch.map.entrySet()) {
                DataComponentType<Object> type = (DataComponentType<Object>) entry.getKey();
                if (type.isTransient()) {
                    continue;
                }
                ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
                if (entry.getValue().isPresent()) {
                    DataResult<T> value = type.codecOrThrow().encodeStart(ops, entry.getValue().get());
                    if (value.isError()) {
                        return value;
                    }
                    entries.put(ops.createString(id.toString()), value.result().get());
                } else {
                    entries.put(ops.createString(REMOVED_PREFIX + id), ops.emptyMap());
                }
            }
            return DataResult.success(ops.createMap(entries));
        }
    }, new Decoder<>() {
        @Override
        public <T> DataResult<Pair<DataComponentPatch, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getMapValues(input).flatMap(stream -> {
                Map<DataComponentType<?>, Optional<?>> map = new HashMap<>();
                for (Pair<T, T> pair : (Iterable<Pair<T, T>>) stream::iterator) {
                    DataResult<String> key = ops.getStringValue(pair.getFirst());
                    if (key.isError()) {
                        return DataResult.error(() -> "Component key is not a string: " + pair.getFirst());
                    }
                    String name = key.result().get();
                    boolean removed = name.startsWith(REMOVED_PREFIX);
                    ResourceLocation id = ResourceLocation.parse(removed ? name.substring(1) : name);
                    DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(id);
                    if (type == null || type.isTransient()) {
                        return DataResult.error(() -> "Unknown component type: " + id);
                    }
                    if (removed) {
                        map.put(type, Optional.empty());
                    } else {
                        DataResult<?> value = type.codecOrThrow().parse(ops, pair.getSecond());
                        if (value.isError()) {
                            return DataResult.error(() -> "Bad value for " + id + ": " + value.error().get().message());
                        }
                        map.put(type, Optional.of(value.result().get()));
                    }
                }
                return DataResult.success(Pair.of(new DataComponentPatch(map), input));
            });
        }
    });

    /**
     * The byte layout differs from Minecraft. Here one count is followed by a presence flag for
     * each entry. Minecraft writes two counts, one for added and one for removed components. It
     * then writes the added type and value pairs, followed by the removed types. Packets from the
     * two cannot be read by each other.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DataComponentPatch> STREAM_CODEC = new StreamCodec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public DataComponentPatch decode(RegistryFriendlyByteBuf buf) {
            int size = buf.readVarInt();
            Map<DataComponentType<?>, Optional<?>> map = new HashMap<>();
            for (int i = 0; i < size; i++) {
                DataComponentType<Object> type = (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.byId(buf.readVarInt());
                boolean present = buf.readBoolean();
                map.put(type, present ? Optional.of(type.streamCodec().decode(buf)) : Optional.empty());
            }
            return new DataComponentPatch(map);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void encode(RegistryFriendlyByteBuf buf, DataComponentPatch patch) {
            List<Map.Entry<DataComponentType<?>, Optional<?>>> sent = new ArrayList<>();
            for (Map.Entry<DataComponentType<?>, Optional<?>> entry : patch.map.entrySet()) {
                // An entry whose type has no stream codec is silently left out of the packet. In
                // Minecraft every component type has a stream codec, so no entry of a patch is
                // dropped there.
                if (entry.getValue().isEmpty() || entry.getKey().streamCodec() != null) {
                    sent.add(entry);
                }
            }
            buf.writeVarInt(sent.size());
            for (Map.Entry<DataComponentType<?>, Optional<?>> entry : sent) {
                DataComponentType<Object> type = (DataComponentType<Object>) entry.getKey();
                buf.writeVarInt(BuiltInRegistries.DATA_COMPONENT_TYPE.getId(type));
                buf.writeBoolean(entry.getValue().isPresent());
                if (entry.getValue().isPresent()) {
                    ((StreamCodec<? super RegistryFriendlyByteBuf, Object>) type.streamCodec()).encode(buf, entry.getValue().get());
                }
            }
        }
    };

    private final Map<DataComponentType<?>, Optional<?>> map;

    DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) {
        this.map = map;
    }

    /** The patch value of a component: null if not changed, empty if removed. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> Optional<? extends T> get(DataComponentType<? extends T> type) {
        return (Optional<? extends T>) map.get(type);
    }

    public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() {
        return Collections.unmodifiableSet(map.entrySet());
    }

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataComponentPatch patch && map.equals(patch.map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
