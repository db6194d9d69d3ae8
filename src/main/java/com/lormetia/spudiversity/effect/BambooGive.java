/*
 * A beneficial effect that, on every tick, refreshes an attack and a jump bonus, lets a sprinting
 * entity run across water, and gives players one mid-air jump per landing. The bonuses are
 * transient attribute modifiers under fixed ids, so they can be replaced each tick and stripped on
 * removal. Double-jump state sits in a static map shared by all holders; it is reset on the ground
 * and set only on the client, where the jump key is read.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.client.ClientHooks;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BambooGive extends MobEffect {
    private static final ResourceLocation ATTACK_BOOST_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "bamboo_give_strength");
    private static final ResourceLocation JUMP_BOOST_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "bamboo_give_jump");

    // 存储玩家是否已使用二段跳的Map（弱引用避免内存泄漏）
    // Synchronized: in single player the server and client threads both tick the effect.
    private static final Map<LivingEntity, Boolean> doubleJumpUsed = Collections.synchronizedMap(new WeakHashMap<>());

    public BambooGive() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFF9900);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributes) {
        // Removes both per-tick modifiers by id when the effect's modifiers are stripped;
        // attributes the entity lacks are skipped.
        super.removeAttributeModifiers(attributes);
        AttributeInstance attackAttr = attributes.getInstance(Attributes.ATTACK_DAMAGE);
        AttributeInstance jumpAttr = attributes.getInstance(Attributes.JUMP_STRENGTH);

        if (attackAttr != null) attackAttr.removeModifier(ATTACK_BOOST_ID);
        if (jumpAttr != null) jumpAttr.removeModifier(JUMP_BOOST_ID);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // 攻击力加成
        AttributeInstance attackAttr = entity.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackAttr != null) {
            // Removing before adding makes the bonus track the current amplifier and keeps one
            // modifier under this id: amplifier 0 adds 30% of base attack, amplifier 1 adds 60%.
            attackAttr.removeModifier(ATTACK_BOOST_ID);
            attackAttr.addTransientModifier(new AttributeModifier(
                    ATTACK_BOOST_ID, 0.3 * (amplifier + 1), AttributeModifier.Operation.ADD_MULTIPLIED_BASE
            ));
        }

        AttributeInstance jumpAttr = entity.getAttribute(Attributes.JUMP_STRENGTH);
        if (jumpAttr != null) {
            jumpAttr.removeModifier(JUMP_BOOST_ID);
            // A flat +50% of base jump strength, whatever the amplifier.
            jumpAttr.addTransientModifier(new AttributeModifier(
                    JUMP_BOOST_ID, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_BASE
            ));
        }

        // 踏水行走
        if (entity.isSprinting() && isOnWaterSurface(entity)) {
            Vec3 motion = entity.getDeltaMovement();
            // Zeroing vertical motion and marking the entity grounded holds it on the surface, and
            // clearing fall distance stops landing damage from building up.
            entity.setDeltaMovement(motion.x, 0.0, motion.z);
            entity.setOnGround(true);
            entity.fallDistance = 0.0F;
            // Splash particles are client-only and limited to every fifth game tick.
            if (entity.level().isClientSide() && entity.level().getGameTime() % 5 == 0) {
                spawnWaterWalkingParticles(entity);
            }
        }

        // 二段跳（按键检测只在客户端进行）
        handleDoubleJump(entity);
        return true;
    }

    private boolean isOnWaterSurface(LivingEntity entity) {
        BlockPos posBelow = entity.blockPosition().below();
        BlockState blockBelow = entity.level().getBlockState(posBelow);
        // True only for an entity above, not in, water: at Y 63.0 the block below is at 62 and the
        // gap of 1.0 passes, while at 63.9 the gap is 1.9 and fails.
        return blockBelow.is(Blocks.WATER)
                && entity.getY() - posBelow.getY() <= 1.1
                && !entity.isInWater();
    }

    private void spawnWaterWalkingParticles(LivingEntity entity) {
        for (int i = 0; i < 3; i++) {
            // Offsets fall in [-width/2, width/2) on each horizontal axis, at foot height.
            double x = entity.getX() + (entity.getRandom().nextDouble() - 0.5) * entity.getBbWidth();
            double z = entity.getZ() + (entity.getRandom().nextDouble() - 0.5) * entity.getBbWidth();
            entity.level().addParticle(
                    ParticleTypes.SPLASH,
                    x, entity.getY(), z,
                    0.0, 0.0, 0.0
            );
        }
    }

    private void handleDoubleJump(LivingEntity entity) {
        // 仅对玩家实体生效
        if (entity instanceof Player player) {
            // 玩家落地时重置二段跳
            if (player.onGround()) {
                // Landing re-arms the jump on whichever side runs this tick.
                doubleJumpUsed.put(player, false);
            }

            // 客户端检测跳跃输入（服务端无按键事件）
            if (player.level().isClientSide()
                    && !player.onGround()
                    && !player.isInWater()
                    && !player.isPassenger()
                    && player.getDeltaMovement().y < 0.0 // 下落时触发
                    && ClientHooks.isJumpKeyDown()) { // 检测跳跃键按下

                // 检查是否已使用二段跳
                Boolean hasUsedDoubleJump = doubleJumpUsed.get(player);
                if (hasUsedDoubleJump == null || !hasUsedDoubleJump) {
                    // 执行二段跳
                    performDoubleJump(player);
                    doubleJumpUsed.put(player, true); // 标记已使用（仅客户端本地缓存）
                }
            }
        }
    }

    private void performDoubleJump(LivingEntity entity) {
        // 二段跳跃动
        Vec3 motion = entity.getDeltaMovement();
        // Sets, rather than adds to, vertical speed, so the boost is the same however fast the
        // player was falling.
        entity.setDeltaMovement(motion.x, 0.8, motion.z);
        entity.hasImpulse = true;

        // 客户端粒子（服务端不显示）
        if (entity.level().isClientSide()) {
            for (int i = 0; i < 8; i++) {
                double x = entity.getX() + (entity.getRandom().nextDouble() - 0.5) * entity.getBbWidth();
                double z = entity.getZ() + (entity.getRandom().nextDouble() - 0.5) * entity.getBbWidth();
                entity.level().addParticle(
                        ParticleTypes.CLOUD,
                        x, entity.getY(), z,
                        0.0, 0.0, 0.0
                );
            }
        }

        entity.playSound(SoundEvents.PLAYER_ATTACK_KNOCKBACK, 0.5F, 1.0F);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Returning true runs applyEffectTick on every tick, which the modifier refresh and the
        // ground reset rely on.
        return true;
    }
}
