/*
 * Tests the potatoes worn in the Curios slot on a dedicated-server host. It covers passive effects
 * and attribute changes that apply while a potato is worn and lift once the slot is emptied,
 * combat behaviours triggered by hits, a special key or lethal damage, and the codec round trip of
 * the alchemist potato's stored potions. Each player comes from player() and is equipped through
 * wear(), which first asserts that the stack is valid in the first potato slot.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.legendreliclib.lib.key.SpecialTypeKeyEvent;
import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
import com.lormetia.spudiversity.registry.SpDataComponents;
import com.lormetia.spudiversity.registry.SpPotato;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** J20-J22: potatoes worn in the Curios "potato" slot. */
class CurioTest {
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER);
    final MinecraftServer server = Host.server();
    final ServerLevel level = server.overworld();

    /** A player who has logged in (the host posts the login event when a player joins). */
    ServerPlayer player() {
        ServerPlayer player = Host.player(level);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    ICuriosItemHandler curios(ServerPlayer player) {
        return CuriosApi.getCuriosInventory(player).orElseThrow();
    }

    /** Puts the stack in the first potato slot, as the Curios slot does once the stack's tag admits it. */
    void wear(ServerPlayer player, ItemStack stack) {
        // Asserting validity first makes a stack that the slot rejects fail here, instead of
        // showing up later as a confusing effect assertion.
        assertTrue(CuriosApi.isStackValid(new SlotContext("potato", player, 0, false, true), stack));
        curios(player).setEquippedCurio("potato", 0, stack);
    }

    @Test
    void tickingCuriosApplyWhileWorn() {
        ServerPlayer geed = player();
        wear(geed, new ItemStack(SpPotato.GeedPotato.get()));
        ServerPlayer edelweiss = player();
        wear(edelweiss, new ItemStack(SpPotato.EdelweissPotato.get()));
        ServerPlayer zzz = player();
        // The wither-kill flag is set before the Zzz potato is worn; after the tick, the test
        // expects Health Boost.
        zzz.getCapability(PlayerKillBossAbilities.CAPABILITY).setKillWither(true);
        wear(zzz, new ItemStack(SpPotato.ZzzPotato.get()));
        ServerPlayer jijin = player();
        double baseAttack = jijin.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // jijin starts with three effects. After the tick its attack damage is expected to be base
        // × 1.06, and once Haste is removed, base × 1.04: a change of 0.02 per effect.
        jijin.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 600));
        jijin.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 600));
        jijin.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 600));
        wear(jijin, new ItemStack(SpPotato.JijinPotato.get()));
        // A single server tick is all the worn potatoes get before their results are checked.
        Host.tick(server, 1);

        assertEquals(1, geed.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertTrue(geed.hasEffect(MobEffects.NIGHT_VISION));
        // While worn, Edelweiss gives a second potato slot (2 in total), flight, and attack speed
        // 4.4. The later checks expect 1 slot, no flight and 4.0 once it is taken off.
        assertEquals(2, curios(edelweiss).getCurios().get("potato").getSlots());
        assertTrue(edelweiss.getAbilities().mayfly);
        assertEquals(4.4, edelweiss.getAttributeValue(Attributes.ATTACK_SPEED), 1e-9);
        assertEquals(baseAttack * 1.06, jijin.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        assertTrue(zzz.hasEffect(MobEffects.HEALTH_BOOST));
        jijin.removeEffect(MobEffects.DIG_SPEED);

        // Slot 0 is emptied for edelweiss and zzz only. geed stays equipped and is not checked
        // again.
        curios(edelweiss).getCurios().get("potato").getStacks().setStackInSlot(0, ItemStack.EMPTY);
        curios(zzz).getCurios().get("potato").getStacks().setStackInSlot(0, ItemStack.EMPTY);
        Host.tick(server, 1);
        assertFalse(zzz.hasEffect(MobEffects.HEALTH_BOOST)); // its Health Boost goes with the charm
        assertEquals(1, curios(edelweiss).getCurios().get("potato").getSlots());
        assertFalse(edelweiss.getAbilities().mayfly);
        assertEquals(4.0, edelweiss.getAttributeValue(Attributes.ATTACK_SPEED), 1e-9);
        assertEquals(baseAttack * 1.04, jijin.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
    }

    @Test
    void combatCuriosActOnHits() {
        // mysterious: an attack sends an air blade along the look that hurts the first three mobs in its line
        ServerPlayer blade = player();
        // Yaw −90 faces east (+X), so the creepers at x 3, 5, 7 and 9 lie along the look, while
        // the attacked creeper stands 3 blocks north.
        blade.setYRot(-90.0F);
        wear(blade, new ItemStack(SpPotato.MysteriousPotato.get()));
        Creeper attacked = creeper(blade, 0, -3);
        List<Creeper> line = List.of(creeper(blade, 3, 0), creeper(blade, 5, 0), creeper(blade, 7, 0), creeper(blade, 9, 0));
        blade.attack(attacked);
        // Ten ticks give the blade time to travel. The fourth creeper in line, at x 9, must stay
        // unhurt because only the first three mobs are hit.
        for (int i = 0; i < 10; i++) Host.tick(server, 1);
        assertEquals(List.of(true, true, true, false), line.stream().map(c -> c.getHealth() < c.getMaxHealth()).toList());

        // alchemist: the worn potato throws one of its stored splash potions at the victim
        ServerPlayer alchemist = player();
        ItemStack potato = new ItemStack(SpPotato.AlchemistPotato.get());
        // The potato's stored list holds a single poison splash potion, which it throws at the
        // creeper 20 blocks south when that creeper is attacked.
        potato.set(SpDataComponents.ALCHEMIST_POTIONS.get(), List.of(poisonSplash()));
        wear(alchemist, potato);
        Creeper victim = creeper(alchemist, 0, 20);
        alchemist.attack(victim);
        for (int i = 0; i < 10; i++) Host.tick(server, 1);
        assertTrue(victim.hasEffect(MobEffects.POISON));

        // sonic: releasing the library's special key 3 hurts what lies ahead
        ServerPlayer sonic = player();
        sonic.setYRot(-90.0F);
        wear(sonic, new ItemStack(SpPotato.SonicPotato.get()));
        Creeper ahead = creeper(sonic, 10, 0);
        // No tick runs between posting the key event and the check, so the damage must be applied
        // within the event handling itself.
        NeoForge.EVENT_BUS.post(new SpecialTypeKeyEvent.SpecialTypeKey3ReleasedEvent(sonic));
        assertTrue(ahead.getHealth() < ahead.getMaxHealth());

        // undying: a lethal hit is cancelled once and uses the worn potato up
        ServerPlayer undying = player();
        wear(undying, new ItemStack(SpPotato.UndyingPotato.get()));
        // 100 generic damage is lethal. One tick runs before the player is expected alive and slot
        // 0 empty.
        undying.hurt(level.damageSources().generic(), 100.0F);
        Host.tick(server, 1);
        assertTrue(undying.isAlive());
        assertTrue(curios(undying).getCurios().get("potato").getStacks().getStackInSlot(0).isEmpty());
        // Resetting invulnerability lets the second lethal hit land; with the potato used up,
        // nothing cancels it.
        undying.invulnerableTime = 0;
        undying.hurt(level.damageSources().generic(), 100.0F);
        assertTrue(undying.isDeadOrDying());
    }

    @Test
    void storedPotionListRoundTripsThroughItsCodecs() {
        ItemStack potato = new ItemStack(SpPotato.AlchemistPotato.get());
        // An EMPTY entry is included to check that empty stacks keep their place in the list
        // through both codecs.
        List<ItemStack> stored = List.of(poisonSplash(), ItemStack.EMPTY);
        potato.set(SpDataComponents.ALCHEMIST_POTIONS.get(), stored);

        // The stack is round-tripped once through the NBT codec (the saved form) and once through
        // the network stream codec built on the server's registries.
        Tag saved = ItemStack.CODEC.encodeStart(NbtOps.INSTANCE, potato).getOrThrow();
        ItemStack loaded = ItemStack.CODEC.parse(NbtOps.INSTANCE, saved).getOrThrow();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(new FriendlyByteBuf(), server.registryAccess());
        ItemStack.STREAM_CODEC.encode(buf, potato);
        ItemStack synced = ItemStack.STREAM_CODEC.decode(buf);

        for (ItemStack copy : List.of(loaded, synced)) {
            List<ItemStack> list = copy.get(SpDataComponents.ALCHEMIST_POTIONS.get());
            assertEquals(2, list.size());
            // ItemStack.matches compares item, count and components, so the stored poison contents
            // must survive unchanged.
            assertTrue(ItemStack.matches(stored.get(0), list.get(0)));
            assertTrue(list.get(1).isEmpty());
        }
    }

    static ItemStack poisonSplash() {
        ItemStack potion = new ItemStack(Items.SPLASH_POTION);
        // A custom effect list with no base potion and no custom colour: Poison for 400 ticks.
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), Optional.empty(), List.of(new MobEffectInstance(MobEffects.POISON, 400))));
        return potion;
    }

    /** A creeper standing {@code x} blocks east and {@code z} south of the player. */
    Creeper creeper(ServerPlayer player, double x, double z) {
        Creeper creeper = EntityType.CREEPER.create(level);
        creeper.setPos(player.getX() + x, player.getY(), player.getZ() + z);
        level.addFreshEntity(creeper);
        return creeper;
    }
}
