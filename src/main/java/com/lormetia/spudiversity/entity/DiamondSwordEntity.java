/*
 * Runs a server-side sword that circles its owner, flies at a nearby living entity on an arc, then
 * goes back to circling. Each tick resolves the owner from a stored UUID. It then either advances
 * the current attack, or moves toward its orbit slot and looks for a target. m_146870_ is called
 * when the owner can't be resolved or has no SpPotato.LootKingPotato in a curio slot. Facing comes
 * from the step between the last tick's position and this one's, and only the owner UUID and slot
 * are saved, so a reloaded sword starts out circling.
 */
package com.lormetia.spudiversity.entity;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.regsitry.SpEntities;
import com.lormetia.spudiversity.regsitry.SpPotato;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DiamondSwordEntity extends Projectile {
    private UUID ownerUUID;
    private LivingEntity attackTarget;
    private int attackCount;
    private int returnTicks;
    private int orbitPosition;
    /**
     * Null until the first server tick ends, so that first tick skips the facing update.
     */
    private Vec3 prevPosition;

    public DiamondSwordEntity(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public DiamondSwordEntity(Level level, Player player, int position) {
        this(SpEntities.SWORD_ENTITY.get(), level);
        this.ownerUUID = player.m_20148_();
        this.orbitPosition = position;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        LivingEntity owner = this.getOwner();
        // getOwner returns null off the server, so this side check must stay before the null check
        // or client copies would hit m_146870_ too.
        if (m_9236_().f_46443_) return;
        if (owner == null) {
            m_146870_();
            return;
        }

        if (attackTarget != null) {
            handleAttack();
        } else {
            handleOrbit(owner);
            findAttackTarget(owner);
        }

        if (!CurioCompat.hasItemInCurio(owner, (Item) SpPotato.LootKingPotato.get())) {
            this.m_146870_();
        }

        if (prevPosition != null) {
            m_37283_();
        }
        this.prevPosition = m_20182_();
    }

    @Override
    protected void m_37283_() {
        Vec3 currentPos = m_20182_();
        Vec3 movement = currentPos.m_82546_(prevPosition);

        // A squared step of 0.001 is about 0.03 blocks. Smaller moves keep the last yaw and pitch,
        // so a nearly still sword doesn't spin on atan2 of tiny values.
        if (movement.m_82556_() > 0.001) {
            double dx = movement.f_82479_;
            double dz = movement.f_82481_;
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx));
            m_146922_(yaw);

            double dy = movement.f_82480_;
            double horizontalDist = Math.sqrt(dx * dx + dz * dz);
            float pitch = (float) Math.toDegrees(Math.atan2(dy, horizontalDist));
            m_146926_(pitch);
        }
    }

    private void handleOrbit(LivingEntity owner) {
        // orbitPosition spreads the swords evenly: with 4 swords, slot 1 sits PI/2 ahead of slot
        // 0. The counter f_19797_ advances the angle each tick. A sword coming back from more than
        // 15 blocks away finds no swords near the owner, so at least 1 is taken.
        double angle = owner.f_19797_ + orbitPosition * Math.PI * 2 / Math.max(1, getSwordCount(owner));
        double x = owner.m_20185_() + Math.cos(angle) * 1.5;
        double z = owner.m_20189_() + Math.sin(angle) * 1.5;
        double y = owner.m_20186_() + 1.5;

        Vec3 targetPos = new Vec3(x, y, z);
        Vec3 currentPos = m_20182_();
        // Covers half the remaining gap each tick. A sword 4 blocks from its slot is 2 away after
        // one tick, then 1, then 0.5, so it eases in and trails a moving owner.
        Vec3 movement = targetPos.m_82546_(currentPos).m_82490_(0.5);
        m_146884_(currentPos.m_82549_(movement));
    }

    private void findAttackTarget(LivingEntity owner) {
        // Only the first match is taken. The box is the sword's own box grown by 15 on every side,
        // and resetting both counters gives each new target a fresh three hits.
        for (LivingEntity entity : m_9236_().m_6443_(LivingEntity.class,
                m_20191_().m_82400_(15),
                e -> e != owner && !e.m_7307_(owner) && e.m_6084_())) {
            attackTarget = entity;
            attackCount = 0;
            returnTicks = 0;
            break;
        }
    }

    private void handleAttack() {
        // This is checked before the pause, so a dead target or the third hit ends the attack even
        // while returnTicks is still counting down.
        if (!attackTarget.m_6084_() || attackCount >= 3) {
            returnToOrbit();
            return;
        }

        if (returnTicks > 0) {
            returnTicks--;
            return;
        }

        // Progress follows the shared tick counter, not the start of the attack. It is 0.8 at tick
        // 12, about 0.87 at tick 13, and wraps to 0 every 15 ticks. Because start is the current
        // position, the curve is rebuilt each tick.
        double progress = Math.min(1.0, (f_19797_ % 15) / 15.0);
        Vec3 start = m_20182_();
        Vec3 end = attackTarget.m_20182_().m_82520_(0, 0.5, 0);
        Vec3 direction = end.m_82546_(start).m_82541_();
        // The control point is the midpoint lifted by 3 plus a fifth of the distance. With the
        // target 10 blocks away, it sits 5 blocks above the midpoint.
        Vec3 control = start.m_82549_(direction.m_82490_(start.m_82554_(end) * 0.5))
                .m_82520_(0, 3.0 + start.m_82554_(end) * 0.2, 0);

        Vec3 position = calculateBezier(progress, start, control, end);
        m_146884_(position);

        // A hit needs late progress and a distance under 2. Each hit adds to the count and starts
        // an 8-tick pause.
        if (progress > 0.8 && m_20270_(attackTarget) < 2.0) {
            attackTarget.m_6469_(m_9236_().m_269111_().m_269425_(), 6.0f);
            attackCount++;
            returnTicks = 8;
        }
    }

    private Vec3 calculateBezier(double t, Vec3 p0, Vec3 p1, Vec3 p2) {
        double u = 1 - t;
        double x = u * u * p0.f_82479_ + 2 * u * t * p1.f_82479_ + t * t * p2.f_82479_;
        double y = u * u * p0.f_82480_ + 2 * u * t * p1.f_82480_ + t * t * p2.f_82480_;
        double z = u * u * p0.f_82481_ + 2 * u * t * p1.f_82481_ + t * t * p2.f_82481_;
        return new Vec3(x, y, z);
    }

    private void returnToOrbit() {
        attackTarget = null;
        returnTicks = 0;
    }

    private int getSwordCount(LivingEntity owner) {
        // Counts by owner identity within 15 blocks of the owner's box. As swords enter or leave
        // that range, the count changes, and so does the spacing of every slot.
        return m_9236_().m_6443_(DiamondSwordEntity.class,
                owner.m_20191_().m_82400_(15),
                e -> e.getOwner() == owner).size();
    }

    @Nullable
    public LivingEntity getOwner() {
        if (ownerUUID != null && m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)m_9236_()).m_8791_(ownerUUID);
            return entity instanceof LivingEntity ? (LivingEntity) entity : null;
        }
        return null;
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag nbt) {
        this.ownerUUID = nbt.m_128342_("Owner");
        this.orbitPosition = nbt.m_128451_("OrbitPos");
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {
        nbt.m_128362_("Owner", ownerUUID);
        nbt.m_128405_("OrbitPos", orbitPosition);
    }

    @Override
    @Nullable
    public Entity m_19749_() {
        return getOwner();
    }
}
