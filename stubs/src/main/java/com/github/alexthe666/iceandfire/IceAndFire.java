// Stand-in for Ice and Fire: its mod entry (id) and the iceandfire:frozen effect.
package com.github.alexthe666.iceandfire;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(IceAndFire.MODID)
public class IceAndFire {
    public static final String MODID = "iceandfire";

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, MODID);
    /** Frozen in ice: cannot move. */
    public static final DeferredHolder<MobEffect, MobEffect> FROZEN = EFFECTS.register("frozen",
            () -> new Frozen().addAttributeModifier(Attributes.MOVEMENT_SPEED,
                    ResourceLocation.fromNamespaceAndPath(MODID, "effect.frozen"), -1.0,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    public IceAndFire(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }

    private static final class Frozen extends MobEffect {
        Frozen() {
            super(MobEffectCategory.HARMFUL, 0xA6F1FF);
        }
    }
}
