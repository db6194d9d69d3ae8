package com.lormetia.spudiversity.Item.ex;

import com.lormetia.spudiversity.regsitry.SpPotato;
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

/**
 * Right-click item: each server-side use takes 1 from m_36324_'s food value and fires a
 * DragonFireball along m_20154_.
 */
public class EnderDragonPotato extends Item {
    private static final int FOOD_COST = 2;

    public EnderDragonPotato(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // 防止客户端执行（仅服务器逻辑）
        if (world.f_46443_) {
            // On the client the stack comes back untouched. Food cost, fireball and cooldown
            // happen only on the server.
            return InteractionResultHolder.m_19090_(itemStack);
        }

        // 检查饱食度是否足够
        if (player.m_36324_().m_38702_() >= 1) {
            // 消耗 1 点饱食度
            player.m_36324_().m_38705_(player.m_36324_().m_38702_() - 1);

            // 播放发射音效（仅服务器发送）
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11896_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // 创建玩家视线方向的龙火球
            DragonFireball fireball = new DragonFireball(world, player,
                    player.m_20154_().f_82479_ * 2,
                    player.m_20154_().f_82480_ * 2,
                    player.m_20154_().f_82481_ * 2);

            // 设置龙火球的起始位置为玩家眼睛位置
            double eyeHeight = player.m_20188_() - 0.1; // 略低于眼睛高度以正确对准
            fireball.m_6034_(player.m_20185_(), eyeHeight, player.m_20189_());

            // 设置龙火球的精准度（使用较小的值来提高精准度）
            float inaccuracy = 1.0F; // 降低这个值可以提高精准度
            // The direction is passed again here unscaled, while the constructor got it multiplied
            // by 2.
            fireball.m_6686_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_, 1.5F, inaccuracy);

            // 将龙火球加入世界
            world.m_7967_(fireball);

            // 设置物品冷却（20 tick，考虑攻速属性）
            float tickCD = (float) Math.min(20, player.m_21133_(Attributes.f_22283_));
            // Cooldown is 20 minus the attribute value capped at 20, truncated to int. A value of
            // 4.0 gives 16 ticks; 20 or more gives 0.
            player.m_36335_().m_41524_(this, (int) (20 - tickCD));

            return InteractionResultHolder.m_19090_(itemStack);
        } else {
            // 饱食度不足，播放音效
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12507_,
                    SoundSource.PLAYERS, 1.0F, 1.0F);
            // When the food check fails, only a sound plays: no fireball, no cooldown, and
            // m_19100_ instead of m_19090_.
            return InteractionResultHolder.m_19100_(itemStack);
        }
    }


    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        // Ten tooltip lines use indices 0–9: 0–7 are light purple, 8 and 9 gold. Each index needs
        // its own translation entry.
        for (int i = 0; i < 8; i++) {
            tooltip.add(Component.m_237115_(LangUtil.FastMakeItemTooltip(SpPotato.EnderDragonPotato,i)).m_130940_(ChatFormatting.LIGHT_PURPLE));
        }
        tooltip.add(Component.m_237115_(LangUtil.FastMakeItemTooltip(SpPotato.EnderDragonPotato,8)).m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_(LangUtil.FastMakeItemTooltip(SpPotato.EnderDragonPotato,9)).m_130940_(ChatFormatting.GOLD));
    }
}
