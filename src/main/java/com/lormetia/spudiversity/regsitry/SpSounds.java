/*
 * Declares a sound event register with one entry; REGISTRY still has to be attached to the mod
 * event bus for anno_happy to register.
 */
package com.lormetia.spudiversity.regsitry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY
            = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "spudiversity");

    /**
     * The ResourceLocation repeats the entry's own namespace and path, spudiversity:anno_happy.
     */
    public static final RegistryObject<SoundEvent> anno_happy = REGISTRY.register("anno_happy",
            () -> SoundEvent.m_262824_(new ResourceLocation("spudiversity", "anno_happy")));
}
