// Stand-in for Minecraft 1.21.1: the game server, holding the three vanilla levels and ticking them.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.mojang.serialization.Lifecycle;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.DerivedLevelData;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.ServerLevelData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public abstract class MinecraftServer implements Executor, AutoCloseable {
    private final RegistryAccess.Frozen registryAccess;
    private final ReloadableServerRegistries.Holder reloadableRegistries;
    private final RecipeManager recipeManager;
    private final PrimaryLevelData worldData;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final Queue<Runnable> pendingTasks = new ArrayDeque<>();
    private Thread serverThread = Thread.currentThread();
    private int tickCount;

    /** Stand-in constructor: builds the registries, the level data and the overworld, nether and end. */
    protected MinecraftServer(boolean hardcore) {
        MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.BIOME, Lifecycle.stable());
        for (ResourceKey<Biome> key : List.of(Biomes.PLAINS, Biomes.FLOWER_FOREST)) {
            Registry.register(biomes, key, new Biome());
        }
        // Data-driven registries (filled from data packs in the real game): biomes, and damage types that DamageSources fills on use.
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE, Lifecycle.stable());
        this.registryAccess = new RegistryAccess.ImmutableRegistryAccess(Stream.<Registry<?>>concat(BuiltInRegistries.REGISTRY.stream(), Stream.of(biomes, damageTypes))).freeze();
        this.reloadableRegistries = new ReloadableServerRegistries.Holder(this.registryAccess);
        this.recipeManager = new RecipeManager(this.registryAccess);
        this.worldData = new PrimaryLevelData(hardcore);
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            ServerLevelData data = key == Level.OVERWORLD ? this.worldData : new DerivedLevelData(this.worldData);
            this.levels.put(key, new ServerLevel(this, data, key));
        }
        this.playerList = new PlayerList(this) {};
        // Tags of the vanilla data pack that the mod reads (inverted_healing_and_harm holds #undead), bound as the server's resource load binds them.
        // NeoForge's c:bosses holds the wither (and the ender dragon, absent here).
        BuiltInRegistries.ENTITY_TYPE.bindTags(Map.of(EntityTypeTags.INVERTED_HEALING_AND_HARM, List.of(BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(EntityType.WITHER)),
                Tags.EntityTypes.BOSSES, List.of(BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(EntityType.WITHER))));
        // The vanilla fluid tags #water and #lava (the flowing fluids are absent here).
        BuiltInRegistries.FLUID.bindTags(Map.of(FluidTags.WATER, List.of(BuiltInRegistries.FLUID.wrapAsHolder(Fluids.WATER)),
                FluidTags.LAVA, List.of(BuiltInRegistries.FLUID.wrapAsHolder(Fluids.LAVA))));
    }

    public RegistryAccess.Frozen registryAccess() {
        return this.registryAccess;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return this.reloadableRegistries;
    }

    public RecipeManager getRecipeManager() {
        return this.recipeManager;
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public final ServerLevel overworld() {
        return this.levels.get(Level.OVERWORLD);
    }

    @Nullable
    public final ServerLevel getLevel(ResourceKey<Level> dimension) {
        return this.levels.get(dimension);
    }

    public final Iterable<ServerLevel> getAllLevels() {
        return this.levels.values();
    }

    public boolean isSameThread() {
        return Thread.currentThread() == this.serverThread;
    }

    /** Runs the task now on the server thread, otherwise at the next tick. */
    @Override
    public void execute(Runnable task) {
        if (this.isSameThread()) {
            task.run();
        } else {
            synchronized (this.pendingTasks) {
                this.pendingTasks.add(task);
            }
        }
    }

    /** One server tick: server tick events around the level ticks, as the real server posts them. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        this.serverThread = Thread.currentThread();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
        this.tickCount++;
        this.tickChildren(hasTimeLeft);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
    }

    public void tickChildren(BooleanSupplier hasTimeLeft) {
        while (true) {
            Runnable task;
            synchronized (this.pendingTasks) {
                task = this.pendingTasks.poll();
            }
            if (task == null) break;
            task.run();
        }
        for (ServerLevel level : this.getAllLevels()) {
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(hasTimeLeft, level));
            level.tick(hasTimeLeft);
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(hasTimeLeft, level));
        }
    }

    @Override
    public void close() {
    }
}
