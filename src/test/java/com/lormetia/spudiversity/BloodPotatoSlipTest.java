/*
 * Checks that a worn blood potato turns one lethal hit into half health. A second lethal hit
 * straight afterwards, while its cooldown runs, must then kill the player. The loader is built as
 * a dedicated server with twilightforest present.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lormetia.spudiversity.registry.SpTwPotato;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** Issue 9: the Twilight Forest blood potato's death save, with Twilight Forest present. */
class BloodPotatoSlipTest {
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER, "twilightforest");

    @Test
    void deathGoesThroughWhileTheCooldownRuns() {
        MinecraftServer server = Host.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = Host.player(level);
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("potato", 0, new ItemStack(SpTwPotato.BloodPotato.get()));
        player.hurt(level.damageSources().magic(), 100);
        // 100 magic damage is lethal, so health of exactly half the maximum shows that the save
        // fired.
        assertEquals(player.getMaxHealth() * 0.5f, player.getHealth());
        // Clearing the invulnerable time lets the second hit land at once instead of being
        // absorbed by the immunity window after a hurt.
        player.invulnerableTime = 0;
        player.hurt(level.damageSources().magic(), 100);
        assertEquals(1, player.getStats().getValue(Stats.CUSTOM.get(Stats.DEATHS)));
    }
}
