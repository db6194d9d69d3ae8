// Stand-in for Twilight Forest: the items of it that the mod uses.
package twilightforest.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import twilightforest.TwilightForestMod;

public class TFItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(TwilightForestMod.ID);

    /**
     * These are plain Items, so using them does nothing, unlike Twilight Forest's scepters, which
     * cast their effect on use and spend durability.
     */
    public static final DeferredItem<Item> FORTIFICATION_SCEPTER = ITEMS.register("fortification_scepter",
            () -> new Item(new Item.Properties().durability(9)));
    public static final DeferredItem<Item> ZOMBIE_SCEPTER = ITEMS.register("zombie_scepter",
            () -> new Item(new Item.Properties().durability(9)));
    public static final DeferredItem<Item> TWILIGHT_SCEPTER = ITEMS.register("twilight_scepter",
            () -> new Item(new Item.Properties().durability(99)));
    public static final DeferredItem<Item> LICH_TROPHY = ITEMS.register("lich_trophy",
            () -> new Item(new Item.Properties()));
}
