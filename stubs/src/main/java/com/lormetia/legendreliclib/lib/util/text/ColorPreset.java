// Stand-in for the LegendRelicLib library: colour stops for gradient text.
package com.lormetia.legendreliclib.lib.util.text;

public enum ColorPreset {
    BLUE_OCEAN(0x0B3D91, 0x1E90FF, 0x00CED1),
    BLUE_ICE(0xE0FFFF, 0x87CEFA, 0x4682B4),
    LIGHT_RAINBOW(0xFFB3BA, 0xFFDFBA, 0xFFFFBA, 0xBAFFC9, 0xBAE1FF, 0xD5BAFF),
    DARK_NIGHT(0x0D0221, 0x3C1A5B, 0x6A4C93),
    ORANGE_FIRE(0xFF4500, 0xFF8C00, 0xFFD700),
    NEON_CYBER(0xFF00FF, 0x00FFFF, 0x39FF14),
    RED_EMBER(0x8B0000, 0xFF2400, 0xFF7F50);

    private final int[] colors;

    ColorPreset(int... colors) {
        this.colors = colors;
    }

    /** The colour at {@code t} along the stops (wrapping, 0..1 is one pass). */
    public int colorAt(float t) {
        float pos = (t - (float) Math.floor(t)) * colors.length;
        int i = (int) pos % colors.length;
        int j = (i + 1) % colors.length;
        float f = pos - (float) Math.floor(pos);
        int r = lerp(colors[i] >> 16 & 0xFF, colors[j] >> 16 & 0xFF, f);
        int g = lerp(colors[i] >> 8 & 0xFF, colors[j] >> 8 & 0xFF, f);
        int b = lerp(colors[i] & 0xFF, colors[j] & 0xFF, f);
        return r << 16 | g << 8 | b;
    }

    private static int lerp(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }
}
