// Stand-in for Minecraft 1.21.1: a player's skin (here only its model type, WIDE or SLIM).
package net.minecraft.client.resources;

public final class PlayerSkin {
    public enum Model {
        SLIM("slim"),
        WIDE("default");

        private final String id;

        Model(String id) {
            this.id = id;
        }
    }
}
