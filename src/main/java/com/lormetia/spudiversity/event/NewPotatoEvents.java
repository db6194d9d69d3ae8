/*
 * Handles four world interactions that create or drop potato items. Right-clicking TNT with a
 * baked potato uses it up (except in creative) and gives a TntPotato. Each click is counted per
 * block position in TNT_USES, and the third click on one block removes it and spawns primed TNT.
 * Using a CreeperPotato on a powered creeper swaps it for a ChargedCreeperPotato, and creepers
 * killed by a player drop one of the two potatoes at a 1% chance. TNT_USES is static state shared
 * by the TNT click and break handlers, keyed first by dimension so equal positions in different
 * dimensions stay apart.
 */
package com.lormetia.spudiversity.event;

import com.lormetia.spudiversity.registry.SpPotato;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber
public class NewPotatoEvents {

    // Per dimension: how many times each TNT block has been converted
    private static final Map<ResourceKey<Level>, Map<BlockPos, Integer>> TNT_USES = new HashMap<>();

    /**
     * On the client the event is only cancelled with SUCCESS. The server does the consuming,
     * giving and counting, then cancels the same way.
     */
    @SubscribeEvent
    public static void onTntPotatoConversion(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockState state = level.getBlockState(event.getPos());

        if (!state.is(Blocks.TNT)) return;
        if (!event.getItemStack().is(Items.BAKED_POTATO)) return;

        if (level.isClientSide) {
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        if (!(level instanceof ServerLevel serverLevel)) return;

        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();

        // Creative players keep their potato but still receive a TntPotato and still advance the
        // block's count.
        if (!player.isCreative()) {
            heldItem.shrink(1);
        }

        give(player, SpPotato.TntPotato.get());

        Map<BlockPos, Integer> uses = TNT_USES.computeIfAbsent(level.dimension(), key -> new HashMap<>());
        BlockPos pos = event.getPos();
        // A fresh block stores 1 and a second click stores 2. The third click reaches 3 and
        // ignites instead of storing.
        int used = uses.getOrDefault(pos, 0) + 1;

        if (used >= 3) {
            // The entry, and the dimension map if it is now empty, are dropped before ignition, so
            // a TNT placed later at the same position starts again from zero.
            uses.remove(pos);
            if (uses.isEmpty()) {
                TNT_USES.remove(level.dimension());
            }

            igniteTnt(serverLevel, pos);
        } else {
            uses.put(pos, used);
        }

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    /**
     * This needs a powered creeper and a held CreeperPotato. Only the item in hand is exchanged,
     * and the creeper itself is not changed.
     */
    @SubscribeEvent
    public static void onChargedCreeperPotatoConversion(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Creeper creeper)) return;
        if (!creeper.isPowered()) return;
        if (!event.getItemStack().is(SpPotato.CreeperPotato.get())) return;

        if (event.getLevel().isClientSide) {
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();

        if (!player.isCreative()) {
            heldItem.shrink(1);
        }

        give(player, SpPotato.ChargedCreeperPotato.get());

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    /**
     * Only deaths whose getEntity is a Player can drop, and a roll must come in under 0.01f.
     */
    @SubscribeEvent
    public static void onCreeperDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Creeper creeper)) return;
        if (!(event.getSource().getEntity() instanceof Player)) return;
        Level level = creeper.level();
        if (level.isClientSide) return;
        if (level.random.nextFloat() >= 0.01f) return;
        // The drop follows isPowered, the same check that gates the charged conversion.
        Item drop = creeper.isPowered() ? SpPotato.ChargedCreeperPotato.get() : SpPotato.CreeperPotato.get();
        // The single potato spawns as an item at the creeper's position, and only on the server.
        level.addFreshEntity(new ItemEntity(level, creeper.getX(), creeper.getY(), creeper.getZ(), new ItemStack(drop)));
    }

    @SubscribeEvent
    public static void onTntBreak(BlockEvent.BreakEvent event) {
        // This only forgets the stored count for the broken TNT. The break is never cancelled, and
        // other blocks are ignored.
        if (!event.getState().is(Blocks.TNT)) return;
        // dimension() is needed to find the map, so a level that is not a Level returns without
        // clearing anything.
        if (!(event.getLevel() instanceof Level level)) return;

        Map<BlockPos, Integer> uses = TNT_USES.get(level.dimension());
        if (uses == null) return;

        uses.remove(event.getPos());
        if (uses.isEmpty()) {
            TNT_USES.remove(level.dimension());
        }
    }

    /**
     * Hands over a single item and falls back to drop when add returns false.
     */
    private static void give(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }

    private static void igniteTnt(ServerLevel level, BlockPos pos) {
        level.removeBlock(pos, false);

        // The TNT is centred on the block in x and z, with y at the block's bottom. The igniter is
        // null, so no owner is set.
        PrimedTnt tnt = new PrimedTnt(
                level,
                pos.getX() + 0.5,
                pos.getY(),
                pos.getZ() + 0.5,
                null
        );

        // The fuse is 80 ticks, which is four seconds at 20 ticks per second.
        tnt.setFuse(80);
        level.addFreshEntity(tnt);
    }
}
