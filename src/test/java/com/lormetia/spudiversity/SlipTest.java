/*
 * Checks six separate behaviors of the mod's potatoes and effects on a running dedicated server,
 * each through the game action that triggers it. Most tests take a player from Host.player, set up
 * held items, worn curios, stats or effects, and fire the trigger: damage, an added effect,
 * eating, a direct finishUsingItem call or a tooltip query. They then assert on health, items,
 * experience level or flying speed. When the outcome only shows on a later tick, the test advances
 * the server with Host.tick before checking.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpItem;
import com.lormetia.spudiversity.registry.SpPotato;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** Issue 9: plain slips in the mod, each seen through its trigger. */
class SlipTest {
    /**
     * The load runs in the static initializer, so it happens once per class, before JUnit builds
     * any instance and before the instance fields below ask Host for the server.
     */
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER);
    final MinecraftServer server = Host.server();
    /**
     * JUnit makes a new instance for each test, so these fields are looked up again for every
     * test.
     */
    final ServerLevel level = server.overworld();

    @Test
    void undyingPotatoSavesWithItsLastPotatoAndSendsTheAnimation() {
        ServerPlayer player = Host.player(level);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(SpPotato.UndyingPotato.get()));
        // 100 magic damage is far above a player's usual 20 health, so the player lives only if
        // the held undying potato steps in; the test expects 1 health left and the single potato
        // used up.
        player.hurt(level.damageSources().magic(), 100);
        assertEquals(1, player.getHealth());
        assertTrue(player.getOffhandItem().isEmpty());
        // No assertion follows: the test passes only if this tick finishes without throwing.
        Host.tick(server, 1); // the animation payload, encoded with ItemStack.STREAM_CODEC, goes out one tick later
    }

    @Test
    void waveBloodBleeds() {
        ServerPlayer player = Host.player(level);
        // At amplifier 0 the bleed should take 2 health within the first tick.
        player.addEffect(new MobEffectInstance(SpEffect.WaveBlood, 100, 0));
        Host.tick(server, 1);
        assertEquals(player.getMaxHealth() - 2, player.getHealth());
    }

    @Test
    void starPotatoKeptWhenLastDarkPotatoIsEatenFromFirstFreeSlot() {
        // The dark potato's star reward is tied to the End near its origin (see UsingTest), so the
        // player stands at 0.5, 1, 0.5 there.
        ServerLevel end = server.getLevel(Level.END);
        ServerPlayer player = Host.player(end);
        player.moveTo(0.5, 1, 0.5);
        // A single potato: once it is eaten the main hand is empty, and that emptied slot is the
        // first free one, where the star should land.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpPotato.NoNamePotatoDark.get()));
        player.startUsingItem(InteractionHand.MAIN_HAND);
        // Eating starts as a real use and gets 40 ticks, which this test expects to be enough for
        // the use to finish on its own.
        Host.tick(server, 40);
        assertTrue(player.getMainHandItem().is(SpPotato.StarPotato.get()));
    }

    @Test
    void everyThingGivesFlyingSpeedBackWhenItEnds() {
        ServerPlayer player = Host.player(level);
        // Three ticks long: after one tick the flying speed doubles from the usual 0.05 to 0.1,
        // and after three more the effect has run out and must hand 0.05 back.
        player.addEffect(new MobEffectInstance(SpEffect.EveryThing, 3, 0));
        Host.tick(server, 1);
        assertEquals(0.1F, player.getAbilities().getFlyingSpeed());
        Host.tick(server, 3);
        assertEquals(0.05F, player.getAbilities().getFlyingSpeed());
        // A long effect removed by hand must restore the speed just as natural expiry does.
        player.addEffect(new MobEffectInstance(SpEffect.EveryThing, 100, 0));
        Host.tick(server, 1);
        player.removeEffect(SpEffect.EveryThing);
        assertEquals(0.05F, player.getAbilities().getFlyingSpeed());
    }

    @Test
    void sakuraExchangeStopsExperienceLevelAtZero() {
        ServerPlayer player = Host.player(level);
        // 101 deaths, the cake king potato worn in the potato slot and one end core in the off
        // hand set up the Sakura trade, which UsingTest shows costs 30 levels.
        player.awardStat(Stats.CUSTOM.get(Stats.DEATHS), 101);
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("potato", 0, new ItemStack(SpPotato.CakeKingPotato.get()));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(SpItem.the_end_core.get()));
        // With only 10 levels, 10 - 30 would give -20; the trade must stop at 0 and still take the
        // single end core.
        player.experienceLevel = 10;
        // Calling finishUsingItem directly skips the eating animation and applies the eaten result
        // at once.
        new ItemStack(SpPotato.SakuraPotato.get()).finishUsingItem(level, player);
        assertTrue(player.getOffhandItem().isEmpty());
        assertEquals(0, player.experienceLevel);
    }

    @Test
    void tooltipLineOnlyWhenItsKeyExists() {
        List<String> chicken = new ItemStack(SpPotato.ChickenLegPotato.get()).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL)
                .stream().map(Component::getString).toList();
        // A translatable line whose key has no translation prints as the key itself, so a line
        // ending in .tooltip means a line was added for a missing key.
        assertTrue(chicken.stream().noneMatch(line -> line.endsWith(".tooltip")), chicken.toString());
    }
}
