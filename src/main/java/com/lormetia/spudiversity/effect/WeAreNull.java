/*
 * Runs a beneficial mob effect every tick, because shouldApplyEffectTickThisTick returns true; the
 * modulo checks inside applyEffectTick do the throttling. Each tick it swaps in an attack-damage
 * multiplier and +10 to block and entity interaction range, and keeps a player's food between 1
 * and 6 with no saturation. It also heals 3 health every 20 ticks and spawns particles on the
 * client. Each modifier uses one of three fixed ids, so the tick's remove-then-add replaces it
 * instead of stacking. removeAttributeModifiers removes those same ids when the effect ends, and a
 * static damage listener cancels starvation damage while the effect is present.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import java.awt.Color;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class WeAreNull extends MobEffect {

    /**
     * These ids must be the same in the tick methods that add modifiers and in
     * removeAttributeModifiers, which looks them up again.
     */
    private static final ResourceLocation ATTACK_DAMAGE_ID = ResourceLocation.fromNamespaceAndPath(
            "spudiversity", "we_are_null_attack_damage");

    private static final ResourceLocation REACH_DISTANCE_ID = ResourceLocation.fromNamespaceAndPath(
            "spudiversity", "we_are_null_reach_distance");

    private static final ResourceLocation ATTACK_RANGE_ID = ResourceLocation.fromNamespaceAndPath(
            "spudiversity", "we_are_null_attack_range");

    public WeAreNull() {
        // Color.BLACK has RGB 0,0,0, so getBlue() returns 0 and the effect colour passed to super
        // is 0.
        super(MobEffectCategory.BENEFICIAL, Color.BLACK.getBlue());
    }

    /**
     * The amplifier only reaches super; every boost here is fixed whatever the effect level.
     */
    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {

        applyAttackDamageBoost(entity);

        if (entity instanceof Player player) {
            maintainMinimalFoodLevel(player);
        }

        // At 20 ticks per second this heals 3 health once a second, on both sides. The hearts
        // inside appear only on the client because spawnHealingParticles checks the side itself.
        if (entity.tickCount % 20 == 0) {
            entity.heal(3.0f);
            spawnHealingParticles(entity);
        }

        applyReachAndAttackRangeBoost(entity);

        // Four times a second with three particles each, so 12 null particles per second.
        if (entity.level().isClientSide && entity.tickCount % 5 == 0) {
            spawnNullParticles(entity);
        }

        return super.applyEffectTick(entity, amplifier);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributes) {
        // super clears its own modifiers first. The three transient ones added during ticks are
        // then removed by id, and each null check skips an attribute the map lacks.
        super.removeAttributeModifiers(attributes);

        AttributeInstance attackAttr = attributes.getInstance(Attributes.ATTACK_DAMAGE);
        if (attackAttr != null) {
            attackAttr.removeModifier(ATTACK_DAMAGE_ID);
        }

        AttributeInstance reachAttr = attributes.getInstance(Attributes.BLOCK_INTERACTION_RANGE);
        if (reachAttr != null) {
            reachAttr.removeModifier(REACH_DISTANCE_ID);
        }

        AttributeInstance attackRangeAttr = attributes.getInstance(Attributes.ENTITY_INTERACTION_RANGE);
        if (attackRangeAttr != null) {
            attackRangeAttr.removeModifier(ATTACK_RANGE_ID);
        }
    }

    /**
     * Removal comes first because an attribute rejects a second modifier with an id it already
     * holds. ADD_MULTIPLIED_BASE 0.66 adds 66% of the base value, so a base of 1.0 gains 0.66.
     */
    private void applyAttackDamageBoost(LivingEntity entity) {
        AttributeInstance attackAttr = entity.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackAttr != null) {
            attackAttr.removeModifier(ATTACK_DAMAGE_ID);

            attackAttr.addTransientModifier(new AttributeModifier(
                    ATTACK_DAMAGE_ID,
                    0.66,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE
            ));
        }
    }

    /**
     * The order keeps food inside 1..6: 20 is capped to 6, and 0 is raised to 1. Saturation is
     * forced to 0.
     */
    private void maintainMinimalFoodLevel(Player player) {
        FoodData foodData = player.getFoodData();

        if (foodData.getFoodLevel() > 6) {
            foodData.setFoodLevel(6);
        }

        if (foodData.getSaturationLevel() > 0f) {
            foodData.setSaturation(0f);
        }

        if (foodData.getFoodLevel() <= 0) {
            foodData.setFoodLevel(1);
        }
    }

    /**
     * ADD_VALUE adds a flat 10 to each range; with vanilla bases of 4.5 and 3.0 a player reaches
     * 14.5 for blocks and 13 for entities.
     */
    private void applyReachAndAttackRangeBoost(LivingEntity entity) {
        AttributeInstance reachAttr = entity.getAttribute(Attributes.BLOCK_INTERACTION_RANGE);
        if (reachAttr != null) {
            reachAttr.removeModifier(REACH_DISTANCE_ID);
            reachAttr.addTransientModifier(new AttributeModifier(
                    REACH_DISTANCE_ID,
                    10.0f,
                    AttributeModifier.Operation.ADD_VALUE
            ));
        }

        AttributeInstance attackRangeAttr = entity.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
        if (attackRangeAttr != null) {
            attackRangeAttr.removeModifier(ATTACK_RANGE_ID);
            attackRangeAttr.addTransientModifier(new AttributeModifier(
                    ATTACK_RANGE_ID,
                    10.0f,
                    AttributeModifier.Operation.ADD_VALUE
            ));
        }
    }

    /**
     * Hearts are spread across the bounding box width, centred on the entity, and from its feet to
     * the top of its box, drifting upward at 0.1.
     */
    private void spawnHealingParticles(LivingEntity entity) {
        if (entity.level().isClientSide) {
            for (int i = 0; i < 5; i++) {
                double x = entity.getX() + (Math.random() - 0.5) * entity.getBbWidth();
                double y = entity.getY() + Math.random() * entity.getBbHeight();
                double z = entity.getZ() + (Math.random() - 0.5) * entity.getBbWidth();
                entity.level().addParticle(ParticleTypes.HEART, x, y, z, 0, 0.1, 0);
            }
        }
    }

    /**
     * Horizontal offsets span twice the box width. (int)(random*3) yields 0, 1 or 2 with equal
     * chance and picks the particle kind.
     */
    private void spawnNullParticles(LivingEntity entity) {
        for (int i = 0; i < 3; i++) {
            double x = entity.getX() + (Math.random() - 0.5) * entity.getBbWidth() * 2;
            double y = entity.getY() + Math.random() * entity.getBbHeight();
            double z = entity.getZ() + (Math.random() - 0.5) * entity.getBbWidth() * 2;

            int particleType = (int) (Math.random() * 3);
            switch (particleType) {
                case 0:
                    entity.level().addParticle(ParticleTypes.SMOKE, x, y, z, 0, 0.05, 0);
                    break;
                case 1:
                    entity.level().addParticle(ParticleTypes.LARGE_SMOKE, x, y, z, 0, 0.05, 0);
                    break;
                case 2:
                    // Reverse portal particles get a small random drift: up to ±0.01 horizontally
                    // and 0 to 0.02 upward.
                    entity.level().addParticle(ParticleTypes.REVERSE_PORTAL, x, y, z,
                            (Math.random() - 0.5) * 0.02, Math.random() * 0.02, (Math.random() - 0.5) * 0.02);
                    break;
            }
        }
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    /**
     * Sees every incoming damage to any living entity but cancels only starvation damage, and only
     * while the entity has this effect.
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        DamageSource source = event.getSource();

        if (source.is(DamageTypes.STARVE) && entity.hasEffect(SpEffect.WeAreNull)) {
            event.setCanceled(true);
        }
    }
}
