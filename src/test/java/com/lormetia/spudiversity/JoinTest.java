/*
 * Checks two TNT potato behaviours on a dedicated-server load. Right-clicking a TNT block with
 * baked potatoes turns each potato into a TNT potato, and the third use replaces the block with
 * primed TNT. A player who has eaten a TNT potato makes primed TNT fall above a far target but not
 * above a near one. Each instance builds a fresh server and overworld, and tnt() collects primed
 * TNT around a position for both tests.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.registry.SpPotato;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

/** Issue 10: old-version classes joined to the program (J33 TNT potatoes; J29 is in GameEventTest). */
class JoinTest {
    /**
     * Host.load returns a loader already made in this JVM, so the side given here counts only if
     * this class loads first.
     */
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER);
    final MinecraftServer server = Host.server();
    final ServerLevel level = server.overworld();

    /**
     * A one-block box inflated by 10 each way spans 21 blocks per axis; the predicate keeps every
     * PrimedTnt found.
     */
    List<PrimedTnt> tnt(BlockPos around) {
        return level.getEntitiesOfClass(PrimedTnt.class, new AABB(around).inflate(10), e -> true);
    }

    @Test
    void bakedPotatoUsedOnTntGivesTntPotatoesAndTheThirdUseLightsIt() {
        ServerPlayer player = Host.player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BAKED_POTATO, 3));
        BlockPos pos = new BlockPos(3, 70, 3);
        level.setBlockAndUpdate(pos, Blocks.TNT.defaultBlockState());
        // The block must still be TNT before each of the three uses, so the first two uses convert
        // a potato without lighting the block.
        for (int use = 1; use <= 3; use++) {
            assertTrue(level.getBlockState(pos).is(Blocks.TNT));
            // The right-click event is posted straight to the bus, so only the mod's handlers
            // react to it.
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos,
                    new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
        }
        // Three baked potatoes become three TNT potatoes and the hand ends empty. The block is
        // gone, and exactly one primed TNT with an 80-tick fuse is near it.
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(3, player.getInventory().items.stream().filter(s -> s.is(SpPotato.TntPotato.get())).mapToInt(ItemStack::getCount).sum());
        assertTrue(level.getBlockState(pos).isAir());
        assertEquals(1, tnt(pos).size());
        assertEquals(80, tnt(pos).get(0).getFuse());
    }

    @Test
    void tntPotatoEaterHittingAFarTargetDropsPrimedTntAboveIt() {
        ServerPlayer player = Host.player(level);
        // finishUsingItem applies the eaten potato's effect directly, with no eating animation or
        // ticks.
        new ItemStack(SpPotato.TntPotato.get()).finishUsingItem(level, player);
        Zombie near = new Zombie(EntityType.ZOMBIE, level);
        // The near zombie is 3 blocks along x and the far one is 8, so a distance rule between
        // them decides which hit drops TNT.
        near.setPos(player.getX() + 3, player.getY(), player.getZ());
        Zombie far = new Zombie(EntityType.ZOMBIE, level);
        far.setPos(player.getX() + 8, player.getY(), player.getZ());
        level.addFreshEntity(near);
        level.addFreshEntity(far);

        near.hurt(level.damageSources().playerAttack(player), 1.0F);
        // A hit at 3 blocks must drop nothing.
        assertTrue(tnt(near.blockPosition()).isEmpty());
        far.hurt(level.damageSources().playerAttack(player), 1.0F);
        List<PrimedTnt> dropped = tnt(far.blockPosition());
        assertEquals(1, dropped.size());
        // The TNT must sit exactly 7 blocks straight above the far zombie's position.
        assertEquals(far.position().add(0, 7, 0), dropped.get(0).position());
    }
}
