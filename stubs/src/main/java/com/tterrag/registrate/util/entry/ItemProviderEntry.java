// Stand-in for Registrate: an entry whose object is an ItemLike.
package com.tterrag.registrate.util.entry;

import com.tterrag.registrate.AbstractRegistrate;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ItemProviderEntry<R extends ItemLike, T extends R> extends RegistryEntry<R, T> implements ItemLike {
    public ItemProviderEntry(AbstractRegistrate<?> owner, DeferredHolder<R, T> key) {
        super(owner, key);
    }

    @Override
    public Item asItem() {
        return get().asItem();
    }
}
