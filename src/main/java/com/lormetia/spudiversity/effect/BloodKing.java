/*
 * A beneficial effect that, on every tick, reapplies an attack-damage modifier scaled by amplifier
 * and removes it by the same id when the effect's modifiers are stripped.
 */
package com.lormetia.spudiversity.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class BloodKing extends MobEffect {
    private static final ResourceLocation ATTACK_DAMAGE_ID = ResourceLocation.fromNamespaceAndPath("spudiversity","blood_strength_attack_damage");


    public BloodKing() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFF9900);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributes) {
        super.removeAttributeModifiers(attributes);


        // 移除攻击力加成
        AttributeInstance attr = attributes.getInstance(Attributes.ATTACK_DAMAGE);
        if (attr != null) {
            // Uses the same id as applyEffectTick so the per-tick bonus does not outlive the
            // effect.
            attr.removeModifier(ATTACK_DAMAGE_ID);
        }
    }

    public boolean shouldApplyEffectTickThisTick(int duration,int amplifier){
        // Ticking every tick keeps the modifier in step with the current amplifier.
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity,int amplifier) {
        // 应用攻击力加成
        AttributeInstance attr = entity.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attr != null) {
            // 先移除已有加成，避免重复添加
            attr.removeModifier(ATTACK_DAMAGE_ID);
            // ADD_MULTIPLIED_TOTAL scales the final attack value: amplifier 0 gives ×1.4,
            // amplifier 1 gives ×1.8.
            attr.addTransientModifier(new AttributeModifier(
                    ATTACK_DAMAGE_ID,
                    0.4 * (amplifier + 1),
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));
        }
        return true;
    }
}
