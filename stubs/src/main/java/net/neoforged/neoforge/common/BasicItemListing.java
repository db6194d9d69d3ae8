// Stand-in for NeoForge 21.1: a plain villager/wandering-trader trade (price -> item).
package net.neoforged.neoforge.common;

import java.util.Optional;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import org.jetbrains.annotations.Nullable;

/**
 * Only the two constructors priced in ItemStacks are offered here, while NeoForge's class also has
 * constructors that take an emerald count as the price.
 */
public class BasicItemListing implements VillagerTrades.ItemListing {
    protected final ItemStack price;
    protected final ItemStack price2;
    protected final ItemStack forSale;
    protected final int maxTrades;
    protected final int xp;
    protected final float priceMult;

    public BasicItemListing(ItemStack price, ItemStack price2, ItemStack forSale, int maxTrades, int xp, float priceMult) {
        this.price = price;
        this.price2 = price2;
        this.forSale = forSale;
        this.maxTrades = maxTrades;
        this.xp = xp;
        this.priceMult = priceMult;
    }

    public BasicItemListing(ItemStack price, ItemStack forSale, int maxTrades, int xp, float priceMult) {
        this(price, ItemStack.EMPTY, forSale, maxTrades, xp, priceMult);
    }

    @Override
    @Nullable
    public MerchantOffer getOffer(Entity entity, RandomSource random) {
        Optional<ItemCost> second = price2.isEmpty()
                ? Optional.empty()
                : Optional.of(new ItemCost(price2.getItem(), price2.getCount()));
        return new MerchantOffer(new ItemCost(price.getItem(), price.getCount()), second, forSale.copy(), maxTrades, xp, priceMult);
    }
}
