/*
 * Item used directly on a living entity. On the side where isClientSide is false, it deals magic
 * damage credited to the player and sometimes adds the ServerDisconnect effect. It then uses up
 * one item and plays a strong-attack sound.
 */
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

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if(!player.level().isClientSide){
            float damage = 5.0F;
            // About one use in ten (nextFloat below 0.1) raises the damage from 5 to 7.5 and also
            // applies ServerDisconnect with arguments 1 and 3.
            if (player.getRandom().nextFloat() < 0.1F) {
                damage *= 1.5F;
                FastMakeEntityUtil.FastEffect(target,SpEffect.ServerDisconnect.get(),1,3);
            }
            FastMakeEntityUtil.FastHurt(target,player,damage, DamageTypes.MAGIC);
            // The stack shrinks by one unless the instabuild flag is set.
            if (!player.getAbilities().instabuild) {
                    stack.shrink(1);
            }
                player.playSound(SoundEvents.PLAYER_ATTACK_STRONG, 1.0F, 1.0F);
            }
            // sidedSuccess reports SUCCESS on the client and CONSUME on the server, so both sides
            // claim the interaction.
            return InteractionResult.sidedSuccess(player.level().isClientSide);
        }

}
