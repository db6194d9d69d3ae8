// Stand-in for NeoForge 21.1 (FML): the client-only setup event.
package net.neoforged.fml.event.lifecycle;

import java.util.List;
import net.neoforged.fml.ModContainer;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent(ModContainer container, List<Runnable> workQueue) {
        super(container, workQueue);
    }
}
