/*
 * Stores one string per player naming the active potato and exposes it as a Forge capability. An
 * empty string means none: clearActivePotato resets to it and hasActivePotato tests for it. The
 * value round-trips through a CompoundTag under one key, and the nested Provider owns a single
 * instance, serves it for matching capability queries and forwards serialization to it.
 */
package com.lormetia.spudiversity.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerPermanentAbilities implements INBTSerializable<CompoundTag> {
    public static final Capability<PlayerPermanentAbilities> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });

    /**
     * Starts empty, so a new instance reports no active potato until one is set or loaded.
     */
    private String activePotato = "";

    public String getActivePotato() {
        return activePotato;
    }

    /**
     * Stores the argument as given; passing an empty string has the same effect as
     * clearActivePotato.
     */
    public void setActivePotato(String crystalType) {
        this.activePotato = crystalType;
    }

    public void clearActivePotato() {
        this.activePotato = "";
    }

    public boolean hasActivePotato() {
        return !activePotato.isEmpty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("active_potato", activePotato);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Replaces the value with what m_128461_ returns for the key serializeNBT writes.
        activePotato = nbt.m_128461_("active_potato");
    }

    public static class Provider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
        /**
         * One instance per provider, shared by every lookup through the LazyOptional below.
         */
        private final PlayerPermanentAbilities abilities = new PlayerPermanentAbilities();
        private final LazyOptional<PlayerPermanentAbilities> optional = LazyOptional.of(() -> abilities);

        @Override
        public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // Only this class's CAPABILITY matches; side is not consulted.
            if (cap == CAPABILITY) {
                return optional.cast();
            }
            return LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            return abilities.serializeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            abilities.deserializeNBT(nbt);
        }
    }
}
