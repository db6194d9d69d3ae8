// Stand-in for Registrate: a handle to an object Registrate registers (a DeferredHolder).
package com.tterrag.registrate.util.entry;

import com.tterrag.registrate.AbstractRegistrate;
import net.neoforged.neoforge.registries.DeferredHolder;

public class RegistryEntry<R, T extends R> extends DeferredHolder<R, T> {
    private final AbstractRegistrate<?> owner;

    public RegistryEntry(AbstractRegistrate<?> owner, DeferredHolder<R, T> key) {
        super(key.getKey());
        this.owner = owner;
    }

    public AbstractRegistrate<?> getOwner() {
        return owner;
    }
}
