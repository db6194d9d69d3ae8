// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.Entity (with the NeoForge 21.1 additions the mod calls).
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.capabilities.EntityCapability;

public abstract class Entity extends AttachmentHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public double xo;
    public double yo;
    public double zo;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    protected UUID uuid = UUID.randomUUID();
    protected String stringUUID = this.uuid.toString();
    private final Set<String> tags = new HashSet<>();
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    public boolean noPhysics;
    public boolean hasImpulse;
    public boolean hurtMarked;
    public float fallDistance;
    public int invulnerableTime;
    private int remainingFireTicks = -1;
    private boolean onGround;
    public boolean isInPowderSnow;
    private int ticksFrozen;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean silent;
    private boolean invulnerable;
    private boolean noGravity;
    @Nullable
    private Entity vehicle;
    @Nullable
    private Entity.RemovalReason removalReason;
    @Nullable
    private CompoundTag persistentData;

    public Entity(EntityType<?> entityType, Level level) {
        this.type = entityType;
        this.level = level;
        this.dimensions = entityType.getDimensions();
        this.eyeHeight = this.dimensions.eyeHeight();
        this.setPos(0.0, 0.0, 0.0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    public EntityType<?> getType() {
        return this.type;
    }

    public int getId() {
        return this.id;
    }

    public Level level() {
        return this.level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Nullable
    public MinecraftServer getServer() {
        return this.level().getServer();
    }

    public RegistryAccess registryAccess() {
        return this.level().registryAccess();
    }

    public DamageSources damageSources() {
        return this.level().damageSources();
    }

    public RandomSource getRandom() {
        return this.random;
    }

    // --- identity, tags, removal ---

    public UUID getUUID() {
        return this.uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
        this.stringUUID = uuid.toString();
    }

    public String getStringUUID() {
        return this.stringUUID;
    }

    public Set<String> getTags() {
        return this.tags;
    }

    public boolean addTag(String tag) {
        return this.tags.size() < 1024 && this.tags.add(tag);
    }

    public CompoundTag getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new CompoundTag();
        }
        return this.persistentData;
    }

    /** Plain save: the persistent data and the data attachments. */
    public CompoundTag saveWithoutId(CompoundTag compound) {
        // Minecraft's saveWithoutId also writes position, motion, rotation, fire, air, UUID, tags
        // and more; this stub writes only these two NeoForge entries.
        if (this.persistentData != null) {
            compound.put("NeoForgeData", this.persistentData.copy());
        }
        CompoundTag attachments = this.serializeAttachments(this.registryAccess());
        if (attachments != null) {
            compound.put("neoforge:attachments", attachments);
        }
        return compound;
    }

    /**
     * Only the two NeoForge entries are read back; unlike Minecraft, position, UUID and tags in
     * the tag are ignored.
     */
    public void load(CompoundTag compound) {
        if (compound.contains("NeoForgeData", 10)) {
            this.persistentData = compound.getCompound("NeoForgeData");
        }
        if (compound.contains("neoforge:attachments", 10)) {
            this.deserializeAttachments(this.registryAccess(), compound.getCompound("neoforge:attachments"));
        }
    }

    @Nullable
    public <T, C> T getCapability(EntityCapability<T, C> capability, C context) {
        return capability.getCapability(this, context);
    }

    @Nullable
    public <T> T getCapability(EntityCapability<T, Void> capability) {
        return capability.getCapability(this, null);
    }

    public boolean isRemoved() {
        return this.removalReason != null;
    }

    public void remove(Entity.RemovalReason reason) {
        this.setRemoved(reason);
    }

    public final void discard() {
        this.remove(Entity.RemovalReason.DISCARDED);
    }

    /**
     * Only the first reason is recorded. Minecraft also detaches riders and notifies the level's
     * entity callback, which this stub skips.
     */
    public void setRemoved(Entity.RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    public boolean isAlive() {
        return !this.isRemoved();
    }

    /**
     * Custom names are ignored; Minecraft returns the custom name when one is set.
     */
    public Component getName() {
        return this.getTypeName();
    }

    protected Component getTypeName() {
        return this.type.getDescription();
    }

    public Component getDisplayName() {
        return this.getName();
    }

    public void sendSystemMessage(Component component) {
    }

    // --- position and movement ---

    public Vec3 position() {
        return this.position;
    }

    public BlockPos blockPosition() {
        return this.blockPosition;
    }

    public double getX() {
        return this.position.x;
    }

    public double getY() {
        return this.position.y;
    }

    public double getZ() {
        return this.position.z;
    }

    public double getEyeY() {
        return this.position.y + (double) this.eyeHeight;
    }

    public float getEyeHeight() {
        return this.eyeHeight;
    }

    public final Vec3 getEyePosition() {
        return new Vec3(this.getX(), this.getEyeY(), this.getZ());
    }

    /**
     * partialTicks is ignored; Minecraft interpolates between the previous and current position.
     */
    public Vec3 getEyePosition(float partialTicks) {
        return this.getEyePosition();
    }

    public float getBbWidth() {
        return this.dimensions.width();
    }

    public float getBbHeight() {
        return this.dimensions.height();
    }

    public final AABB getBoundingBox() {
        return this.bb;
    }

    public final void setBoundingBox(AABB bb) {
        this.bb = bb;
    }

    public void setPos(double x, double y, double z) {
        this.setPosRaw(x, y, z);
        this.setBoundingBox(this.dimensions.makeBoundingBox(x, y, z));
    }

    public final void setPos(Vec3 pos) {
        this.setPos(pos.x, pos.y, pos.z);
    }

    public final void setPosRaw(double x, double y, double z) {
        if (this.position.x != x || this.position.y != y || this.position.z != z) {
            this.position = new Vec3(x, y, z);
            this.blockPosition = BlockPos.containing(x, y, z);
        }
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.setPos(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        this.setYRot(yRot);
        this.setXRot(xRot);
    }

    public void moveTo(double x, double y, double z) {
        this.moveTo(x, y, z, this.getYRot(), this.getXRot());
    }

    public void teleportTo(double x, double y, double z) {
        this.moveTo(x, y, z);
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.setDeltaMovement(new Vec3(x, y, z));
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /**
     * partialTicks is ignored; Minecraft interpolates pitch and yaw from their previous values.
     */
    public final Vec3 getViewVector(float partialTicks) {
        return this.calculateViewVector(this.getXRot(), this.getYRot());
    }

    public final Vec3 getForward() {
        return this.calculateViewVector(this.getXRot(), this.getYRot());
    }

    public Direction getDirection() {
        return Direction.fromYRot((double) this.getYRot());
    }

    public Vec3 getLookAngle() {
        return this.calculateViewVector(this.getXRot(), this.getYRot());
    }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float f = xRot * (float) (Math.PI / 180.0);
        float f1 = -yRot * (float) (Math.PI / 180.0);
        float f2 = Mth.cos(f1);
        float f3 = Mth.sin(f1);
        float f4 = Mth.cos(f);
        float f5 = Mth.sin(f);
        return new Vec3((double) (f3 * f4), (double) (-f5), (double) (f2 * f4));
    }

    public float distanceTo(Entity entity) {
        float f = (float) (this.getX() - entity.getX());
        float f1 = (float) (this.getY() - entity.getY());
        float f2 = (float) (this.getZ() - entity.getZ());
        return Mth.sqrt(f * f + f1 * f1 + f2 * f2);
    }

    public double distanceToSqr(double x, double y, double z) {
        double d0 = this.getX() - x;
        double d1 = this.getY() - y;
        double d2 = this.getZ() - z;
        return d0 * d0 + d1 * d1 + d2 * d2;
    }

    public double distanceToSqr(Entity entity) {
        return this.distanceToSqr(entity.position());
    }

    public double distanceToSqr(Vec3 vec) {
        return this.distanceToSqr(vec.x, vec.y, vec.z);
    }

    public boolean onGround() {
        return this.onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public void resetFallDistance() {
        this.fallDistance = 0.0F;
    }

    public void setIsInPowderSnow(boolean isInPowderSnow) {
        this.isInPowderSnow = isInPowderSnow;
    }

    public int getTicksFrozen() {
        return this.ticksFrozen;
    }

    public void setTicksFrozen(int ticksFrozen) {
        this.ticksFrozen = ticksFrozen;
    }

    public boolean isShiftKeyDown() {
        return this.shiftKeyDown;
    }

    public void setShiftKeyDown(boolean keyDown) {
        this.shiftKeyDown = keyDown;
    }

    /**
     * Minecraft tests for the crouching pose; this stub reads the shift-key flag instead.
     */
    public boolean isCrouching() {
        return this.shiftKeyDown;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    @Nullable
    public Entity getVehicle() {
        return this.vehicle;
    }

    public void stopRiding() {
        this.vehicle = null;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public boolean isPassenger() {
        return this.getVehicle() != null;
    }

    // --- fluids and fire ---

    public boolean isInWater() {
        // Minecraft reads a flag that its fluid checks update each tick; this stub samples the
        // fluid at the block position on every call.
        return this.level().getFluidState(this.blockPosition()).is(FluidTags.WATER);
    }

    public boolean isInWaterOrBubble() {
        return this.isInWater();
    }

    public boolean isInLava() {
        return this.level().getFluidState(this.blockPosition()).is(FluidTags.LAVA);
    }

    /**
     * Bubble columns are not counted, and rain is checked only at the feet block. Minecraft also
     * checks at the top of the bounding box.
     */
    public boolean isInWaterRainOrBubble() {
        return this.isInWater() || this.level().isRainingAt(this.blockPosition());
    }

    public boolean isEyeInFluid(TagKey<Fluid> fluidTag) {
        return this.level().getFluidState(BlockPos.containing(this.getX(), this.getEyeY(), this.getZ())).is(fluidTag);
    }

    public void setRemainingFireTicks(int remainingFireTicks) {
        this.remainingFireTicks = remainingFireTicks;
    }

    public final void igniteForSeconds(float seconds) {
        this.igniteForTicks(Mth.floor(seconds * 20.0F));
    }

    public void igniteForTicks(int ticks) {
        if (this.remainingFireTicks < ticks) {
            this.setRemainingFireTicks(ticks);
        }
    }

    public void clearFire() {
        this.setRemainingFireTicks(0);
    }

    public boolean fireImmune() {
        return this.getType().fireImmune();
    }

    public boolean isOnFire() {
        // Minecraft also reads a synced flag on the client. This stub uses only the fire ticks,
        // which baseTick zeroes on the client.
        return !this.fireImmune() && this.remainingFireTicks > 0;
    }

    // --- damage, sound, events ---

    public boolean isInvulnerableTo(DamageSource source) {
        // Minecraft also lets creative players bypass invulnerability, makes fire-immune entities
        // immune to fire damage and makes some types immune to fall damage; none of that is
        // checked here.
        return this.isRemoved() || this.invulnerable && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY);
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public void thunderHit(ServerLevel level, LightningBolt lightning) {
        this.setRemainingFireTicks(this.remainingFireTicks + 1);
        if (this.remainingFireTicks == 0) {
            this.igniteForSeconds(8.0F);
        }
        this.hurt(this.damageSources().lightningBolt(), 5.0F);
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Minecraft compares teams here; this stub never reports an ally.
     */
    public boolean isAlliedTo(Entity entity) {
        return false;
    }

    public boolean isNoGravity() {
        return this.noGravity;
    }

    public boolean isSilent() {
        return this.silent;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!this.isSilent()) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), sound, this.getSoundSource(), volume, pitch);
        }
    }

    public void playSound(SoundEvent sound) {
        if (!this.isSilent()) {
            this.playSound(sound, 1.0F, 1.0F);
        }
    }

    public void gameEvent(Holder<GameEvent> gameEvent, @Nullable Entity entity) {
        this.level().gameEvent(entity, gameEvent, this.position);
    }

    public void gameEvent(Holder<GameEvent> gameEvent) {
        this.gameEvent(gameEvent, this);
    }

    @Nullable
    public ItemEntity spawnAtLocation(ItemLike item) {
        return this.spawnAtLocation(new ItemStack(item), 0.0F);
    }

    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack) {
        return this.spawnAtLocation(stack, 0.0F);
    }

    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack, float offsetY) {
        if (stack.isEmpty() || this.level().isClientSide) {
            return null;
        }
        ItemEntity itemEntity = new ItemEntity(this.level(), this.getX(), this.getY() + (double) offsetY, this.getZ(), stack);
        itemEntity.setDefaultPickUpDelay();
        this.level().addFreshEntity(itemEntity);
        return itemEntity;
    }

    public void tick() {
        this.baseTick();
    }

    /**
     * Only the previous position and the fire countdown are handled; Minecraft's baseTick also
     * updates fluid state, lava damage, freezing, portals and more.
     */
    public void baseTick() {
        this.xo = this.getX();
        this.yo = this.getY();
        this.zo = this.getZ();
        if (this.level().isClientSide) {
            this.clearFire();
        } else if (this.remainingFireTicks > 0) {
            if (this.isInWaterRainOrBubble()) {
                this.clearFire();
            } else if (this.fireImmune()) {
                this.setRemainingFireTicks(this.remainingFireTicks - 4);
                if (this.remainingFireTicks < 0) {
                    this.clearFire();
                }
            } else {
                if (this.remainingFireTicks % 20 == 0 && !this.isInLava()) {
                    this.hurt(this.damageSources().onFire(), 1.0F);
                }
                this.setRemainingFireTicks(this.remainingFireTicks - 1);
            }
        }
    }

    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

    }
}
