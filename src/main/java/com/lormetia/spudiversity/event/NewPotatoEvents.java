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
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NewPotatoEvents {

    // Per dimension: how many times each TNT block has been converted
    private static final Map<ResourceKey<Level>, Map<BlockPos, Integer>> TNT_USES = new HashMap<>();

    /**
     * Each conversion gives one TntPotato. The same position counts 1, then 2, and the third use
     * removes the count and ignites the block, so a block serves three conversions.
     */
    @SubscribeEvent
    public static void onTntPotatoConversion(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockState state = level.m_8055_(event.getPos());

        if (!state.m_60713_(Blocks.f_50077_)) return;
        if (!event.getItemStack().m_150930_(Items.f_42674_)) return;

        // The click is cancelled with SUCCESS here and nothing else changes. Counting and giving
        // happen only past this point, on a ServerLevel.
        if (level.f_46443_) {
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        if (!(level instanceof ServerLevel serverLevel)) return;

        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();

        if (!player.m_7500_()) {
            heldItem.m_41774_(1);
        }

        give(player, SpPotato.TntPotato.get());

        // Counts are keyed by dimension and then position, so the same coordinates in two
        // dimensions count separately.
        Map<BlockPos, Integer> uses = TNT_USES.computeIfAbsent(level.m_46472_(), key -> new HashMap<>());
        BlockPos pos = event.getPos();
        int used = uses.getOrDefault(pos, 0) + 1;

        if (used >= 3) {
            uses.remove(pos);
            // Empty inner maps are dropped, so TNT_USES only holds dimensions with at least one
            // live count.
            if (uses.isEmpty()) {
                TNT_USES.remove(level.m_46472_());
            }

            igniteTnt(serverLevel, pos);
        } else {
            uses.put(pos, used);
        }

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onChargedCreeperPotatoConversion(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Creeper creeper)) return;
        if (!creeper.m_7090_()) return;
        if (!event.getItemStack().m_150930_(SpPotato.CreeperPotato.get())) return;

        if (event.getLevel().f_46443_) {
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();

        if (!player.m_7500_()) {
            heldItem.m_41774_(1);
        }

        give(player, SpPotato.ChargedCreeperPotato.get());

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    /**
     * Only deaths whose m_7639_ is a Player can drop, and a roll must come in under 0.01f.
     */
    @SubscribeEvent
    public static void onCreeperDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Creeper creeper)) return;
        if (!(event.getSource().m_7639_() instanceof Player)) return;
        Level level = creeper.m_9236_();
        if (level.f_46443_) return;
        if (level.f_46441_.m_188501_() >= 0.01f) return;
        // The drop follows m_7090_, the same check that gates the charged conversion.
        Item drop = creeper.m_7090_() ? SpPotato.ChargedCreeperPotato.get() : SpPotato.CreeperPotato.get();
        level.m_7967_(new ItemEntity(level, creeper.m_20185_(), creeper.m_20186_(), creeper.m_20189_(), new ItemStack(drop)));
    }

    @SubscribeEvent
    public static void onTntBreak(BlockEvent.BreakEvent event) {
        // Clearing the count lets a new block placed at this position start again from zero.
        if (!event.getState().m_60713_(Blocks.f_50077_)) return;
        if (!(event.getLevel() instanceof Level level)) return;

        Map<BlockPos, Integer> uses = TNT_USES.get(level.m_46472_());
        if (uses == null) return;

        uses.remove(event.getPos());
        // Keeps the same rule as the conversion handler: no empty per-dimension map is left
        // behind.
        if (uses.isEmpty()) {
            TNT_USES.remove(level.m_46472_());
        }
    }

    /**
     * Hands over a single item and falls back to m_36176_ when m_36054_ returns false.
     */
    private static void give(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }

    /**
     * The block is removed first, then PrimedTnt is spawned centred on its x and z (+0.5) at its
     * base y, with no igniting entity.
     */
    private static void igniteTnt(ServerLevel level, BlockPos pos) {
        level.m_7471_(pos, false);

        PrimedTnt tnt = new PrimedTnt(
                level,
                pos.m_123341_() + 0.5,
                pos.m_123342_(),
                pos.m_123343_() + 0.5,
                null
        );

        tnt.m_32085_(80);
        level.m_7967_(tnt);
    }
}
