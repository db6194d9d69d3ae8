/*
 * Checks the permanent-abilities and kill-boss capabilities on server players and on a client
 * copy. Eating a perpetual potato records its name, syncs it to the client and applies its
 * effects. Killing a warden sets only the warden flag, and the data survive death and a save-load,
 * then resync on login. Other tests check single potatoes: the universe potato's damage, the fire,
 * ice and lightning dragon potatoes, and the tiny water potato. Tests call clientCopy() before the
 * server change they expect to see synced.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.registry.SpICFPotato;
import com.lormetia.spudiversity.registry.SpPotato;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

/** J19, J25: the players' permanent-abilities and kill-boss data, on the server and the client copy, and what the perpetual potatoes then do. */
class PlayerDataTest {
    /**
     * A client load, so Minecraft client classes such as LocalPlayer and ClientLevel can be built.
     */
    static final StandInLoader LOADER = Host.load(Dist.CLIENT);
    final MinecraftServer server = Host.server();
    final ServerLevel level = server.overworld();

    /** The client's copy of the player, in the client level where ClientHooks finds the synced player. */
    Player clientCopy(ServerPlayer player) {
        // After addEntity puts the copy in a new client level, setting
        // Minecraft.getInstance().level makes that level current. Each call replaces the previous
        // level.
        ClientLevel clientLevel = new ClientLevel(level.getLevelData(), level.dimension(), level.registryAccess(), level.dimensionType());
        LocalPlayer copy = new LocalPlayer(Minecraft.getInstance(), clientLevel, player.getGameProfile());
        clientLevel.addEntity(copy);
        Minecraft.getInstance().level = clientLevel;
        return copy;
    }

    /**
     * Reads the name of the active perpetual potato; the login test shows it is "" when nothing
     * has synced yet.
     */
    static String active(Player player) {
        return player.getCapability(PlayerPermanentAbilities.CAPABILITY).getActivePotato();
    }

    @Test
    void eatenPerpetualPotatoIsRecordedSyncedAndTakesEffect() {
        ServerPlayer player = Host.player(level);
        Player client = clientCopy(player);
        // Eating the crystal potato must record "crystal_potato" on the server player and on the
        // client copy.
        new ItemStack(SpPotato.CrystalPotato.get()).finishUsingItem(level, player);
        assertEquals("crystal_potato", active(player));
        assertEquals("crystal_potato", active(client));

        ServerPlayer star = Host.player(level);
        new ItemStack(SpPotato.StarPotato.get()).finishUsingItem(level, star);
        // Food is lowered to 4 before the tick, so the star potato's refill can be seen.
        star.getFoodData().setFoodLevel(4);
        Host.tick(server, 1);
        // After one tick the crystal potato gives 30 max health and 10 luck. The star potato gives
        // 30 max health, fills health to 30, and raises food from 4 to 20.
        assertEquals(30.0F, player.getMaxHealth());
        assertEquals(10.0, player.getAttributeValue(Attributes.LUCK));
        assertEquals(30.0F, star.getMaxHealth());
        assertEquals(30.0F, star.getHealth());
        assertEquals(20, star.getFoodData().getFoodLevel());
    }

    @Test
    void universePotatoHitsOnceForItsAmountAndStillKills() {
        ServerPlayer player = Host.player(level);
        new ItemStack(SpAvaPotato.UniversePotato.get()).finishUsingItem(level, player);
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        level.addFreshEntity(zombie);
        // A 4-point hit must lower the zombie's health by exactly 4, so the universe potato
        // applies the damage once and not extra times.
        zombie.hurt(level.damageSources().playerAttack(player), 4.0F);
        assertEquals(zombie.getMaxHealth() - 4.0F, zombie.getHealth());
        Warden warden = new Warden(EntityType.WARDEN, level);
        level.addFreshEntity(warden);
        // A 1000-point hit still kills the warden, which the warden flag below confirms.
        warden.hurt(level.damageSources().playerAttack(player), 1000.0F);
        assertTrue(player.getCapability(PlayerKillBossAbilities.CAPABILITY).getKillWarden());
    }

    /** A block holding water that is not a water block, as a waterlogged slab or chest is. */
    static final Block WATERLOGGED = new Block(BlockBehaviour.Properties.of()) {
        @Override
        protected FluidState getFluidState(BlockState state) {
            // Every state reports water as its fluid, so code that checks the fluid sees water
            // even though the block is not a water block.
            return Fluids.WATER.defaultFluidState();
        }
    };

    @Test
    void fireAndIceDragonPotatoesLeaveWaterloggedBlocksWhole() {
        ServerPlayer fire = Host.player(level);
        new ItemStack(SpICFPotato.FireDragonPotato.get()).finishUsingItem(level, fire);
        // The fire player gets a waterlogged block 2 blocks east, with a plain water block above
        // it.
        BlockPos near = fire.blockPosition().offset(2, 0, 0);
        level.setBlockAndUpdate(near, WATERLOGGED.defaultBlockState());
        level.setBlockAndUpdate(near.above(), Blocks.WATER.defaultBlockState());
        ServerPlayer ice = Host.player(level);
        // The ice player moves to x 20.5 so its area does not overlap the fire player's.
        ice.moveTo(20.5, 64, 0.5);
        new ItemStack(SpICFPotato.IceDragonPotato.get()).finishUsingItem(level, ice);
        BlockPos below = ice.blockPosition().below();
        level.setBlockAndUpdate(below, WATERLOGGED.defaultBlockState());
        level.setBlockAndUpdate(below.offset(1, 0, 0), Blocks.WATER.defaultBlockState());
        // After one tick, fire must clear the plain water above while ice turns the plain water
        // next to it into frosted ice, and both waterlogged blocks stay.
        Host.tick(server, 1);
        assertTrue(level.getBlockState(near).is(WATERLOGGED));
        assertTrue(level.getBlockState(near.above()).isAir());
        assertTrue(level.getBlockState(below).is(WATERLOGGED));
        assertTrue(level.getBlockState(below.offset(1, 0, 0)).is(Blocks.FROSTED_ICE));
    }

    @Test
    void iceDragonPotatoKeepsPowderSnowFrostAndMagmaHeatOff() {
        ServerPlayer player = Host.player(level);
        new ItemStack(SpICFPotato.IceDragonPotato.get()).finishUsingItem(level, player);
        // The flag is set before each of five ticks, because the game would set it every tick
        // while the player stands in powder snow.
        for (int i = 0; i < 5; i++) {
            player.isInPowderSnow = true; // as standing in powder snow sets it each tick
            Host.tick(server, 1);
        }
        // Frozen ticks must stay at 0, and hot-floor damage, the kind magma deals, must leave
        // health full.
        assertEquals(0, player.getTicksFrozen());
        player.hurt(level.damageSources().source(DamageTypes.HOT_FLOOR), 1.0F);
        assertEquals(player.getMaxHealth(), player.getHealth());
    }

    @Test
    void lightningDragonBoltsSpareTheAttacker() {
        ServerPlayer player = Host.player(level);
        new ItemStack(SpICFPotato.LightningDragonPotato.get()).finishUsingItem(level, player);
        Zombie target = new Zombie(EntityType.ZOMBIE, level);
        target.moveTo(player.getX() + 1, player.getY(), player.getZ());
        level.addFreshEntity(target);
        // Hits and ticks up to 80 times, stopping as soon as the target burns, which shows a bolt
        // struck near it.
        for (int i = 0; i < 80 && !target.isOnFire(); i++) {
            target.hurt(level.damageSources().playerAttack(player), 0.5F);
            Host.tick(server, 1);
        }
        assertTrue(target.isOnFire(), "a bolt struck by the target");
        // Full health and no fire on the player show the bolts spared the attacker standing one
        // block away.
        assertEquals(player.getMaxHealth(), player.getHealth());
        assertFalse(player.isOnFire());
    }

    @Test
    void tinyWaterPotatoGivesFlightWhileInWater() {
        ServerPlayer player = Host.player(level);
        new ItemStack(SpPotato.TinyWaterPotato.get()).finishUsingItem(level, player);
        // Water is placed at the player's own block. One tick must then grant flight and water
        // breathing, and after the water is replaced with air, the next tick must remove both.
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
        // With food at 0, the 1000 generic damage kills the player outright.
        player.hurt(level.damageSources().generic(), 1000.0F);
        assertTrue(player.isDeadOrDying());
        Player client = clientCopy(player);
        // Respawning makes a new player object, so the capability must carry over from the dead
        // one, and the client copy must receive it.
        ServerPlayer respawned = server.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
        assertEquals("crystal_potato", active(respawned));
        assertEquals("crystal_potato", active(client));

        // The player is saved to NBT, discarded, and loaded into a brand-new ServerPlayer, as
        // happens when a player leaves and rejoins.
        CompoundTag saved = respawned.saveWithoutId(new CompoundTag());
        respawned.discard();
        ServerPlayer loaded = new ServerPlayer(server, level, respawned.getGameProfile(), ClientInformation.createDefault());
        loaded.load(saved);
        level.addNewPlayer(loaded);
        // A new client copy starts with "" until the login event resends the data.
        client = clientCopy(loaded);
        assertEquals("", active(client));
        // Posting the login event must both restore the server value from the loaded data and sync
        // it to the client copy.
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
        // Killing a warden sets only the warden flag; the wither flag stays false, and the client
        // copy gets the warden flag.
        warden.hurt(level.damageSources().playerAttack(player), 1000.0F);
        assertTrue(player.getCapability(PlayerKillBossAbilities.CAPABILITY).getKillWarden());
        assertFalse(player.getCapability(PlayerKillBossAbilities.CAPABILITY).getKillWither());
        assertTrue(client.getCapability(PlayerKillBossAbilities.CAPABILITY).getKillWarden());
    }
}
