// Stand-in for NeoForge 21.1: fired when the wandering trader trade pools are built; listeners add trades.
package net.neoforged.neoforge.event.village;

import java.util.List;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.neoforged.bus.api.Event;

public class WandererTradesEvent extends Event {
    protected List<ItemListing> rare;

    public WandererTradesEvent(List<ItemListing> generic, List<ItemListing> rare) {
        this.rare = rare;
    }

    public List<ItemListing> getRareTrades() {
        return rare;
    }
}
