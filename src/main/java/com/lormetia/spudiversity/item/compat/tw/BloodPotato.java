/*
 * Worn as a curio, the item keeps a set of effects on the wearer every curio tick and heals the
 * wearer by 3 whenever the wearer is the source entity of incoming damage. It also lets the wearer
 * survive death. The static death and damage listeners find the item by scanning CurioUtil's list
 * for that entity. Death survival is delegated to doUndead, whose boolean result becomes the death
 * event's cancel flag.
 */
package com.lormetia.spudiversity.item.compat.tw;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.util.CurioUtil;

import java.util.List;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@EventBusSubscriber
public class BloodPotato extends Item implements ICurioItem {
    public BloodPotato(Properties properties) {
        super(properties);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        ICurioItem.super.curioTick(slotContext, stack);
        // Re-applied on every curio tick through the library helper, so these effects stay up
        // while the item is worn.
        FastMakeEntityUtil.FastEffect(slotContext.entity(), MobEffects.DAMAGE_BOOST,2);
        FastMakeEntityUtil.FastEffect(slotContext.entity(), MobEffects.MOVEMENT_SPEED,2);
        FastMakeEntityUtil.FastEffect(slotContext.entity(), MobEffects.DAMAGE_RESISTANCE,2);
        FastMakeEntityUtil.FastEffect(slotContext.entity(), MobEffects.FIRE_RESISTANCE,1);
        FastMakeEntityUtil.FastEffect(slotContext.entity(), MobEffects.NIGHT_VISION,1);
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event){
        LivingEntity target = event.getEntity();
        List<ItemStack> items = CurioUtil.getCurioItems(target);
        for (ItemStack item : items) {
            if(item.getItem() instanceof BloodPotato){
                // Only the first BloodPotato found is used. Cancelling the death event keeps the
                // entity alive, so a false result lets the death go through.
                event.setCanceled(doUndead(item,target));
                break;
            }
        }
    }

    @SubscribeEvent
    public static void onHurt(LivingIncomingDamageEvent event){
        if(event.getSource().getEntity() instanceof LivingEntity attacker){
            List<ItemStack> items = CurioUtil.getCurioItems(attacker);
            for (ItemStack item : items) {
                if(item.getItem() instanceof BloodPotato){
                    // The heal is a flat 3 per hit, whatever the damage amount, and the break
                    // keeps several worn copies from healing more than once.
                    attacker.heal(3f);
                    break;
                }
            }
        }
    }

    /**
     * Players get one 1200-tick (60 s) cooldown on the item; while it runs, no health or effects
     * are given and false is returned, so the death goes through. Non-players have no cooldown check.
     */
    public static boolean doUndead(ItemStack stack,LivingEntity entity) {
        if(entity instanceof Player player){
            if (player.getCooldowns().isOnCooldown(stack.getItem())) {
                return false;
            }
            // The cooldown is keyed on the Item, not the stack, so every BloodPotato the player
            // carries shares it.
            player.getCooldowns().addCooldown(stack.getItem(), 1200);
        }

        // Health is set rather than added: with 20 max health the entity comes back at 10,
        // whatever it had before.
        entity.setHealth(entity.getMaxHealth() * 0.5f);
        FastMakeEntityUtil.FastEffect(entity, MobEffects.ABSORPTION,2);
        FastMakeEntityUtil.FastEffect(entity, MobEffects.REGENERATION,2);
        return true;
    }
}
