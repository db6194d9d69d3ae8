/*
 * Runs three effects from their triggers on a dedicated-server load. The furnace blessing from the
 * coal potato turns mined iron ore into an iron ingot. The misty effect stops ordinary mobs
 * targeting the carrier while a wither keeps its target. The tarian potato clears breakable blocks
 * within its radius over 200 ticks and leaves no dropped items. mine() wraps destroyBlock between
 * FurnaceBlessing.pushPlayer and popPlayer in the same order the mixin uses.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.effect.FurnaceBlessing;
import com.lormetia.spudiversity.registry.SpPotato;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;
/** Issue 4: the classes the mod called but lacked, run from their triggers (J12, J23; the worn undying potato found through CurioUtil is in CurioTest). */
class MissingClassesTest {
    /**
     * Host.load returns any loader already built in this JVM, so the dedicated-server side applies
     * only if this class loads first.
     */
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER);
    final MinecraftServer server = Host.server();
    final ServerLevel level = server.overworld();

    /** Breaks the block as a player does, with the bracket ServerPlayerGameModeMixins weaves around destroyBlock. */
    List<ItemStack> mine(ServerPlayer player, BlockPos pos) {
        // Iron ore is set fresh at each call, so both players break the same kind of block.
        level.setBlockAndUpdate(pos, Blocks.IRON_ORE.defaultBlockState());
        // pushPlayer comes before destroyBlock and popPlayer after it, matching the bracket the
        // mixin puts around a real break.
        FurnaceBlessing.pushPlayer(player, pos);
        player.gameMode.destroyBlock(pos);
        FurnaceBlessing.popPlayer(player);
        // Collects the items of every item entity within one block of the broken block.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1), e -> true).stream().map(ItemEntity::getItem).toList();
    }

    @Test
    void furnaceBlessingSmeltsTheOreItsCarrierMines() {
        // Replaces all recipes with a single iron ore smelting recipe (0.7 experience, 200 ticks),
        // so the smelted result does not depend on loaded data.
        server.getRecipeManager().replaceRecipes(List.of(new RecipeHolder<>(ResourceLocation.parse("iron_ingot_from_smelting_iron_ore"),
                new SmeltingRecipe("iron_ingot", CookingBookCategory.MISC, Ingredient.of(Items.IRON_ORE), new ItemStack(Items.IRON_INGOT), 0.7F, 200))));
        ServerPlayer blessed = Host.player(level);
        // Eating the coal potato gives this player the blessing.
        new ItemStack(SpPotato.CoalPotatoes.get()).finishUsingItem(level, blessed);
        List<ItemStack> drops = mine(blessed, new BlockPos(0, 70, 0));
        // The blessed break must give exactly one drop, and that drop must be the ingot.
        assertEquals(1, drops.size());
        assertSame(Items.IRON_INGOT, drops.get(0).getItem());

        // A second, fresh player mining 20 blocks away gets the raw ore, so the blessing belongs
        // only to whoever carries it.
        List<ItemStack> plain = mine(Host.player(level), new BlockPos(20, 70, 0));
        assertSame(Items.IRON_ORE, plain.get(0).getItem());
    }

    @Test
    void mistyCarrierIsTargetedByBossesOnly() {
        ServerPlayer player = Host.player(level);
        Zombie chasing = EffectTest.spawn(level, new Zombie(EntityType.ZOMBIE, level), player, 5);
        WitherBoss wither = EffectTest.spawn(level, new WitherBoss(EntityType.WITHER, level), player, 8);
        // Both targets are set before the effect is applied, so the tick must clear a target that
        // already exists.
        chasing.setTarget(player);
        wither.setTarget(player);
        new ItemStack(SpPotato.MistyPotato.get()).finishUsingItem(level, player);
        // One server tick is enough for the effect to drop the zombie's target.
        Host.tick(server, 1);
        assertNull(chasing.getTarget(), "a mob that chased before the effect drops the carrier");
        assertSame(player, wither.getTarget());
        // A zombie made after the effect cannot even take the carrier as a target when setTarget
        // is called, before any tick runs.
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        zombie.setTarget(player);
        assertNull(zombie.getTarget());
    }

    @Test
    void tarianPotatoClearsBreakableBlocksInsideItsRadiusOnly() {
        ServerPlayer player = Host.player(level);
        BlockPos base = player.blockPosition();
        // Three blocks 10 to 11 blocks away along x, plus one 100 blocks below, must all be
        // cleared.
        List<BlockPos> structure = List.of(base.offset(10, 0, 0), base.offset(10, 1, 0), base.offset(11, 0, 0), base.offset(0, -100, 0));
        structure.forEach(pos -> level.setBlockAndUpdate(pos, Blocks.IRON_ORE.defaultBlockState()));
        // A light block counts as unbreakable and must stay, and ore 170 blocks away lies outside
        // the radius and must stay too.
        BlockPos unbreakable = base.offset(0, 0, 10);
        BlockPos outside = base.offset(170, 0, 0);
        level.setBlockAndUpdate(unbreakable, Blocks.LIGHT.defaultBlockState());
        level.setBlockAndUpdate(outside, Blocks.IRON_ORE.defaultBlockState());

        new ItemStack(SpPotato.TarianPotato.get()).finishUsingItem(level, player);
        // 200 ticks give the clearing time to finish.
        Host.tick(server, 200);
        structure.forEach(pos -> assertTrue(level.getBlockState(pos).isAir(), pos::toString));
        assertFalse(level.getBlockState(unbreakable).isAir());
        assertFalse(level.getBlockState(outside).isAir());
        // No item entities within 20 blocks means the cleared blocks dropped nothing.
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, new AABB(base).inflate(20), e -> true).isEmpty());
    }
}
