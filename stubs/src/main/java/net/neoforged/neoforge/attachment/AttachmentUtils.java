// Stand-in for NeoForge 21.1: copies attachments between holders (player respawn / dimension change).
package net.neoforged.neoforge.attachment;

import java.util.function.Predicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class AttachmentUtils {
    private AttachmentUtils() {
    }

    /** Copies each present attachment accepted by the filter, using its copy handler. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void copyAttachments(HolderLookup.Provider provider, IAttachmentHolder from, IAttachmentHolder to, Predicate<AttachmentType<?>> filter) {
        for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES) {
            if (!filter.test(type) || !from.hasData(type)) {
                continue;
            }
            Object copy = ((IAttachmentCopyHandler) type.copyHandler).copy(from.getData(type), to, provider);
            if (copy != null) {
                to.setData((AttachmentType) type, copy);
            }
        }
    }

    /** On death only copyOnDeath types are copied; otherwise (e.g. return from the End) all are. */
    public static void copyEntityAttachments(Entity from, Entity to, boolean isDeath) {
        copyAttachments(from.registryAccess(), (IAttachmentHolder) from, (IAttachmentHolder) to, type -> !isDeath || type.copyOnDeath);
    }
}
