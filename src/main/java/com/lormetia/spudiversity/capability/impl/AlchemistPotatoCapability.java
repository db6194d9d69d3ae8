/*
 * Stores up to ten potion stacks in fixed slots and saves them as a "Potions" list in NBT, exposed
 * to Forge through the nested Provider. The constructor fills every slot with ItemStack.f_41583_.
 * addPotion writes into the first slot whose stack reports m_41619_(), and deserializeNBT rebuilds
 * all ten slots from the saved list. The Provider owns one instance, returns it lazily for
 * INSTANCE and forwards its serialize and deserialize calls to it.
 */
package com.lormetia.spudiversity.capability.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AlchemistPotatoCapability implements IAlchemistPotatoCap, INBTSerializable<CompoundTag> {

    public static final Capability<IAlchemistPotatoCap> INSTANCE = CapabilityManager.get(new CapabilityToken<>() {
    });

    private static final int MAX_SLOTS = 10;
    /**
     * Holds exactly MAX_SLOTS entries after construction and after deserializeNBT, and addPotion
     * only uses set, so indexes 0 to 9 stay valid.
     */
    private final List<ItemStack> potions = new ArrayList<>(MAX_SLOTS);

    public AlchemistPotatoCapability() {
        for (int i = 0; i < MAX_SLOTS; i++) {
            potions.add(ItemStack.f_41583_);
        }
    }

    @Override
    public boolean addPotion(ItemStack potion) {
        // Returns false without storing anything when the given stack reports m_41619_() or when
        // no slot is free; only the result of m_255036_(1) is stored.
        if (potion.m_41619_()) return false;
        for (int i = 0; i < MAX_SLOTS; i++) {
            if (potions.get(i).m_41619_()) {
                potions.set(i, potion.m_255036_(1));
                return true;
            }
        }
        return false;
    }

    @Override
    public List<ItemStack> getStoredPotions() {
        // Callers get a new list, so adding to or removing from it leaves the slots unchanged,
        // though the stacks inside are the same objects.
        return new ArrayList<>(potions);
    }

    @Override
    public ItemStack getRandomPotion(int randomIndex) {
        // Indexes outside 0 to 9 give ItemStack.f_41583_, and an empty slot is returned just as it
        // is stored.
        if (randomIndex < 0 || randomIndex >= MAX_SLOTS) return ItemStack.f_41583_;
        return potions.get(randomIndex);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (ItemStack s : potions) {
            list.add(s.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Potions", list);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        potions.clear();
        // 10 is the compound tag type id
        ListTag list = nbt.m_128437_("Potions", 10);
        // Entries past the tenth are ignored, and a saved list of 3 fills slots 0 to 2 and pads
        // slots 3 to 9 with ItemStack.f_41583_.
        for (int i = 0; i < MAX_SLOTS; i++) {
            if (i < list.size()) {
                potions.add(net.minecraft.world.item.ItemStack.m_41712_(list.m_128728_(i)));
            } else {
                potions.add(ItemStack.f_41583_);
            }
        }
    }

    public static class Provider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

        private final AlchemistPotatoCapability cap = new AlchemistPotatoCapability();
        private final net.minecraftforge.common.util.LazyOptional<IAlchemistPotatoCap> holder = LazyOptional.of(() -> cap);

        @Override
        public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // orEmpty returns the holder only when the requested capability is INSTANCE, and the
            // side is ignored.
            return INSTANCE.orEmpty(cap, holder);
        }

        @Override
        public CompoundTag serializeNBT() {
            return cap.serializeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            cap.deserializeNBT(nbt);
        }
    }
}
