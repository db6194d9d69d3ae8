package com.lormetia.spudiversity.event.compat.iceandfire;

import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class LightningDragonPotatoEvents {

    /**
     * Keyed by the Player object. Entries are removed on logout; the keys are weak, so the player
     * objects a respawn leaves behind go too. The charge is read by the client thread as well.
     */
    private static final Map<Player, Integer> STATIC_CHARGE = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Player, Float> LAST_RAGE_BONUS = new WeakHashMap<>();
    /**
     * Filling from 0 at +2 per moving tick takes 50 ticks (2.5 s).
     */
    private static final int MAX_CHARGE = 100;
    private static final ResourceLocation SPEED_BOOST_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "lightning_speed");
    private static final ResourceLocation ATTACK_SPEED_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "lightning_attack_speed");

    // Nettoyer les maps à la déconnexion
    @SubscribeEvent
    public static void onPlayerLoggedOut(net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        STATIC_CHARGE.remove(player);
        LAST_RAGE_BONUS.remove(player);
    }

    // Gestion principale des effets passifs et de la charge statique
    @SubscribeEvent
    public static void onPlayerTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof Player player)) return;

        PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store == null) return;

        // This handler runs on both sides. State changes happen only on the server, and particles
        // only on the client every 10 ticks.
        if ("lightning_dragon_potato".equals(store.getActivePotato())) {
            if (!player.level().isClientSide) {
                accumulateStaticCharge(player);
                applyWeatherSpeedBoost(player);
                applyRageBonus(player);
            }
            // Particules côté client
            if (player.level().isClientSide && player.tickCount % 10 == 0) {
                spawnStaticParticles(player);
            }
        } else if (!player.level().isClientSide) {
            // Nettoyer les modificateurs si la potato n'est plus active (serveur seulement)
            removeRageBonus(player);
        }
    }

    // Logique de la charge statique
    private static void accumulateStaticCharge(Player player) {
        // A squared speed above 0.01 means moving faster than 0.1 blocks per tick.
        if (player.getDeltaMovement().lengthSqr() > 0.01) { // En mouvement
            int charge = STATIC_CHARGE.getOrDefault(player, 0);
            charge = Math.min(charge + 2, MAX_CHARGE); // +2 par tick
            STATIC_CHARGE.put(player, charge);
        }
    }

    // Vitesse II quand il ne fait pas beau
    private static void applyWeatherSpeedBoost(Player player) {
        Level level = player.level();
        // Night, rain and thunder all count as not sunny.
        boolean isSunny = level.isDay() && !level.isRaining() && !level.isThundering();
        // Only tops up when speed is missing or below level II, so a stronger speed effect from
        // elsewhere is kept. Amplifier 1 is Speed II for 100 ticks.
        if (!isSunny && (!player.hasEffect(MobEffects.MOVEMENT_SPEED)
                || player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier() < 1)) {
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 1, true, false));
        }
    }

    // Bonus de rage proportionnel aux PV manquants
    private static void applyRageBonus(Player player) {
        float healthRatio = player.getHealth() / player.getMaxHealth();
        // For example, 10/20 health gives 0.25 * 0.5 = 0.125, a +12.5% bonus on base movement and
        // attack speed.
        float bonusMultiplier = 0.25f * (1f - healthRatio); // +25% max à PV = 0

        // Vérifier si le bonus a changé
        float lastBonus = LAST_RAGE_BONUS.getOrDefault(player, -1f);
        // The default of -1 makes the first call always apply. Changes under 0.01 are skipped,
        // which at 20 max health is a step of 0.8 health.
        if (Math.abs(bonusMultiplier - lastBonus) < 0.01f) {
            return; // Pas de changement, rien à faire
        }

        LAST_RAGE_BONUS.put(player, bonusMultiplier);

        AttributeInstance speedAttr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttr != null) {
            // Removed first because adding a modifier whose id is already present throws. At full
            // health the bonus is 0 and only the removal happens.
            speedAttr.removeModifier(SPEED_BOOST_ID);
            if (bonusMultiplier > 0f) {
                // Transient, so the modifier is not saved with the player.
                speedAttr.addTransientModifier(
                        new AttributeModifier(SPEED_BOOST_ID, bonusMultiplier, AttributeModifier.Operation.ADD_MULTIPLIED_BASE)
                );
            }
        }

        AttributeInstance attackSpeedAttr = player.getAttribute(Attributes.ATTACK_SPEED);
        if (attackSpeedAttr != null) {
            attackSpeedAttr.removeModifier(ATTACK_SPEED_ID);
            if (bonusMultiplier > 0f) {
                attackSpeedAttr.addTransientModifier(
                        new AttributeModifier(ATTACK_SPEED_ID, bonusMultiplier, AttributeModifier.Operation.ADD_MULTIPLIED_BASE)
                );
            }
        }
    }

    // Nettoyer les bonus de rage côté serveur
    private static void removeRageBonus(Player player) {
        // Dropping the cached bonus makes the next activation apply the modifiers again, even if
        // health is unchanged.
        LAST_RAGE_BONUS.remove(player);
        AttributeInstance speedAttr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttr != null) {
            speedAttr.removeModifier(SPEED_BOOST_ID);
        }
        AttributeInstance attackSpeedAttr = player.getAttribute(Attributes.ATTACK_SPEED);
        if (attackSpeedAttr != null) {
            attackSpeedAttr.removeModifier(ATTACK_SPEED_ID);
        }
    }

    // Particules de décharges électriques pour visualiser la charge
    private static void spawnStaticParticles(Player player) {
        int charge = STATIC_CHARGE.getOrDefault(player, 0);
        if (charge > 0) {
            // charge / 20 gives 0 to 5 sparks, so a charge under 20 shows none.
            int particleCount = charge / 20; // Plus de particules avec plus de charge
            for (int i = 0; i < particleCount; i++) {
                double x = player.getX() + (Math.random() - 0.5) * player.getBbWidth();
                double y = player.getY() + Math.random() * player.getBbHeight();
                double z = player.getZ() + (Math.random() - 0.5) * player.getBbWidth();
                player.level().addParticle(ParticleTypes.ELECTRIC_SPARK, x, y, z,
                        (Math.random() - 0.5) * 0.1, Math.random() * 0.1, (Math.random() - 0.5) * 0.1);
            }
        }
    }

    // Chance d'invoquer la foudre à chaque coup + décharge statique
    @SubscribeEvent
    public static void onLivingHurt(LivingIncomingDamageEvent event) {
        if (!(event.getSource().getEntity() instanceof Player player)) return;

        PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store == null || !"lightning_dragon_potato".equals(store.getActivePotato())) return;
        LivingEntity target = event.getEntity();

        // Foudre bonus
        if (Math.random() < getLightningChance(player)) {
            summonLightning(player, target);
        }

        // Décharge statique si plein
        int charge = STATIC_CHARGE.getOrDefault(player, 0);
        // Needs a full charge and spends all of it on one hit.
        if (charge >= MAX_CHARGE) {
            triggerStaticDischarge(player, target);
            STATIC_CHARGE.put(player, 0); // Reset charge
        }
    }

    // Chance de foudre selon météo et blocs environnants
    private static double getLightningChance(Player player) {
        double baseChance = 0.2; // 20% par défaut
        if (player.level().isThundering()) baseChance = 0.5; // 50% sous orage

        // Bonus si un paratonnerre est dans un rayon de 10 blocs
        BlockPos playerPos = player.blockPosition();
        // Reads 21x11x21 = 4851 block states on every hit.
        for (BlockPos pos : BlockPos.betweenClosed(playerPos.offset(-10, -5, -10), playerPos.offset(10, 5, 10))) {
            if (player.level().getBlockState(pos).is(Blocks.LIGHTNING_ROD)) {
                // A rod gives the same 50% as a thunderstorm. The two do not stack.
                baseChance = 0.5; // Garantir 50% si rod présent
                break;
            }
        }
        return baseChance;
    }

    // Invoquer un éclair sur la cible
    private static void summonLightning(Player player, LivingEntity target) {
        Level level = target.level();
        BlockPos strikePos = target.blockPosition();

        LightningBolt lightning = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
        // Placed at the block's corner coordinates, not at the target's exact position.
        lightning.setPos(strikePos.getX(), strikePos.getY(), strikePos.getZ());
        lightning.setVisualOnly(false); // Dégâts actifs
        // The attacker is the bolt's cause, so onStruckByLightning spares it.
        lightning.setCause(player instanceof ServerPlayer serverPlayer ? serverPlayer : null);
        level.addFreshEntity(lightning);

        // A null player sends the sound to everyone nearby, the attacker included.
        level.playSound(null, strikePos, SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.WEATHER, 5f, 1f);
    }

    // The bolt a hit calls down strikes around the target, and the attacker stands in its reach.
    @SubscribeEvent
    public static void onStruckByLightning(EntityStruckByLightningEvent event) {
        if (event.getEntity() instanceof Player player && player == event.getLightning().getCause()) {
            PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            if (store != null && "lightning_dragon_potato".equals(store.getActivePotato())) {
                event.setCanceled(true);
            }
        }
    }

    // Effets de décharge statique (déclenchée à 100%)
    private static void triggerStaticDischarge(Player player, LivingEntity target) {
        Level level = player.level();

        // Repousser la cible
        target.knockback(2.0, player.getX() - target.getX(), player.getZ() - target.getZ());

        // Appliquer blindness et slowness
        target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0));
        // Slowness III for 60 ticks (3 s).
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 2));

        // Dégâts sur les alentours (rayon 3 blocs)
        for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(3))) {
            // Any other living entity within 3 blocks of the target's box, other players included,
            // takes 5 lightning damage.
            if (nearby == player || nearby == target) continue;
            nearby.hurt(player.damageSources().lightningBolt(), 5f);
            nearby.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 1));
        }

        // Particules visuelles autour de la zone
        // Sent from the server, where this runs; with count 0 the next three values are the speed.
        if (level instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 20; i++) {
                double x = target.getX() + (Math.random() - 0.5) * target.getBbWidth() * 2;
                double y = target.getY() + Math.random() * target.getBbHeight();
                double z = target.getZ() + (Math.random() - 0.5) * target.getBbWidth() * 2;
                serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, y, z, 0,
                        (Math.random() - 0.5) * 0.5, Math.random() * 0.5, (Math.random() - 0.5) * 0.5, 1.0);
            }
        }

        level.playSound(null, target.blockPosition(), SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.PLAYERS, 1.0f, 1.0f);
    }
}
