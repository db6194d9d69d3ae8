// Stand-in for Minecraft 1.21.1: one statistic (a stat type applied to a value).
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    protected Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public StatType<T> getType() {
        return type;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Stat<?> stat && type == stat.type && value.equals(stat.value);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + value.hashCode();
    }

    @Override
    public String toString() {
        return "Stat{type=" + type + ", value=" + value + "}";
    }
}
