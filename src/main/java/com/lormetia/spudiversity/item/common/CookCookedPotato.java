package com.lormetia.spudiversity.Item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Not a food; this item acts when it is used on another entity.
 */
public class CookCookedPotato extends Item {
    public CookCookedPotato(Properties properties) {
        super(properties);
    }


    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // The 5.0 damage, stack use and sound run only while f_46443_ is false. The stack is kept
        // while the player's f_35937_ flag is set.
        if (!player.m_9236_().f_46443_ ){
            FastMakeEntityUtil.FastHurt(target,player,5.0F, DamageTypes.f_268515_);
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            spawnHurtParticles(target);
            player.m_5496_(SoundEvents.f_12316_,1.0F,1.0F);
        }
        return InteractionResult.m_19078_(player.m_9236_().f_46443_);
    }

    /**
     * Spawns five particles at random points in the target's box. With width 0.6, x and z land
     * within 0.3 of the centre, and y spans the target's height. Nothing spawns unless f_46443_ is
     * true.
     */
    private void spawnHurtParticles(LivingEntity target) {
        if (target.m_9236_().f_46443_) {
            for (int i = 0; i < 5; ++i) {
                double x = target.m_20185_() + (target.m_217043_().m_188500_() - 0.5) * (double)target.m_20205_();
                double y = target.m_20186_() + target.m_217043_().m_188500_() * (double)target.m_20206_();
                double z = target.m_20189_() + (target.m_217043_().m_188500_() - 0.5) * (double)target.m_20205_();
                target.m_9236_().m_7106_(ParticleTypes.f_123798_, x, y, z, 0.0, 0.1, 0.0);
            }
        }

    }
}
