// Stand-in for Minecraft 1.21.1: UUID <-> four ints, and its codec (an int array).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Arrays;
import java.util.UUID;

public final class UUIDUtil {
    public static final Codec<UUID> CODEC = Codec.INT_STREAM.comapFlatMap(stream -> {
        // Unlike Minecraft, too many ints give an error without the partial UUID built from the
        // first four.
        int[] ints = stream.limit(5).toArray();
        if (ints.length != 4) return DataResult.error(() -> "Input is not a list of 4 elements but " + ints.length);
        return DataResult.success(uuidFromIntArray(ints));
    }, uuid -> Arrays.stream(uuidToIntArray(uuid)));

    private UUIDUtil() {
    }

    public static UUID uuidFromIntArray(int[] bits) {
        return new UUID((long) bits[0] << 32 | (long) bits[1] & 0xFFFFFFFFL, (long) bits[2] << 32 | (long) bits[3] & 0xFFFFFFFFL);
    }

    public static int[] uuidToIntArray(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        return new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least};
    }
}
