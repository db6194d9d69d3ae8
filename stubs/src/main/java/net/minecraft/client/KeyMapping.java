// Stand-in for Minecraft 1.21.1 (with NeoForge's getKey): a named key binding.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean isDown;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = InputConstants.Type.KEYSYM.getOrCreate(keyCode);
    }

    public InputConstants.Key getKey() {
        return key;
    }

    /**
     * Nothing sets isDown here, so it is always false; in Minecraft key presses set it.
     */
    public boolean isDown() {
        return isDown;
    }
}
