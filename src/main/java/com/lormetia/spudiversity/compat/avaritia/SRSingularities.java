/*
 * Defines two Avaritia singularities and returns them as the default list. The first is built from
 * a registrate entry, takes its id and an item.spudiversity translation key from that entry, and
 * has both colors 0. The second is built from a vanilla item and takes an explicit id passed
 * through Spudiversity.prefix, with a singularity.spudiversity key.
 */
package com.lormetia.spudiversity.compat.avaritia;

import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.registry.SpPotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import committee.nova.mods.avaritia.core.singularity.Singularity;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class SRSingularities {

    public static final Singularity COOK_COOKED_POTATO = createSingularity(SpPotato.CookCookedPotato, 0, 0);

    public static final Singularity POISONOUS_POTATO = createSingularity(Items.POISONOUS_POTATO, 7757615, 3232545, "poisonous_potato");

    public static List<Singularity> getDefaults() {
        return List.of(COOK_COOKED_POTATO, POISONOUS_POTATO);
    }

    /**
     * The color array is ordered overlay first, then underlay, and the ingredient is made from the
     * single entry item.
     */
    private static Singularity createSingularity(RegistryEntry<Item, ? extends Item> item, int overlayColor, int underlayColor) {
        return Singularity.create(item.getId(), "item.spudiversity." + item.getId().getPath()
                , new int[]{overlayColor, underlayColor}, Ingredient.of(item.get()));
    }

    private static Singularity createSingularity(Item item, int overlayColor, int underlayColor, String id) {
        return Singularity.create(Spudiversity.prefix(id), "singularity.spudiversity." + id
                , new int[]{overlayColor, underlayColor}, Ingredient.of(item));
    }
}
