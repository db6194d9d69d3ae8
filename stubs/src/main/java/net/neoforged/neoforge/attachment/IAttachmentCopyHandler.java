// Stand-in for NeoForge 21.1: copies one attachment value to a new holder (e.g. on player respawn).
package net.neoforged.neoforge.attachment;

import net.minecraft.core.HolderLookup;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface IAttachmentCopyHandler<T> {
    @Nullable
    T copy(T attachment, IAttachmentHolder holder, HolderLookup.Provider provider);
}
