/*
 * Writes a config file with orePotatoTime 3 and diamondCrystalTime 7, and only then runs the
 * loader over the game directory so the file is read. It then feeds a diamond crystal potato and a
 * coal potato to a player and checks that the effect durations follow the file.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpPotato;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

/** J3: edited values in the common config change the effect durations of the ore potatoes. */
class ConfigTest {
    @Test
    void editedTimesChangeEffectDurations() throws Exception {
        Path gameDir = Host.gameDir();
        Path file = gameDir.resolve("config/legendrelics/spudiversity/spudiversity-potato_config.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[potato_time_config]\n\torePotatoTime = 3\n\tdiamondCrystalTime = 7\n");
        StandInLoader.load(Dist.DEDICATED_SERVER, List.of(), gameDir);
        ServerLevel level = Host.server().overworld();
        ServerPlayer player = Host.player(level);

        new ItemStack(SpPotato.DiamondCrystalPotato.get()).finishUsingItem(level, player);
        // The times are in minutes: 7 × 60 seconds × 20 ticks = 8400 ticks of Regeneration III.
        assertEquals(7 * 60 * 20, player.getEffect(MobEffects.REGENERATION).getDuration());
        assertEquals(2, player.getEffect(MobEffects.REGENERATION).getAmplifier());

        new ItemStack(SpPotato.CoalPotatoes.get()).finishUsingItem(level, player);
        // 3 × 60 × 20 = 3600 ticks of Furnace Blessing from the coal potato.
        assertEquals(3 * 60 * 20, player.getEffect(SpEffect.FurnaceBlessing).getDuration());
    }
}
