// Stand-in for Minecraft 1.21.1: a vibration-style game event (no listeners here).
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(int notificationRadius) {
    public static final int DEFAULT_NOTIFICATION_RADIUS = 16;
    public static final Holder.Reference<GameEvent> BLOCK_DESTROY = register("block_destroy");
    public static final Holder.Reference<GameEvent> ENTITY_DAMAGE = register("entity_damage");
    public static final Holder.Reference<GameEvent> ENTITY_INTERACT = register("entity_interact");
    private static Holder.Reference<GameEvent> register(String name) {
        return register(name, DEFAULT_NOTIFICATION_RADIUS);
    }

    private static Holder.Reference<GameEvent> register(String name, int notificationRadius) {
        return Registry.registerForHolder(BuiltInRegistries.GAME_EVENT, ResourceLocation.withDefaultNamespace(name), new GameEvent(notificationRadius));
    }

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static GameEvent.Context of(@Nullable Entity sourceEntity) {
            return new GameEvent.Context(sourceEntity, null);
        }

        public static GameEvent.Context of(@Nullable BlockState affectedState) {
            return new GameEvent.Context(null, affectedState);
        }
    }
}
