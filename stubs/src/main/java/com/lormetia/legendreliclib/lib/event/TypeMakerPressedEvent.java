// Stand-in for the LegendRelicLib library: the type-maker key was pressed; posted on the game bus for the player on the server.
package com.lormetia.legendreliclib.lib.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class TypeMakerPressedEvent extends Event {
    private final Player entity;

    public TypeMakerPressedEvent(Player entity) {
        this.entity = entity;
    }

    public Player getEntity() {
        return entity;
    }
}
