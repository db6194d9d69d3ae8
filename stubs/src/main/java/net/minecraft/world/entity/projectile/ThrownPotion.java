// Stand-in for Minecraft 1.21.1: ThrownPotion, a thrown splash potion that applies its effects around where it lands.
package net.minecraft.world.entity.projectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownPotion extends ThrowableItemProjectile {
    public ThrownPotion(EntityType<? extends ThrownPotion> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownPotion(Level level, LivingEntity shooter) {
        super(EntityType.POTION, shooter, level);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!this.level().isClientSide) {
            PotionContents contents = this.getItem().getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
            // Minecraft also handles water bottles, lingering potions that leave an effect cloud
            // and the splash particle event; this stub treats every thrown potion as a plain
            // splash.
            if (contents.hasEffects()) {
                this.applySplash(contents.getAllEffects(),
                        result.getType() == HitResult.Type.ENTITY ? ((EntityHitResult) result).getEntity() : null);
            }
            this.discard();
        }
    }

    private void applySplash(Iterable<MobEffectInstance> effects, @Nullable Entity directHit) {
        AABB area = this.getBoundingBox().inflate(4.0, 2.0, 4.0);
        List<LivingEntity> list = this.level().getEntitiesOfClass(LivingEntity.class, area);
        // Minecraft skips entities that potions cannot affect; this stub applies the effects to
        // every living entity in range.
        for (LivingEntity living : list) {
            double distanceSqr = this.distanceToSqr(living);
            if (distanceSqr < 16.0) {
                double scale = living == directHit ? 1.0 : 1.0 - Math.sqrt(distanceSqr) / 4.0;
                for (MobEffectInstance instance : effects) {
                    Holder<MobEffect> effect = instance.getEffect();
                    if (effect.value().isInstantenous()) {
                        effect.value().applyInstantenousEffect(this, this.getOwner(), living, instance.getAmplifier(), scale);
                    } else {
                        int duration = (int) (scale * (double) instance.getDuration() + 0.5);
                        MobEffectInstance scaled = new MobEffectInstance(effect, duration, instance.getAmplifier(),
                                instance.isAmbient(), instance.isVisible());
                        if (!scaled.endsWithin(20)) {
                            living.addEffect(scaled, this.getOwner());
                        }
                    }
                }
            }
        }
    }
}
