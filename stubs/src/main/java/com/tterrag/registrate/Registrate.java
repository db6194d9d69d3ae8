// Stand-in for Registrate: the concrete registrate a mod creates for its mod id.
package com.tterrag.registrate;

import net.neoforged.fml.ModLoadingContext;

public class Registrate extends AbstractRegistrate<Registrate> {
    protected Registrate(String modid) {
        super(modid);
    }

    /** Creates the registrate and hooks it to the mod bus of the mod being constructed. */
    public static Registrate create(String modid) {
        return new Registrate(modid).registerEventListeners(ModLoadingContext.get().getActiveContainer().getEventBus());
    }
}
