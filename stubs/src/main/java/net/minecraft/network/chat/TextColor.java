// Stand-in for Minecraft 1.21.1: an RGB text colour, optionally named after a ChatFormatting.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    @Nullable
    private final String name;

    private TextColor(int value, String name) {
        this.value = value & 0xFFFFFF;
        this.name = name;
    }

    private TextColor(int value) {
        this.value = value & 0xFFFFFF;
        this.name = null;
    }

    public int getValue() {
        return value;
    }

    public String serialize() {
        return name != null ? name : String.format("#%06X", value);
    }

    @Nullable
    public static TextColor fromLegacyFormat(ChatFormatting formatting) {
        Integer color = formatting.getColor();
        // Builds a new instance per call, where Minecraft returns one cached instance per
        // formatting; equals matches them by value and name.
        return formatting.isColor() && color != null ? new TextColor(color, formatting.getName()) : null;
    }

    public static TextColor fromRgb(int color) {
        return new TextColor(color);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof TextColor other && value == other.value && java.util.Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return 31 * value + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return serialize();
    }
}
