package com.lormetia.spudiversity.item.compat.tw;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

import twilightforest.init.TFDataAttachments;

public class FortificationWandPotato extends Item {

    public FortificationWandPotato(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // The shield attachment is touched only on the server, and only when Twilight Forest is
        // loaded, since its classes are needed for the shield data.
        if (!pLevel.isClientSide() && ModList.get().isLoaded("twilightforest")) {
            pLivingEntity.getData(TFDataAttachments.FORTIFICATION_SHIELDS).setShields(pLivingEntity, 5, false);
        }
        // Creative players skip the 1200-tick (60 s) cooldown. Others get it even when Twilight
        // Forest is absent and no shields were set.
        if(pLivingEntity instanceof ServerPlayer player && !player.isCreative()){
            player.getCooldowns().addCooldown(this, 1200);
        }
        return super.finishUsingItem(pStack, pLevel, pLivingEntity);
    }
}
