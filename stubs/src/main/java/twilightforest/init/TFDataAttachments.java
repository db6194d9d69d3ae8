// Stand-in for Twilight Forest: its entity data attachments used by the mod.
package twilightforest.init;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import twilightforest.TwilightForestMod;
import twilightforest.components.entity.FortificationShieldAttachment;

public class TFDataAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, TwilightForestMod.ID);

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<FortificationShieldAttachment>> FORTIFICATION_SHIELDS =
            ATTACHMENT_TYPES.register("fortification_shield",
                    () -> AttachmentType.builder(() -> new FortificationShieldAttachment()).build());
}
