package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.entity.AirBladeProjectile;
import com.lormetia.spudiversity.registry.SpPotato;

import java.util.Objects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class MysteriousPotato extends Item {
    public MysteriousPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder().nutrition(20).saturationModifier(1.0f).build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        if (entity != null) {
            // 100 ticks is 5 seconds; amplifier 5 is Speed VI.
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 5));
        }
        return super.finishUsingItem(stack, world, entity);
    }


    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide) {
            return;
        }

        if(isCurios(player)){

            // The 200-tick duration is renewed each server tick, so these effects stay near full
            // and last 10 seconds after the charm comes off.
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 200, 1));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 200, 1));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 0));
            // Regeneration is added only when absent, so a running Regeneration is left to run
            // down instead of being restarted every tick.
            if(!player.hasEffect(MobEffects.REGENERATION)){
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 0));

            }


        }


    }

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();


        MysteriousPotato.summonIfWorn(player);
    }

    public static void summonIfWorn(Player player){
        if(isCurios(player)){
            // A quarter of the player's current attack damage, so 8 attack damage gives 2.0.
            // requireNonNull throws if the player has no attack damage attribute.
            double damage = Objects.requireNonNull(player.getAttribute(Attributes.ATTACK_DAMAGE)).getValue()*0.25;
            summonAirBlade(player, (float) damage);
        }
    }


    public static void summonAirBlade(LivingEntity owner, float damageMultiplier) {
        Level level = owner.level();
        if (!level.isClientSide) {
            AirBladeProjectile airBlade = new AirBladeProjectile(level, owner, damageMultiplier);
            level.addFreshEntity(airBlade);
        }
    }



    /**
     * Returns a boxed Boolean, which callers unbox in their if conditions.
     */
    public static Boolean isCurios(Player player){
        return CurioCompat.hasItemInCurio(player, SpPotato.MysteriousPotato.get());
    }



}
