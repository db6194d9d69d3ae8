/*
 * Gives a player one ender dragon potato when they earn an advancement whose id matches an entry
 * in ENDER_DRAGON_ACHIEVEMENTS. If the inventory cannot take the stack, it is dropped at the
 * player instead.
 */
package com.lormetia.spudiversity.event;

import com.lormetia.spudiversity.registry.SpPotato;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;

@EventBusSubscriber
public class AchievementEventHandler {

    // 定义末影龙成就
    private static final String[] ENDER_DRAGON_ACHIEVEMENTS = {
        "minecraft:end/kill_dragon"
    };

    @SubscribeEvent
    public static void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer)) return;

        ServerPlayer player = (ServerPlayer) event.getEntity();
        AdvancementHolder advancement = event.getAdvancement();

        // 检查是否获得了末影龙成就
        for (String achievementId : ENDER_DRAGON_ACHIEVEMENTS) {
            // Compares the full namespaced id string exactly; break stops after the first match,
            // so one earn event grants at most one potato.
            if (advancement.id().toString().equals(achievementId)) {

                // 给予末影龙土豆
                ItemStack enderDragonPotato = new ItemStack(SpPotato.EnderDragonPotato.get(), 1);
                // addItem returns false when the stack could not be fully placed. The stack is
                // then dropped so the reward is not lost.
                if (!player.addItem(enderDragonPotato)) {
                    player.drop(enderDragonPotato, false);  // 物品栏满时掉落在地上
                }
                break;
            }
        }
    }
}
