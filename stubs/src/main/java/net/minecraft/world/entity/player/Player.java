// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    final Inventory inventory = new Inventory(this);
    protected FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns;
    private final GameProfile gameProfile;
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.setUUID(gameProfile.getId());
        this.gameProfile = gameProfile;
        this.moveTo((double) pos.getX() + 0.5, (double) (pos.getY() + 1), (double) pos.getZ() + 0.5, yRot, 0.0F);
        this.cooldowns = this.createItemCooldowns();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1F)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.LUCK)
                .add(Attributes.BLOCK_INTERACTION_RANGE, 4.5)
                .add(Attributes.ENTITY_INTERACTION_RANGE, 3.0);
    }

    protected ItemCooldowns createItemCooldowns() {
        return new ItemCooldowns();
    }

    @Override
    public Component getName() {
        return Component.literal(this.gameProfile.getName());
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public Abilities getAbilities() {
        return this.abilities;
    }

    public void onUpdateAbilities() {
    }

    public FoodData getFoodData() {
        return this.foodData;
    }

    public ItemCooldowns getCooldowns() {
        return this.cooldowns;
    }

    public abstract boolean isSpectator();

    public abstract boolean isCreative();

    @Override
    public boolean hasInfiniteMaterials() {
        return this.getAbilities().instabuild;
    }

    public void displayClientMessage(Component chatComponent, boolean actionBar) {
    }

    /** The main-hand stack's speed, a fifth of it with the eyes under water, then PlayerEvent.BreakSpeed. */
    public float getDigSpeed(BlockState state, @Nullable BlockPos pos) {
        // The game's version also adds the mining-efficiency attribute, haste and mining fatigue,
        // scales by the block-break-speed attribute and divides by five off the ground; this stub
        // has only the held item and water.
        float speed = this.getMainHandItem().getItem().getDestroySpeed(this.getMainHandItem(), state);
        if (this.isEyeInFluid(FluidTags.WATER)) {
            speed /= 5.0F;
        }
        // The game's hook returns -1 when this event is cancelled; this stub returns the new speed
        // regardless.
        return NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(this, state, speed, pos)).getNewSpeed();
    }

    public float getLuck() {
        return (float) this.getAttributeValue(Attributes.LUCK);
    }

    public boolean isHurt() {
        return this.getHealth() > 0.0F && this.getHealth() < this.getMaxHealth();
    }

    public boolean canEat(boolean canAlwaysEat) {
        return this.abilities.invulnerable || canAlwaysEat || this.foodData.needsFood();
    }

    @Override
    public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
        // The game also awards the item-use statistic and plays a burp sound here; this stub only
        // feeds the player and defers to the living-entity eat.
        this.getFoodData().eat(foodProperties);
        return super.eat(level, food, foodProperties);
    }

    public boolean addItem(ItemStack stack) {
        return this.inventory.add(stack);
    }

    public void giveExperienceLevels(int levels) {
        // The game also plays the level-up sound on each fifth level gained; nothing plays here.
        this.experienceLevel += levels;
        if (this.experienceLevel < 0) {
            this.experienceLevel = 0;
            this.experienceProgress = 0.0F;
            this.totalExperience = 0;
        }
    }

    @Nullable
    public ItemEntity drop(ItemStack itemStack, boolean includeThrowerName) {
        return this.drop(itemStack, false, includeThrowerName);
    }

    @Nullable
    public ItemEntity drop(ItemStack droppedItem, boolean dropAround, boolean includeThrowerName) {
        if (droppedItem.isEmpty()) {
            return null;
        }
        // The flags dropAround and includeThrowerName are ignored and no throw velocity is set;
        // the game records the thrower when asked and throws the item forward, or in a random
        // direction with dropAround.
        ItemEntity itemEntity = new ItemEntity(this.level(), this.getX(), this.getEyeY() - 0.3F, this.getZ(), droppedItem);
        itemEntity.setPickUpDelay(40);
        if (!this.level().isClientSide) {
            this.level().addFreshEntity(itemEntity);
        }
        return itemEntity;
    }

    /** Right-click on an entity: PlayerInteractEvent.EntityInteract, then the entity, then the held item. */
    public InteractionResult interactOn(Entity entityToInteractOn, InteractionHand hand) {
        // A spectator in the game first opens the menu of an entity that provides one; here it
        // only passes.
        if (this.isSpectator()) {
            return InteractionResult.PASS;
        }
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entityToInteractOn));
        if (event.isCanceled()) {
            return event.getCancellationResult();
        }
        ItemStack itemstack = this.getItemInHand(hand);
        ItemStack copy = itemstack.copy();
        InteractionResult result = entityToInteractOn.interact(this, hand);
        if (result.consumesAction()) {
            if (this.abilities.instabuild && itemstack == this.getItemInHand(hand) && itemstack.getCount() < copy.getCount()) {
                itemstack.setCount(copy.getCount());
            }
            return result;
        }
        if (!itemstack.isEmpty() && entityToInteractOn instanceof LivingEntity livingEntity) {
            if (this.abilities.instabuild) {
                itemstack = copy;
            }
            InteractionResult itemResult = itemstack.interactLivingEntity(this, livingEntity, hand);
            // The game also emits an entity-interact game event here and fires a destroy-item
            // event when the stack empties; this stub does neither.
            if (itemResult.consumesAction()) {
                if (itemstack.isEmpty() && !this.abilities.instabuild) {
                    this.setItemInHand(hand, ItemStack.EMPTY);
                }
                return itemResult;
            }
        }
        return InteractionResult.PASS;
    }

    /** A melee hit: AttackEntityEvent, then the attack-damage attribute as player-attack damage, with knockback when sprinting. */
    public void attack(Entity target) {
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) {
            return;
        }
        // The game scales this by the attack cooldown and adds enchantment damage, sweeping and
        // the knockback attribute; none of that happens here.
        float damage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // The game's critical hit also needs a charged attack and no sprinting, climbing, water or
        // blindness.
        boolean critical = this.fallDistance > 0.0F && !this.onGround() && !this.isPassenger() && target instanceof LivingEntity;
        if (critical) {
            damage *= 1.5F;
        }
        if (target.hurt(this.damageSources().playerAttack(this), damage)) {
            if (this.isSprinting() && target instanceof LivingEntity livingTarget) {
                livingTarget.knockback(0.5, Math.sin(this.getYRot() * (Math.PI / 180.0)), -Math.cos(this.getYRot() * (Math.PI / 180.0)));
                this.setSprinting(false);
            }
            this.foodData.addExhaustion(0.1F);
        }
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot.getType()) {
            case HAND -> slot == EquipmentSlot.MAINHAND ? this.inventory.getSelected() : this.inventory.offhand.get(0);
            case HUMANOID_ARMOR -> this.inventory.armor.get(slot.getIndex());
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        // The game first calls verifyEquippedItem and onEquipItem, which can play an equip sound;
        // this stub only stores the stack.
        switch (slot.getType()) {
            case HAND -> {
                if (slot == EquipmentSlot.MAINHAND) {
                    this.inventory.items.set(this.inventory.selected, stack);
                } else {
                    this.inventory.offhand.set(0, stack);
                }
            }
            case HUMANOID_ARMOR -> this.inventory.armor.set(slot.getIndex(), stack);
            default -> {
            }
        }
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        this.level().playSound(this, this.getX(), this.getY(), this.getZ(), sound, this.getSoundSource(), volume, pitch);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // The game also makes drowning, fall, fire and freeze damage harmless when their game
        // rules turn them off; this stub checks no game rules.
        return super.isInvulnerableTo(source) || this.abilities.invulnerable && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY);
    }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        // The game's tick also handles sleeping, spectator no-clip, open menus and pose updates
        // around this call; only food, cooldowns and the two events remain here.
        super.tick();
        if (!this.level().isClientSide) {
            this.foodData.tick(this);
        }
        this.cooldowns.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
