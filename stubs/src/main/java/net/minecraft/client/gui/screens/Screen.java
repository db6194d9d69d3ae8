// Stand-in for Minecraft 1.21.1: a GUI screen; its modifier-key queries (no keyboard here, so never held).
package net.minecraft.client.gui.screens;

public abstract class Screen {

    public static boolean hasControlDown() {
        return false;
    }

    public static boolean hasShiftDown() {
        return false;
    }

    public static boolean hasAltDown() {
        return false;
    }
}
