// Stand-in for Minecraft 1.21.1: the client (plain: no window; no local player unless one is set).
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    /**
     * Built on class load, never null; the game sets it in its constructor.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options(this, new File("."));
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public ClientLevel level;
    public LocalPlayer player;
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }
}
