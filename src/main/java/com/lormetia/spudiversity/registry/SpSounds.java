/*
 * Registers one sound event, spudiversity:anno_happy. It is created as a variable-range event, so
 * its audible range grows with the volume it is played at.
 */
package com.lormetia.spudiversity.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpSounds {

    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "spudiversity");

    public static final DeferredHolder<SoundEvent, SoundEvent> anno_happy = REGISTRY.register("anno_happy", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("spudiversity", "anno_happy")));

}
