package com.lormetia.spudiversity.event.compat.iceandfire;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class IceDragonPotatoEvents {

    @SubscribeEvent
    public static void onPlayerTick(EntityTickEvent.Post event) {
        // Server only.
        if (!(event.getEntity() instanceof Player player) || player.level().isClientSide) return;

        PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store == null || !"ice_dragon_potato".equals(store.getActivePotato())) return;

        // Freezing runs before the slowness and powder snow checks on every tick.
        applyFrostWalker(player);
        // Retirer Lenteur si présent
        if (player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)) {
            player.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
        }

        // Immunité neige poudreuse : Empêcher l'état freezing
        if (player.isInPowderSnow) {
            // Reset every tick, so the player is never left flagged as in powder snow; the frost
            // this tick's powder snow already built is taken away too.
            player.setIsInPowderSnow(false);
            player.setTicksFrozen(0);
            player.clearFire();
        }
    }

    private static void applyFrostWalker(Player player) {
        Level level = player.level();
        BlockPos center = player.blockPosition();
        int radius = 2;

        // Only the layer one below the feet, kept within 2 blocks of the player.
        for (BlockPos targetPos : BlockPos.betweenClosed(center.offset(-radius, -1, -radius), center.offset(radius, -1, radius))) {
            if (targetPos.closerToCenterThan(player.position(), radius)) {
                freezeBlock(level, targetPos);
            }
        }

        // Immunité feu sur bloc de magma
        BlockState belowState = level.getBlockState(player.blockPosition().below());
        if (belowState.is(Blocks.MAGMA_BLOCK)) {
            player.clearFire();
            if (player.hurtMarked) {
                player.hurtMarked = false;
            }
        }
    }

    private static void freezeBlock(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        BlockState aboveState = level.getBlockState(pos.above());
        // Freezes only source water blocks with air directly above, so submerged water stays liquid
        // and a waterlogged block is left whole.
        if (state.getFluidState().is(net.minecraft.world.level.material.Fluids.WATER) && state.is(Blocks.WATER) && aboveState.isAir()) {
            level.setBlockAndUpdate(pos, Blocks.FROSTED_ICE.defaultBlockState());
            // The frosted ice gets its first tick after 60 to 99 ticks, about 3 to 5 s.
            level.scheduleTick(pos, Blocks.FROSTED_ICE, 60 + level.random.nextInt(40));
        }
    }

    /**
     * Immunité feu sur bloc de magma: the magma block's hot-floor damage is cancelled, which
     * clearing the fire and the knockback flag above cannot do.
     */
    @SubscribeEvent
    public static void onMagmaHurt(LivingIncomingDamageEvent event) {
        if (!event.getSource().is(DamageTypes.HOT_FLOOR)) return;
        PlayerPermanentAbilities store = event.getEntity().getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store != null && "ice_dragon_potato".equals(store.getActivePotato())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingIncomingDamageEvent event) {
        // getEntity is the attacker, so hits from the player's projectiles also count.
        if (!(event.getSource().getEntity() instanceof Player player)) return;

        PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store == null || !"ice_dragon_potato".equals(store.getActivePotato())) return;

        LivingEntity target = event.getEntity();

        // Every target is slowed except one that is an Enemy whose category counts as friendly.
        if (!(target instanceof Enemy) || !target.getType().getCategory().isFriendly()) {
            // Uses amplifier 255 for 60 ticks (3 s) on both movement and mining speed.
            target.addEffect(new MobEffectInstance(net.minecraft.world.effect.MobEffects.MOVEMENT_SLOWDOWN, 60, 255));
            target.addEffect(new MobEffectInstance(net.minecraft.world.effect.MobEffects.DIG_SLOWDOWN, 60, 255));
        }

        // Éteindre la cible
        target.clearFire();

        // Gel du dragon de glace (Ice and Fire)
        if (ModList.get().isLoaded("iceandfire")) {
            // The id is looked up only when iceandfire is loaded. If the effect is not registered,
            // nothing is added. Otherwise it lasts 300 ticks (15 s).
            Optional<Holder.Reference<MobEffect>> frozenEffect = BuiltInRegistries.MOB_EFFECT.getHolder(
                    ResourceLocation.fromNamespaceAndPath("iceandfire", "frozen")
            );
            frozenEffect.ifPresent(effectRef -> target.addEffect(new MobEffectInstance(effectRef, 300)));
        }

        // Plus de dégâts sous pluie/bulle d'eau (+15%)
        if (target.isInWaterRainOrBubble()) {
            // For example, 10 incoming damage becomes 11.5.
            event.setAmount(event.getAmount() * 1.15f);
        }
    }
}
