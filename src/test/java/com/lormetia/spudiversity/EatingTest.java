/*
 * Tests eating by calling finishUsingItem directly on new stacks. It covers vanilla-effect foods,
 * foods using library effects, plain foods, the eyes potato and the infinite potato. eat() starts
 * each player with zero food and saturation, so the values the food gives can be read straight off
 * the player, and it checks that the stack shrinks by exactly one.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.config.PotatoConfig;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.registry.SpSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;

import org.junit.jupiter.api.Test;

/** J6-J9, J15: eating the potatoes, from ItemStack.finishUsingItem as the host calls it after the use. */
class EatingTest {
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER);
    final ServerLevel level = Host.server().overworld();

    /** A hungry player eats one of a stack of {@code count}; returns the player. */
    ServerPlayer eat(Item item, int count) {
        ServerPlayer player = Host.player(level);
        // Starting from zero makes the after-values equal what the food gives; for example, the
        // diamond potato leaves 6 food and 6.0 saturation.
        player.getFoodData().setFoodLevel(0);
        player.getFoodData().setSaturation(0);
        ItemStack stack = new ItemStack(item, count);
        ItemStack left = stack.finishUsingItem(level, player);
        // Consumption is checked as count − 1, so a stack of 1 must come back with a count of 0.
        assertEquals(count - 1, left.getCount(), item + " leaves one fewer");
        return player;
    }

    static void assertEffect(ServerPlayer player, Holder<MobEffect> effect, int amplifier, int duration) {
        MobEffectInstance instance = player.getEffect(effect);
        // The effect's registered name goes into each message, so a failure says which effect
        // differed.
        assertEquals(amplifier, instance.getAmplifier(), effect.getRegisteredName());
        assertEquals(duration, instance.getDuration(), effect.getRegisteredName());
    }

    @Test
    void vanillaEffectFoodsAddTheirEffectsAndFood() {
        // Durations are in ticks: 600 is 30 seconds, 1200 is one minute and 2400 is two minutes.
        ServerPlayer diamond = eat(SpPotato.DIAMOND_POTATO.get(), 3);
        assertEffect(diamond, MobEffects.DAMAGE_RESISTANCE, 2, 600);
        assertEquals(6, diamond.getFoodData().getFoodLevel());
        assertEquals(6.0F, diamond.getFoodData().getSaturationLevel());
        assertEffect(eat(SpPotato.NetheritePotato.get(), 2), MobEffects.DAMAGE_RESISTANCE, 3, 1200);
        ServerPlayer carrots = eat(SpPotato.CarrotsPotato.get(), 2);
        assertEffect(carrots, MobEffects.NIGHT_VISION, 0, 300);
        assertEffect(carrots, MobEffects.JUMP, 0, 300);
        assertEffect(eat(SpPotato.COPPER_POTATO.get(), 1), SpEffect.CopperPotato, 0, 1800);
        assertEffect(eat(SpPotato.SuperPotato.get(), 1), SpEffect.NoMobsBooby, 0, 2400);
        // Only the number of effects is checked: the nether star potato must leave four active
        // effects.
        assertEquals(4, eat(SpPotato.NetherStarPotato.get(), 1).getActiveEffects().size());
    }

    @Test
    void libraryEffectFoodsTakeLevelAsAmplifierPlusOne() {
        List<Holder<SoundEvent>> sounds = new ArrayList<>();
        // Records every sound played at a position, so the Anno potato's happy sound can be looked
        // for after eating.
        NeoForge.EVENT_BUS.addListener(PlayLevelSoundEvent.AtPosition.class, event -> sounds.add(event.getSound()));
        // The coal potato's duration follows the config: orePotatoTime minutes × 1200 ticks per
        // minute.
        assertEffect(eat(SpPotato.CoalPotatoes.get(), 2), SpEffect.FurnaceBlessing, 0, PotatoConfig.CONFIG.orePotatoTime.get() * 1200);
        // Amplifier 2 is level 3, in line with the rule that the level equals the amplifier plus
        // one.
        assertEffect(eat(SpPotato.GlowStonePotato.get(), 2), SpEffect.RadiantLight, 2, 5 * 1200);
        // 32 × 20 = 640 ticks, which is 32 seconds.
        assertEffect(eat(SpPotato.IcePotato.get(), 2), SpEffect.IcePotato, 0, 32 * 20);
        ServerPlayer everything = eat(SpPotato.EveryThingPotato.get(), 2);
        // 300 minutes × 1200 = 360000 ticks, the same for both effects of the everything potato.
        assertEffect(everything, SpEffect.EveryThing, 0, 300 * 1200);
        assertEffect(everything, MobEffects.REGENERATION, 4, 300 * 1200);
        ServerPlayer anno = eat(SpPotato.AnnoPotato.get(), 2);
        assertEffect(anno, MobEffects.REGENERATION, 2, 30 * 20);
        assertTrue(sounds.stream().anyMatch(sound -> sound.value() == SpSounds.anno_happy.get()));
    }

    @Test
    void plainFoodsGiveOnlyFood() {
        ServerPlayer salad = eat(SpPotato.PotatoSalaed.get(), 2);
        // Salad gives 8 food and 4.8 saturation, compared within 1e-5 to allow for float rounding,
        // and no effect at all.
        assertEquals(8, salad.getFoodData().getFoodLevel());
        assertEquals(4.8F, salad.getFoodData().getSaturationLevel(), 1e-5);
        assertTrue(salad.getActiveEffects().isEmpty());
        // Starting from zero, the cake potato fills food to the maximum of 20.
        assertEquals(20, eat(SpPotato.CakePotato.get(), 2).getFoodData().getFoodLevel());
        ServerPlayer enchanted = eat(SpPotato.EnchantedPotato.get(), 2);
        // The enchanted potato gives Absorption IV for 2400 ticks and 4 food, and isFoil shows the
        // glint.
        assertEffect(enchanted, MobEffects.ABSORPTION, 3, 2400);
        assertEquals(4, enchanted.getFoodData().getFoodLevel());
        assertTrue(SpPotato.EnchantedPotato.get().isFoil(new ItemStack(SpPotato.EnchantedPotato.get())));
    }

    @Test
    void eyesPotatoClearsEffectsThenGivesNightVision() {
        ServerPlayer player = Host.player(level);
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 400));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 400));
        // Poison and Strength must be gone while the new Night Vision remains, so the potato
        // clears effects before it adds its own.
        new ItemStack(SpPotato.EyesPotato.get()).finishUsingItem(level, player);
        assertFalse(player.hasEffect(MobEffects.POISON));
        assertFalse(player.hasEffect(MobEffects.DAMAGE_BOOST));
        // 12000 ticks is ten minutes of Night Vision.
        assertEffect(player, MobEffects.NIGHT_VISION, 0, 12000);
    }

    @Test
    void infinitePotatoIsNeverUsedUpAndCoolsDownThreeSeconds() {
        ServerPlayer player = Host.player(level);
        player.getFoodData().setFoodLevel(10);
        ItemStack stack = new ItemStack(SpPotato.InfinitePotatoCooked.get());
        // The very same stack object comes back, still at count 1.
        assertSame(stack, stack.finishUsingItem(level, player));
        assertEquals(1, stack.getCount());
        // Starting from food 10 and ending at 14 shows that one bite of the infinite potato gives
        // 4 food.
        assertEquals(14, player.getFoodData().getFoodLevel());
        // The cooldown must last 60 ticks (3 seconds): it is still active after 59 ticks and gone
        // after the 60th.
        Host.tick(level.getServer(), 59);
        assertTrue(player.getCooldowns().isOnCooldown(stack.getItem()));
        Host.tick(level.getServer(), 1);
        assertFalse(player.getCooldowns().isOnCooldown(stack.getItem()));
    }
}
