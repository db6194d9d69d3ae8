// Stand-in for Minecraft 1.21.1: DynamicOps over NBT tags.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {
    }

    @Override
    public Tag empty() {
        return EndTag.INSTANCE;
    }

    @Override
    public <U> U convertTo(DynamicOps<U> outOps, Tag tag) {
        if (outOps == this) return (U) tag;
        switch (tag.getId()) {
            case Tag.TAG_END:
                return outOps.empty();
            case Tag.TAG_BYTE:
                return outOps.createByte(((NumericTag) tag).getAsByte());
            case Tag.TAG_SHORT:
                return outOps.createShort(((NumericTag) tag).getAsShort());
            case Tag.TAG_INT:
                return outOps.createInt(((NumericTag) tag).getAsInt());
            case Tag.TAG_LONG:
                return outOps.createLong(((NumericTag) tag).getAsLong());
            case Tag.TAG_FLOAT:
                return outOps.createFloat(((NumericTag) tag).getAsFloat());
            case Tag.TAG_DOUBLE:
                return outOps.createDouble(((NumericTag) tag).getAsDouble());
            case Tag.TAG_STRING:
                return outOps.createString(tag.getAsString());
            case Tag.TAG_INT_ARRAY:
                return outOps.createIntList(IntStream.of(((IntArrayTag) tag).getAsIntArray()));
            case Tag.TAG_LIST:
                return convertList(outOps, tag);
            case Tag.TAG_COMPOUND:
                return convertMap(outOps, tag);
            default:
                throw new IllegalStateException("Unknown tag type: " + tag);
        }
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number");
    }

    @Override
    public Tag createNumeric(Number i) {
        return DoubleTag.valueOf(i.doubleValue());
    }

    @Override
    public Tag createByte(byte value) {
        return ByteTag.valueOf(value);
    }

    @Override
    public Tag createShort(short value) {
        return ShortTag.valueOf(value);
    }

    @Override
    public Tag createInt(int value) {
        return IntTag.valueOf(value);
    }

    @Override
    public Tag createLong(long value) {
        return LongTag.valueOf(value);
    }

    @Override
    public Tag createFloat(float value) {
        return FloatTag.valueOf(value);
    }

    @Override
    public Tag createDouble(double value) {
        return DoubleTag.valueOf(value);
    }

    @Override
    public Tag createBoolean(boolean value) {
        return ByteTag.valueOf(value);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.getAsString()) : DataResult.error(() -> "Not a string");
    }

    @Override
    public Tag createString(String value) {
        return StringTag.valueOf(value);
    }

    @Override
    public DataResult<Tag> mergeToList(Tag list, Tag value) {
        // Minecraft also accepts an int array as the list to merge into. This stub returns an
        // error for it.
        if (!(list instanceof ListTag) && list != EndTag.INSTANCE) {
            return DataResult.error(() -> "mergeToList called with not a list: " + list, list);
        }
        List<Tag> values = list instanceof ListTag l ? new ArrayList<>(l) : new ArrayList<>();
        values.add(value);
        return DataResult.success(createList(values.stream()));
    }

    @Override
    public DataResult<Tag> mergeToMap(Tag map, Tag key, Tag value) {
        if (!(map instanceof CompoundTag) && map != EndTag.INSTANCE) {
            return DataResult.error(() -> "mergeToMap called with not a map: " + map, map);
        }
        if (!(key instanceof StringTag)) {
            return DataResult.error(() -> "key is not a string: " + key, map);
        }
        CompoundTag result = map instanceof CompoundTag c ? c.copy() : new CompoundTag();
        result.put(key.getAsString(), value);
        return DataResult.success(result);
    }

    @Override
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        if (!(input instanceof CompoundTag c)) return DataResult.error(() -> "Not a map: " + input);
        return DataResult.success(c.getAllKeys().stream().map(k -> Pair.of(createString(k), c.get(k))));
    }

    @Override
    public Tag createMap(Stream<Pair<Tag, Tag>> map) {
        CompoundTag tag = new CompoundTag();
        map.forEach(p -> tag.put(p.getFirst().getAsString(), p.getSecond()));
        return tag;
    }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        if (input instanceof ListTag l) {
            return DataResult.success(l.stream().map(t -> t instanceof CompoundTag c && c.size() == 1 && c.contains("") ? c.get("") : t));
        }
        if (input instanceof IntArrayTag a) return DataResult.success(IntStream.of(a.getAsIntArray()).mapToObj(IntTag::valueOf));
        return DataResult.error(() -> "Not a list");
    }

    @Override
    public DataResult<IntStream> getIntStream(Tag input) {
        if (input instanceof IntArrayTag a) return DataResult.success(IntStream.of(a.getAsIntArray()));
        return DynamicOps.super.getIntStream(input);
    }

    @Override
    public Tag createIntList(IntStream input) {
        return new IntArrayTag(input.toArray());
    }

    /**
     * Minecraft packs an all-byte list into a byte array and an all-long list into a long array,
     * as it does with ints. This stub turns only all-int lists into an array and leaves byte and
     * long lists as ListTag.
     */
    @Override
    public Tag createList(Stream<Tag> input) {
        List<Tag> values = input.collect(Collectors.toList());
        if (!values.isEmpty() && values.stream().allMatch(t -> t instanceof IntTag)) {
            return new IntArrayTag(values.stream().mapToInt(t -> ((IntTag) t).getAsInt()).toArray());
        }
        boolean sameType = values.stream().map(Tag::getId).distinct().count() <= 1;
        List<Tag> stored = new ArrayList<>();
        for (Tag t : values) {
            if (sameType) {
                stored.add(t);
            } else {
                CompoundTag wrapper = new CompoundTag();
                wrapper.put("", t);
                stored.add(wrapper);
            }
        }
        return new ListTag(stored, stored.isEmpty() ? 0 : stored.get(0).getId());
    }

    @Override
    public Tag remove(Tag input, String key) {
        if (input instanceof CompoundTag c) {
            CompoundTag result = c.copy();
            result.remove(key);
            return result;
        }
        return input;
    }

    @Override
    public String toString() {
        return "NBT";
    }
}
