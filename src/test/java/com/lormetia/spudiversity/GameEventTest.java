/*
 * Checks the mod's game-bus handlers and its global loot modifiers on the overworld of the server
 * from Host.server(), with one shared player per test instance. Most tests post the NeoForge event
 * the game would post, such as an earned advancement, a right click, bone meal or a login, either
 * directly or through a real use of an item or entity. They then count the potatoes given with
 * Host.count or the item entities dropped with drops. Handlers that fire only by chance are driven
 * in bounded loops until the expected drop appears. The loot test repeats the modifiers' random
 * draws to predict the exact end city roll for each seed.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.registry.SpItem;
import com.lormetia.spudiversity.registry.SpPotato;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** J24, J26-J29: game-bus handlers (event/, village/) and the global loot modifier, with no optional mod present. */
class GameEventTest {
    /**
     * Created when the class loads, before the server, level and player fields below are set up.
     */
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER);
    final MinecraftServer server = Host.server();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = Host.player(level);

    static List<ItemStack> drops(Level level, Item item) {
        // The box spans 2000 by 500 by 2000 blocks around the origin, so every drop in these tests
        // is counted wherever it lands.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-1000, -100, -1000, 1000, 400, 1000), e -> e.getItem().is(item))
                .stream().map(ItemEntity::getItem).toList();
    }

    /** Eats one from the main hand as the host does: use, then ticks until the use completes. */
    void eat(ServerPlayer eater, Item item) {
        // Hunger is set to 0 so that any food item can be eaten regardless of how full the player
        // was.
        eater.getFoodData().setFoodLevel(0);
        // A stack of 2 lets the final assertion check that exactly one item was used up.
        ItemStack stack = new ItemStack(item, 2);
        eater.setItemInHand(InteractionHand.MAIN_HAND, stack);
        stack.use(eater.level(), eater, InteractionHand.MAIN_HAND);
        // Ticks until the use ends, capped at 200 ticks so that an item that is never consumed
        // fails the assertion instead of hanging the test.
        for (int i = 0; i < 200 && eater.isUsingItem(); i++) {
            server.tickServer(() -> true);
        }
        assertEquals(1, eater.getMainHandItem().getCount(), item + " eaten");
    }

    boolean rightClick(BlockPos pos, Item held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held, 2));
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        // Returns whether a handler cancelled the click. The tests treat a cancel as a sign that
        // the handler acted.
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit)).isCanceled();
    }

    void interact(Entity target, Item held) {
        // Holds 2 so that a consumed item leaves a count of 1 to check.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held, 2));
        player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    static <T extends Entity> T spawn(T entity) {
        entity.level().addFreshEntity(entity);
        return entity;
    }

    @Test
    void killDragonAdvancementGivesEnderDragonPotato() {
        // PlayerAdvancements.award posts this when the advancement's criteria are all done.
        Advancement advancement = new Advancement(Optional.empty(), Optional.empty());
        // An advancement with any other id, here end/root, gives nothing. Only end/kill_dragon
        // gives the potato.
        NeoForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player,
                new AdvancementHolder(ResourceLocation.withDefaultNamespace("end/root"), advancement)));
        assertEquals(0, Host.count(player, SpPotato.EnderDragonPotato.get()));
        NeoForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player,
                new AdvancementHolder(ResourceLocation.withDefaultNamespace("end/kill_dragon"), advancement)));
        assertEquals(1, Host.count(player, SpPotato.EnderDragonPotato.get()));
    }

    @Test
    void entityClicksGiveTheGiftOnceAndFeedPandaAndSnowGolem() {
        Panda panda = spawn(new Panda(EntityType.PANDA, level));
        interact(panda, SpPotato.ApplePotato.get());
        // A second click with the same stack must not give the gift again: the NONAME potato count
        // stays at 1.
        player.interactOn(panda, InteractionHand.MAIN_HAND);
        assertEquals(1, Host.count(player, SpPotato.NONAME_POTATO.get()));
        assertEquals(0, Host.count(player, SpPotato.BambooPotato.get()), "not fed bamboo yet");
        interact(panda, Items.BAMBOO);
        interact(panda, SpPotato.ApplePotato.get());
        // After bamboo has been fed, the apple potato is used up, leaving 1 of the 2.
        assertEquals(1, player.getMainHandItem().getCount());
        interact(panda, SpPotato.ApplePotato.get());
        // Only one bamboo potato is given, even though the apple potato was offered twice after
        // the single bamboo feeding.
        assertEquals(1, Host.count(player, SpPotato.BambooPotato.get()), "one bamboo feeding, one conversion");

        interact(spawn(new SnowGolem(EntityType.SNOW_GOLEM, level)), Items.BAKED_POTATO);
        // The snow golem takes one baked potato and gives an ice potato for it.
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(1, Host.count(player, SpPotato.IcePotato.get()));
    }

    @Test
    void bedAndBuddingAmethystConvertTheHeldPotato() {
        BlockPos bed = new BlockPos(0, 64, 0);
        BlockPos amethyst = new BlockPos(2, 64, 0);
        level.setBlockAndUpdate(bed, Blocks.RED_BED.defaultBlockState());
        level.setBlockAndUpdate(amethyst, Blocks.BUDDING_AMETHYST.defaultBlockState());
        // The TNT block is a control case: a block with no conversion.
        level.setBlockAndUpdate(new BlockPos(4, 64, 0), Blocks.TNT.defaultBlockState());

        // The bed turns one held NetherStarPotato into a ZzzPotato and cancels the click.
        assertTrue(rightClick(bed, SpPotato.NetherStarPotato.get()));
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(1, Host.count(player, SpPotato.ZzzPotato.get()));
        assertTrue(rightClick(amethyst, SpPotato.DIAMOND_POTATO.get()));
        assertEquals(1, Host.count(player, SpPotato.DiamondCrystalPotato.get()));
        // The click is not cancelled when the block or the held potato has no conversion: TNT with
        // a sakura potato, or a bed with an apple potato.
        assertFalse(rightClick(new BlockPos(4, 64, 0), SpPotato.SakuraPotato.get()));
        assertFalse(rightClick(bed, SpPotato.ApplePotato.get()));
        assertEquals(0, Host.count(player, SpPotato.CrystalPotato.get()));
    }

    @Test
    void ripePotatoesAndDeathsDropByChance() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // At age 6 the crop is unripe, and 100 breaks must give no apple potato at all.
        for (int i = 0; i < 100; i++) {
            level.setBlockAndUpdate(pos, Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 6));
            player.gameMode.destroyBlock(pos);
        }
        assertTrue(drops(level, SpPotato.ApplePotato.get()).isEmpty(), "unripe crops drop none");
        // Ripe crops drop by chance, so the loop breaks ripe crops until the first apple potato
        // appears, up to 500 times. Exactly one must have dropped by then.
        for (int i = 0; i < 500 && drops(level, SpPotato.ApplePotato.get()).isEmpty(); i++) {
            level.setBlockAndUpdate(pos, Blocks.POTATOES.defaultBlockState().setValue(CropBlock.AGE, 7));
            player.gameMode.destroyBlock(pos);
        }
        assertEquals(1, drops(level, SpPotato.ApplePotato.get()).size());

        for (int i = 0; i < 300 && drops(level, SpPotato.EyesPotato.get()).isEmpty(); i++) {
            // A villager death drops an eyes potato by chance, so villagers are killed until one
            // appears, up to 300 times.
            spawn(new Villager(EntityType.VILLAGER, level)).hurt(level.damageSources().generic(), 1000.0F);
        }
        assertEquals(1, drops(level, SpPotato.EyesPotato.get()).size());

        player.getInventory().offhand.set(0, new ItemStack(SpPotato.NONAME_POTATO.get()));
        // A player-caused wither kill turns the NONAME potato held in the offhand into its dark
        // form.
        spawn(new WitherBoss(EntityType.WITHER, level)).hurt(level.damageSources().playerAttack(player), 10000.0F);
        assertTrue(player.getOffhandItem().is(SpPotato.NoNamePotatoDark.get()));
    }

    @Test
    void boneMealOnPotatoesInFlowerForestGivesSakuraPotatoes() {
        BlockPos plains = new BlockPos(0, 64, 0);
        BlockPos forest = new BlockPos(8, 64, 0);
        level.setBiome(forest, Biomes.FLOWER_FOREST);
        BlockState crop = Blocks.POTATOES.defaultBlockState();
        level.setBlockAndUpdate(plains, crop);
        level.setBlockAndUpdate(forest, crop);
        // BoneMealItem.applyBonemeal posts this before growing the block.
        for (int i = 0; i < 200; i++) {
            // Outside the flower forest, 200 bone meal uses are never cancelled, so the chance
            // applies only in that biome.
            assertFalse(NeoForge.EVENT_BUS.post(new BonemealEvent(player, level, plains, crop, new ItemStack(Items.BONE_MEAL))).isCanceled());
        }
        boolean cancelled = false;
        for (int i = 0; i < 500 && !cancelled; i++) {
            // Each use is a chance roll, repeated up to 500 times until a handler cancels the
            // growth.
            cancelled = NeoForge.EVENT_BUS.post(new BonemealEvent(player, level, forest, crop, new ItemStack(Items.BONE_MEAL))).isCanceled();
        }
        assertTrue(cancelled);
        // The cancelled crop is removed and replaced by dropped sakura potatoes, while the plains
        // crop stays untouched.
        assertTrue(level.getBlockState(forest).isAir());
        assertTrue(level.getBlockState(plains).is(Blocks.POTATOES));
        int sakura = drops(level, SpPotato.SakuraPotato.get()).get(0).getCount();
        assertTrue(sakura == 1 || sakura == 2, "1-2 sakura potatoes, got " + sakura);
    }

    @Test
    void eatingTangxingAndStarPotatoesRewardOnlyWhenTheirConditionsHold() {
        // The login event is posted first. The curio inventory read on the next line is expected
        // to be present after it, since orElseThrow would otherwise fail.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("potato", 0, new ItemStack(SpPotato.CakeKingPotato.get()));
        eat(player, SpPotato.TangxingPotato.get());
        // With the CakeKingPotato equipped, a TangxingPotato still gives nothing while the world's
        // game time is low.
        assertEquals(0, Host.count(player, SpPotato.JijinPotato.get()), "too early in the world");
        ((ServerLevelData) level.getLevelData()).setGameTime(356400);
        eat(player, SpPotato.TangxingPotato.get());
        assertEquals(1, Host.count(player, SpPotato.JijinPotato.get()));

        player.getInventory().offhand.set(0, new ItemStack(Items.NETHER_STAR));
        eat(player, SpPotato.StarPotato.get());
        // A second player in the Nether checks the dimension condition: the end core is given
        // there and not in the overworld.
        ServerPlayer inNether = Host.player(server.getLevel(Level.NETHER));
        inNether.getInventory().offhand.set(0, new ItemStack(Items.NETHER_STAR));
        eat(inNether, SpPotato.StarPotato.get());
        assertEquals(0, Host.count(player, SpItem.the_end_core.get()), "overworld");
        assertEquals(1, Host.count(inNether, SpItem.the_end_core.get()));
        // The nether star only has to be held in the offhand, and the reward does not consume it.
        assertEquals(1, inNether.getOffhandItem().getCount(), "the nether star is kept");
    }

    @Test
    void tooltipEventAddsTheNumberedTooltipLines() {
        List<String> lines = new ItemStack(SpPotato.COPPER_POTATO.get()).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL)
                .stream().map(Component::getString).toList();
        String key = "item.spudiversity.copper_potato.tooltip";
        // The name is followed by three lines built from the tooltip key and its _1 and _2
        // suffixes.
        assertEquals(List.of("Copper Potato", Component.translatable(key).getString(), Component.translatable(key + "_1").getString(),
                Component.translatable(key + "_2").getString()), lines);
        List<String> blacklisted = new ItemStack(SpPotato.StarPotato.get()).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL)
                .stream().map(Component::getString).toList();
        // For StarPotato the event must not add its own copy, so the line appears only once.
        assertEquals(1, Collections.frequency(blacklisted, Component.translatable("item.spudiversity.star_potato.tooltip").getString()),
                "only the item's own line");
        for (Item printsItsOwn : List.of(SpPotato.ZzzPotato.get(), SpPotato.Potato36.get())) {
            List<String> own = new ItemStack(printsItsOwn).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
            // These items print their own lines, so no line may appear twice.
            assertEquals(own.stream().distinct().count(), own.size(), own.toString());
        }
    }

    @Test
    void wanderingTraderRarePoolSellsTheUndyingPotatoForEmeralds() {
        // Each rare listing is rolled once with a null trader and a new random, and only the
        // offers that sell the undying potato are kept.
        List<MerchantOffer> offers = LOADER.wandererRareTrades().stream().map(listing -> listing.getOffer(null, RandomSource.create()))
                .filter(offer -> offer.getResult().is(SpPotato.UndyingPotato.get())).toList();
        assertEquals(1, offers.size());
        assertTrue(offers.get(0).getBaseCostA().is(Items.EMERALD));
        // Exactly one listing sells it, at a cost of 64 emeralds.
        assertEquals(64, offers.get(0).getBaseCostA().getCount());
    }

    @Test
    void endCityTreasureRollsGetTheShippedLootModifiers() {
        LootParams params = new LootParams.Builder(level).withParameter(LootContextParams.ORIGIN, Vec3.ZERO).create(LootContextParamSets.CHEST);
        LootTable endCity = server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("chests/end_city_treasure")));
        LootTable dungeon = server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("chests/simple_dungeon")));
        // Counts the seeds whose roll includes a template, for the spread check at the end.
        int templates = 0;
        for (int i = 1; i <= 300; i++) {
            long seed = i * 0x9E3779B97F4A7C15L; // chests get spread-out seeds; nearby small seeds give nearly the same first roll
            // The same draws the modifiers make, in the shipped order: template roll (and its count), potato roll, count.
            RandomSource random = RandomSource.create(seed);
            boolean template = random.nextFloat() < 0.18F;
            // The count draw for the template happens only when the template roll succeeds, so the
            // draws stay in step with the modifier's.
            if (template) random.nextInt(1);
            // A 20% roll gives 1 to 16 baked potatoes. nextInt(16) returns 0 to 15, so the count
            // is 1 to 16, and 0 when the roll fails.
            int potatoes = random.nextFloat() < 0.2F ? 1 + random.nextInt(16) : 0;
            List<ItemStack> loot = endCity.getRandomItems(params, seed);
            assertEquals(template, loot.stream().anyMatch(stack -> stack.is(SpItem.EdelweissUpgradeTemplate.get())), "seed " + seed);
            assertEquals(potatoes, loot.stream().filter(stack -> stack.is(Items.BAKED_POTATO)).mapToInt(ItemStack::getCount).sum(), "seed " + seed);
            // The dungeon chest gets none of these modifiers, and the test expects its roll to be
            // empty.
            assertTrue(dungeon.getRandomItems(params, seed).isEmpty());
            templates += template ? 1 : 0;
        }
        // The expected count is 0.18 × 300 = 54, and the bounds 30 to 80 allow for random spread.
        assertTrue(templates > 30 && templates < 80, templates + " templates in 300 rolls");
    }
}
