/*
 * Makes nearby neutral mobs target its holder, and undead mobs ignore it. Every 40 ticks of the
 * holder's own tick count, each NeutralMob within 12 blocks horizontally and 3 vertically gets the
 * holder as its target. Separately, the target-change handler cancels the choice whenever a mob
 * with inverted heal and harm is about to target a holder.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

@EventBusSubscriber(modid = "spudiversity")
public class UndeadTransformationEffect extends MobEffect {


    public UndeadTransformationEffect() {
            super(MobEffectCategory.NEUTRAL, 0x8B4513);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        updateHit(livingEntity);
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    private static void updateHit(LivingEntity carrier){
        // 每2秒(40ticks)执行一次
        if (carrier.tickCount % 40 != 0) return;
        // The box is 24 by 6 by 24 blocks around the holder. Only entries that implement
        // NeutralMob get a new target in the loop.
        List<LivingEntity> nearbyEntities = carrier.level().getEntitiesOfClass(
                LivingEntity.class,
                new AABB(
                        carrier.getX() - 12, carrier.getY() - 3, carrier.getZ() - 12,
                        carrier.getX() + 12, carrier.getY() + 3, carrier.getZ() + 12
                ),
                entity -> entity instanceof NeutralMob || entity instanceof Enemy
        );

        for (LivingEntity entity : nearbyEntities) {
            if (entity instanceof NeutralMob neutralMob) {
                // 设置仇恨目标为当前玩家
                neutralMob.setTarget(carrier);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity newTarget = event.getNewAboutToBeSetTarget();
        // A null new target means the mob is dropping its target, which needs no change.
        if (newTarget == null) {
            return; // 若目标为null，直接返回，避免后续操作
        }
        if (newTarget.hasEffect(SpEffect.UndeadTransformationEffect)) {
            LivingEntity attacker = event.getEntity();
            // Mobs healed by harming effects, such as the undead, lose the holder as a target. All
            // other mobs keep it.
            if (attacker.isInvertedHealAndHarm()) {
                event.setNewAboutToBeSetTarget(null);
            }
        }
    }
}
