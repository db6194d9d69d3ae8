/*
 * Builds styled tooltip pieces for the perpetual potatoes, plus the lines that report which of
 * them the local player has active. A fixed table maps stored crystal ids to potato registry
 * entries, so an id can be shown by its item's display name. appendActiveStatus reads the player's
 * permanent-abilities capability and passes its stored ids through nameOf. The remaining helpers
 * only wrap translation keys in the shared colors and return them; spacer is the one that adds to
 * a tooltip itself.
 */
package com.lormetia.spudiversity.util;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.client.ClientHooks;
import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.registry.SpICFPotato;
import com.lormetia.spudiversity.registry.SpPotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Shared tooltip helpers for the perpetual potatoes: style factories and
 * the active-slot status lines.
 */
public class PerpetualPotatoes {

    // ---- shared lang keys -------------------------------------------------
    public static final String TAG   = "tooltip.spudiversity.perpetual.tag";
    public static final String EFFECTS = "tooltip.spudiversity.perpetual.effects";
    public static final String OBTAIN  = "tooltip.spudiversity.perpetual.obtain";
    public static final String SHIFT_HINT = "tooltip.spudiversity.perpetual.shift_hint";
    public static final String SHIFT_HINT_VALUES = "tooltip.spudiversity.perpetual.shift_hint_values";
    public static final String ACTIVE     = "tooltip.spudiversity.perpetual.active";
    public static final String NONE       = "tooltip.spudiversity.perpetual.none";
    public static final String OFF_ACTIVE = "tooltip.spudiversity.perpetual.off_active";
    public static final String OFF_NONE   = "tooltip.spudiversity.perpetual.off_none";

    // crystal id -> Potato registry entry
    private static final Map<String, RegistryEntry<Item, ? extends Item>> MAIN_SLOT = new LinkedHashMap<>();
    /**
     * Insertion-ordered tables from stored crystal id to registry entry. The main table is
     * searched first in nameOf. The off-slot table holds the one id that appendActiveStatus
     * accepts as an active off-slot potato.
     */
    private static final Map<String, RegistryEntry<Item, ? extends Item>> OFF_SLOT  = new LinkedHashMap<>();
    static {
        MAIN_SLOT.put("tiny_water",            SpPotato.TinyWaterPotato);
        MAIN_SLOT.put("crystal_potato",        SpPotato.CrystalPotato);
        MAIN_SLOT.put("for_love",              SpPotato.StarPotato);
        MAIN_SLOT.put("universe_potato",       SpAvaPotato.UniversePotato);
        MAIN_SLOT.put("fire_dragon_potato",    SpICFPotato.FireDragonPotato);
        MAIN_SLOT.put("ice_dragon_potato",     SpICFPotato.IceDragonPotato);
        MAIN_SLOT.put("lightning_dragon_potato", SpICFPotato.LightningDragonPotato);
        OFF_SLOT.put("tangxing_potato",        SpPotato.TangxingPotato);
    }

    // ---- style helpers ----------------------------------------------------

    public static MutableComponent tag() {
        return Component.translatable(TAG).withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD);
    }

    public static MutableComponent effectsHeader() {
        return Component.translatable(EFFECTS).withStyle(ChatFormatting.AQUA);
    }

    public static MutableComponent obtainHeader() {
        return Component.translatable(OBTAIN).withStyle(ChatFormatting.GREEN);
    }

    /**
     * The key gets one argument, a bold aqua "Shift", and the outer dark gray applies to the rest
     * of the text.
     */
    public static MutableComponent shiftHint() {
        return Component.translatable(SHIFT_HINT,
                Component.literal("Shift").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD))
                .withStyle(ChatFormatting.DARK_GRAY);
    }

    public static MutableComponent shiftValuesHint() {
        return Component.translatable(SHIFT_HINT_VALUES,
                Component.literal("Shift").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD))
                .withStyle(ChatFormatting.DARK_GRAY);
    }

    /** GOLD — flavor / lore lines. */
    public static MutableComponent flavor(String key, Object... args) {
        return Component.translatable(key, args).withStyle(ChatFormatting.GOLD);
    }

    /** GRAY — body lines. */
    public static MutableComponent body(String key, Object... args) {
        return Component.translatable(key, args).withStyle(ChatFormatting.GRAY);
    }

    /** GOLD lead-in line. */
    public static MutableComponent lead(String key, Object... args) {
        // Same GOLD style as flavor, so the two produce identical components for the same key and
        // arguments.
        return Component.translatable(key, args).withStyle(ChatFormatting.GOLD);
    }

    /**
     * An empty component, which shows as a blank tooltip line.
     */
    public static void spacer(List<Component> tooltip) {
        tooltip.add(Component.empty());
    }

    /** Crystal display name; DARK_GRAY raw id as a safe fallback. */
    public static Component nameOf(String crystalType) {
        RegistryEntry<Item, ? extends Item> entry = MAIN_SLOT.get(crystalType);
        if (entry == null) entry = OFF_SLOT.get(crystalType);
        // An id found in neither table comes back as the raw id in dark gray, so an unknown stored
        // value still shows something.
        if (entry == null) return Component.literal(crystalType).withStyle(ChatFormatting.DARK_GRAY);
        // A fresh one-item stack is built on each call just to read the item's display name.
        return new ItemStack(entry.get()).getHoverName();
    }

    public static void appendActiveStatus(List<Component> tooltip, boolean showOffSlot) {
        Player player = ClientHooks.getLocalPlayer();
        // The blank line is added before the player and capability checks, so with no local player
        // or capability the tooltip gains only that blank line.
        spacer(tooltip);
        if (player == null) return;
        PlayerPermanentAbilities cap = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (cap == null) return;

        String active = cap.getActivePotato();
        // A null and an empty stored id both count as no active potato.
        if (active == null || active.isEmpty()) {
            tooltip.add(Component.translatable(NONE).withStyle(ChatFormatting.DARK_GRAY));
        } else {
            tooltip.add(Component.translatable(ACTIVE, nameOf(active)).withStyle(ChatFormatting.GRAY));
        }

        if (showOffSlot) {
            String off = cap.getActivePotatoOff();
            // Only the id tangxing_potato counts as active; any other value, null included, gives
            // the OFF_NONE line, and comparing from the literal keeps a null id from throwing.
            if ("tangxing_potato".equals(off)) {
                tooltip.add(Component.translatable(OFF_ACTIVE, nameOf(off)).withStyle(ChatFormatting.GRAY));
            } else {
                tooltip.add(Component.translatable(OFF_NONE).withStyle(ChatFormatting.DARK_GRAY));
            }
        }
    }
}
