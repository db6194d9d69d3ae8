/*
 * A projectile that leaves its owner's eye along the look direction at 1.5 blocks per tick and
 * moves itself each tick, since vanilla physics is off. Each tick it spawns sweep particles on the
 * server, applies light gravity, turns to face its motion, moves, and then tests for hits. It
 * damages up to three distinct entities, tracked by UUID, and is discarded on the third, on any
 * block hit, or after 400 ticks. The owner is kept only as a UUID that resolves on the server, and
 * canHitEntity rejects every entity whenever no owner resolves.
 */
package com.lormetia.spudiversity.entity;

import com.lormetia.spudiversity.registry.SpEntities;
import com.lormetia.spudiversity.util.ProjectileUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class AirBladeProjectile extends Projectile {
    /**
     * 400 ticks is 20 seconds at 20 ticks per second.
     */
    private static final int MAX_LIFETIME = 400;
    /**
     * Counts distinct entities hit, not ticks of contact.
     */
    private static final int MAX_PENETRATION = 3;

    private float damage = 1.0f;
    private int penetrationCount = 0;
    private final Set<UUID> hitEntities = new HashSet<>();
    private UUID ownerUUID;

    public AirBladeProjectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
        // With noPhysics on, tick moves the entity itself by setting its position.
        this.noPhysics = true;
    }

    public AirBladeProjectile(Level level, LivingEntity owner, float damage) {
        this(SpEntities.AIR_BLADE.get(), level);
        setOwner(owner);
        this.damage = damage;

        // 设置初始位置和速度
        setPos(owner.getX(), owner.getEyeY(), owner.getZ());

        // 使用视线方向作为初始移动方向
        Vec3 lookVec = owner.getLookAngle();
        // The unit look vector scaled by 1.5 gives 1.5 blocks per tick.
        setDeltaMovement(lookVec.scale(1.5));
    }

    @Override
    public void tick() {
        super.tick();

        // 移除超过最大生命周期的实体
        if (this.tickCount > MAX_LIFETIME) {
            discard();
            return;
        }

        // 添加粒子效果（仅在服务端）
        if (!level().isClientSide) {
            spawnParticles();
        }

        // 应用重力
        if (!isNoGravity()) {
            // The helper gets a gravity value of 0.01, skipped when no-gravity is set.
            ProjectileUtil.applyGravity(this, 0.01f);
        }

        // 更新方向角以匹配移动方向
        float[] rotations = ProjectileUtil.getProjectileRotation(this);
        // Index 0 of the helper's result is used as yaw and index 1 as pitch.
        setYRot(rotations[0]);
        setXRot(rotations[1]);

        // 应用移动
        Vec3 movement = getDeltaMovement();
        // The position is advanced before collision checking, so hits are tested from the new
        // spot.
        setPos(getX() + movement.x, getY() + movement.y, getZ() + movement.z);

        // 检查碰撞
        checkCollisions();
    }

    /**
     * 生成粒子效果
     */
    private void spawnParticles() {
        // 仅在服务端生成粒子
        if (level() instanceof ServerLevel serverLevel) {
            // 使用扫荡攻击粒子效果
            serverLevel.sendParticles(
                    ParticleTypes.SWEEP_ATTACK,
                    getX(), getY(), getZ(),
                    3, // 粒子数量
                    0.1, 0.1, 0.1, // 随机偏移
                    0.0 // 速度
            );
        }
    }

    /**
     * 检查投射物碰撞
     */
    private void checkCollisions() {
        HitResult hitResult = ProjectileUtil.getHitResult(this, this::canHitEntity);
        if (hitResult != null) {
            if (hitResult.getType() == HitResult.Type.ENTITY) {
                onHitEntity((EntityHitResult) hitResult);
            } else if (hitResult.getType() == HitResult.Type.BLOCK) {
                onHit(hitResult);
            }
        }
    }

    protected void onHitEntity(EntityHitResult result) {
        Entity hitEntity = result.getEntity();
        LivingEntity owner = getOwner();

        // 检查实体是否已经被击中
        if (hitEntities.contains(hitEntity.getUUID())) {
            return;
        }

        // 应用伤害
        if (owner != null) {
            DamageSource damageSource = damageSources().playerAttack(owner instanceof Player ? (Player)owner : null);
            // Zeroing invulnerableTime lets the blade's damage land even if the entity was hurt
            // moments before.
            hitEntity.invulnerableTime = 0;
            hitEntity.hurt(damageSource, damage);
        }

        // 记录已击中的实体
        hitEntities.add(hitEntity.getUUID());
        penetrationCount++;

        // 如果穿透次数达到上限，销毁实体
        if (penetrationCount >= MAX_PENETRATION) {
            discard();
        }
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.BLOCK) {
            discard();
        }
    }

    @Nullable
    @Override
    public LivingEntity getOwner() {
        // On the client this always returns null, since the UUID is looked up only through a
        // ServerLevel.
        if (ownerUUID != null && level() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)level()).getEntity(ownerUUID);
            return entity instanceof LivingEntity ? (LivingEntity)entity : null;
        }
        return null;
    }

    public void setOwner(@Nullable LivingEntity owner) {
        // A null owner leaves any previously stored UUID in place.
        if (owner != null) {
            this.ownerUUID = owner.getUUID();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {

    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        LivingEntity owner = getOwner();
        return super.canHitEntity(entity) &&
                owner != null &&
                !entity.isAlliedTo(owner) &&
                entity != owner;
    }

    /**
     * Not pickable and refusing all damage, so the blade cannot be targeted or destroyed.
     */
    @Override
    public boolean isPickable(){
        return false;
    }

    @Override
    public boolean hurt(DamageSource damageSource, float amount) {
        return false;
    }
}
