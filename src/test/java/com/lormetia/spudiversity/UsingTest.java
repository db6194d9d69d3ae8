/*
 * Checks potatoes that move the player, trade items, or act on nearby mobs and blocks when eaten
 * or used. The helpers place a player or a creeper at given coordinates, and carried looks up an
 * item in the main inventory. Each test sets up terrain, stats, worn curios or held items and
 * triggers the potato through finishUsingItem, use, interactOn or a posted interaction event. It
 * then checks position, effects, inventory or blocks.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpItem;
import com.lormetia.spudiversity.registry.SpPotato;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** J10, J11, J13, J14, J16-J18: potatoes that move, trade or act on others when eaten or used. */
class UsingTest {
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER);
    final MinecraftServer server = Host.server();
    final ServerLevel level = server.overworld();

    /**
     * Places a player from Host at the given spot; the End tests pass their own level here.
     */
    ServerPlayer player(ServerLevel in, double x, double y, double z) {
        ServerPlayer player = Host.player(in);
        player.moveTo(x, y, z);
        return player;
    }

    /**
     * Creepers always join the overworld field, and the position is set before addFreshEntity so
     * the creeper enters the world where the test expects it.
     */
    Creeper creeper(double x, double y, double z) {
        Creeper creeper = new Creeper(EntityType.CREEPER, level);
        creeper.moveTo(x, y, z);
        level.addFreshEntity(creeper);
        return creeper;
    }

    /**
     * Searches only the main inventory list, not the off hand or armor, and returns
     * ItemStack.EMPTY when nothing matches, so isEmpty on the result means the item is absent.
     */
    static ItemStack carried(ServerPlayer player, Item item) {
        return player.getInventory().items.stream().filter(stack -> stack.is(item)).findFirst().orElse(ItemStack.EMPTY);
    }

    @Test
    void enderPotatoTeleportsLikeChorusFruit() {
        // Magma fills a 33 by 33 square at y 63 around the origin, so every landing spot within 8
        // blocks of the start has a floor at y 64.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-16, 63, -16), new BlockPos(16, 63, 16))) {
            level.setBlockAndUpdate(pos, Blocks.MAGMA_BLOCK.defaultBlockState());
        }
        ServerPlayer player = player(level, 0.5, 64, 0.5);
        // Two potatoes, so a stack remains; the eaten result must move the player, keep it on the
        // magma at y 64 and start a cooldown.
        new ItemStack(SpPotato.EnderPotato.get(), 2).finishUsingItem(level, player);
        assertNotEquals(new Vec3(0.5, 64, 0.5), player.position());
        assertTrue(Math.abs(player.getX() - 0.5) <= 8 && Math.abs(player.getZ() - 0.5) <= 8);
        assertEquals(64, player.getY());
        assertTrue(player.getCooldowns().isOnCooldown(SpPotato.EnderPotato.get()));
    }

    @Test
    void tirithippusPotatoReturnsToTheRecordedPlaceOnlyOnceOneIsRecorded() {
        ServerPlayer player = player(level, 10.5, 70, -4.5);
        // Three potatoes stay in the main hand; the first eat below uses a separate stack, so the
        // held count is still 3 when the second eat starts.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpPotato.TirithippusPotato.get(), 3));
        new ItemStack(SpPotato.TirithippusPotato.get()).finishUsingItem(level, player);
        assertEquals(new Vec3(10.5, 70, -4.5), player.position());

        // Sneaking and right-clicking the block below records the current place; the event is
        // posted directly rather than coming from a real click.
        player.setShiftKeyDown(true);
        BlockPos below = player.blockPosition().below();
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, below,
                new BlockHitResult(Vec3.atCenterOf(below), Direction.UP, below, false)));
        player.moveTo(100, 80, 100);
        // Eaten after moving to 100, 80, 100, the held stack sends the player back to the recorded
        // place and returns 3 - 1 = 2 potatoes.
        ItemStack left = player.getMainHandItem().finishUsingItem(level, player);
        assertEquals(new Vec3(10.5, 70, -4.5), player.position());
        assertEquals(2, left.getCount());
    }

    @Test
    void sakuraPotatoTradesForTangxingOnlyWithAllThreeConditions() {
        ServerPlayer player = player(level, 0.5, 64, 0.5);
        // Forty levels, two end cores and the worn cake king potato meet every trade condition
        // except the deaths stat, which starts at 0.
        player.experienceLevel = 40;
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(SpItem.the_end_core.get(), 2));
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("potato", 0, new ItemStack(SpPotato.CakeKingPotato.get()));
        // Without enough deaths the potato still gives three minutes of Sakura fantasy, but no
        // tangxing potato.
        new ItemStack(SpPotato.SakuraPotato.get()).finishUsingItem(level, player);
        assertEquals(3 * 1200, player.getEffect(SpEffect.SakuraFantasy).getDuration());
        assertTrue(carried(player, SpPotato.TangxingPotato.get()).isEmpty());

        // With 101 deaths the trade goes through: one end core is taken (2 to 1), health drops to
        // 18 and 30 levels are spent (40 to 10).
        player.getStats().setValue(player, Stats.CUSTOM.get(Stats.DEATHS), 101);
        new ItemStack(SpPotato.SakuraPotato.get()).finishUsingItem(level, player);
        assertFalse(carried(player, SpPotato.TangxingPotato.get()).isEmpty());
        assertEquals(1, player.getOffhandItem().getCount());
        assertEquals(18.0F, player.getHealth());
        assertEquals(10, player.experienceLevel);
    }

    @Test
    void darkNonamePotatoBecomesAStarPotatoOnlyNearTheEndOrigin() {
        ServerLevel end = server.getLevel(Level.END);
        // Both spots are the same horizontal distance from the origin, since 6.5² + 0.5² and 5.5²
        // + 3.5² both equal 42.5, so the test expects the outcome to turn on more than that
        // distance; the near spot is 5.5 out along x and 5 below y 0.
        ServerPlayer far = player(end, 6.5, 0, 0.5);
        new ItemStack(SpPotato.NoNamePotatoDark.get(), 2).finishUsingItem(end, far);
        // The far player is still fed to a full 20 food but gets no star.
        assertEquals(20, far.getFoodData().getFoodLevel());
        assertTrue(carried(far, SpPotato.StarPotato.get()).isEmpty());

        ServerPlayer near = player(end, 5.5, -5, 3.5);
        ItemStack left = new ItemStack(SpPotato.NoNamePotatoDark.get(), 2).finishUsingItem(end, near);
        assertEquals(1, left.getCount());
        ItemStack star = carried(near, SpPotato.StarPotato.get());
        // Eating one of two leaves 1, and the star stores the eater's name in its custom data,
        // which the test expects to be Tester.
        assertEquals("Tester", star.get(DataComponents.CUSTOM_DATA).copyTag().getString("ObtainedByPlayerName"));
    }

    @Test
    void cookCookedPotatoHurtsAndEnderDragonPotatoShootsForFood() {
        ServerPlayer player = player(level, 0.5, 64, 0.5);
        Creeper target = creeper(0.5, 64, 2.5);
        // Two cook-cooked potatoes against a creeper 2 blocks ahead: interacting should deal 5
        // damage and use up one potato.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpPotato.CookCookedPotato.get(), 2));
        player.interactOn(target, InteractionHand.MAIN_HAND);
        assertEquals(target.getMaxHealth() - 5, target.getHealth());
        assertEquals(1, player.getMainHandItem().getCount());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpPotato.EnderDragonPotato.get()));
        // One food point pays for the shot: a successful use drops food to 0, spawns one dragon
        // fireball within 3 blocks and starts the cooldown.
        player.getFoodData().setFoodLevel(1);
        assertTrue(player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND).getResult().consumesAction());
        assertEquals(0, player.getFoodData().getFoodLevel());
        assertEquals(1, level.getEntitiesOfClass(DragonFireball.class, new AABB(player.blockPosition()).inflate(3)).size());
        assertTrue(player.getCooldowns().isOnCooldown(SpPotato.EnderDragonPotato.get()));
        // With food at 0 and the cooldown running, a second use must not consume the action.
        assertFalse(player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND).getResult().consumesAction());
    }

    @Test
    void feibuAndGreenPotatoesBurstTheirEffects() {
        ServerPlayer player = player(level, 0.5, 64, 0.5);
        // Creepers at 3 and 8 blocks: the Feibu burst should slow the one at 3 with amplifier 4
        // and miss the one at 8.
        Creeper near = creeper(3.5, 64, 0.5);
        Creeper far = creeper(8.5, 64, 0.5);
        new ItemStack(SpPotato.FeibuPotato.get()).finishUsingItem(level, player);
        // Amplifier 1 is resistance level II; weakness must be absent here, so the weakness
        // checked later comes from the green potato.
        assertEquals(1, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertFalse(player.hasEffect(MobEffects.WEAKNESS));
        assertEquals(4, near.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertFalse(far.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));

        new ItemStack(SpPotato.GreenPotato.get()).finishUsingItem(level, player);
        assertEquals(600, player.getEffect(SpEffect.RainBow).getDuration());
        assertEquals(2, player.getEffect(MobEffects.WEAKNESS).getAmplifier());
    }

    @Test
    void oceanPotatoSlowsMobsInViewAndDigsUnderWater() {
        ServerPlayer player = player(level, 0.5, 64, 0.5);
        // A player with yaw 0 faces south, towards +Z, so the creeper 6 blocks along +Z is in view
        // and the one 5 blocks along -Z is behind.
        Creeper seen = creeper(0.5, 64, 6.5);
        Creeper behind = creeper(0.5, 64, -4.5);
        ItemStack ocean = new ItemStack(SpPotato.OceanPotato.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, ocean);
        ocean.use(level, player, InteractionHand.MAIN_HAND);
        // The first use costs one point of durability and slows the creeper in view with amplifier
        // 2 plus 200 ticks of glowing.
        assertEquals(1, ocean.getDamageValue());
        assertEquals(2, seen.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(200, seen.getEffect(MobEffects.GLOWING).getDuration());
        assertFalse(behind.hasEffect(MobEffects.GLOWING));

        Tier tier = new Tier() {
            public int getUses() { return 250; }
            public float getSpeed() { return 6.0F; }
        };
        // A digger tool with 250 uses and speed 6 goes in the off hand, while the ocean potato
        // stays in the main hand.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(new DiggerItem(tier, BlockTags.IMPERMEABLE, new Item.Properties())));
        player.setYRot(90.0F); // facing west: the cube lies 1 to 3 blocks towards -X, from feet level up
        // Measured from the feet, the first ore is 2 west and 1 up, the second is 3 west, 2 up and
        // 1 south, and the magma is 4 west and 1 up, one block past the cube.
        BlockPos ahead = player.blockPosition().offset(-2, 1, 0);
        level.setBlockAndUpdate(ahead, Blocks.IRON_ORE.defaultBlockState());
        level.setBlockAndUpdate(ahead.offset(-1, 1, 1), Blocks.IRON_ORE.defaultBlockState());
        level.setBlockAndUpdate(ahead.offset(-2, 0, 0), Blocks.MAGMA_BLOCK.defaultBlockState());
        // Used on dry land, the potato must leave the ore standing.
        ocean.use(level, player, InteractionHand.MAIN_HAND);
        assertFalse(level.getBlockState(ahead).isAir());
        float dryDigSpeed = player.getDigSpeed(Blocks.IRON_ORE.defaultBlockState(), ahead);
        // Water at head height puts the player's eyes under water, which changes the dig speed
        // measured next.
        level.setBlockAndUpdate(player.blockPosition().above(), Blocks.WATER.defaultBlockState());
        // under water the holder mines at twice the host's fifth
        assertEquals(dryDigSpeed / 5.0F * 2.0F, player.getDigSpeed(Blocks.IRON_ORE.defaultBlockState(), ahead));
        // Under water the same use mines both ores, each dropping an item found within 2 blocks of
        // ahead, and leaves the magma, which lies outside the cube.
        ocean.use(level, player, InteractionHand.MAIN_HAND);
        assertTrue(level.getBlockState(ahead).isAir());
        assertTrue(level.getBlockState(ahead.offset(-1, 1, 1)).isAir());
        assertEquals(2, level.getEntitiesOfClass(ItemEntity.class, new AABB(ahead).inflate(2), item -> item.getItem().is(Items.IRON_ORE)).size());
        assertFalse(level.getBlockState(ahead.offset(-2, 0, 0)).isAir());
    }
}
