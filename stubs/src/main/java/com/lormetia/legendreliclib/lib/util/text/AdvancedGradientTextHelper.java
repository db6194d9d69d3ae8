// Stand-in for the LegendRelicLib library: builds text coloured letter by letter along a colour preset.
package com.lormetia.legendreliclib.lib.util.text;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class AdvancedGradientTextHelper {

    public enum GradientMode {
        STATIC, FLOW, FLOW_REVERSE, WAVE, WAVE_REVERSE, PULSE
    }

    /** {@code text} with each code point coloured; animated modes shift the colours with the clock. */
    public static MutableComponent createGradientText(String text, ColorPreset preset, GradientMode mode) {
        MutableComponent result = Component.empty();
        if (text == null || text.isEmpty()) {
            return result;
        }
        float time = (System.currentTimeMillis() % 4000L) / 4000.0f;
        int[] codePoints = text.codePoints().toArray();
        int n = codePoints.length;
        for (int i = 0; i < n; i++) {
            float pos = n == 1 ? 0.0f : (float) i / n;
            float t = switch (mode) {
                case STATIC -> pos;
                case FLOW -> pos + time;
                case FLOW_REVERSE -> pos - time;
                case WAVE -> pos + 0.25f * (float) Math.sin(2 * Math.PI * (time + pos));
                case WAVE_REVERSE -> pos - 0.25f * (float) Math.sin(2 * Math.PI * (time + pos));
                case PULSE -> pos * (0.5f + 0.5f * (float) Math.sin(2 * Math.PI * time));
            };
            int color = preset.colorAt(t);
            result.append(Component.literal(new String(codePoints, i, 1)).withStyle(style -> style.withColor(color)));
        }
        return result;
    }
}
