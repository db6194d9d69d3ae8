/*
 * A single-stack food that works as a totem. When a living entity would die while holding it in
 * the offhand or main hand, or wearing it in a curio slot (checked in that order), the death is
 * canceled and DoUndead uses up one potato. DoUndead leaves the entity at 1 health with Resistance
 * II, Regeneration II and Fire Resistance for 10 seconds. For players it also sends the totem
 * animation one tick later.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.util.WaitingTick;
import com.lormetia.spudiversity.network.PlayTotemAnimationPacket;
import com.lormetia.spudiversity.util.CurioUtil;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class UndyingPotato extends Item {
    public UndyingPotato(Properties pProperties) {
        // alwaysEdible lets it be eaten even with a full hunger bar.
        super(pProperties.stacksTo(1).food(new FoodProperties.Builder().nutrition(4).saturationModifier(1f).alwaysEdible().build()));
    }

    @SubscribeEvent
    public static void OnDeathTime(LivingDeathEvent event){
        LivingEntity entity = event.getEntity();

        if(entity.getOffhandItem().getItem() instanceof UndyingPotato){
            // Canceling LivingDeathEvent keeps the entity alive, and DoUndead then sets its health
            // above zero.
            event.setCanceled(true);
            DoUndead(entity.getOffhandItem(),entity);
            return;

        }
        if(entity.getMainHandItem().getItem() instanceof UndyingPotato){
            event.setCanceled(true);
            DoUndead(entity.getMainHandItem(),entity);
            return;
        }
        boolean canUnDying = false;
        ItemStack itemStack = null;
        List<ItemStack> Items = CurioUtil.getCurioItems(entity);
        // The loop does not break, so when several curio slots hold one, the last matching stack
        // in the list is the one used.
        for (ItemStack item : Items) {
            if(item.getItem() instanceof UndyingPotato){
                canUnDying = true;
               itemStack = item;
            }
        }

        if(canUnDying){
            event.setCanceled(true);
            DoUndead(itemStack,entity);
            return;
        }




    }
    public static void  DoUndead(ItemStack itemStack, LivingEntity entity){
        entity.setHealth(1);
        // The copy is taken before shrink, because shrinking a one-item stack empties it; the copy
        // still carries the item for the animation.
        ItemStack shown = itemStack.copy();
        itemStack.shrink(1);
        entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 1));
        entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 1));
        entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0));
        if (entity instanceof Player player) {
            // WaitingTick.schedule delays the send by one tick. The packet goes to the player and
            // to every player tracking them.
            WaitingTick.schedule(1, ()->{
                PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new PlayTotemAnimationPacket(shown));});

        }

    }


}
