// Stand-in for Minecraft 1.21.1: a server-side level; its tick advances time and weather, runs block ticks and ticks entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.OptionalLong;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.ServerLevelData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerLevelData serverLevelData;

    /** Stand-in constructor; the real one also takes the executor, storage, level stem, spawners and seed. */
    public ServerLevel(MinecraftServer server, ServerLevelData levelData, ResourceKey<Level> dimension) {
        super(levelData, dimension, server.registryAccess(), dimensionTypeFor(dimension), false);
        this.server = server;
        this.serverLevelData = levelData;
    }

    private static DimensionType dimensionTypeFor(ResourceKey<Level> dimension) {
        if (dimension == Level.NETHER) {
            return new DimensionType(OptionalLong.of(18000L), false, true, true, false, 8.0, false, true, 0, 256, 128, null, BuiltinDimensionTypes.NETHER_EFFECTS, 0.1F);
        }
        if (dimension == Level.END) {
            return new DimensionType(OptionalLong.of(6000L), false, false, false, false, 1.0, false, false, 0, 256, 256, null, BuiltinDimensionTypes.END_EFFECTS, 0.0F);
        }
        return new DimensionType(OptionalLong.empty(), true, false, false, true, 1.0, true, false, -64, 384, 384, null, BuiltinDimensionTypes.OVERWORLD_EFFECTS, 0.0F);
    }

    @Override
    public MinecraftServer getServer() {
        return this.server;
    }

    @Override
    public RecipeManager getRecipeManager() {
        return this.server.getRecipeManager();
    }

    public BlockPos getSharedSpawnPos() {
        return this.serverLevelData.getSpawnPos();
    }

    public float getSharedSpawnAngle() {
        return this.serverLevelData.getSpawnAngle();
    }

    public void setDayTime(long time) {
        this.serverLevelData.setDayTime(time);
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> result = new ArrayList<>();
        // Builds a new list from the entities on every call, while the game returns its own live
        // list of players.
        for (Entity entity : this.entities) {
            if (entity instanceof ServerPlayer player && !player.isRemoved()) result.add(player);
        }
        return result;
    }

    @Nullable
    public Entity getEntity(UUID uniqueId) {
        for (Entity entity : this.entities) {
            if (entity.getUUID().equals(uniqueId)) return entity;
        }
        return null;
    }

    /** Adds the entity unless an EntityJoinLevelEvent listener cancels it. */
    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || this.entities.contains(entity)) {
            return false;
        }
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) {
            return false;
        }
        this.entities.add(entity);
        return true;
    }

    public void addNewPlayer(ServerPlayer player) {
        this.addFreshEntity(player);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        int sent = 0;
        for (ServerPlayer player : this.players()) {
            if (this.sendParticles(player, type, false, posX, posY, posZ, particleCount, xOffset, yOffset, zOffset, speed)) {
                sent++;
            }
        }
        return sent;
    }

    /** No network here: reports whether the player is close enough to be sent the particles. */
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean longDistance, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        if (player.level() != this) {
            return false;
        }
        double reach = longDistance ? 512.0 : 32.0;
        // Measures from the player's exact position, while the game measures from the centre of
        // the player's block.
        return player.distanceToSqr(posX, posY, posZ) < reach * reach;
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        this.advanceWeatherCycle();
        this.serverLevelData.setGameTime(this.serverLevelData.getGameTime() + 1L);
        // Day time moves on every tick here, while the game advances it only while the
        // doDaylightCycle game rule is on.
        this.serverLevelData.setDayTime(this.serverLevelData.getDayTime() + 1L);
        long now = this.getGameTime();
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = this.blockTicks.iterator(); it.hasNext(); ) {
            ScheduledTick tick = it.next();
            if (tick.triggerTick() <= now) {
                due.add(tick);
                it.remove();
            }
        }
        for (ScheduledTick tick : due) {
            BlockState state = this.getBlockState(tick.pos());
            if (state.is(tick.block())) {
                state.tick(this, tick.pos(), this.random);
            }
        }
        for (Entity entity : new ArrayList<>(this.entities)) {
            if (!entity.isRemoved() && !entity.isPassenger()) {
                this.tickNonPassenger(entity);
            }
        }
        this.pruneRemovedEntities();
    }

    /** Counts the tick and ticks the entity between EntityTickEvent.Pre (cancellable) and Post. */
    public void tickNonPassenger(Entity entity) {
        entity.tickCount++;
        if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) {
            // Passengers are never ticked here, while the game ticks each rider after its vehicle.
            entity.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
    }

    /**
     * Only eases rain and thunder toward the stored flags in every dimension, while the game also
     * runs the weather timers and does this only where the dimension has skylight.
     */
    private void advanceWeatherCycle() {
        this.thunderLevel = this.serverLevelData.isThundering() ? Math.min(1.0F, this.thunderLevel + 0.01F) : Math.max(0.0F, this.thunderLevel - 0.01F);
        this.rainLevel = this.serverLevelData.isRaining() ? Math.min(1.0F, this.rainLevel + 0.01F) : Math.max(0.0F, this.rainLevel - 0.01F);
    }
}
