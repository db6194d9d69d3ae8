// Stand-in for Minecraft 1.21.1: Villager (reputation from its gossip; VillagerMixin targets updateSpecialPrices).
package net.minecraft.world.entity.npc;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private final GossipContainer gossips = new GossipContainer();

    public Villager(EntityType<? extends Villager> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The game's version also lowers prices for a player with Hero of the Village; this one
     * applies reputation only.
     */
    private void updateSpecialPrices(Player player) {
        int i = this.getPlayerReputation(player);
        if (i != 0) {
            for (MerchantOffer merchantoffer : this.getOffers()) {
                merchantoffer.addToSpecialPriceDiff(-Mth.floor((float) i * merchantoffer.getPriceMultiplier()));
            }
        }
    }

    public int getPlayerReputation(Player player) {
        return this.gossips.getReputation(player.getUUID(), type -> true);
    }

    public GossipContainer getGossips() {
        return this.gossips;
    }
}
