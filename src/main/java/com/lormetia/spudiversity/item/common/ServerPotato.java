package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ServerPotato extends Item {
    public ServerPotato(Properties properties) {
        super(properties);
    }

    /**
     * Hitting a target with this item deals fixed damage, sometimes with an extra effect, and uses
     * up one item.
     */
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if(!player.m_9236_().f_46443_){
            float damage = 5.0F;
            // If the roll is uniform in [0,1), this branch runs about one hit in ten.
            if (player.m_217043_().m_188501_() < 0.1F) {
                // 5 becomes 7.5 on that roll.
                damage *= 1.5F;
                FastMakeEntityUtil.FastEffect(target,SpEffect.ServerDisconnect.get(),1,3);
            }
            FastMakeEntityUtil.FastHurt(target,player,damage, DamageTypes.f_268515_);
            // The stack shrinks by one unless the f_35937_ flag is set.
            if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
            }
                player.m_5496_(SoundEvents.f_12316_, 1.0F, 1.0F);
            }
            return InteractionResult.m_19078_(player.m_9236_().f_46443_);
        }

}
