/*
 * Food (nutrition 20, saturation modifier 1, always edible) whose eating gives strong Speed, and
 * gives one extra item when two specific potatoes are in curio slots and a third is in the off
 * hand. While it is in a curio slot, a server-side handler runs after each player tick. It repairs
 * both held items by one point, runs extra random block ticks around the player, ages nearby baby
 * animals, applies Speed and Haste, and lowers the invulnerability timer of nearby non-animal,
 * non-player living entities.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.CharmPotatoes;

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

/**
 * Registers the static OnPlayerTick handler, which runs for every player; only wearers get past
 * the curio check.
 */
@EventBusSubscriber
public class MadeInPotato extends Item{
    /**
     * Always edible, so it can be eaten even when the player's hunger is full.
     */
    public MadeInPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder()
                .nutrition(20)
                .saturationModifier(1f)
                .alwaysEdible()
                .build()));
    }

    /**
     * The effects and reward are applied before super finishes the item as food.
     */
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        if (entity != null) {
            // Amplifier 5 is Speed VI, lasting 100 ticks (5 seconds).
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 5));
            if (entity instanceof Player player) {
                // All three conditions are needed: two items in curio slots and one in the off
                // hand.
                if (CurioCompat.hasItemInCurio(player,  SpPotato.CakeKingPotato.get()) && CurioCompat.hasItemInCurio(player,  SpPotato.MysteriousPotato.get()) && player.getOffhandItem().is( SpPotato.OceanPotato.get())) {
                    player.addItem(SpPotato.MadeInPotatoMadeInHaven.get().getDefaultInstance());
                }
            }
        }
        // super applies the food and returns the resulting stack.
        return super.finishUsingItem(stack, world, entity);
    }

    /**
     * Post phase, so this work runs after the player's own tick on each game tick.
     */
    @SubscribeEvent
    public static void OnPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = player.level();

        // Blocks, entities and durability are changed only on the server.
        if (level.isClientSide) return;



        // 检查玩家是否装备了此饰品
        if (CurioCompat.hasItemInCurio(player, SpPotato.MadeInPotato.get())) {

            // Durability, crops and animals are handled first, then the movement effects, then the
            // invulnerability cut.
            restoreItemDurability(player);
            accelerateCropGrowth(player, level);
            accelerateAnimalGrowth(player, level);

            // Only 20 ticks long, but renewed every tick, so it lasts as long as the potato is
            // worn. Amplifier 3 is level IV, and the same holds for Haste below.
            player.addEffect(new MobEffectInstance(
                    MobEffects.MOVEMENT_SPEED, 20, 3));
            player.addEffect(new MobEffectInstance(
                    MobEffects.DIG_SPEED, 20, 3));

            // Uses the same 10-block radius around the bounding box as the animal search.
            reduceEnemyInvincibilityFrames(player, level);
        }
    }

    private static void restoreItemDurability(Player player) {
        // Only the two held stacks are repaired; armor and the rest of the inventory are not.
        List<ItemStack> items = List.of(
                player.getMainHandItem(),
                player.getOffhandItem()
        );

        for (ItemStack stack : items) {
            // Repairs one point per tick, which is 20 points per second, and stops once damage is
            // 0.
            if (!stack.isEmpty() && stack.isDamageableItem() && stack.getDamageValue() > 0) {
                stack.setDamageValue(stack.getDamageValue() - 1);
            }
        }
    }

    private static void accelerateCropGrowth(Player player, Level level) {
        // Covers a 3×3×3 cube centred on the player's block, 27 positions including the ones under
        // the feet.
        BlockPos.betweenClosedStream(
                player.blockPosition().offset(-1, -1, -1),
                player.blockPosition().offset(1, 1, 1)
        ).forEach(pos -> {
            // This read feeds only the first random tick below.
            BlockState state = level.getBlockState(pos);


            // randomTick needs a ServerLevel, and on the server level is one.
            if (level instanceof ServerLevel serverLevel) {
                // Five random ticks per position per game tick. Any block whose random tick does
                // something is affected, not only crops. Each later tick reads the state again.
                state.randomTick(serverLevel, pos, level.getRandom());
                level.getBlockState(pos).randomTick(serverLevel, pos, level.getRandom());
                level.getBlockState(pos).randomTick(serverLevel, pos, level.getRandom());
                level.getBlockState(pos).randomTick(serverLevel, pos, level.getRandom());
                level.getBlockState(pos).randomTick(serverLevel, pos, level.getRandom());
            }

        });
    }

    private static void accelerateAnimalGrowth(Player player, Level level) {
        // Includes every Animal within 10 blocks of the player's bounding box, with no tame or
        // owner check.
        level.getEntitiesOfClass(
                Animal.class,
                player.getBoundingBox().inflate(10)
        ).forEach(animal -> {
            // 加速幼年动物成长
            if (animal.isBaby()) {
                // Babies get the AgeableMob.ageUp call on every tick while in range.
                animal.ageUp(10);
            }

            // 调整成年动物的求爱时间
            if (animal.getAge() == 0 && animal.canFallInLove()) {
                // Applies only when getAge() is 0 and canFallInLove() is true; then the in-love
                // counter is lowered by 10 each tick.
                animal.setInLoveTime(animal.getInLoveTime() - 10);
            }
        });
    }

    private static void reduceEnemyInvincibilityFrames(Player player, Level level) {
        // Animals and players are excluded, so hostile and other living mobs within 10 blocks are
        // affected.
        level.getEntitiesOfClass(
                LivingEntity.class,
                player.getBoundingBox().inflate(10),
                entity -> entity instanceof LivingEntity &&
                        !(entity instanceof Animal) &&
                        !(entity instanceof Player)
        ).forEach(enemy -> {
            // 减少生物的无敌帧时间
            if (enemy.invulnerableTime > 0) {
                // Lowers the timer by 5 on each tick, so a timer of 10 reaches 0 in two ticks.
                enemy.invulnerableTime -= 5; // 减少5个无敌帧
            }
        });
    }


    /**
     * The flavour line is added before either branch.
     */
    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        // 通用介绍始终显示
        tooltipList.add(CharmPotatoes.flavor("item.spudiversity.made_in_potato.tooltip"));
        // Holding Alt shows keys tooltip_1 to tooltip_5 in purple instead of the normal sections.
        if (Screen.hasAltDown()) {
            for (int i = 1; i <= 5; i++) {
                tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_" + i)
                        .withStyle(ChatFormatting.LIGHT_PURPLE));
            }
        } else {
            // The normal view shows the effects section (keys 6 and 7) and the obtain section (key
            // 10).
            tooltipList.add(CharmPotatoes.effectsHeader());
            tooltipList.add(CharmPotatoes.body("item.spudiversity.made_in_potato.tooltip_6"));
            tooltipList.add(CharmPotatoes.body("item.spudiversity.made_in_potato.tooltip_7"));
            tooltipList.add(CharmPotatoes.obtainHeader());
            tooltipList.add(CharmPotatoes.body("item.spudiversity.made_in_potato.tooltip_10"));
            // The Alt hint is shown only when the Alt view is closed.
            tooltipList.add(Component.translatable("item.spudiversity.made_in_potato.tooltip_alt",
                    Component.literal("Alt").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)
            ).withStyle(ChatFormatting.DARK_GRAY));
        }
    }


}
