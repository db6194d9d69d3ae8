/*
 * Hands the crafting player extra copies of certain ingredients after three potato recipes, but
 * only while the twilightforest mod is loaded. onItemCrafted chooses which ingredient items to
 * look for from the crafted result, and returnDiamonds counts the grid slots that hold each one,
 * then gives back a stack of that item with one per matching slot, calling m_36176_ on it when
 * m_36356_ returns false.
 */
package com.lormetia.spudiversity.event;

import com.lormetia.spudiversity.registry.SpTwPotato;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import twilightforest.init.TFItems;

@Mod.EventBusSubscriber
public class CraftingEventHandler {

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        ItemStack crafted = event.getCrafting();
        Container craftingInventory = event.getInventory();

        // This returns before any comparison, so the SpTwPotato and TFItems entries are only
        // reached when twilightforest is loaded.
        if (!ModList.get().isLoaded("twilightforest")) return;

        // The branches are independent, and the two items listed for one result are each counted
        // and given separately.
        if (crafted.m_41720_() == SpTwPotato.FortificationWandPotato.get()) {
            returnDiamonds(player, craftingInventory, TFItems.FORTIFICATION_SCEPTER.get());
            returnDiamonds(player, craftingInventory, TFItems.LICH_TROPHY.get());
        }

        if (crafted.m_41720_() == SpTwPotato.ZombiePotato.get()) {
            returnDiamonds(player, craftingInventory, TFItems.ZOMBIE_SCEPTER.get());
            returnDiamonds(player, craftingInventory, Items.f_42679_);
        }

        if (crafted.m_41720_() == SpTwPotato.DuskPotato.get()) {
            returnDiamonds(player, craftingInventory, TFItems.TWILIGHT_SCEPTER.get());
        }
    }

    private static void returnDiamonds(Player player, Container craftingInventory, Item item) {
        int ToReturn = 0;
        // This counts slots, not items, so a slot holding three matching items adds only 1. For
        // example, the item in two of nine slots gives ToReturn 2.
        for (int i = 0; i < craftingInventory.m_6643_(); i++) {
            ItemStack stackInSlot = craftingInventory.m_8020_(i);
            if (stackInSlot.m_41720_() == item) {
                ToReturn++;
            }
        }
        if (ToReturn > 0) {
            // The stack is made of the matched item itself, so the player gets ToReturn copies of
            // that ingredient, not diamonds.
            ItemStack diamonds = new ItemStack(item, ToReturn);
            if (!player.m_36356_(diamonds)) {
                player.m_36176_(diamonds, false);
            }
        }
    }
}
