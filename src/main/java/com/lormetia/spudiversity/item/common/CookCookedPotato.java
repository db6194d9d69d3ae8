package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // The 5.0 damage, stack use and sound run only while isClientSide is false. The stack is kept
        // while the player's instabuild flag is set.
        if (!player.level().isClientSide ){
            FastMakeEntityUtil.FastHurt(target,player,5.0F, DamageTypes.MAGIC);
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
            spawnHurtParticles(target);
            player.playSound(SoundEvents.PLAYER_ATTACK_STRONG,1.0F,1.0F);
        }
        return InteractionResult.sidedSuccess(player.level().isClientSide);
    }

    /**
     * Spawns five particles at random points in the target's box. With width 0.6, x and z land
     * within 0.3 of the centre, and y spans the target's height. This runs on the server, which
     * sends them to the clients.
     */
    private void spawnHurtParticles(LivingEntity target) {
        if (target.level() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 5; ++i) {
                double x = target.getX() + (target.getRandom().nextDouble() - 0.5) * (double)target.getBbWidth();
                double y = target.getY() + target.getRandom().nextDouble() * (double)target.getBbHeight();
                double z = target.getZ() + (target.getRandom().nextDouble() - 0.5) * (double)target.getBbWidth();
                serverLevel.sendParticles(ParticleTypes.DAMAGE_INDICATOR, x, y, z, 0, 0.0, 0.1, 0.0, 1.0);
            }
        }

    }
}
