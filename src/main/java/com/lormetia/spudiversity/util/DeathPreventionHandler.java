/*
 * Cancels a player's death when a given item is worn in a Curios slot and is off cooldown. It
 * starts the cooldown, restores full health, applies three effects and plays the totem sound. A
 * true result means the death event was cancelled.
 */
package com.lormetia.spudiversity.util;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class DeathPreventionHandler {

    /**
     * 尝试通过饰品阻止玩家死亡
     * 统一处理冷却与免死状态施加
     */
    public static boolean tryPreventDeath(Player player, LivingDeathEvent event, Item targetItem, int cooldown) {
        // The cooldown arrives in seconds and becomes ticks at 20 per second, so 30 gives 600.
        cooldown = cooldown * 20;

        //查找玩家身上通过Curios佩戴的饰品
        ItemStack curioItem = CurioCompat.findCurioItem(player, targetItem).orElse(null);
        if (curioItem == null || curioItem.isEmpty()) {
            return false;
        }

        if(player.getCooldowns().isOnCooldown(curioItem.getItem())){
            return false;
        }

        // The cooldown is keyed on the item, not the stack, so every stack of that item waits it
        // out together.
        player.getCooldowns().addCooldown(curioItem.getItem(),cooldown);

        //阻止死亡并恢复血量
        event.setCanceled(true);
        player.setHealth(player.getMaxHealth());

        // 发放复活 buff
        FastMakeEntityUtil.FastEffect(player, MobEffects.DAMAGE_RESISTANCE, 2);
        FastMakeEntityUtil.FastEffect(player, MobEffects.REGENERATION, 2);
        FastMakeEntityUtil.FastEffect(player, MobEffects.FIRE_RESISTANCE, 1);

        //播放不死图腾音效
        if (!player.level().isClientSide) {
            // A null player argument plays the sound for everyone nearby, and running only on the
            // server avoids a second local copy.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        return true;
    }
}
