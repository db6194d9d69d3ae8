/*
 * Strengthens whoever holds this effect. Each tick it replaces a transient attack-damage modifier
 * of 12% of base per level, and removeAttributeModifiers takes that modifier off when the effect
 * goes. The damage handler boosts hits whose source entity holds the effect: 15% more against
 * burning targets, plus a separate fire-typed hit worth 15% of the amount.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class InvisibleWaiting extends MobEffect {
    /**
     * One fixed id lets applyEffectTick replace its own modifier each tick, and lets
     * removeAttributeModifiers find it.
     */
    private static final ResourceLocation INVISIBLE_WAITING_ID = ResourceLocation.fromNamespaceAndPath("spudiversity","invisible_waiting_strength");

    public InvisibleWaiting() {
        super(MobEffectCategory.BENEFICIAL, 0xFFB2F9);
    }

    @SubscribeEvent
    public static void LivingHurt(LivingIncomingDamageEvent event){
        // Only the attacker's effect matters here; the target's effects play no part.
        if(event.getSource().getEntity() instanceof LivingEntity attacker) {
            if (attacker.hasEffect(SpEffect.InvisibleWaiting)) {
                // A 10-point hit on a burning target becomes 11.5.
                if(event.getEntity().isOnFire()){
                    event.setAmount(event.getAmount() * 1.15f);
                }
                // Fire and magic hits get no extra hit. The extra hit is fire-typed, so if it
                // reaches this handler it stops here instead of chaining into another.
                if(event.getSource().is(DamageTypes.IN_FIRE) || event.getSource().is(DamageTypes.MAGIC)){
                    return;
                }
                // The extra damage is 15% of the current amount, so 11.5 gives about 1.7. The
                // target's hit cooldown is put back afterwards, so the hit being dealt lands too.
                int cooldown = event.getEntity().invulnerableTime;
                FastMakeEntityUtil.FastHurt(event.getEntity(), attacker, event.getAmount() * 0.15f, DamageTypes.IN_FIRE);
                event.getEntity().invulnerableTime = cooldown;

            }
        }
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributes) {
        // The modifier is added by hand in applyEffectTick and not declared in the constructor, so
        // it has to be removed here by id after the normal removal.
        super.removeAttributeModifiers(attributes);
        AttributeInstance attr = attributes.getInstance(Attributes.ATTACK_DAMAGE);
        if (attr != null) {
            attr.removeModifier(INVISIBLE_WAITING_ID);
        }
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Amplifier 0 adds 12% of base and amplifier 2 adds 36%, so a base of 10 becomes 13.6 when
        // no other modifiers apply.
        AttributeInstance attr = entity.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attr != null) {
            // 保证攻击力加成唯一
            attr.removeModifier(INVISIBLE_WAITING_ID);
            // 每层+12%基础攻击力
            attr.addTransientModifier(
                    new AttributeModifier(
                            INVISIBLE_WAITING_ID,
                            0.12 * (amplifier + 1),
                            AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                    )
            );
        }
        return true;
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Ticking every tick refreshes the modifier, so it follows amplifier changes at once.
        return true;
    }

}
