/*
 * Per-player record of four boss kills, kept as boolean flags. It is stored as a player attachment
 * and also exposed through a capability that needs no context. serializeNBT and deserializeNBT
 * convert the four flags to and from a CompoundTag under fixed string keys. That tag is what
 * persists, and copyOnDeath in SpAttachments carries it to the respawned player.
 */
package com.lormetia.spudiversity.capability.impl;

import com.lormetia.spudiversity.Spudiversity;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class PlayerKillBossAbilities implements INBTSerializable<CompoundTag> {
    /**
     * Capability id with a Void context, so lookups pass no side or other argument; it resolves to
     * the kill_bosses_abilities attachment.
     */
    public static final EntityCapability<PlayerKillBossAbilities, Void> CAPABILITY =
            EntityCapability.createVoid(
                    ResourceLocation.fromNamespaceAndPath(Spudiversity.MODID, "kill_bosses_abilities"),
                    PlayerKillBossAbilities.class
            );

    /**
     * The flags are boxed Booleans that start at false. Setters must not receive null, because
     * serializeNBT unboxes every value through putBoolean.
     */
    private Boolean killWither = false;
    private Boolean killEnderDragon = false ;
    private Boolean killWarden = false ;
    private Boolean killOldGuardian = false ;


    public Boolean getKillEnderDragon() {
        return killEnderDragon;
    }


    public void setKillEnderDragon(Boolean killEnderDragon) {
        this.killEnderDragon = killEnderDragon;
    }

    public Boolean getKillWither() {
        return killWither;
    }

    public void setKillWither(Boolean killWither) {
        this.killWither = killWither;
    }

    public Boolean getKillWarden() {
        return killWarden;
    }

    public void setKillWarden(Boolean killWarden) {
        this.killWarden = killWarden;
    }

    public Boolean getKillOldGuardian() {
        return killOldGuardian;
    }

    public void setKillOldGuardian(Boolean killOldGuardian) {
        this.killOldGuardian = killOldGuardian;
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag nbt = new CompoundTag();
        nbt.putBoolean("kill_wither", this.getKillWither());
        nbt.putBoolean("kill_ender_dragon", this.getKillEnderDragon());
        nbt.putBoolean("kill_warden" , this.getKillWarden());
        // Each key string must stay identical to the one read in deserializeNBT, or the stored
        // value is lost for existing saves.
        nbt.putBoolean("kill_old_grudian", this.getKillOldGuardian());
        return nbt;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        // getBoolean returns false for a missing key, so a tag written before a key existed loads
        // that flag as false.
        this.killWither = nbt.getBoolean("kill_wither");
        this.killEnderDragon = nbt.getBoolean("kill_ender_dragon");
        this.killWarden = nbt.getBoolean("kill_warden");
        this.killOldGuardian = nbt.getBoolean("kill_old_grudian");
    }
}
