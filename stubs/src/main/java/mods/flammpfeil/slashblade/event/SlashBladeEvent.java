// Stand-in for SlashBlade: events it posts on the game bus about a blade.
package mods.flammpfeil.slashblade.event;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class SlashBladeEvent extends Event {
    private final ISlashBladeState state;

    /**
     * The blade stack is dropped here, so there is no getBlade, which SlashBlade's event offers.
     */
    public SlashBladeEvent(ItemStack blade, ISlashBladeState state) {
        this.state = state;
    }

    public ISlashBladeState getSlashBladeState() {
        return state;
    }

    /** A blade in a blade stand is hit. */
    public static class BladeStandAttackEvent extends SlashBladeEvent implements ICancellableEvent {
        private final DamageSource damageSource;

        public BladeStandAttackEvent(ItemStack blade, ISlashBladeState state, DamageSource damageSource) {
            super(blade, state);
            this.damageSource = damageSource;
        }

        public DamageSource getDamageSource() {
            return damageSource;
        }
    }

    /** A blade is ticked in an inventory. */
    public static class UpdateEvent extends SlashBladeEvent {
        private final Level level;
        private final Entity entity;
        private final int itemSlot;
        private final boolean isSelected;

        public UpdateEvent(ItemStack blade, ISlashBladeState state, Level level, Entity entity, int itemSlot, boolean isSelected) {
            super(blade, state);
            this.level = level;
            this.entity = entity;
            this.itemSlot = itemSlot;
            this.isSelected = isSelected;
        }

        public Entity getEntity() {
            return entity;
        }
    }

    /** A slash is made. */
    public static class DoSlashEvent extends SlashBladeEvent implements ICancellableEvent {
        private final LivingEntity user;
        private final float roll;
        private final boolean critical;
        private final double damage;

        public DoSlashEvent(ItemStack blade, ISlashBladeState state, LivingEntity user, float roll, boolean critical, double damage) {
            super(blade, state);
            this.user = user;
            this.roll = roll;
            this.critical = critical;
            this.damage = damage;
        }

        public LivingEntity getUser() {
            return user;
        }
    }
}
