// Stand-in for Minecraft 1.21.1: binary NBT reading and writing.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NbtIo {
    public static void writeAnyTag(Tag tag, DataOutput output) throws IOException {
        output.writeByte(tag.getId());
        if (tag.getId() != Tag.TAG_END) tag.write(output);
    }

    public static Tag readAnyTag(DataInput input, NbtAccounter accounter) throws IOException {
        byte type = input.readByte();
        return type == Tag.TAG_END ? EndTag.INSTANCE : readTag(type, input, accounter);
    }

    private static Tag readTag(byte type, DataInput input, NbtAccounter accounter) throws IOException {
        switch (type) {
            case Tag.TAG_END:
                return EndTag.INSTANCE;
            case Tag.TAG_BYTE:
                accounter.accountBytes(9);
                return ByteTag.valueOf(input.readByte());
            case Tag.TAG_SHORT:
                accounter.accountBytes(10);
                return ShortTag.valueOf(input.readShort());
            case Tag.TAG_INT:
                accounter.accountBytes(12);
                return IntTag.valueOf(input.readInt());
            case Tag.TAG_LONG:
                accounter.accountBytes(16);
                return LongTag.valueOf(input.readLong());
            case Tag.TAG_FLOAT:
                accounter.accountBytes(12);
                return FloatTag.valueOf(input.readFloat());
            case Tag.TAG_DOUBLE:
                accounter.accountBytes(16);
                return DoubleTag.valueOf(input.readDouble());
            case Tag.TAG_STRING: {
                String s = input.readUTF();
                accounter.accountBytes(36 + 2L * s.length());
                return StringTag.valueOf(s);
            }
            case Tag.TAG_INT_ARRAY: {
                int size = input.readInt();
                accounter.accountBytes(24 + 4L * size);
                int[] data = new int[size];
                for (int i = 0; i < size; i++) data[i] = input.readInt();
                return new IntArrayTag(data);
            }
            // Minecraft rejects a list with element type 0 and a nonzero size as malformed. This
            // stub reads it as that many end tags.
            case Tag.TAG_LIST: {
                accounter.pushDepth();
                byte elementType = input.readByte();
                int size = input.readInt();
                accounter.accountBytes(37 + 4L * size);
                List<Tag> list = new ArrayList<>();
                for (int i = 0; i < size; i++) list.add(readTag(elementType, input, accounter));
                accounter.popDepth();
                return new ListTag(list, size == 0 ? 0 : elementType);
            }
            case Tag.TAG_COMPOUND: {
                accounter.pushDepth();
                accounter.accountBytes(48);
                Map<String, Tag> map = new HashMap<>();
                byte entryType;
                while ((entryType = input.readByte()) != Tag.TAG_END) {
                    String key = input.readUTF();
                    accounter.accountBytes(36 + 2L * key.length());
                    map.put(key, readTag(entryType, input, accounter));
                }
                accounter.popDepth();
                return new CompoundTag(map);
            }
            // Byte arrays and long arrays land here and fail, though Minecraft reads both.
            default:
                throw new IOException("Unsupported NBT tag type " + type);
        }
    }
}
