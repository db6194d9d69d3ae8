/*
 * Keeps a stack of (player, position) frames that is shared across calls: a frame is pushed before
 * a block break and popped after it. While a frame is on top, the join handler turns each item
 * entity that appears within two blocks of that position into its smelting result, but only if the
 * top player still has the effect. Only the top frame is consulted, so a nested break acts on the
 * innermost position.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.registry.SpEffect;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Smelts the drops of blocks mined while the effect runs. ServerPlayerGameModeMixins brackets
 * destroyBlock with pushPlayer/popPlayer; item drops that join the level near the bracketed
 * position meanwhile are replaced by what a furnace makes of them.
 */
@EventBusSubscriber
public class FurnaceBlessing extends MobEffect {
    private record Breaking(ServerPlayer player, BlockPos pos) {}

    private static final Deque<Breaking> BREAKING = new ArrayDeque<>();

    public FurnaceBlessing() {
        super(MobEffectCategory.BENEFICIAL, 0xE25822);
    }

    public static void pushPlayer(ServerPlayer player, BlockPos pos) {
        BREAKING.push(new Breaking(player, pos));
    }

    public static void popPlayer(ServerPlayer player) {
        // Pops only when the top frame belongs to this exact player object. An empty stack, or a
        // top frame owned by someone else, is left untouched, so an unmatched pop never removes
        // another player's frame.
        if (!BREAKING.isEmpty() && BREAKING.peek().player() == player) BREAKING.pop();
    }

    @SubscribeEvent
    public static void onDropJoin(EntityJoinLevelEvent event) {
        Breaking breaking = BREAKING.peek();
        if (breaking == null || !(event.getEntity() instanceof ItemEntity drop)) return;
        if (!breaking.player().hasEffect(SpEffect.FurnaceBlessing)) return;
        // This is the squared distance between block positions, so a drop can be up to 2 blocks
        // away. An offset of (2,0,0) gives 4 and is kept; an offset of (2,1,0) gives 5 and is
        // ignored.
        if (drop.blockPosition().distSqr(breaking.pos()) > 4) return;
        ItemStack stack = drop.getItem();
        event.getLevel().getRecipeManager()
                .getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(stack), event.getLevel())
                .ifPresent(recipe -> {
                    // The result is copied so that changing its count does not alter the recipe's
                    // own result stack.
                    ItemStack smelted = recipe.value().getResultItem(event.getLevel().registryAccess()).copy();
                    // The recipe result is for a single input, so it is scaled by the dropped
                    // count: a stack of 3 raw iron becomes 3 iron ingots.
                    smelted.setCount(smelted.getCount() * stack.getCount());
                    drop.setItem(smelted);
                });
    }
}
