/*
 * Refunds Twilight Forest items used up when a player crafts one of three potato items.
 * onItemCrafted compares the crafted item to choose which ingredients come back. returnItems
 * counts those ingredients across the crafting grid and gives them to the player, dropping them at
 * the player's feet when the inventory cannot take them.
 */
package com.lormetia.spudiversity.event.compat.tw;

import com.lormetia.spudiversity.registry.SpTwPotato;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import twilightforest.init.TFItems;

public class TwCraftingRefundHandler {

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        ItemStack crafted = event.getCrafting();
        Container craftingInventory = event.getInventory();
        // Returns before any TFItems lookup when the twilightforest mod is not loaded, so none of
        // its registered items are touched.
        if (!ModList.get().isLoaded("twilightforest")) {
            return;
        }

        if (crafted.getItem() == SpTwPotato.FortificationWandPotato.get()) {
            returnItems(player, craftingInventory, TFItems.FORTIFICATION_SCEPTER.get());
            returnItems(player, craftingInventory, TFItems.LICH_TROPHY.get());
        }

        if (crafted.getItem() == SpTwPotato.ZombiePotato.get()) {
            returnItems(player, craftingInventory, TFItems.ZOMBIE_SCEPTER.get());
            returnItems(player, craftingInventory, Items.WITHER_SKELETON_SKULL);
        }

        if (crafted.getItem() == SpTwPotato.DuskPotato.get()) {
            returnItems(player, craftingInventory, TFItems.TWILIGHT_SCEPTER.get());
        }
    }

    /**
     * 在合成格里找到指定物品，每个含有该物品的格子退还一个给玩家（放不下则掉落地面）。
     */
    private static void returnItems(Player player, Container craftingInventory, Item item) {
        int toReturn = 0;
        // Counts slots, not items: a slot holding a stack of 3 scepters adds 1, so two matching
        // slots give a refund of 2.
        for (int i = 0; i < craftingInventory.getContainerSize(); i++) {
            ItemStack stackInSlot = craftingInventory.getItem(i);
            if (stackInSlot.getItem() == item) {
                toReturn++;
            }
        }
        if (toReturn > 0) {
            ItemStack refund = new ItemStack(item, toReturn);
            // addItem returns false when the inventory could not hold the whole stack, and
            // whatever it did not take is then dropped as an item entity.
            if (!player.addItem(refund)) {
                player.drop(refund, false);
            }
        }
    }
}
