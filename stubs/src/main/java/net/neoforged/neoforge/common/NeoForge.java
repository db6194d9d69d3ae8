// Stand-in for NeoForge 21.1: holds the game event bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    /** The game bus; it posts nothing until {@link IEventBus#start()} (the loader starts it). */
    public static final IEventBus EVENT_BUS = BusBuilder.builder()
            .startShutdown()
            .classChecker(eventType -> {
                if (IModBusEvent.class.isAssignableFrom(eventType)) {
                    throw new IllegalArgumentException("IModBusEvent events are not allowed on the common NeoForge bus! Use a mod bus instead.");
                }
            })
            .build();
}
