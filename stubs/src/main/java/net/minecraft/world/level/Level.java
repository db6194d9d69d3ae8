// Stand-in for Minecraft 1.21.1: a world held in plain maps (blocks by position, a list of entities).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;

public abstract class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));

    public final RandomSource random = RandomSource.create();
    public final boolean isClientSide;
    protected final WritableLevelData levelData;
    protected float rainLevel;
    protected float thunderLevel;
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final RegistryAccess registryAccess;
    private DamageSources damageSources;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> blockTicks = new ArrayList<>();

    /** Stand-in constructor (the real one also takes chunk, profiler and seed arguments). */
    protected Level(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess, DimensionType dimensionType, boolean isClientSide) {
        this.levelData = levelData;
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.dimensionType = dimensionType;
        this.isClientSide = isClientSide;
    }

    @Override
    public boolean isClientSide() {
        return this.isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return this.dimension;
    }

    @Override
    public DimensionType dimensionType() {
        return this.dimensionType;
    }

    public RegistryAccess registryAccess() {
        return this.registryAccess;
    }

    public abstract RecipeManager getRecipeManager();

    public DamageSources damageSources() {
        if (this.damageSources == null) {
            this.damageSources = new DamageSources(this.registryAccess);
        }
        return this.damageSources;
    }

    @Override
    public WritableLevelData getLevelData() {
        return this.levelData;
    }

    @Override
    @Nullable
    public MinecraftServer getServer() {
        // Always null here; Minecraft's server worlds return their server.
        return null;
    }

    @Override
    public RandomSource getRandom() {
        return this.random;
    }

    @Override
    public int getHeight() {
        return this.dimensionType.height();
    }

    @Override
    public int getMinBuildHeight() {
        return this.dimensionType.minY();
    }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < this.getMinBuildHeight() || pos.getY() >= this.getMaxBuildHeight();
    }

    // ---- blocks ----

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Unset and out-of-height positions both give plain air; Minecraft gives void air outside
        // the build height.
        BlockState state = this.blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return this.getBlockState(pos).getFluidState();
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return this.setBlock(pos, state, Block.UPDATE_ALL);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // flags and recursionLeft are ignored: only the map changes, with none of Minecraft's
        // neighbour or shape updates, block entities or place and remove hooks.
        if (this.isOutsideBuildHeight(pos)) {
            return false;
        }
        BlockState old = this.getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            this.blocks.remove(pos);
        } else {
            this.blocks.put(pos.immutable(), state);
        }
        return true;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        FluidState fluidState = this.getFluidState(pos);
        return this.setBlock(pos, fluidState.createLegacyBlock(), Block.UPDATE_ALL | (isMoving ? Block.UPDATE_MOVE_BY_PISTON : 0));
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = this.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        FluidState fluidState = this.getFluidState(pos);
        if (dropBlock && !this.isClientSide) {
            Block.dropResources(state, this, pos);
        }
        boolean done = this.setBlock(pos, fluidState.createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
        if (done) {
            this.gameEvent(GameEvent.BLOCK_DESTROY, pos, new GameEvent.Context(entity, state));
        }
        return done;
    }

    @Override
    public int getHeight(Heightmap.Types heightmapType, int x, int z) {
        // Every stored block of the column counts except, for the ocean-floor types, ones holding
        // fluid; Minecraft's motion-blocking maps skip blocks like flowers, so a lone flower at y
        // 64 gives 65 for MOTION_BLOCKING here.
        int top = this.getMinBuildHeight();
        for (Map.Entry<BlockPos, BlockState> entry : this.blocks.entrySet()) {
            BlockPos pos = entry.getKey();
            if (pos.getX() == x && pos.getZ() == z && pos.getY() + 1 > top) {
                boolean fluid = !entry.getValue().getFluidState().isEmpty();
                boolean counts = switch (heightmapType) {
                    case OCEAN_FLOOR, OCEAN_FLOOR_WG -> !fluid;
                    default -> true;
                };
                if (counts) top = pos.getY() + 1;
            }
        }
        return top;
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        // Only recorded with its due game time; this class never runs scheduled ticks.
        this.blockTicks.add(new ScheduledTick(pos.immutable(), block, this.getGameTime() + delay));
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        // No world generation here: plains unless a biome was set for the pos's 4x4x4 cell.
        ResourceKey<Biome> biome = this.biomes.getOrDefault(new BlockPos(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2), Biomes.PLAINS);
        return this.registryAccess.<Biome>registryOrThrow(Registries.BIOME).getHolderOrThrow(biome);
    }

    /** Stand-in only (the real world holds biomes per chunk section): sets the biome of the 4x4x4 cell holding pos. */
    public void setBiome(BlockPos pos, ResourceKey<Biome> biome) {
        this.biomes.put(new BlockPos(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2), biome);
    }

    // ---- entities ----

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Posts no EntityJoinLevelEvent and checks no UUID clash, unlike a NeoForge server world.
        if (entity.isRemoved() || this.entities.contains(entity)) {
            return false;
        }
        this.entities.add(entity);
        return true;
    }

    @Override
    public List<Entity> getEntities(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate) {
        List<Entity> result = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && predicate.test(entity)) {
                result.add(entity);
            }
        }
        return result;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB area, Predicate<? super T> filter) {
        List<T> result = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (entityClass.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area)) {
                T cast = entityClass.cast(entity);
                if (filter.test(cast)) result.add(cast);
            }
        }
        return result;
    }

    @Override
    public List<? extends Player> players() {
        List<Player> result = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (entity instanceof Player player && !player.isRemoved()) result.add(player);
        }
        return result;
    }

    /** Drops removed entities from the list; NeoForge posts EntityLeaveLevelEvent for each. */
    protected void pruneRemovedEntities() {
        for (Iterator<Entity> it = this.entities.iterator(); it.hasNext(); ) {
            Entity entity = it.next();
            if (entity.isRemoved()) {
                it.remove();
                NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
            }
        }
    }

    // ---- time and weather ----

    public long getGameTime() {
        return this.levelData.getGameTime();
    }

    public long getDayTime() {
        return this.levelData.getDayTime();
    }

    public float getTimeOfDay(float partialTick) {
        return this.dimensionType.timeOfDay(this.getDayTime());
    }

    public boolean isDay() {
        if (this.dimensionType.hasFixedTime()) {
            return false;
        }
        // Worked out on each call, where Minecraft reads sky darkness cached once per tick; e.g.
        // time of day 0 with full rain and thunder: 1 x 0.6875 x 0.6875 is about 0.47, and (1 -
        // 0.47) x 11 gives 5, so not day.
        double rain = 1.0 - this.getRainLevel(1.0F) * 5.0F / 16.0;
        double thunder = 1.0 - this.getThunderLevel(1.0F) * 5.0F / 16.0;
        double light = 0.5 + 2.0 * Math.max(-0.25, Math.min(0.25, Math.cos(this.getTimeOfDay(1.0F) * Math.PI * 2)));
        int skyDarken = (int) ((1.0 - light * rain * thunder) * 11.0);
        return skyDarken < 4;
    }

    public float getRainLevel(float partialTick) {
        // partialTick is ignored; Minecraft blends the previous and current rain level.
        return this.rainLevel;
    }

    public float getThunderLevel(float partialTick) {
        return this.thunderLevel * this.getRainLevel(partialTick);
    }

    public boolean isRaining() {
        return this.getRainLevel(1.0F) > 0.2;
    }

    public boolean isThundering() {
        return this.dimensionType.hasSkyLight() && !this.dimensionType.hasCeiling() && this.getThunderLevel(1.0F) > 0.9;
    }

    /** Raining, and nothing but air above the position. */
    public boolean isRainingAt(BlockPos pos) {
        // No biome check, so snowy or dry biomes count as raining, and any stored block at or
        // above pos, even the one at pos or a flower, covers it; Minecraft uses sky access, the
        // motion-blocking height and the biome's precipitation.
        if (!this.isRaining() || !this.dimensionType.hasSkyLight() || this.dimensionType.hasCeiling()) {
            return false;
        }
        for (BlockPos other : this.blocks.keySet()) {
            if (other.getX() == pos.getX() && other.getZ() == pos.getZ() && other.getY() >= pos.getY()) {
                return false;
            }
        }
        return true;
    }

    // ---- sounds (posted as PlayLevelSoundEvent), particles, game events (nothing listens here) ----

    @Override
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.playSound(player, x, y, z, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound), source, volume, pitch);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
        // player, volume and pitch go no further than here.
        NeoForge.EVENT_BUS.post(new PlayLevelSoundEvent.AtPosition(this, new Vec3(x, y, z), sound, source));
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    @Override
    public void gameEvent(Holder<GameEvent> gameEvent, Vec3 pos, GameEvent.Context context) {
    }

    // ---- explosions ----

    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction explosionInteraction) {
        return this.explode(source, x, y, z, radius, false, explosionInteraction);
    }

    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction explosionInteraction) {
        // Fixed mapping, unlike Minecraft, which takes MOB to KEEP without mob griefing and picks
        // DESTROY or DESTROY_WITH_DECAY from game rules; NeoForge's explosion start event is not
        // posted.
        Explosion.BlockInteraction interaction = switch (explosionInteraction) {
            case NONE -> Explosion.BlockInteraction.KEEP;
            case BLOCK, MOB -> Explosion.BlockInteraction.DESTROY_WITH_DECAY;
            case TNT -> Explosion.BlockInteraction.DESTROY;
            case TRIGGER -> Explosion.BlockInteraction.TRIGGER_BLOCK;
        };
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, interaction);
        explosion.explode();
        explosion.finalizeExplosion(this.isClientSide);
        return explosion;
    }

    @Override
    public void close() {
    }

    protected record ScheduledTick(BlockPos pos, Block block, long triggerTick) {
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT,
        TRIGGER
    }
}
