// Stand-in for the LegendRelicLib library: its mob effects (attribute boosts scaled by level).
package com.lormetia.legendreliclib.effect;

import com.lormetia.legendreliclib.LegendRelicLib;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LReffect {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, LegendRelicLib.MODID);

    /** +50% movement speed per level. */
    public static final DeferredHolder<MobEffect, MobEffect> SuperSpeed = EFFECTS.register("super_speed",
            () -> new Boost(0x7CF2FF).addAttributeModifier(Attributes.MOVEMENT_SPEED, id("super_speed"), 0.5,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
    /** +0.1 jump strength per level. */
    public static final DeferredHolder<MobEffect, MobEffect> SuperJump = EFFECTS.register("super_jump",
            () -> new Boost(0x9CFF7C).addAttributeModifier(Attributes.JUMP_STRENGTH, id("super_jump"), 0.1,
                    AttributeModifier.Operation.ADD_VALUE));
    /** +50% attack damage per level. */
    public static final DeferredHolder<MobEffect, MobEffect> SUPER_STRENGTH = EFFECTS.register("super_strength",
            () -> new Boost(0xFF5A36).addAttributeModifier(Attributes.ATTACK_DAMAGE, id("super_strength"), 0.5,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(LegendRelicLib.MODID, "effect." + path);
    }

    private static final class Boost extends MobEffect {
        Boost(int color) {
            super(MobEffectCategory.BENEFICIAL, color);
        }
    }
}
