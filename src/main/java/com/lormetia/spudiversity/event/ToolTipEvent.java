/*
 * Adds gold tooltip lines to items whose description id has "spudiversity" as its second
 * dot-separated segment, unless the item appears in SpPotato.ToolTipBlackList. It first adds a
 * single ".tooltip" line if that key exists, then numbered lines ".tooltip_1", ".tooltip_2" and so
 * on until the first missing key. Keys are checked with I18n, so the lines come from the client's
 * loaded language. Every key is rebuilt with an "item." prefix, whatever the id's first segment
 * is.
 */
package com.lormetia.spudiversity.event;

import com.lormetia.spudiversity.registry.SpPotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber()
public class ToolTipEvent {
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (isItemInBlacklist(event.getItemStack().getItem())) {
            return;
        }

        // split takes a regex, so the dot must be escaped; an unescaped "." matches every
        // character and yields an empty array.
        String[] descriptionId = event.getItemStack().getDescriptionId().split("\\.");

        // Vérifie qu'on a au moins 3 segments
        if (descriptionId.length < 3) {
            return;
        }

        // Exemple : item.spudiversity.ze_cobblestalk
        if (descriptionId[1].equals("spudiversity")) {
            // Ligne unique
            if (I18n.exists("item." + descriptionId[1] + "." + descriptionId[2] + ".tooltip")) event.getToolTip().add(
                    Component.translatable("item." + descriptionId[1] + "." + descriptionId[2] + ".tooltip")
                            .withStyle(ChatFormatting.GOLD)
            );

            // Lignes supplémentaires
            for (int i = 1; i < 300; i++) {
                // For ze_cobblestalk this gives item.spudiversity.ze_cobblestalk.tooltip_1, then
                // _2 and so on; if _2 is missing, _3 is never read, and at most 299 extra lines
                // are added.
                String key = "item." + descriptionId[1] + "." + descriptionId[2] + ".tooltip_" + i;

                if (!net.minecraft.client.resources.language.I18n.exists(key)) {
                    break; // On sort dès qu’il n’y a plus de clé
                }

                event.getToolTip().add(Component.translatable(key).withStyle(ChatFormatting.GOLD));
            }
        }
    }

    /**
     * Linear scan that resolves each registry entry with get() and compares by identity; an empty
     * blacklist matches nothing.
     */
    private static boolean isItemInBlacklist(Item item) {
        for (RegistryEntry<Item, ? extends Item> entry : SpPotato.ToolTipBlackList) {
            if (entry.get() == item) {
                return true;
            }
        }
        return false;
    }

}
