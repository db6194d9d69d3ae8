// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.LivingEntity (health, effects, attributes, hurt/die with NeoForge events).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final CombatTracker combatTracker = new CombatTracker(this);
    /** Keyed by the effect itself, so a DeferredHolder and the registry's Holder.Reference find the same entry. */
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    private float absorptionAmount;
    protected boolean dead;
    public int deathTime;
    public int hurtTime;
    public int hurtDuration;
    protected float lastHurt;
    protected int noActionTime;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float yBodyRot;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    @Nullable
    private InteractionHand usedItemHand;
    @Nullable
    private LivingEntity lastHurtByMob;
    @Nullable
    protected Player lastHurtByPlayer;

    protected LivingEntity(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(entityType));
        this.health = this.getMaxHealth();
    }

    /**
     * Defines nothing; Minecraft syncs health, living flags and effect particles, while health
     * here is a plain field.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        // Holds fewer attributes than Minecraft's list, which also has scale, gravity, step
        // height, safe fall distance, burning time and others.
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.MAX_ABSORPTION)
                .add(Attributes.JUMP_STRENGTH)
                .add(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE);
    }

    // --- attributes ---

    public AttributeMap getAttributes() {
        return this.attributes;
    }

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return this.getAttributes().getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return this.getAttributes().getValue(attribute);
    }

    public int getArmorValue() {
        return (int) Math.floor(this.getAttributeValue(Attributes.ARMOR));
    }

    /** Called by the AttributeMap after changes: clamps health and absorption to their new maximum. */
    protected void refreshDirtyAttributes() {
        // Checks both caps on every call, where Minecraft reacts only to attributes marked changed
        // and also resizes the entity on a scale change.
        if (this.getHealth() > this.getMaxHealth()) {
            this.setHealth(this.getMaxHealth());
        }
        if (this.getAbsorptionAmount() > this.getMaxAbsorption()) {
            this.setAbsorptionAmount(this.getMaxAbsorption());
        }
    }

    // --- health ---

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    public final float getMaxHealth() {
        return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public final float getMaxAbsorption() {
        return (float) this.getAttributeValue(Attributes.MAX_ABSORPTION);
    }

    public float getAbsorptionAmount() {
        return this.absorptionAmount;
    }

    public void setAbsorptionAmount(float absorptionAmount) {
        this.absorptionAmount = Math.max(0.0F, Math.min(absorptionAmount, this.getMaxAbsorption()));
    }

    public void heal(float healAmount) {
        LivingHealEvent event = NeoForge.EVENT_BUS.post(new LivingHealEvent(this, healAmount));
        if (event.isCanceled()) {
            return;
        }
        // Unlike NeoForge, an event amount of zero or less is not turned away here, so it still
        // reaches setHealth.
        healAmount = event.getAmount();
        float f = this.getHealth();
        if (f > 0.0F) {
            this.setHealth(f + healAmount);
        }
    }

    public boolean isDeadOrDying() {
        return this.getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !this.isRemoved() && this.getHealth() > 0.0F;
    }

    @Override
    public boolean isPickable() {
        return !this.isRemoved();
    }

    public boolean isInvertedHealAndHarm() {
        return this.getType().is(EntityTypeTags.INVERTED_HEALING_AND_HARM);
    }

    // --- effects ---

    public Collection<MobEffectInstance> getActiveEffects() {
        return this.activeEffects.values();
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return this.activeEffects.containsKey(effect.value());
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return this.activeEffects.get(effect.value());
    }

    public final boolean addEffect(MobEffectInstance effectInstance) {
        return this.addEffect(effectInstance, null);
    }

    public boolean addEffect(MobEffectInstance effectInstance, @Nullable Entity entity) {
        if (!this.canBeAffected(effectInstance)) {
            return false;
        }
        MobEffectInstance old = this.activeEffects.get(effectInstance.getEffect().value());
        boolean changed = false;
        // NeoForge posts MobEffectEvent.Added before this branch; the stub posts nothing on add or
        // update.
        if (old == null) {
            this.activeEffects.put(effectInstance.getEffect().value(), effectInstance);
            this.onEffectAdded(effectInstance, entity);
            changed = true;
        } else if (old.update(effectInstance)) {
            this.onEffectUpdated(old, true, entity);
            changed = true;
        }
        effectInstance.onEffectStarted(this);
        return changed;
    }

    public boolean canBeAffected(MobEffectInstance effectInstance) {
        // Always true; Minecraft's version posts MobEffectEvent.Applicable and turns away some
        // effects by entity-type tag.
        return true;
    }

    @Nullable
    public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) {
        return this.activeEffects.remove(effect.value());
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect)).isCanceled()) {
            return false;
        }
        MobEffectInstance instance = this.removeEffectNoUpdate(effect);
        if (instance != null) {
            this.onEffectRemoved(instance);
            return true;
        }
        return false;
    }

    public boolean removeAllEffects() {
        if (this.level().isClientSide) {
            return false;
        }
        Iterator<MobEffectInstance> iterator = this.activeEffects.values().iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            MobEffectInstance instance = iterator.next();
            if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, instance)).isCanceled()) {
                continue;
            }
            iterator.remove();
            this.onEffectRemoved(instance);
            removed = true;
        }
        return removed;
    }

    protected void onEffectAdded(MobEffectInstance effectInstance, @Nullable Entity entity) {
        if (!this.level().isClientSide) {
            effectInstance.getEffect().value().addAttributeModifiers(this.getAttributes(), effectInstance.getAmplifier());
            this.refreshDirtyAttributes();
        }
    }

    protected void onEffectUpdated(MobEffectInstance effectInstance, boolean forced, @Nullable Entity entity) {
        if (forced && !this.level().isClientSide) {
            MobEffect effect = effectInstance.getEffect().value();
            effect.removeAttributeModifiers(this.getAttributes());
            effect.addAttributeModifiers(this.getAttributes(), effectInstance.getAmplifier());
            this.refreshDirtyAttributes();
        }
    }

    protected void onEffectRemoved(MobEffectInstance effectInstance) {
        if (!this.level().isClientSide) {
            effectInstance.getEffect().value().removeAttributeModifiers(this.getAttributes());
            this.refreshDirtyAttributes();
        }
    }

    /** Ticks every active effect; expired ones post MobEffectEvent.Expired and are removed. */
    protected void tickEffects() {
        Iterator<MobEffect> iterator = new ArrayList<>(this.activeEffects.keySet()).iterator();
        while (iterator.hasNext()) {
            MobEffect effect = iterator.next();
            MobEffectInstance instance = this.activeEffects.get(effect);
            if (instance == null) {
                continue;
            }
            if (!instance.tick(this, () -> this.onEffectUpdated(instance, true, null))) {
                if (!this.level().isClientSide
                        && !NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance)).isCanceled()) {
                    if (this.activeEffects.get(effect) == instance) {
                        this.activeEffects.remove(effect);
                        this.onEffectRemoved(instance);
                    }
                }
            }
        }
    }

    // --- damage and death ---

    public CombatTracker getCombatTracker() {
        return this.combatTracker;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source) || this.level().isClientSide || this.isDeadOrDying()) {
            return false;
        }
        if (source.is(DamageTypeTags.IS_FIRE) && this.hasEffect(MobEffects.FIRE_RESISTANCE)) {
            return false;
        }
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, new DamageContainer(source, amount)));
        if (event.isCanceled()) {
            return false;
        }
        amount = Math.max(0.0F, event.getAmount());
        this.noActionTime = 0;
        if ((float) this.invulnerableTime > 10.0F && !source.is(DamageTypeTags.BYPASSES_COOLDOWN)) {
            if (amount <= this.lastHurt) {
                return false;
            }
            this.actuallyHurt(source, amount - this.lastHurt);
            this.lastHurt = amount;
        } else {
            this.lastHurt = amount;
            this.invulnerableTime = 20;
            this.actuallyHurt(source, amount);
            this.hurtDuration = 10;
            this.hurtTime = this.hurtDuration;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity livingAttacker) {
            this.setLastHurtByMob(livingAttacker);
        }
        if (attacker instanceof Player player) {
            this.lastHurtByPlayer = player;
        }
        // Dies without Minecraft's totem-of-undying check; no shield blocking, knockback or hurt
        // sound is applied either.
        if (this.isDeadOrDying()) {
            this.die(source);
        }
        return true;
    }

    protected void actuallyHurt(DamageSource damageSource, float damageAmount) {
        if (this.isInvulnerableTo(damageSource)) {
            return;
        }
        // Posts no LivingDamageEvent.Pre or Post, unlike NeoForge, so listeners never see or
        // change the amount after armor, resistance and absorption.
        damageAmount = this.getDamageAfterArmorAbsorb(damageSource, damageAmount);
        damageAmount = this.getDamageAfterMagicAbsorb(damageSource, damageAmount);
        float afterAbsorption = Math.max(damageAmount - this.getAbsorptionAmount(), 0.0F);
        this.setAbsorptionAmount(this.getAbsorptionAmount() - (damageAmount - afterAbsorption));
        if (afterAbsorption != 0.0F) {
            this.getCombatTracker().recordDamage(damageSource, afterAbsorption);
            this.setHealth(this.getHealth() - afterAbsorption);
        }
    }

    protected float getDamageAfterArmorAbsorb(DamageSource damageSource, float damageAmount) {
        // Unlike Minecraft, worn armor loses no durability here before the reduction.
        if (!damageSource.is(DamageTypeTags.BYPASSES_ARMOR)) {
            damageAmount = CombatRules.getDamageAfterAbsorb(this, damageAmount, damageSource, (float) this.getArmorValue(),
                    (float) this.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        }
        return damageAmount;
    }

    protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damageAmount) {
        if (damageSource.is(DamageTypeTags.BYPASSES_EFFECTS)) {
            return damageAmount;
        }
        MobEffectInstance resistance = this.getEffect(MobEffects.DAMAGE_RESISTANCE);
        if (resistance != null && !damageSource.is(DamageTypeTags.BYPASSES_RESISTANCE)) {
            int i = (resistance.getAmplifier() + 1) * 5;
            int j = 25 - i;
            damageAmount = Math.max(damageAmount * (float) j / 25.0F, 0.0F);
        }
        // Stops after Resistance; Minecraft then cuts damage further by protection enchantments
        // unless the source bypasses enchantments.
        return damageAmount;
    }

    public void die(DamageSource damageSource) {
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, damageSource)).isCanceled()) {
            return;
        }
        // Only marks the entity dead; Minecraft here also drops loot, credits the killer, stops
        // sleeping and sets the dying pose.
        if (!this.isRemoved() && !this.dead) {
            this.dead = true;
        }
    }

    protected void tickDeath() {
        this.deathTime++;
        if (this.deathTime >= 20 && !this.level().isClientSide() && !this.isRemoved()) {
            this.remove(Entity.RemovalReason.KILLED);
        }
    }

    public void setLastHurtByMob(@Nullable LivingEntity livingEntity) {
        this.lastHurtByMob = livingEntity;
    }

    public void setNoActionTime(int noActionTime) {
        this.noActionTime = noActionTime;
    }

    public void knockback(double strength, double x, double z) {
        // Posts no LivingKnockBackEvent first, unlike NeoForge, so listeners cannot scale or
        // cancel the push.
        strength *= 1.0 - this.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (!(strength <= 0.0)) {
            this.hasImpulse = true;
            Vec3 motion = this.getDeltaMovement();
            while (x * x + z * z < 1.0E-5F) {
                x = (Math.random() - Math.random()) * 0.01;
                z = (Math.random() - Math.random()) * 0.01;
            }
            Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
            this.setDeltaMovement(motion.x / 2.0 - push.x, this.onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y,
                    motion.z / 2.0 - push.z);
        }
    }

    /** Falls from the target down to the first non-air block below; fails if there is none. */
    public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport) {
        // broadcastTeleport is ignored, and unlike Minecraft the new spot is not checked for
        // collisions or liquid, nor undone on failure.
        BlockPos target = BlockPos.containing(x, y, z);
        Level level = this.level();
        while (target.getY() > level.getMinBuildHeight() && level.getBlockState(target.below()).isAir()) {
            target = target.below();
            y--;
        }
        if (target.getY() <= level.getMinBuildHeight()) {
            return false;
        }
        this.teleportTo(x, y, z);
        return true;
    }

    public ResourceKey<LootTable> getLootTable() {
        return this.getType().getDefaultLootTable();
    }

    // --- using items ---

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = this.getItemInHand(hand);
        if (!stack.isEmpty() && !this.isUsingItem()) {
            LivingEntityUseItemEvent.Start event = NeoForge.EVENT_BUS.post(
                    new LivingEntityUseItemEvent.Start(this, stack, stack.getUseDuration(this)));
            if (event.isCanceled() || event.getDuration() < 0) {
                return;
            }
            this.useItem = stack;
            this.useItemRemaining = event.getDuration();
            this.usedItemHand = hand;
        }
    }

    public boolean isUsingItem() {
        return this.usedItemHand != null && !this.useItem.isEmpty();
    }

    public InteractionHand getUsedItemHand() {
        return this.usedItemHand == null ? InteractionHand.MAIN_HAND : this.usedItemHand;
    }

    public int getUseItemRemainingTicks() {
        return this.useItemRemaining;
    }

    protected void updatingUsingItem() {
        if (this.isUsingItem()) {
            if (ItemStack.isSameItem(this.getItemInHand(this.getUsedItemHand()), this.useItem)) {
                this.useItem = this.getItemInHand(this.getUsedItemHand());
                // Unlike NeoForge, no LivingEntityUseItemEvent.Tick is posted and Item.onUseTick
                // is not called.
                if (--this.useItemRemaining == 0 && !this.level().isClientSide) {
                    this.completeUsingItem();
                }
            } else {
                this.stopUsingItem();
            }
        }
    }

    /** Finishes the use (eating, drinking): Item.finishUsingItem, then LivingEntityUseItemEvent.Finish. */
    protected void completeUsingItem() {
        if (!this.level().isClientSide || this.isUsingItem()) {
            InteractionHand hand = this.getUsedItemHand();
            if (!this.useItem.equals(this.getItemInHand(hand))) {
                this.releaseUsingItem();
            } else if (!this.useItem.isEmpty() && this.isUsingItem()) {
                ItemStack copy = this.useItem.copy();
                ItemStack result = this.useItem.finishUsingItem(this.level(), this);
                result = NeoForge.EVENT_BUS.post(
                        new LivingEntityUseItemEvent.Finish(this, copy, this.getUseItemRemainingTicks(), result)).getResultStack();
                if (result != this.useItem) {
                    this.setItemInHand(hand, result);
                }
                this.stopUsingItem();
            }
        }
    }

    public void releaseUsingItem() {
        if (!this.useItem.isEmpty()) {
            // No LivingEntityUseItemEvent.Stop is posted first, unlike NeoForge, so the release
            // cannot be cancelled.
            this.useItem.releaseUsing(this.level(), this, this.getUseItemRemainingTicks());
        }
        this.stopUsingItem();
    }

    public void stopUsingItem() {
        this.useItem = ItemStack.EMPTY;
        this.useItemRemaining = 0;
        this.usedItemHand = null;
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }

    // --- eating ---

    public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
        // Plays no eating sound and emits no eat game event, unlike Minecraft.
        this.addEatEffect(foodProperties);
        food.consume(1, this);
        return food;
    }

    private void addEatEffect(FoodProperties foodProperties) {
        if (!this.level().isClientSide()) {
            for (FoodProperties.PossibleEffect possibleEffect : foodProperties.effects()) {
                if (this.random.nextFloat() < possibleEffect.probability()) {
                    this.addEffect(new MobEffectInstance(possibleEffect.effect()));
                }
            }
        }
    }

    // --- equipment ---

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public ItemStack getMainHandItem() {
        return this.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return this.getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        if (hand == InteractionHand.MAIN_HAND) {
            return this.getItemBySlot(EquipmentSlot.MAINHAND);
        } else if (hand == InteractionHand.OFF_HAND) {
            return this.getItemBySlot(EquipmentSlot.OFFHAND);
        }
        throw new IllegalArgumentException("Invalid hand " + hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            this.setItemSlot(EquipmentSlot.MAINHAND, stack);
        } else {
            if (hand != InteractionHand.OFF_HAND) {
                throw new IllegalArgumentException("Invalid hand " + hand);
            }
            this.setItemSlot(EquipmentSlot.OFFHAND, stack);
        }
    }

    // --- ticking ---

    @Override
    public void baseTick() {
        super.baseTick();
        if (this.hurtTime > 0) {
            this.hurtTime--;
        }
        if (this.invulnerableTime > 0) {
            this.invulnerableTime--;
        }
        this.refreshDirtyAttributes();
        // Powder snow freezes (up to 140 ticks), and the frost thaws 2 ticks a tick outside it.
        if (!this.level().isClientSide && !this.isDeadOrDying()) {
            // No canFreeze check, so entities Minecraft exempts, such as those wearing leather
            // armor, still freeze, and full freezing deals no damage, where Minecraft hurts every
            // 40 ticks.
            this.setTicksFrozen(this.isInPowderSnow ? Math.min(140, this.getTicksFrozen() + 1) : Math.max(0, this.getTicksFrozen() - 2));
        }
        if (this.isDeadOrDying()) {
            this.tickDeath();
        } else {
            this.tickEffects();
        }
        this.noActionTime++;
    }

    @Override
    public void tick() {
        super.tick();
        // Runs no aiStep, so unlike Minecraft there is no movement, AI or travel each tick.
        this.updatingUsingItem();
    }
}
