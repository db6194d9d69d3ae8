// Stand-in for the LegendRelicLib library: special-key events, posted on the game bus for the player on the server.
package com.lormetia.legendreliclib.lib.key;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class SpecialTypeKeyEvent extends Event {
    private final Player entity;

    protected SpecialTypeKeyEvent(Player entity) {
        this.entity = entity;
    }

    public Player getEntity() {
        return entity;
    }

    /** Special key 3 was released. */
    public static class SpecialTypeKey3ReleasedEvent extends SpecialTypeKeyEvent {
        public SpecialTypeKey3ReleasedEvent(Player entity) {
            super(entity);
        }
    }
}
