// Stand-in for NeoForge 21.1 (FML): posts mod-bus events to every loaded mod's bus.
package net.neoforged.fml;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public final class ModLoader {
    private ModLoader() {
    }

    public static <T extends Event & IModBusEvent> void postEvent(T e) {
        ModList.get().forEachModContainer((id, container) -> {
            IEventBus bus = container.getEventBus();
            if (bus != null) {
                bus.post(e);
            }
        });
    }
}
