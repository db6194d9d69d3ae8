/*
 * A beneficial effect that, on every tick, raises a player's flying speed and gives any living
 * holder longer block and entity reach, with client-side sparkle and flight-trail particles. Reach
 * bonuses are transient modifiers under fixed ids, removed in removeAttributeModifiers; flying
 * speed is a plain ability value, so static expiry and removal listeners set it back. A further
 * listener cuts all incoming damage to a holder to 23%.
 */
package com.lormetia.spudiversity.effect;

import java.awt.Color;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

@EventBusSubscriber
public class EveryThing extends MobEffect{

    private static final ResourceLocation REACH_DISTANCE_ID = ResourceLocation.fromNamespaceAndPath("spudiversity","everything_reach_distance");
    private static final ResourceLocation ATTACK_RANGE_ID = ResourceLocation.fromNamespaceAndPath("spudiversity","everything_attack_range");

    public EveryThing() {

        super(MobEffectCategory.BENEFICIAL, Color.PINK.getRGB());
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // Flying speed is a player ability, so only players get it.
        if(livingEntity instanceof Player player){
            // Flying speed is set as an absolute value every tick; the expiry and removal handlers
            // below give back the default 0.05.
            applyFlightSpeedBoost(player);
        }
        applyReachAndAttackRangeBoost(livingEntity);

        // 添加特殊粒子效果（仅客户端）
        if (livingEntity.level().isClientSide && livingEntity.tickCount % 10 == 0) {
            spawnEverythingParticles(livingEntity);
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);
        // Removes both reach modifiers by the ids used in applyReachAndAttackRangeBoost; missing
        // attributes are skipped.
        AttributeInstance reachAttr = attributeMap.getInstance(Attributes.BLOCK_INTERACTION_RANGE);
        if (reachAttr != null) {
            reachAttr.removeModifier(REACH_DISTANCE_ID);
        }
        AttributeInstance attackRangeAttr = attributeMap.getInstance(Attributes.ENTITY_INTERACTION_RANGE);
        if (attackRangeAttr != null) {
            attackRangeAttr.removeModifier(ATTACK_RANGE_ID);
        }
    }

    private void applyFlightSpeedBoost(Player player) {
        // 0.1 is double the 0.05 that the reset handlers restore.
        player.getAbilities().setFlyingSpeed(0.1F);

        // 添加飞行时的特殊粒子效果
        if (player.getAbilities().flying && player.level().isClientSide && player.tickCount % 5 == 0) {
            spawnFlightParticles(player);
        }
    }

    private void applyReachAndAttackRangeBoost(LivingEntity livingEntity) {
        AttributeInstance reachAttr = livingEntity.getAttribute(Attributes.BLOCK_INTERACTION_RANGE);
        if (reachAttr != null) {
            // Removed then re-added each tick so one modifier of this id exists; ADD_VALUE adds 3
            // blocks to the base, so a block reach of 4.5 becomes 7.5.
            reachAttr.removeModifier(REACH_DISTANCE_ID);
            reachAttr.addTransientModifier(new AttributeModifier(
                    REACH_DISTANCE_ID,
                    3, // 设置距离
                    AttributeModifier.Operation.ADD_VALUE
            ));
        }
        AttributeInstance attackRangeAttr = livingEntity.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
        if(attackRangeAttr != null) {
            // Same pattern for entity reach, so 3.0 becomes 6.0.
            attackRangeAttr.removeModifier(ATTACK_RANGE_ID);
            attackRangeAttr.addTransientModifier(new AttributeModifier(
                    ATTACK_RANGE_ID,
                    3,
                    AttributeModifier.Operation.ADD_VALUE
            ));
        }
    }

    private void spawnEverythingParticles(LivingEntity livingEntity) {
        // 彩色闪烁粒子效果
        for (int i = 0; i < 5; i++) {
            // Positions fall in a box 1.5 times the entity's width across and its full height
            // tall.
            double x = livingEntity.getX() + (Math.random() - 0.5) * livingEntity.getBbWidth() * 1.5;
            double y = livingEntity.getY() + Math.random() * livingEntity.getBbHeight();
            double z = livingEntity.getZ() + (Math.random() - 0.5) * livingEntity.getBbWidth() * 1.5;

            // 使用不同颜色的粒子增加视觉丰富度
            int colorChoice = (int)(Math.random() * 6);
            switch (colorChoice) {
                case 0:
                    livingEntity.level().addParticle(ParticleTypes.ELECTRIC_SPARK, x, y, z, 0, 0.05, 0);
                    break;
                case 1:
                    livingEntity.level().addParticle(ParticleTypes.GLOW, x, y, z, 0, 0.05, 0);
                    break;
                case 2:
                    livingEntity.level().addParticle(ParticleTypes.ENCHANT, x, y, z, 0, 0.05, 0);
                    break;
                case 3:
                    livingEntity.level().addParticle(ParticleTypes.END_ROD, x, y, z, 0, 0.05, 0);
                    break;
                case 4:
                    livingEntity.level().addParticle(ParticleTypes.SCRAPE, x, y, z, 0, 0.05, 0);
                    break;
                case 5:
                    livingEntity.level().addParticle(ParticleTypes.WAX_ON, x, y, z, 0, 0.05, 0);
                    break;
            }
        }
    }

    private void spawnFlightParticles(Player player) {
        // 飞行时的粒子轨迹
        for (int i = 0; i < 3; i++) {
            double x = player.getX() + (Math.random() - 0.5) * player.getBbWidth();
            double y = player.getY() - 0.2;
            double z = player.getZ() + (Math.random() - 0.5) * player.getBbWidth();

            // Three clouds just under the feet, each drifting up to 0.05 sideways per axis and 0
            // to 0.1 upward.
            player.level().addParticle(ParticleTypes.CLOUD, x, y, z,
                    (Math.random() - 0.5) * 0.1, Math.random() * 0.1, (Math.random() - 0.5) * 0.1);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingIncomingDamageEvent event){
        LivingEntity entity = event.getEntity();
        // Copies the active effects into a list before scanning them.
        List<MobEffectInstance> mobEffects = entity.getActiveEffects().stream().toList();
        for(MobEffectInstance mobEffectInstance : mobEffects){
            // Matches by class, so any EveryThing instance counts; break applies the 0.23 factor
            // once, turning 10 damage into 2.3.
            if(mobEffectInstance.getEffect().value() instanceof EveryThing){
                event.setAmount(event.getAmount()*0.23f);
                break;
            }
        }
    }

    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event){
        resetFlyingSpeed(event);
    }

    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event){
        resetFlyingSpeed(event);
    }

    private static void resetFlyingSpeed(MobEffectEvent event){
        // The null check covers events without an effect instance, and the type check leaves other
        // effects' events alone.
        if(event.getEntity() instanceof Player player && event.getEffectInstance() != null && event.getEffectInstance().getEffect().value() instanceof EveryThing){
            player.getAbilities().setFlyingSpeed(0.05F);
            // Needed after changing abilities directly so the restored speed is propagated to the
            // player's client.
            player.onUpdateAbilities();
        }
    }

    public boolean shouldApplyEffectTickThisTick(int duration,int amplifier){
        // Returning true runs applyEffectTick every tick, so flight speed and reach are
        // re-asserted each time.
        return true;
    }

}
