/*
 * A food item that also works as a worn curio. Eating it grants the ForHaven effect for one hour,
 * and pressing the TypeMaker key while it is worn switches that effect off if present or on if
 * absent. On every server-side player tick while it is worn, the wearer's hand items regain
 * durability and the blocks around the player get extra random ticks, each five times over. Once
 * per tick, animals within 30 blocks age faster, the wearer gets short level X Speed and Haste,
 * and nearby non-animal, non-player living entities lose their invulnerability time. The tooltip
 * shows a detail view while Alt is held and a summary otherwise.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.event.TypeMakerPressedEvent;
import com.lormetia.legendreliclib.lib.key.LRModKeyMappings;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class MadeInPotatoMadeInHaven extends Item {
    public MadeInPotatoMadeInHaven(Properties properties) {
        // Nutrition 20 with saturation modifier 1.0 fills the whole hunger bar. The food component
        // is what makes the item edible, so finishUsingItem runs after it is eaten.
        super(properties.food(new FoodProperties.Builder().nutrition(20).saturationModifier(1.0f).build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        if (entity != null) {
            // 20 ticks × 60 × 60 = 72000 ticks, one hour at 20 ticks per second; amplifier 0 is
            // level I.
            entity.addEffect(new MobEffectInstance(SpEffect.ForHaven, 20 * 60 * 60, 0));
        }
        // The parent call does the usual eating and returns the stack that is left afterwards.
        return super.finishUsingItem(stack, world, entity);
    }

    @SubscribeEvent
    public static void TypeMakerDown(TypeMakerPressedEvent event) {
        if (CurioCompat.hasItemInCurio(event.getEntity(), SpPotato.MadeInPotatoMadeInHaven.get())) {
            if (event.getEntity().hasEffect(SpEffect.ForHaven)) {
                event.getEntity().removeEffect(SpEffect.ForHaven);
            } else {
                event.getEntity().addEffect(new MobEffectInstance(SpEffect.ForHaven, 20 * 60 * 60, 0));
            }
        }
    }

    @SubscribeEvent
    public static void OnPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = player.level();

        // Effects, durability and block ticks are changed only on the server, so the client tick
        // returns at once.
        if (level.isClientSide) {
            return;
        }

        if(CurioCompat.hasItemInCurio(player, SpPotato.MadeInPotatoMadeInHaven.get())){


            // Five passes per tick. Each pass repairs at most one point per hand and gives each
            // nearby block five random ticks, so in one tick a hand item can regain up to 5 points
            // and each block can get up to 25 random ticks.
            for (int i = 0; i < 5 ; i++) {
                restoreItemDurability(player);
                accelerateCropGrowth(player, level);
            }

            // Animal growth, the buffs and the invulnerability reset run once per tick, outside
            // the five-pass loop.
            accelerateAnimalGrowth(player, level);
            // The 20-tick duration is renewed every tick, so the buff lasts only while the charm
            // is worn and runs out about a second after it is taken off. Amplifier 9 is level X.
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 9));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 20, 9));
            reduceEnemyInvincibilityFrames(player, level);
        }
    }

    private static void restoreItemDurability(Player player) {
        // Only the main-hand and offhand stacks are checked. A damage value of 0 means undamaged,
        // so the `> 0` check stops repair at full durability and keeps the value from going
        // negative.
        for (ItemStack stack : List.of(player.getMainHandItem(), player.getOffhandItem())) {
            if (!stack.isEmpty() && stack.isDamageableItem() && stack.getDamageValue() > 0) {
                stack.setDamageValue(stack.getDamageValue() - 1);
            }
        }
    }

    private static void accelerateCropGrowth(Player player, Level level) {
        // The corners at offsets -1 and +1 give a 3×3×3 cube of 27 positions around the player's
        // block position. Every block in it gets ticked, including air and non-crop blocks, and
        // each block state's own randomTick decides whether anything happens.
        BlockPos.betweenClosedStream(player.blockPosition().offset(-1, -1, -1), player.blockPosition().offset(1, 1, 1))
                .forEach(pos -> {
                    BlockState state = level.getBlockState(pos);
                    // randomTick needs a ServerLevel; on any other level no block is ticked. Each
                    // later tick reads the state again, since the one before may have grown it.
                    if (level instanceof ServerLevel serverLevel) {
                        state.randomTick(serverLevel, pos, level.getRandom());
                        level.getBlockState(pos).randomTick(serverLevel, pos, level.getRandom());
                        level.getBlockState(pos).randomTick(serverLevel, pos, level.getRandom());
                        level.getBlockState(pos).randomTick(serverLevel, pos, level.getRandom());
                        level.getBlockState(pos).randomTick(serverLevel, pos, level.getRandom());
                    }
                });
    }

    private static void accelerateAnimalGrowth(Player player, Level level) {


        // inflate(30) widens the player's bounding box by 30 blocks on every side. Each baby in
        // range gets ageUp(30) once per tick.
        level.getEntitiesOfClass(Animal.class, player.getBoundingBox().inflate(30)).forEach(animal -> {
            if (animal.isBaby()) {
                animal.ageUp(30);
            }
            // Only animals whose age is exactly 0 and which canFallInLove accepts have their
            // in-love time lowered, by 30 per tick.
            if (animal.getAge() == 0 && animal.canFallInLove()) {
                animal.setInLoveTime(animal.getInLoveTime() - 30);
            }
        });
    }

    private static void reduceEnemyInvincibilityFrames(Player player, Level level) {
        // The query already returns only LivingEntity, so the real filter is the exclusion of
        // Animal and Player. Villagers, golems and hostile mobs in range all count.
        level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(30))
                .stream()
                .filter(entity -> entity instanceof LivingEntity && !(entity instanceof Animal) && !(entity instanceof Player))
                .forEach(enemy -> {
                    // Setting the time to 0 ends the short immunity that follows a hit, so the
                    // next hit on that entity is not reduced by it.
                    if (enemy.invulnerableTime > 0) {
                        enemy.invulnerableTime = 0;
                    }
                });
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip").withStyle(ChatFormatting.WHITE));
        if (Screen.hasAltDown()) {
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_1").withStyle(ChatFormatting.LIGHT_PURPLE));
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_2").withStyle(ChatFormatting.LIGHT_PURPLE));
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_3").withStyle(ChatFormatting.LIGHT_PURPLE));
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_4").withStyle(ChatFormatting.LIGHT_PURPLE));
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_5").withStyle(ChatFormatting.LIGHT_PURPLE));
        } else {
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_6").withStyle(ChatFormatting.GOLD));
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_7").withStyle(ChatFormatting.GOLD));
            tooltipList.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.MadeInPotatoMadeInHaven,1)).withStyle(ChatFormatting.LIGHT_PURPLE));
            tooltipList.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.MadeInPotatoMadeInHaven,2)).withStyle(ChatFormatting.LIGHT_PURPLE));
            // The key's current display name is passed as a translation argument, so a rebound key
            // shows up in the tooltip.
            tooltipList.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.MadeInPotatoMadeInHaven,3), LRModKeyMappings.TypeMaker.getKey().getDisplayName()).withStyle(ChatFormatting.LIGHT_PURPLE));
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_alt", Component.literal("Alt").withStyle(ChatFormatting.LIGHT_PURPLE)).withStyle(ChatFormatting.GOLD));
        }
    }
}
