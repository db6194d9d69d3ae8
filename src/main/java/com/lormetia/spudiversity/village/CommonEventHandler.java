/*
 * Adds an Undying Potato to the wandering trader's rare trade pool when NeoForge fires its
 * wanderer trade event, priced at 64 emeralds.
 */
package com.lormetia.spudiversity.village;

import com.lormetia.spudiversity.registry.SpPotato;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.BasicItemListing;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

@EventBusSubscriber
public class CommonEventHandler {
    @SubscribeEvent
    public static void onWandererTrades(WandererTradesEvent event) {
        // The event's rare list is mutable, and entries added here become candidates for rare
        // offers.
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();
        addUndyingPotatoTrade(rareTrades);
    }

    private static void addUndyingPotatoTrade(List<VillagerTrades.ItemListing> rareTrades) {
        // The arguments after the two stacks are maximum uses (4), experience per trade (5) and
        // price multiplier (0.05).
        rareTrades.add(new BasicItemListing(
                new ItemStack(Items.EMERALD, 64),
                SpPotato.UndyingPotato.get().getDefaultInstance(),
                4, 5, 0.05F));
    }
}
