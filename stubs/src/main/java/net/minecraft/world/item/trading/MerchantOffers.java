// Stand-in for Minecraft 1.21.1: MerchantOffers, a merchant's list of offers.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {
    }
}
