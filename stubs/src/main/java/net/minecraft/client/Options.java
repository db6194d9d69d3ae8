// Stand-in for Minecraft 1.21.1: client options and key bindings.
package net.minecraft.client;

import java.io.File;

public class Options {
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, "key.categories.movement");

    public Options(Minecraft minecraft, File gameDirectory) {
    }
}
