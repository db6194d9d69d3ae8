// Stand-in for Registrate: the entry an item builder returns.
package com.tterrag.registrate.util.entry;

import com.tterrag.registrate.AbstractRegistrate;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ItemEntry<T extends Item> extends ItemProviderEntry<Item, T> {
    public ItemEntry(AbstractRegistrate<?> owner, DeferredHolder<Item, T> key) {
        super(owner, key);
    }
}
