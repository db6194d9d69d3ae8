// Stand-in for the LegendRelicLib library: looks up items worn in Curios slots.
package com.lormetia.legendreliclib.lib.compat.curios;

import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public class CurioCompat {

    public static boolean hasItemInCurio(LivingEntity entity, Item item) {
        return findCurioItem(entity, item).isPresent();
    }

    /** The first worn stack of {@code item}, if any. */
    public static Optional<ItemStack> findCurioItem(LivingEntity entity, Item item) {
        if (entity == null || item == null) {
            return Optional.empty();
        }
        return CuriosApi.getCuriosInventory(entity).flatMap(h -> h.findFirstCurio(item)).map(SlotResult::stack);
    }
}
