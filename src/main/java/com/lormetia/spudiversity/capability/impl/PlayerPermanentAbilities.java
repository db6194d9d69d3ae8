/*
 * Per-player store of two potato keys as strings: the active one and an "off" one. An empty string
 * means none. It is stored as a player attachment and exposed through a Void capability.
 * ForeverRenderingLayer reads both keys to decide which items to draw. Both strings round-trip
 * through a CompoundTag.
 */
package com.lormetia.spudiversity.capability.impl;

import com.lormetia.spudiversity.Spudiversity;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class PlayerPermanentAbilities implements INBTSerializable<CompoundTag> {
    public static final EntityCapability<PlayerPermanentAbilities, Void> CAPABILITY =
            EntityCapability.createVoid(
                    ResourceLocation.fromNamespaceAndPath(Spudiversity.MODID, "permanent_abilities"),
                    PlayerPermanentAbilities.class
            );

    /**
     * Empty string is the "none" value. hasActivePotato checks only this field, not
     * activePotatoOff.
     */
    private String activePotato = "";
    private String activePotatoOff = "";

    public String getActivePotato() {
        return activePotato;
    }

    /**
     * The stored value is used as a lookup key; ForeverRenderingLayer matches it against keys such
     * as tangxing_potato.
     */
    public void setActivePotato(String crystalType) {
        this.activePotato = crystalType;
    }
    public void setActivePotatoOff(String crystalType) {this.activePotatoOff = crystalType; }
    public String getActivePotatoOff() {return activePotatoOff;}

    /**
     * Resets only activePotato; activePotatoOff keeps its value.
     */
    public void clearActivePotato() {
        this.activePotato = "";
    }

    public boolean hasActivePotato() {
        return !activePotato.isEmpty();
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag nbt = new CompoundTag();
        nbt.putString("active_potato", this.activePotato);
        nbt.putString("active_potato_off", this.activePotatoOff);
        return nbt;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        // getString returns an empty string for a missing key, so after loading neither field is
        // null.
        this.activePotato = nbt.getString("active_potato");
        this.activePotatoOff = nbt.getString("active_potato_off");
    }
}
