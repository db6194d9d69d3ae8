// Stand-in for Minecraft 1.21.1: packet byte buffer. Netty-free: it wraps a growable byte array of its own
// (new FriendlyByteBuf() makes an empty one; new FriendlyByteBuf(other) shares other's bytes and indices).
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf {
    public static final int MAX_STRING_LENGTH = 32767;

    /** The shared bytes and indices. */
    private static final class Storage {
        byte[] data = new byte[64];
        int readerIndex;
        int writerIndex;
    }

    private final Storage storage;

    public FriendlyByteBuf() {
        this.storage = new Storage();
    }

    public FriendlyByteBuf(FriendlyByteBuf source) {
        this.storage = source.storage;
    }

    private void ensureWritable(int count) {
        if (storage.writerIndex + count > storage.data.length) {
            storage.data = Arrays.copyOf(storage.data, Math.max(storage.data.length * 2, storage.writerIndex + count));
        }
    }

    private void checkReadable(int count) {
        if (storage.readerIndex + count > storage.writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + storage.readerIndex + ") + length(" + count + ") exceeds writerIndex(" + storage.writerIndex + ")");
        }
    }

    public int readableBytes() {
        return storage.writerIndex - storage.readerIndex;
    }

    public int readerIndex() {
        return storage.readerIndex;
    }

    public int writerIndex() {
        return storage.writerIndex;
    }

    public FriendlyByteBuf writeByte(int value) {
        ensureWritable(1);
        storage.data[storage.writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        checkReadable(1);
        return storage.data[storage.readerIndex++];
    }

    public FriendlyByteBuf writeBytes(byte[] bytes) {
        ensureWritable(bytes.length);
        System.arraycopy(bytes, 0, storage.data, storage.writerIndex, bytes.length);
        storage.writerIndex += bytes.length;
        return this;
    }

    public FriendlyByteBuf readBytes(byte[] target) {
        checkReadable(target.length);
        System.arraycopy(storage.data, storage.readerIndex, target, 0, target.length);
        storage.readerIndex += target.length;
        return this;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public FriendlyByteBuf writeShort(int value) {
        writeByte(value >> 8);
        return writeByte(value);
    }

    public short readShort() {
        return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF);
    }

    public FriendlyByteBuf writeInt(int value) {
        writeShort(value >> 16);
        return writeShort(value);
    }

    public int readInt() {
        return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF;
    }

    public FriendlyByteBuf writeLong(long value) {
        writeInt((int) (value >> 32));
        return writeInt((int) value);
    }

    public long readLong() {
        return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
    }

    public FriendlyByteBuf writeFloat(float value) {
        return writeInt(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public FriendlyByteBuf writeDouble(double value) {
        return writeLong(Double.doubleToLongBits(value));
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) == 128);
        return value;
    }

    public FriendlyByteBuf writeUtf(String string) {
        return writeUtf(string, MAX_STRING_LENGTH);
    }

    public FriendlyByteBuf writeUtf(String string, int maxLength) {
        if (string.length() > maxLength) throw new RuntimeException("String too big (was " + string.length() + " characters, max " + maxLength + ")");
        // Only the character count is checked here; the game also rejects text whose UTF-8 form
        // exceeds maxLength * 3 bytes.
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        return writeBytes(bytes);
    }

    public String readUtf() {
        return readUtf(MAX_STRING_LENGTH);
    }

    public String readUtf(int maxLength) {
        int length = readVarInt();
        // Only the byte length is bounded here: a negative length fails in the array allocation
        // below instead of with the game's own message, and the decoded text's character count is
        // not checked against maxLength as the game does.
        if (length > maxLength * 3) throw new RuntimeException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
        byte[] bytes = new byte[length];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeNbt(@Nullable Tag tag) {
        if (tag == null) tag = EndTag.INSTANCE;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            NbtIo.writeAnyTag(tag, new DataOutputStream(bytes));
            return writeBytes(bytes.toByteArray());
        } catch (IOException e) {
            // The game wraps this failure in Netty's EncoderException, not IllegalStateException.
            throw new IllegalStateException("Failed to write NBT", e);
        }
    }

    @Nullable
    public CompoundTag readNbt() {
        Tag tag = readNbt(NbtAccounter.create(2097152L));
        // The game throws Netty's DecoderException here.
        if (tag != null && !(tag instanceof CompoundTag)) throw new IllegalStateException("Not a compound tag: " + tag);
        return (CompoundTag) tag;
    }

    @Nullable
    public Tag readNbt(NbtAccounter accounter) {
        InputStream in = new InputStream() {
            @Override
            public int read() {
                return readableBytes() > 0 ? readByte() & 0xFF : -1;
            }
        };
        try {
            Tag tag = NbtIo.readAnyTag(new DataInputStream(in), accounter);
            return tag.getId() == Tag.TAG_END ? null : tag;
        } catch (IOException e) {
            // The game uses Netty's EncoderException here too.
            throw new IllegalStateException("Failed to read NBT", e);
        }
    }
}
