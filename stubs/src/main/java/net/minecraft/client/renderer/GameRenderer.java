// Stand-in for Minecraft 1.21.1: the world/GUI renderer (plain: keeps the item-activation stack, draws nothing).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    private ItemStack itemActivationItem;
    private int itemActivationTicks;

    public GameRenderer(Minecraft minecraft) {
    }

    /** Starts the item-activation (totem) animation for {@code stack}. */
    public void displayItemActivation(ItemStack stack) {
        this.itemActivationItem = stack;
        this.itemActivationTicks = 40;
    }
}
