/*
 * Makes an item that, when used on the server, spends one point of the player's food level to
 * launch a dragon fireball along the look direction. It then puts the item on a cooldown that gets
 * shorter as attack speed rises. With no food left it plays a refusal sound and fails instead. The
 * client side only reports success, so the fireball, the sound and the hunger change all come from
 * the server branch. Its tooltip shows ten translated lines in two colours.
 */
package com.lormetia.spudiversity.item.ex;

import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Right-click item: each server-side use takes 1 from getFoodData's food value and fires a
 * DragonFireball along getLookAngle.
 */
public class EnderDragonPotato extends Item {
    private static final int FOOD_COST = 2;

    public EnderDragonPotato(Properties properties) {
        super(properties);
    }

    /**
     * Reads the stack from the given hand only to hand it back in the result; the stack is never
     * shrunk, so the item is not used up.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        // 防止客户端执行（仅服务器逻辑）
        if (world.isClientSide) {
            // The client makes no changes here and reports success, matching the result the server
            // returns when food is available.
            return InteractionResultHolder.success(itemStack);
        }

        // 检查饱食度是否足够
        if (player.getFoodData().getFoodLevel() >= 1) {
            // 消耗 1 点饱食度
            player.getFoodData().setFoodLevel(player.getFoodData().getFoodLevel() - 1);

            // 播放发射音效（仅服务器发送）
            world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ENDER_DRAGON_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F);

            // 创建玩家视线方向的龙火球
            DragonFireball fireball = new DragonFireball(world, player, new Vec3(
                    player.getLookAngle().x * 2,
                    player.getLookAngle().y * 2,
                    player.getLookAngle().z * 2));

            // 设置龙火球的起始位置为玩家眼睛位置
            double eyeHeight = player.getEyeY() - 0.1; // 略低于眼睛高度以正确对准
            // Places the fireball at the player's X and Z, just under eye height, so it starts
            // from where the player is looking.
            fireball.setPos(player.getX(), eyeHeight, player.getZ());

            // 设置龙火球的精准度（使用较小的值来提高精准度）
            float inaccuracy = 1.0F; // 降低这个值可以提高精准度
            // Sets the travel velocity from the look vector at speed 1.5 with a random spread
            // scaled by inaccuracy. This runs after setPos and before addFreshEntity, so the
            // entity joins the world already aimed.
            fireball.shoot(player.getLookAngle().x, player.getLookAngle().y, player.getLookAngle().z, 1.5F, inaccuracy);

            // 将龙火球加入世界
            world.addFreshEntity(fireball);

            // 设置物品冷却（20 tick，考虑攻速属性）
            float tickCD = (float) Math.min(20, player.getAttributeValue(Attributes.ATTACK_SPEED));
            // The cooldown is 20 ticks minus the attack speed attribute, with that attribute
            // capped at 20 so the cooldown never goes below zero. Attack speed 4.0 gives 16 ticks,
            // 1.6 gives 18 after the int cast drops the fraction of 18.4, and 20 or more gives 0.
            player.getCooldowns().addCooldown(this, (int) (20 - tickCD));

            return InteractionResultHolder.success(itemStack);
        } else {
            // 饱食度不足，播放音效
            world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.VILLAGER_NO,
                    SoundSource.PLAYERS, 1.0F, 1.0F);
            // When the food check fails, only a sound plays: no fireball, no cooldown, and
            // fail instead of success.
            return InteractionResultHolder.fail(itemStack);
        }
    }


    /**
     * Adds ten tooltip lines, with keys built by index through LangUtil.FastMakeItemTooltip:
     * indices 0 to 7 in light purple, then 8 and 9 in gold, in that order.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        for (int i = 0; i < 8; i++) {
            tooltip.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.EnderDragonPotato,i)).withStyle(ChatFormatting.LIGHT_PURPLE));
        }
        tooltip.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.EnderDragonPotato,8)).withStyle(ChatFormatting.GOLD));
        tooltip.add(Component.translatable(LangUtil.FastMakeItemTooltip(SpPotato.EnderDragonPotato,9)).withStyle(ChatFormatting.GOLD));
    }
}
