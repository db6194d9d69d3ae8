// Stand-in for Minecraft 1.21.1: AbstractVillager, base of villagers and wandering traders.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
    @Nullable
    protected MerchantOffers offers;

    public AbstractVillager(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    public MerchantOffers getOffers() {
        // The game also fills a new list through updateTrades; here it stays empty.
        if (this.offers == null) {
            this.offers = new MerchantOffers();
        }
        return this.offers;
    }
}
