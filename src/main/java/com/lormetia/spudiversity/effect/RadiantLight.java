/*
 * Keeps a light block at the feet, or failing that the head, of each living entity holding this
 * effect on the server. The block moves as the entity moves. LIGHT_POSITIONS maps each entity's
 * UUID to the spot it currently lights. The tick handler places or moves the light for holders and
 * removes it for everyone else. The expiry, removal, logout and leave-level handlers clear the
 * entry and the block. removeLightAt deletes only a block that is still a light block.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber

public class RadiantLight extends MobEffect {

    public RadiantLight() {
        super(MobEffectCategory.BENEFICIAL, 0xFFDD88);
    }

    // 记录每个实体当前照明位置
    private static final Map<UUID, BlockPos> LIGHT_POSITIONS = new HashMap<>();

    @SubscribeEvent
    public static void onLivingTick(EntityTickEvent.Post event) {
        // Runs for every living entity on every tick. Entities without the effect go through
        // removeLight, which does nothing when no position is stored.
        if (!(event.getEntity() instanceof LivingEntity entity)) return;
        // The cast to ServerLevel in updateLight holds only because client-side ticks stop here.
        if (entity.level().isClientSide()) return;
        MobEffectInstance effect = entity.getEffect(SpEffect.RadiantLight);
        if (effect != null) {
            updateLight(entity, effect.getAmplifier());
        } else {
            removeLight(entity);
        }
    }
    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        if (event.getEffectInstance() == null) return;
        if (event.getEffectInstance().getEffect() ==SpEffect.RadiantLight) {
            removeLight(event.getEntity());
        }
    }
    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        if (event.getEffectInstance() == null) return;
        if (event.getEffectInstance().getEffect() == SpEffect.RadiantLight) {
            removeLight(event.getEntity());
        }
    }
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Logout clears the light regardless of whether the effect was held.
        removeLight(event.getEntity());
    }
    /**
     * Dying, unloading and changing dimension all take the entity out of its level. The light goes
     * from the level left, since the entity may already stand in another one.
     */
    @SubscribeEvent
    public static void onLeaveLevel(EntityLeaveLevelEvent event) {
        if (event.getLevel() instanceof ServerLevel level) {
            BlockPos pos = LIGHT_POSITIONS.remove(event.getEntity().getUUID());
            if (pos != null) {
                removeLightAt(level, pos);
            }
        }
    }

    private static void updateLight(LivingEntity entity, int amplifier) {
        ServerLevel level = (ServerLevel) entity.level();
        BlockPos feetPos = entity.blockPosition();
        // 照明强度随amplifier提升
        int lightLevel = Math.min(15, 3 + amplifier * 2);
        // 如果位置变化，移除旧光源
        BlockPos oldPos = LIGHT_POSITIONS.get(entity.getUUID());
        // The old block is cleared only when the position changed; standing still rewrites the
        // same light block in place.
        if (oldPos != null && !oldPos.equals(feetPos)) {
            removeLightAt(level, oldPos);
        }
        // 在玩家脚下或头顶放置光源（优先脚下，若被占据则头顶）
        BlockState state = level.getBlockState(feetPos);
        // Only air or an existing light block counts as free, so water and plants are never
        // overwritten, and the stored light can be rewritten in place. Flag 3 updates neighbours
        // and clients.
        if (state.isAir() || state.is(Blocks.LIGHT)) {
            BlockState lightState = Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, lightLevel);
            level.setBlock(feetPos, lightState, Block.UPDATE_ALL);
            LIGHT_POSITIONS.put(entity.getUUID(), feetPos);
        } else {
            // The head spot is tried only when the feet block is occupied. If both are occupied,
            // no light is placed on this tick.
            BlockPos headPos = feetPos.above();
            BlockState headState = level.getBlockState(headPos);
            if (headState.isAir() || headState.is(Blocks.LIGHT)) {
                BlockState lightState = Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, lightLevel);
                level.setBlock(headPos, lightState, Block.UPDATE_ALL);
                LIGHT_POSITIONS.put(entity.getUUID(), headPos);
            }
        }
    }

    private static void removeLight(LivingEntity entity) {
        ServerLevel level = (ServerLevel) entity.level();
        // The entry is removed from the map first, so a second call for the same entity finds
        // nothing and does nothing.
        BlockPos pos = LIGHT_POSITIONS.remove(entity.getUUID());
        if (pos != null) {
            removeLightAt(level, pos);
        }
    }

    private static void removeLightAt(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Only a light block is removed, so a block that later replaced the light at that spot is
        // left alone.
        if (state.is(Blocks.LIGHT)) {
            level.removeBlock(pos, false);
        }
    }
}
