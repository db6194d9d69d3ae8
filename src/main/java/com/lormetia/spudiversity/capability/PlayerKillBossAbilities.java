/*
 * Tracks four per-player boss-kill flags (wither, ender dragon, warden, old grudian) as a Forge
 * capability. The flags are read and written through plain getters and setters, and round-trip
 * through a CompoundTag under fixed keys. The nested Provider owns one instance, serves it for
 * matching capability queries and forwards its own serialization to it, so the flags persist with
 * whatever the provider is attached to.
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

public class PlayerKillBossAbilities implements INBTSerializable<CompoundTag> {
    /**
     * Capability handle resolved from the type token; the Provider's getCapability compares
     * requests against it by identity.
     */
    public static final Capability<PlayerKillBossAbilities> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });

    /**
     * Boxed Boolean flags that start false, so a fresh instance reports no kills until a setter or
     * deserializeNBT changes them.
     */
    private Boolean killWither = false;
    private Boolean killEnderDragon = false;
    private Boolean killWarden = false;
    private Boolean killOldGrudian = false;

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

    public Boolean getKillOldGrudian() {
        return killOldGrudian;
    }

    public void setKillOldGrudian(Boolean killOldGrudian) {
        this.killOldGrudian = killOldGrudian;
    }

    @Override
    public CompoundTag serializeNBT() {
        // A new tag is built on each call, with one entry per flag; these four keys must stay
        // identical to the ones read back in deserializeNBT.
        CompoundTag nbt = new CompoundTag();
        nbt.m_128379_("kill_wither", getKillWither());
        nbt.m_128379_("kill_ender_dragon", getKillEnderDragon());
        nbt.m_128379_("kill_warden", getKillWarden());
        nbt.m_128379_("kill_old_grudian", getKillOldGrudian());
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Every flag is overwritten from the tag using the keys serializeNBT writes; whatever
        // m_128471_ yields for an absent key becomes that flag's value.
        killWither = nbt.m_128471_("kill_wither");
        killEnderDragon = nbt.m_128471_("kill_ender_dragon");
        killWarden = nbt.m_128471_("kill_warden");
        killOldGrudian = nbt.m_128471_("kill_old_grudian");
    }

    public static class Provider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
        /**
         * One instance per provider; the LazyOptional supplier returns this same object, so every
         * capability lookup shares its state.
         */
        private final PlayerKillBossAbilities abilities = new PlayerKillBossAbilities();
        private final LazyOptional<PlayerKillBossAbilities> optional = LazyOptional.of(() -> abilities);

        @Override
        public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // The side argument is ignored, and any capability other than CAPABILITY gets an empty
            // optional.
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
