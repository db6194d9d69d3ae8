/*
 * Flattens a living entity's Curios inventory into a single list of occupied slot stacks. It walks
 * each slot type, and each slot within it, in the order the handler gives them. An entity with no
 * Curios inventory yields an empty Optional, so the list stays empty.
 */
package com.lormetia.spudiversity.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class CurioUtil {
    /**
     * Every non-empty stack in the entity's curio slots, of every slot type; empty when it has none.
     */
    public static List<ItemStack> getCurioItems(LivingEntity entity) {
        List<ItemStack> items = new ArrayList<>();
        CuriosApi.getCuriosInventory(entity).ifPresent(handler -> {
            for (ICurioStacksHandler h : handler.getCurios().values()) {
                for (int i = 0; i < h.getSlots(); i++) {
                    ItemStack stack = h.getStacks().getStackInSlot(i);
                    if (!stack.isEmpty()) items.add(stack);
                }
            }
        });
        return items;
    }
}
