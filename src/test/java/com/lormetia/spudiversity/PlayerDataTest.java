package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.registry.SpPotato;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

/** J19, J25: the players' permanent-abilities and kill-boss data, on the server and the client copy. */
class PlayerDataTest {
    static final StandInLoader LOADER = Host.load(Dist.CLIENT);
    final MinecraftServer server = Host.server();
    final ServerLevel level = server.overworld();

    /** The client's copy of the player, in the client level where ClientHooks finds the synced player. */
    Player clientCopy(ServerPlayer player) {
        ClientLevel clientLevel = new ClientLevel(level.getLevelData(), level.dimension(), level.registryAccess(), level.dimensionType());
        LocalPlayer copy = new LocalPlayer(Minecraft.getInstance(), clientLevel, player.getGameProfile());
        clientLevel.addEntity(copy);
        Minecraft.getInstance().level = clientLevel;
        return copy;
    }

    static String active(Player player) {
        return player.getCapability(PlayerPermanentAbilities.CAPABILITY).getActivePotato();
    }

    @Test
    void eatenPerpetualPotatoIsRecordedSyncedAndTakesEffect() {
        ServerPlayer player = Host.player(level);
        Player client = clientCopy(player);
        new ItemStack(SpPotato.CrystalPotato.get()).finishUsingItem(level, player);
        assertEquals("crystal_potato", active(player));
        assertEquals("crystal_potato", active(client));

        ServerPlayer star = Host.player(level);
        new ItemStack(SpPotato.StarPotato.get()).finishUsingItem(level, star);
        star.getFoodData().setFoodLevel(4);
        Host.tick(server, 1);
        assertEquals(30.0F, player.getMaxHealth());
        assertEquals(10.0, player.getAttributeValue(Attributes.LUCK));
        assertEquals(30.0F, star.getMaxHealth());
        assertEquals(30.0F, star.getHealth());
        assertEquals(20, star.getFoodData().getFoodLevel());
    }

    @Test
    void tinyWaterPotatoGivesFlightWhileInWater() {
        ServerPlayer player = Host.player(level);
        new ItemStack(SpPotato.TinyWaterPotato.get()).finishUsingItem(level, player);
        level.setBlockAndUpdate(player.blockPosition(), Blocks.WATER.defaultBlockState());
        Host.tick(server, 1);
        assertTrue(player.getAbilities().mayfly);
        assertTrue(player.hasEffect(MobEffects.WATER_BREATHING));
        level.setBlockAndUpdate(player.blockPosition(), Blocks.AIR.defaultBlockState());
        Host.tick(server, 1);
        assertFalse(player.getAbilities().mayfly);
        assertFalse(player.hasEffect(MobEffects.WATER_BREATHING));
    }

    @Test
    void abilitiesSurviveDeathAndASaveLoadThenSyncOnLogin() {
        ServerPlayer player = Host.player(level);
        new ItemStack(SpPotato.CrystalPotato.get()).finishUsingItem(level, player);
        player.getFoodData().setFoodLevel(0); // no crystal death guard
        player.hurt(level.damageSources().generic(), 1000.0F);
        assertTrue(player.isDeadOrDying());
        Player client = clientCopy(player);
        ServerPlayer respawned = server.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
        assertEquals("crystal_potato", active(respawned));
        assertEquals("crystal_potato", active(client));

        CompoundTag saved = respawned.saveWithoutId(new CompoundTag());
        respawned.discard();
        ServerPlayer loaded = new ServerPlayer(server, level, respawned.getGameProfile(), ClientInformation.createDefault());
        loaded.load(saved);
        level.addNewPlayer(loaded);
        client = clientCopy(loaded);
        assertEquals("", active(client));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(loaded));
        assertEquals("crystal_potato", active(loaded));
        assertEquals("crystal_potato", active(client));
    }

    @Test
    void killingAWardenSetsItsFlagAndSyncsIt() {
        ServerPlayer player = Host.player(level);
        Player client = clientCopy(player);
        Warden warden = new Warden(EntityType.WARDEN, level);
        level.addFreshEntity(warden);
        warden.hurt(level.damageSources().playerAttack(player), 1000.0F);
        assertTrue(player.getCapability(PlayerKillBossAbilities.CAPABILITY).getKillWarden());
        assertFalse(player.getCapability(PlayerKillBossAbilities.CAPABILITY).getKillWither());
        assertTrue(client.getCapability(PlayerKillBossAbilities.CAPABILITY).getKillWarden());
    }
}
