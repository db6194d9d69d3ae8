/*
 * When a splash potion is used while an AlchemistPotato is in the offhand, the potion is not
 * thrown. Instead, one copy is stored in the offhand stack's ALCHEMIST_POTIONS component, up to
 * MAX_SLOTS entries.
 */
package com.lormetia.spudiversity.mixin;

import com.lormetia.spudiversity.item.cappotato.AlchemistPotato;
import com.lormetia.spudiversity.registry.SpDataComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SplashPotionItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SplashPotionItem.class)
public class SplashPotionItemMixin {

    private static final int MAX_SLOTS = 10;

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void onUse(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        ItemStack offhand = player.getOffhandItem();

        // 只有当副手拿着炼金马铃薯时才拦截
        if (!(offhand.getItem() instanceof AlchemistPotato)) {
            return;
        }

        // 取消原版逻辑
        cir.setReturnValue(InteractionResultHolder.fail(player.getItemInHand(hand)));

        // The fail result set above applies on both sides, so neither side throws the potion. Only
        // the server changes the stacks.
        if (level.isClientSide()) return;

        // 读取现有组件或创建新列表
        List<ItemStack> potions = new ArrayList<>(offhand.getOrDefault(SpDataComponents.ALCHEMIST_POTIONS.get(), List.of()));

        // The stored list is copied into an ArrayList so it can be appended to. With 10 entries
        // already stored, the message shows and nothing is consumed or added.
        if (potions.size() >= MAX_SLOTS) {
            player.displayClientMessage(Component.translatable("message.alchemist_potato.full"), true);
            return;
        }

        // 消耗一个喷溅药水
        ItemStack injected = player.getMainHandItem().copyWithCount(1);
        // This hook runs on a splash potion's use while the offhand holds the AlchemistPotato, so
        // the main hand holds the potion being stored.
        potions.add(injected);

        // 更新组件
        offhand.set(SpDataComponents.ALCHEMIST_POTIONS.get(), List.copyOf(potions));

        // The stack shrinks only after the copy is stored, so the last potion in the hand is not
        // lost.
        player.getMainHandItem().shrink(1);

        player.displayClientMessage(Component.translatable("message.alchemist_potato.inject_success"), true);
    }
}
