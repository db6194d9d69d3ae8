// Stand-in for the LegendRelicLib library: the Curios slot tags it defines (curios:<slot>).
package com.lormetia.legendreliclib.lib.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.common.CuriosInventory;

public class CuriosTag {
    public static final TagKey<Item> POTATO = slot("potato");
    public static final TagKey<Item> CHARM = slot("charm");
    public static final TagKey<Item> EX_CURIO = slot("ex_curio");

    /** The tag of a slot type; the library also ships that slot type (one slot per player). */
    private static TagKey<Item> slot(String identifier) {
        CuriosInventory.defineSlotType(identifier, 1);
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", identifier));
    }
}
