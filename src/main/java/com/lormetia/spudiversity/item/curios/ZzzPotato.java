/*
 * A food charm whose worn effects depend on which bosses the wearer has killed, as recorded in the
 * PlayerKillBossAbilities capability. Each curio tick on a server player reapplies the effects. A
 * Wither kill adds Regeneration and Health Boost, an Old Guardian kill adds Water Breathing and
 * Jump, and an Ender Dragon kill adds Speed, Absorption and Slow Falling. A Warden kill raises
 * Resistance and Strength and also makes the wearer's hits blind and slow the target. Every wearer
 * with the capability gets Night Vision, and taking the charm off removes Health Boost.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.CharmPotatoes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@EventBusSubscriber
public class ZzzPotato extends Item implements ICurioItem{
    public ZzzPotato(Properties pProperties) {
        super(pProperties.food(new FoodProperties.Builder().nutrition(9).saturationModifier(1f).build()));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext level, List<Component> tooltip, TooltipFlag flag) {
        // Keys 0 and 1 are flavor lines and keys 2 to 7 are effect lines. Then come the list of
        // killed bosses, the header for how to obtain it, and key 8.
        for (int i = 0; i <= 1; i++) {
            tooltip.add(CharmPotatoes.flavor(CharmPotatoes.key("zzz_potato", i)));
        }
        tooltip.add(CharmPotatoes.effectsHeader());

        for (int i = 2; i <= 7; i++) {
            tooltip.add(CharmPotatoes.body(CharmPotatoes.key("zzz_potato", i)));
        }
        CharmPotatoes.appendKilledBosses(tooltip);

        tooltip.add(CharmPotatoes.obtainHeader());

        tooltip.add(CharmPotatoes.body(CharmPotatoes.key("zzz_potato", 8)));
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        ICurioItem.super.curioTick(slotContext, stack);
        // Only server players get effects; client-side ticks and non-player wearers return here.
        if (!(slotContext.entity() instanceof ServerPlayer player)) {
            return;
        }
        PlayerKillBossAbilities playerCap = player.getCapability(PlayerKillBossAbilities.CAPABILITY);
        // If the player has no capability attached, no effect is applied, not even Night Vision.
        if (playerCap == null){
            return;}

        // Both start at 1 and rise to 2 only with a Warden kill. They are passed as FastEffect's
        // level argument.
        int damage_level = 1;
        int def_level = 1;
        if(playerCap.getKillWither()){
            // Regeneration and Health Boost are added only when absent, so the running effects are
            // not restarted every tick.
            if (!player.hasEffect(MobEffects.REGENERATION)) {
                FastMakeEntityUtil.FastEffect(player, MobEffects.REGENERATION, 1);
            }
            if (!player.hasEffect(MobEffects.HEALTH_BOOST)) {
                FastMakeEntityUtil.FastEffectByHour(player, MobEffects.HEALTH_BOOST, 1, 36000);
            }

        }
        if(playerCap.getKillOldGuardian()){

            FastMakeEntityUtil.FastEffect(player, MobEffects.WATER_BREATHING, 1);
            FastMakeEntityUtil.FastEffect(player, MobEffects.JUMP, 1);
        }
        if(playerCap.getKillEnderDragon()){

            FastMakeEntityUtil.FastEffect(player, MobEffects.MOVEMENT_SPEED, 1);
            // Absorption is added only when absent, so it is not renewed every tick while it is
            // still active.
            if (!player.hasEffect(MobEffects.ABSORPTION)) {
                FastMakeEntityUtil.FastEffect(player, MobEffects.ABSORPTION, 1);
            }


            FastMakeEntityUtil.FastEffect(player, MobEffects.SLOW_FALLING, 1);

        }

        if(playerCap.getKillWarden()){
            damage_level++;
            def_level++;
        }
        FastMakeEntityUtil.FastEffect(player, MobEffects.DAMAGE_RESISTANCE, def_level);
        FastMakeEntityUtil.FastEffect(player, MobEffects.DAMAGE_BOOST, damage_level);
        FastMakeEntityUtil.FastEffect(player, MobEffects.NIGHT_VISION, 1);
    }
    @SubscribeEvent
    public static void onPlayerHurt(LivingIncomingDamageEvent event) {
        // Runs whenever a player wearing the charm is the source of incoming damage;
        // event.getEntity() is the target that receives the debuffs.
        if (!(event.getSource().getEntity() instanceof Player player) || !CurioCompat.hasItemInCurio(player, SpPotato.ZzzPotato.get())) {
            return;
        }
        PlayerKillBossAbilities playerCap = player.getCapability(PlayerKillBossAbilities.CAPABILITY);
        if (playerCap == null)
            return;

        // Without a Warden kill, the wearer's hits add nothing.
        if (playerCap.getKillWarden()) {
            FastMakeEntityUtil.FastEffect(event.getEntity(), MobEffects.BLINDNESS, 1);
            FastMakeEntityUtil.FastEffect(event.getEntity(), MobEffects.MOVEMENT_SLOWDOWN, 1);
        }
    }


    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // This removes every Health Boost on the server player, not only the one this charm gave.
        // It happens when the charm comes off the slot, however it is taken off.
        if (slotContext.entity() instanceof ServerPlayer player) {
            player.removeEffect(MobEffects.HEALTH_BOOST);
        }
        ICurioItem.super.onUnequip(slotContext, newStack, stack);
    }
}
