// Stand-in for Minecraft 1.21.1: lookup of registries (Provider is what (de)serializers receive).
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
