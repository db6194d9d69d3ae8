// Stand-in for NeoForge 21.1: the base (of Entity, ...) that stores data attachments in a map.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.jetbrains.annotations.Nullable;

public abstract class AttachmentHolder implements IAttachmentHolder {
    @Nullable
    Map<AttachmentType<?>, Object> attachments = null;

    protected IAttachmentHolder getExposedHolder() {
        return this;
    }

    private Map<AttachmentType<?>, Object> getAttachmentMap() {
        if (attachments == null) {
            attachments = new IdentityHashMap<>(4);
        }
        return attachments;
    }

    @Override
    public final boolean hasData(AttachmentType<?> type) {
        return attachments != null && attachments.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> T getData(AttachmentType<T> type) {
        T ret = (T) getAttachmentMap().get(type);
        if (ret == null) {
            ret = type.defaultValueSupplier.apply(getExposedHolder());
            attachments.put(type, ret);
        }
        return ret;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Nullable
    public <T> T setData(AttachmentType<T> type, T data) {
        Objects.requireNonNull(data);
        return (T) getAttachmentMap().put(type, data);
    }

    /** Writes each serializable attachment under its registry id; null when there is none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Nullable
    protected final CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        if (attachments == null) {
            return null;
        }
        CompoundTag tag = null;
        for (Map.Entry<AttachmentType<?>, Object> entry : attachments.entrySet()) {
            AttachmentType<?> type = entry.getKey();
            Tag written = type.serializer == null ? null : ((IAttachmentSerializer) type.serializer).write(entry.getValue(), provider);
            if (written != null) {
                if (tag == null) tag = new CompoundTag();
                tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), written);
            }
        }
        return tag;
    }

    /** Reads back what {@link #serializeAttachments} wrote; unknown ids are skipped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            // ResourceLocation.parse throws on a malformed key here. NeoForge instead parses with
            // tryParse, logs the bad key and skips it. An unknown or non-serializable id is
            // skipped silently here, where NeoForge logs it.
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type != null && type.serializer != null) {
                getAttachmentMap().put(type, ((IAttachmentSerializer) type.serializer).read(getExposedHolder(), tag.get(key), provider));
            }
        }
    }
}
