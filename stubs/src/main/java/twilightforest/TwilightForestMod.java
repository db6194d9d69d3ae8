// Stand-in for Twilight Forest: its mod entry (id, registers the items and attachments the mod uses).
package twilightforest;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import twilightforest.init.TFDataAttachments;
import twilightforest.init.TFItems;

@Mod(TwilightForestMod.ID)
public class TwilightForestMod {
    public static final String ID = "twilightforest";

    public TwilightForestMod(IEventBus modEventBus) {
        TFItems.ITEMS.register(modEventBus);
        TFDataAttachments.ATTACHMENT_TYPES.register(modEventBus);
    }
}
