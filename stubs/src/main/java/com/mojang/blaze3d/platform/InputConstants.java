// Stand-in for Minecraft 1.21.1: keyboard/mouse key identities.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;

public class InputConstants {

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> keys = new HashMap<>();

        public Key getOrCreate(int keyCode) {
            return keys.computeIfAbsent(keyCode, code -> new Key(nameOf(this, code), this, code));
        }

        /**
         * Mouse button 0 gives key.mouse.1 and space gives key.keyboard.32 here, whereas Minecraft
         * names them key.mouse.left and key.keyboard.space.
         */
        private static String nameOf(Type type, int code) {
            if (type == MOUSE) {
                return "key.mouse." + (code + 1);
            }
            if (code >= 'A' && code <= 'Z' || code >= '0' && code <= '9') {
                return "key.keyboard." + Character.toLowerCase((char) code);
            }
            return code == -1 ? "key.keyboard.unknown" : "key.keyboard." + code;
        }
    }

    public static final class Key {
        private final String name;
        private final Type type;
        private final int value;

        private Key(String name, Type type, int value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public Component getDisplayName() {
            return Component.translatable(name);
        }
    }
}
