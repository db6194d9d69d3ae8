// Stand-in for Minecraft 1.21.1: base of the numeric NBT values.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected NumericTag() {
    }

    public long getAsLong() {
        return getAsNumber().longValue();
    }

    public int getAsInt() {
        return getAsNumber().intValue();
    }

    public short getAsShort() {
        return getAsNumber().shortValue();
    }

    public byte getAsByte() {
        return getAsNumber().byteValue();
    }

    public double getAsDouble() {
        return getAsNumber().doubleValue();
    }

    public float getAsFloat() {
        return getAsNumber().floatValue();
    }

    public abstract Number getAsNumber();

    @Override
    public boolean equals(Object o) {
        // Number.equals makes NaN equal NaN and makes 0.0 differ from -0.0. The real float and
        // double tags compare with ==, which gives the reverse.
        return this == o || o instanceof NumericTag t && getId() == t.getId() && getAsNumber().equals(t.getAsNumber());
    }

    @Override
    public int hashCode() {
        return getAsNumber().hashCode();
    }

    @Override
    public String getAsString() {
        return getAsNumber().toString();
    }
}
