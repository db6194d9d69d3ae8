/*
 * Grants mod items when a player meets set conditions: interacting with certain entities or
 * blocks, harvesting or bone-mealing potatoes, killing particular mobs, or finishing eating
 * particular potatoes. Each handler tests its own trigger and does its work only on the server,
 * where it adds the item to the inventory or spawns it as an ItemEntity in the world. The shared
 * RANDOM supplies both the drop chances and the particle offsets. Two handlers keep flags in
 * persistent NBT: a one-time gift flag on the player, and a panda flag that one interaction sets
 * and another consumes.
 */
package com.lormetia.spudiversity.event;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.item.speaical.NoNamePotato;
import com.lormetia.spudiversity.registry.SpItem;
import com.lormetia.spudiversity.registry.SpPotato;

import java.util.Map;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BuddingAmethystBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber
public class PotatoLootEvent {
    /**
     * This is the key of the one-time flag inside the "PlayerPersisted" compound. In spite of the
     * key's name, the gift is triggered by right-clicking any entity, not by logging in.
     */
    private static final String RECEIVED_NONAME_POTATO_TAG = "onPlayerLoggedInGetNonamePotato";
    /**
     * Shared by every handler and the particle helpers, and built without a seed.
     */
    private static final Random RANDOM = new Random();

    /**
     * Gives a single NONAME_POTATO the first time a server player right-clicks any entity, then
     * marks the player so it never repeats.
     */
    @SubscribeEvent
    public static void onEntityInteractGetNonamePotato(PlayerInteractEvent.EntityInteract event) {
        // Only the ServerPlayer branch runs, so a client-side event gives nothing.
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag persistentData = player.getPersistentData();
            CompoundTag playerData = persistentData.getCompound("PlayerPersisted");

            if (!playerData.getBoolean(RECEIVED_NONAME_POTATO_TAG)) {
                ItemStack potato = new ItemStack(SpPotato.NONAME_POTATO.get(), 1);
                // add returns false when the stack does not fully fit; both branches set the flag,
                // so the gift is given exactly once whether it lands in the inventory or is
                // dropped.
                if (player.getInventory().add(potato)) {
                    playerData.putBoolean(RECEIVED_NONAME_POTATO_TAG, true);
                    // The compound is written back because getCompound hands out a new detached
                    // tag when the key is absent, and the flag would be lost without this put.
                    persistentData.put("PlayerPersisted", playerData);

                    player.playSound(SoundEvents.ITEM_PICKUP, 1.0F, 1.0F);
                } else {
                    // Inventory is full; drop it as a fallback to ensure they still get it.
                    player.drop(potato, false);
                    playerData.putBoolean(RECEIVED_NONAME_POTATO_TAG, true);
                    persistentData.put("PlayerPersisted", playerData);
                }
            }
        }
    }

    /**
     * Turns a held potato into another when the player right-clicks a bed or a budding amethyst
     * block. Any of the three inputs works on either block, e.g. a NetherStarPotato on budding
     * amethyst still yields ZzzPotato, just without the chat message.
     */
    @SubscribeEvent
    public static void onRightClickBed(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();
        Player player = event.getEntity();
        ItemStack heldItem = player.getMainHandItem();
        // The map is rebuilt on every right-click, and the lookup returns null for any item not
        // listed, which ends the handler.
        Map<Item, Item> potatoConversionMap = Map.of(
                SpPotato.NetherStarPotato.get(), SpPotato.ZzzPotato.get(),
                SpPotato.SakuraPotato.get(), SpPotato.CrystalPotato.get(),
                SpPotato.DIAMOND_POTATO.get(), SpPotato.DiamondCrystalPotato.get()
        );

        Item resultItem = potatoConversionMap.get(heldItem.getItem());
        if (resultItem == null) { return; }

        boolean isBed = block instanceof BedBlock;
        boolean isBuddingAmethyst = block instanceof BuddingAmethystBlock;
        if (!isBed && !isBuddingAmethyst) { return; }

        // On the client the event is only cancelled with SUCCESS, which stops the block's own use
        // there; the item change happens on the server alone.
        if (level.isClientSide){
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        // Cancelling after the conversion stops the bed or block from also running its own
        // right-click behaviour, such as sleeping.
        performConversion(player, level, pos, heldItem, resultItem, isBed);
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    private static void performConversion(Player player, Level level, BlockPos pos, ItemStack heldItem, Item resultItem, boolean isBed) {
        // Creative players keep their held stack, but they still get the result item.
        if (!player.isCreative()){
            heldItem.shrink(1);
        }

        ItemStack resultStack = new ItemStack(resultItem,1);
        if (!player.getInventory().add(resultStack)){
            player.drop(resultStack,false);
        }

        // Passing null as the player sends the sound to everyone nearby, the converting player
        // included.
        level.playSound(null,pos, SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS,0.5f,1.0f);
        level.gameEvent(player,GameEvent.ENTITY_INTERACT,pos);

        // The message needs all three: the block was a bed, the result is ZzzPotato, and the
        // player is on the server.
        if (isBed && resultItem == SpPotato.ZzzPotato.get() && player instanceof ServerPlayer serverPlayer)
            serverPlayer.sendSystemMessage(Component.literal("Good Morning Rider!").withStyle(ChatFormatting.GOLD));
    }

    @SubscribeEvent
    public static void onHarvestPotato(BlockEvent.BreakEvent event) {
        //土豆成熟
        if(event.getState().getBlock() == Blocks.POTATOES && event.getState().getValue(CropBlock.AGE) == 7) {
        //5%概率
            if(RANDOM.nextFloat() < 0.05f){
                // getLevel returns a LevelAccessor, and the cast to Level lets the code check the
                // side and spawn the drop; the item appears at the block's centre.
                Level level = (Level) event.getLevel();
                if (!level.isClientSide()) {
                    level.addFreshEntity(new ItemEntity(level,
                            event.getPos().getX() + 0.5,
                            event.getPos().getY() + 0.5,
                            event.getPos().getZ() + 0.5,
                            new ItemStack(SpPotato.ApplePotato.get(), 1)
                    ));
                    // getPlayer is checked for null before the pickup sound is played to them.
                    if(event.getPlayer() != null) {
                        event.getPlayer().playSound(SoundEvents.ITEM_PICKUP, 0.5F, 1.0F);
                    }
                }
            }
        }
    }

    /**
     * Two independent checks: a villager or player death has a 10% chance to drop one EyesPotato,
     * and a WitherBoss killed by a player changes a NoNamePotato in that player's offhand.
     */
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        //村民或玩家死亡后概率掉落土豆
        if(event.getEntity() instanceof Villager || event.getEntity() instanceof Player) {
            //10%概率
            if(RANDOM.nextFloat() < 0.1f){
                Level level = event.getEntity().level();
                if (!level.isClientSide()) {
                    level.addFreshEntity(new ItemEntity(level,
                            event.getEntity().getX(),
                            event.getEntity().getY(),
                            event.getEntity().getZ(),
                            new ItemStack(SpPotato.EyesPotato.get(), 1)
                    ));
                }
            }
        }

        //玩家杀死凋灵后副手的无名土豆变成暗色无名土豆
        if(event.getEntity() instanceof WitherBoss) {
            if(event.getSource().getEntity() instanceof Player player){
                if(player.getOffhandItem().getItem() instanceof NoNamePotato){
                    player.getOffhandItem().shrink(1);
                    // offhand index 0 is the player's single offhand slot.
                    player.getInventory().offhand.set(0, SpPotato.NoNamePotatoDark.get().getDefaultInstance());
                }
            }
        }
    }

    /**
     * An ElderGuardian always drops one WaveCore, with no random roll; rabbits and turtles drop
     * only when an explosion killed them.
     */
    @SubscribeEvent
    public static void onEntityDeathByElderGuardian(LivingDeathEvent event) {
        //远古守卫者死亡后掉落波之心
        if(event.getEntity() instanceof ElderGuardian) {
            Level level = event.getEntity().level();

            if (!level.isClientSide()) {
                level.addFreshEntity(new ItemEntity(level,
                        event.getEntity().getX(),
                        event.getEntity().getY(),
                        event.getEntity().getZ(),
                        new ItemStack(SpItem.WaveCore.get(), 1)
                ));
            }
        }

        //兔子被炸死时掉落
        if(event.getEntity() instanceof Rabbit){
            // Both explosion damage types are accepted, so blasts that a player caused and blasts
            // that no player caused both count.
            if(event.getSource().is(DamageTypes.EXPLOSION) || event.getSource().is(DamageTypes.PLAYER_EXPLOSION)) {
                Level level = event.getEntity().level();

                if (!level.isClientSide()) {
                    level.addFreshEntity(new ItemEntity(level,
                            event.getEntity().getX(),
                            event.getEntity().getY(),
                            event.getEntity().getZ(),
                            new ItemStack(SpItem.rabbit.get(), 1)
                    ));
                }
            }
        }

        //乌龟被炸死时掉落
        if(event.getEntity() instanceof Turtle){
            if(event.getSource().is(DamageTypes.EXPLOSION) || event.getSource().is(DamageTypes.PLAYER_EXPLOSION)) {
                Level level = event.getEntity().level();

                if (!level.isClientSide()) {
                    level.addFreshEntity(new ItemEntity(level,
                            event.getEntity().getX(),
                            event.getEntity().getY(),
                            event.getEntity().getZ(),
                            new ItemStack(SpItem.tank.get(), 1)
                    ));
                }
            }
        }
    }

    /**
     * Bone meal on potatoes inside a flower forest has a 5% chance to replace the crop with 1 or 2
     * SakuraPotato, because nextInt(2)+1 yields 1 or 2.
     */
    @SubscribeEvent
    public static void onBoneMealUsed(BonemealEvent event) {
        //花之森使用骨粉
        if(event.getState().getBlock() == Blocks.POTATOES && event.getLevel().getBiome(event.getPos()).is(Biomes.FLOWER_FOREST)){
            //5%概率
            if(RANDOM.nextFloat() < 0.05f){
                // destroyBlock with false removes the crop without its normal drops, so only the
                // sakura potatoes come out.
                Level level = event.getLevel();
                if (!level.isClientSide()) {
                    // 摧毁该位置的土豆作物
                    level.destroyBlock(event.getPos(), false);

                    // 在原位置生成樱花土豆物品实体
                    level.addFreshEntity(new ItemEntity(
                            level,
                            event.getPos().getX() + 0.5,
                            event.getPos().getY() + 0.5,
                            event.getPos().getZ() + 0.5,
                            new ItemStack(SpPotato.SakuraPotato.get(), RANDOM.nextInt(2)+1)
                    ));
                    // The particles use the block's corner coordinates, not its centre, and spread
                    // from there.
                    spawnSakuraParticles(level, event.getPos().getX(), event.getPos().getY(), event.getPos().getZ());

                    // 播放声音
                    if (event.getPlayer() != null) {
                        event.getPlayer().playSound(SoundEvents.BEEHIVE_SHEAR, 0.5F, 1.0F);
                    }
                }

                // 取消原版的骨粉行为
                event.setCanceled(true);
            }
        }
    }

    /**
     * Trading a baked potato with a snow golem gives one IcePotato; instabuild is true in
     * creative, where the baked potato is not used up.
     */
    @SubscribeEvent
    public static void onRightClickSnowGolem(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof SnowGolem) {
            ItemStack heldItem = event.getItemStack();
            if (heldItem.getItem() == Items.BAKED_POTATO) {
                if (!event.getLevel().isClientSide()) {
                    // 消耗烤土豆
                    if (!event.getEntity().getAbilities().instabuild) {
                        heldItem.shrink(1);
                    }

                    // 给予玩家冰土豆
                    ItemStack coldPotato = new ItemStack(SpPotato.IcePotato.get(), 1);
                    if (!event.getEntity().getInventory().add(coldPotato)) {
                        // A full inventory makes the potato drop at the player, raised 1.0 above
                        // their position.
                        event.getEntity().spawnAtLocation(coldPotato, 1.0F);
                    }

                    // 播放音效
                    event.getEntity().playSound(SoundEvents.GLASS_BREAK, 1.0F, 1.0F);
                    // The snowflakes appear around the golem, not the player.
                    spawnIceParticles(event.getLevel(), event.getTarget().getX(), event.getTarget().getY(), event.getTarget().getZ());
                }

                // 取消事件以防止雪傀儡的默认行为
                event.setCanceled(true);
            }
        }
    }

    /**
     * The panda needs two steps: right-clicking it with bamboo sets wasFedBamboo, and a later
     * right-click with an ApplePotato consumes that flag and gives a BambooPotato.
     */
    @SubscribeEvent
    public static void onRightClickPanda(PlayerInteractEvent.EntityInteract event) {
        //喂过竹子的熊猫再喂苹果土豆可得到竹子土豆
        if (event.getTarget() instanceof Panda panda){
            if (event.getItemStack().getItem() == SpPotato.ApplePotato.get()) {
                CompoundTag pandaData = panda.getPersistentData();
                // The flag is kept in the panda's persistent data, so it stays on the panda entity
                // between the two interactions.
                if (pandaData.getBoolean("wasFedBamboo")) {
                    if (!event.getLevel().isClientSide()) {
                        // 消耗苹果土豆
                        if (!event.getEntity().getAbilities().instabuild) {
                            event.getItemStack().shrink(1);
                        }

                        // 给予玩家竹子土豆
                        ItemStack bambooPotato = new ItemStack(SpPotato.BambooPotato.get(), 1);
                        if (!event.getEntity().getInventory().add(bambooPotato)) {
                            event.getEntity().spawnAtLocation(bambooPotato, 1.0F);
                        }

                        // 播放音效
                        event.getEntity().playSound(SoundEvents.PANDA_EAT, 1.0F, 1.0F);

                        // 清除喂食标记
                        pandaData.putBoolean("wasFedBamboo", false);
                    }

                    // 取消事件以防止熊猫的默认行为
                    event.setCanceled(true);
                }
            }
            // The flag is set whenever bamboo is held on the click, whatever else happens, and is
            // not cancelled, so the panda's normal bamboo handling still runs.
            if (event.getTarget() instanceof Panda panda1){
                if (event.getItemStack().getItem() == Items.BAMBOO) {
                    CompoundTag pandaData = panda1.getPersistentData();
                        pandaData.putBoolean("wasFedBamboo", true);
                }
            }
        }
    }

    /**
     * A mob killed by a wither standing above Y 200 has a 30% chance to drop one Cyclone at the
     * wither's position.
     */
    @SubscribeEvent
    public static void onWitherKillAtHeight(LivingDeathEvent event) {
        //凋灵在200m以上击杀生物，概率掉落飓风
        if(event.getSource().getEntity() instanceof WitherBoss wither) {
            if(wither.getY() > 200.0 && RANDOM.nextFloat() < 0.3f){
                Level level = wither.level();

                if (!level.isClientSide()) {
                    level.addFreshEntity(new ItemEntity(level,
                            wither.getX(),
                            wither.getY(),
                            wither.getZ(),
                            new ItemStack(SpItem.Cyclone.get(), 1)
                    ));
                }
            }
        }
    }

    /**
     * The killer's main hand must be empty at the time of death and the victim's max health at
     * least 100; then a 40% roll drops one Joker where the victim died.
     */
    @SubscribeEvent
    public static void onBarehandKill(LivingDeathEvent event) {
        //玩家徒手杀死高血量生物概率掉落小丑手牌
        if(event.getSource().getEntity() instanceof Player player) {
            if(player.getMainHandItem().isEmpty() && event.getEntity().getMaxHealth() >= 100.0f && RANDOM.nextFloat() < 0.4f){
                Level level = player.level();

                if (!level.isClientSide()) {
                    level.addFreshEntity(new ItemEntity(level,
                            event.getEntity().getX(),
                            event.getEntity().getY(),
                            event.getEntity().getZ(),
                            new ItemStack(SpItem.Joker.get(), 1)
                    ));
                }
            }
        }
    }

    /**
     * Sends 20 separate particles, each with count 1 and no spread, at x and z offsets in [-1, 1)
     * and y offsets in [0, 2); the cast to ServerLevel relies on the client check above it.
     */
    private static void spawnSakuraParticles(Level level, double x, double y, double z) {
        if (level.isClientSide()) return;
        for (int i = 0; i < 20; i++) {
            ((ServerLevel) level).sendParticles(
                ParticleTypes.CHERRY_LEAVES,
                x + (RANDOM.nextDouble() - 0.5) * 2.0,
                y + RANDOM.nextDouble() * 2.0,
                z + (RANDOM.nextDouble() - 0.5) * 2.0,
                1, 0.0, 0.0, 0.0, 0.0
            );
        }
    }

    /**
     * Same pattern as the sakura helper, but sends 15 snowflake particles.
     */
    private static void spawnIceParticles(Level level, double x, double y, double z) {
        if (level.isClientSide()) return;
        for (int i = 0; i < 15; i++) {
            ((ServerLevel) level).sendParticles(
                ParticleTypes.SNOWFLAKE,
                x + (RANDOM.nextDouble() - 0.5) * 2.0,
                y + RANDOM.nextDouble() * 2.0,
                z + (RANDOM.nextDouble() - 0.5) * 2.0,
                1, 0.0, 0.0, 0.0, 0.0
            );
        }
    }

    private static void spawnFireParticles(Level level, double x, double y, double z) {
        if (level.isClientSide()) return;
        for (int i = 0; i < 15; i++) {
            ((ServerLevel) level).sendParticles(
                ParticleTypes.FLAME,
                x + (RANDOM.nextDouble() - 0.5) * 2.0,
                y + RANDOM.nextDouble() * 2.0,
                z + (RANDOM.nextDouble() - 0.5) * 2.0,
                1, 0.0, 0.0, 0.0, 0.0
            );
        }
    }

    /**
     * Eating a TangxingPotato gives a JijinPotato, but only after a set amount of world time has
     * passed and only while the player has a CakeKingPotato equipped.
     */
    @SubscribeEvent
    public static void onTangxingPotatoEaten(LivingEntityUseItemEvent.Finish event){
        if (event.getEntity().level().isClientSide)
            return;
        if (event.getEntity() instanceof Player player){
            if(!event.getItem().is(SpPotato.TangxingPotato.get())){
                return;
            }

            // The game time is the world's tick counter, and it is compared with the fixed
            // threshold; a world at 300000 ticks gives nothing.
            float gameTime = player.level().getGameTime();
            int requiredTicks = 356400;
            if (gameTime < requiredTicks) {
                return;
            }

            // CurioCompat must report a CakeKingPotato in the player's curio slots, or the handler
            // stops.
            if (!CurioCompat.hasItemInCurio(player, SpPotato.CakeKingPotato.get())) {
                return;
            }

            ItemStack jijin = new ItemStack(SpPotato.JijinPotato.get());
            // addItem returns false when the stack does not fit, and then the item is dropped at
            // the player.
            if (!player.addItem(jijin)) {
                player.drop(jijin, false);
            }
        }
    }

    /**
     * Eating a StarPotato in the Nether with a nether star in the offhand gives one the_end_core;
     * the nether star is only checked for and is not used up.
     */
    @SubscribeEvent
    public static void onStarPotatoEaten(LivingEntityUseItemEvent.Finish event){
        if (event.getEntity().level().isClientSide)
            return;
        if (event.getEntity() instanceof Player player){
            if(!event.getItem().is(SpPotato.StarPotato.get())){
                return;
            }
            if (event.getEntity().level().dimension() != Level.NETHER){
                return;
            }

            if (player.getOffhandItem().getItem() != Items.NETHER_STAR){
                return;
            }
            ItemStack the_end_core = new ItemStack(SpItem.the_end_core.get());
            if (!player.addItem(the_end_core)) {
                player.drop(the_end_core, false);
            }
        }
    }
}
