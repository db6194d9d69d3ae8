/*
 * While the trading player has VillageSun, lowers each offer's special price before the rest of
 * updateSpecialPrices runs.
 */
package com.lormetia.spudiversity.mixin;

import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public class VillagerMixin {
    @Inject(at = @At("HEAD"), method = "updateSpecialPrices")
    public void updateSpecialPrices_applyVillageSun(Player player, CallbackInfo ci) {
        Villager villager = (Villager)(Object)this;
        if (player.hasEffect(SpEffect.VillageSun)) {
            for (MerchantOffer merchantoffer : villager.getOffers()) {
                // The cut is 80% of the first cost rounded down, but at least 1. A base of 10
                // gives -8, and a base of 1 gives -1.
                int discount = (int)Math.floor(0.8D * (double)merchantoffer.getBaseCostA().getCount());
                merchantoffer.addToSpecialPriceDiff(-Math.max(discount, 1));
            }
        }
    }
}
