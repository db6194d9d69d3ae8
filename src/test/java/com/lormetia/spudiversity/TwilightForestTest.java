/*
 * Checks the potatoes that depend on Twilight Forest, with that mod loaded next to this one. Two
 * potatoes are eaten, one is worn, and crafting two of them posts refund events. The loader is
 * built once per class with the extra mod id. JUnit's new instance per test gives each test its
 * own server lookup and its own overworld player from the instance fields.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpTwPotato;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

import twilightforest.init.TFDataAttachments;
import twilightforest.init.TFItems;

/** J31: the Twilight Forest potatoes and crafting refunds, with Twilight Forest present. */
class TwilightForestTest {
    /**
     * The extra argument names Twilight Forest, so its items and data attachments, used below, get
     * registered.
     */
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER, "twilightforest");
    final MinecraftServer server = Host.server();
    final ServerLevel level = server.overworld();
    /**
     * Made per test instance, so effects, cooldowns and worn curios do not carry over from one
     * test to the other.
     */
    final ServerPlayer player = Host.player(level);

    @Test
    void eatingZombieAndFortificationPotatoesAndWearingTheBloodPotato() {
        player.getFoodData().setFoodLevel(0);
        new ItemStack(SpTwPotato.ZombiePotato.get()).finishUsingItem(level, player);
        // 1200 ticks is one minute of the undead transformation effect.
        assertEquals(1200, player.getEffect(SpEffect.UndeadTransformationEffect).getDuration());

        new ItemStack(SpTwPotato.FortificationWandPotato.get()).finishUsingItem(level, player);
        // The wand potato should leave five fortification shields in Twilight Forest's per-player
        // data attachment and put itself on cooldown.
        assertEquals(5, player.getData(TFDataAttachments.FORTIFICATION_SHIELDS).shieldsLeft());
        assertTrue(player.getCooldowns().isOnCooldown(SpTwPotato.FortificationWandPotato.get()));

        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("potato", 0, new ItemStack(SpTwPotato.BloodPotato.get()));
        // Worn effects are given on a tick, so one tick has to pass before strength and fire
        // resistance appear.
        Host.tick(server, 1);
        assertTrue(player.hasEffect(MobEffects.DAMAGE_BOOST));
        assertTrue(player.hasEffect(MobEffects.FIRE_RESISTANCE));
    }

    @Test
    void craftingZombiePotatoRefundsTheScepterAndSkull() {
        // ResultSlot.checkTakeAchievements posts this with the crafting grid when the result is taken.
        SimpleContainer grid = new SimpleContainer(new ItemStack(TFItems.ZOMBIE_SCEPTER.get()), new ItemStack(Items.WITHER_SKELETON_SKULL),
                new ItemStack(Items.BAKED_POTATO), ItemStack.EMPTY);
        // The grid holds a zombie scepter, a wither skeleton skull, the baked potato and an empty
        // slot; crafting the zombie potato should give the player back one scepter and one skull.
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(SpTwPotato.ZombiePotato.get()), grid));
        assertEquals(1, Host.count(player, TFItems.ZOMBIE_SCEPTER.get()));
        assertEquals(1, Host.count(player, Items.WITHER_SKELETON_SKULL));
        // The same grid is posted again, now for a dusk potato; the zombie scepter in it must not
        // come back a second time, so the count stays at 1.
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(SpTwPotato.DuskPotato.get()), grid));
        assertEquals(1, Host.count(player, TFItems.ZOMBIE_SCEPTER.get()), "a dusk potato refunds only a twilight scepter");
    }
}
