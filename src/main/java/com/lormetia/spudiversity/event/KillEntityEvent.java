/*
 * Sets boss-kill flags in the killing player's capability when they kill a Wither, Warden, Ender
 * Dragon or Elder Guardian. Each flag changes only the first time. If any flag changed, the whole
 * capability is serialized to NBT and sent to that player's client.
 */
package com.lormetia.spudiversity.event;

import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
import com.lormetia.spudiversity.network.SpuNetwork;
import com.lormetia.spudiversity.network.SyncKillBossAbilitiesPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.warden.Warden;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class KillEntityEvent {

    // 监听实体死亡事件
    @SubscribeEvent
    public static void onEntityKilled(LivingDeathEvent event) {
        // Only kills credited to a server-side player count; other sources are ignored.
        if (event.getSource().getEntity() instanceof ServerPlayer player) {
            // The capability may be absent, so the null check guards every flag update.
            PlayerKillBossAbilities playerCap = player.getCapability(PlayerKillBossAbilities.CAPABILITY);

            //检查player是否有击杀boss能力
            if(playerCap != null){
                boolean changed = false;

                // Checking the current flag first means repeat kills leave changed false and send
                // no packet.
                if (event.getEntity() instanceof WitherBoss && !playerCap.getKillWither()) {
                    playerCap.setKillWither(true);
                    changed = true;
                }

                if (event.getEntity() instanceof Warden && !playerCap.getKillWarden()) {
                    playerCap.setKillWarden(true);
                    changed = true;
                }

                if (event.getEntity() instanceof EnderDragon && !playerCap.getKillEnderDragon()) {
                    playerCap.setKillEnderDragon(true);
                    changed = true;
                }

                if (event.getEntity() instanceof ElderGuardian && !playerCap.getKillOldGuardian()) {
                    playerCap.setKillOldGuardian(true);
                    changed = true;
                }

                // 如果能力被修改，同步到客户端
                if (changed) {
                    SpuNetwork.sendToPlayer(player,
                        new SyncKillBossAbilitiesPacket(
                            player.getUUID(),
                            playerCap.serializeNBT(player.registryAccess())
                        )
                    );
                }
            }
        }
    }
}
