/*
 * Runs SpEffect effects on the overworld of the server from Host.server() and checks what each one
 * does. Most tests give a player or mob an effect, advance the server with Host.tick, and then
 * assert health, hunger, attributes, placed blocks or mob targets. Some tests drive handlers
 * directly instead. postTick posts PlayerTickEvent.Post by hand. Hurt calls are made straight on
 * the entity. The village_sun test builds a Villager subclass from VillagerMixin's class bytes
 * with ASM, so the injected method can be called by reflection.
 */
package com.lormetia.spudiversity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.spudiversity.mixin.VillagerMixin;
import com.lormetia.spudiversity.registry.SpEffect;
import com.lormetia.spudiversity.registry.SpPotato;

import com.mojang.authlib.GameProfile;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** J23: the SpEffect effects at work on a server level, started by its tick, hurt, lightning and targeting (village_sun through its mixin). */
class EffectTest {
    /**
     * Loaded once for the class, before any instance field runs, so the server and level fields
     * below see the dedicated-server setup.
     */
    static final StandInLoader LOADER = Host.load(Dist.DEDICATED_SERVER);
    final MinecraftServer server = Host.server();
    final ServerLevel level = server.overworld();

    /**
     * Places the mob dx blocks east of the player at the same height, then adds it to the level,
     * so it is inside the radius the effects scan. Returns the same mob for chaining.
     */
    static <T extends LivingEntity> T spawn(ServerLevel level, T mob, ServerPlayer near, double dx) {
        mob.moveTo(near.getX() + dx, near.getY(), near.getZ());
        level.addFreshEntity(mob);
        return mob;
    }

    @Test
    void copperDrawsNearbyLightningOntoItsCarrierForAFifth() {
        ServerPlayer player = Host.player(level);
        // A duration of 200 ticks is far longer than any test runs, so the effect cannot expire
        // during the checks.
        player.addEffect(new MobEffectInstance(SpEffect.CopperPotato, 200));
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
        bolt.moveTo(player.getX() + 6, player.getY(), player.getZ());
        level.addFreshEntity(bolt);
        // One tick is enough: the effect must find the bolt 6 blocks away, remove it, and hurt its
        // carrier within that tick.
        Host.tick(server, 1);
        assertTrue(bolt.isRemoved());
        // Vanilla lightning deals 5 damage, and a fifth of that is 1, so health goes from 20 to
        // 19.
        assertEquals(19.0F, player.getHealth(), 1.0E-4F);
    }

    @Test
    void noMobsBoobyShieldsRepairsAndHitsMonstersEachSecondAndLeavesPotatoesOnDeath() {
        ServerPlayer player = Host.player(level);
        ItemStack tool = new ItemStack(SpPotato.OceanPotato.get());
        // Starts the held tool at 25 damage so a repair shows up as a drop in the damage value.
        tool.setDamageValue(25);
        player.setItemSlot(EquipmentSlot.MAINHAND, tool);
        Creeper creeper = spawn(level, new Creeper(EntityType.CREEPER, level), player, 2);
        player.addEffect(new MobEffectInstance(SpEffect.NoMobsBooby, 400));
        // Twenty ticks make one second, so the once-a-second action runs exactly once here.
        Host.tick(server, 20);
        // One pass repairs 10 points: 25 - 10 = 15.
        assertEquals(15, tool.getDamageValue());
        assertTrue(player.hasEffect(MobEffects.ABSORPTION));
        // The creeper stands 2 blocks away and loses 4 health in that one pass.
        assertEquals(creeper.getMaxHealth() - 4.0F, creeper.getHealth(), 1.0E-4F);
        // Damage of 1000 kills the player through any absorption, and the effect's death drop
        // should then leave exactly 100 baked potato item entities within 5 blocks.
        player.hurt(player.damageSources().generic(), 1000.0F);
        assertEquals(100, level.getEntitiesOfClass(ItemEntity.class, new AABB(player.blockPosition()).inflate(5),
                item -> item.getItem().is(Items.BAKED_POTATO)).size());
    }

    /**
     * Posts the event as the server's player tick would, so the ForHaven handler runs without a
     * full server tick.
     */
    static void postTick(Player player) {
        try {
            // The handler must not propagate other exceptions, because only ClassCastException is
            // caught here.
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        } catch (ClassCastException notWoven) {
            // the DimensionType part needs DimensionTypeToMixin woven in (follow)
        }
    }

    @Test
    void forHavenMovesTheDayOnEachPlayerTick() {
        List<Component> messages = new ArrayList<>();
        ServerPlayer without = Host.player(level);
        postTick(without); // nobody has the effect: the power starts again at 1
        // An anonymous subclass records every system message, so the test can assert on the text
        // the effect sends to its carrier.
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Haven"), ClientInformation.createDefault()) {
            @Override
            public void sendSystemMessage(Component component) {
                messages.add(component);
            }
        };
        level.addNewPlayer(player);
        player.addEffect(new MobEffectInstance(SpEffect.ForHaven, 2000));
        long before = level.getDayTime();
        // With the power at 1, a single tick of the carrier advances the day time by exactly
        // 24000.
        postTick(player);
        assertEquals(before + 24000L, level.getDayTime());
        postTick(without); // the other player's tick moves nothing and resets nothing
        assertEquals(before + 24000L, level.getDayTime());
        // Alternating ticks of the two players checks that the other player's tick does not reset
        // the carrier's power while the loop runs.
        for (int i = 0; i < 200; i++) {
            postTick(without);
            postTick(player);
        }
        // Over all 201 carrier ticks, exactly one message is sent: the one the effect sends at
        // power 10.
        assertEquals(List.of("当前加速功率为10"), messages.stream().map(Component::getString).toList());
    }

    @Test
    void rainBowFeedsOtherPlayersNearby() {
        ServerPlayer carrier = Host.player(level);
        ServerPlayer other = Host.player(level);
        // Both players start at 10 food, so a gain of one point shows, and nothing can stay capped
        // at the maximum.
        carrier.getFoodData().setFoodLevel(10);
        other.getFoodData().setFoodLevel(10);
        carrier.addEffect(new MobEffectInstance(SpEffect.RainBow, 200));
        // The carrier keeps 10 while the other player rises to 11, which shows that only players
        // other than the carrier are fed.
        Host.tick(server, 1);
        assertEquals(10, carrier.getFoodData().getFoodLevel());
        assertEquals(11, other.getFoodData().getFoodLevel());
    }

    @Test
    void bambooGiveLetsASprinterWalkOnWater() {
        ServerPlayer player = Host.player(level);
        // Water is placed under the player's feet. The downward motion and the fall distance of 3
        // are what the effect must cancel.
        level.setBlockAndUpdate(player.blockPosition().below(), Blocks.WATER.defaultBlockState());
        player.setSprinting(true);
        player.setDeltaMovement(0.2, -0.5, 0.0);
        player.fallDistance = 3.0F;
        player.addEffect(new MobEffectInstance(SpEffect.BambooGive, 200));
        Host.tick(server, 1);
        // Vertical motion is zeroed, the player counts as on the ground, and the fall distance is
        // cleared, so no fall damage follows.
        assertEquals(0.0, player.getDeltaMovement().y);
        assertTrue(player.onGround());
        assertEquals(0.0F, player.fallDistance);
    }

    /** Modifiers the effects add by hand each tick, and take away by id when they end. */
    @Test
    void attributeEffectsHoldWhileActiveAndGoWhenTheyEnd() {
        ServerPlayer bamboo = Host.player(level);
        ServerPlayer bloodKing = Host.player(level);
        ServerPlayer waiting = Host.player(level);
        ServerPlayer everything = Host.player(level);
        ServerPlayer nothing = Host.player(level);
        // A duration of 3 ticks lets the effect apply on the first tick and expire within the next
        // 3, so one test covers both adding and removing the modifiers.
        bamboo.addEffect(new MobEffectInstance(SpEffect.BambooGive, 3, 1));
        bloodKing.addEffect(new MobEffectInstance(SpEffect.BloodKing, 3, 1));
        waiting.addEffect(new MobEffectInstance(SpEffect.InvisibleWaiting, 3, 2));
        everything.addEffect(new MobEffectInstance(SpEffect.EveryThing, 3));
        nothing.addEffect(new MobEffectInstance(SpEffect.WeAreNull, 3));
        Host.tick(server, 1);
        // The base attack damage is 1.0, and BambooGive at amplifier 1 adds 0.6 while the jump
        // strength is multiplied by 1.5.
        assertEquals(1.6, bamboo.getAttributeValue(Attributes.ATTACK_DAMAGE), 1.0E-6);
        assertEquals(1.5 * bamboo.getAttribute(Attributes.JUMP_STRENGTH).getBaseValue(), bamboo.getAttributeValue(Attributes.JUMP_STRENGTH), 1.0E-6);
        // BloodKing at amplifier 1 gives 1.0 + 0.8 = 1.8, and InvisibleWaiting at amplifier 2
        // gives 1.36.
        assertEquals(1.8, bloodKing.getAttributeValue(Attributes.ATTACK_DAMAGE), 1.0E-6);
        assertEquals(1.36, waiting.getAttributeValue(Attributes.ATTACK_DAMAGE), 1.0E-6);
        // The base reaches are 4.5 for blocks and 3.0 for entities, so EveryThing adds 3 to each:
        // 7.5 and 6.0.
        assertEquals(7.5, everything.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE), 1.0E-6);
        assertEquals(6.0, everything.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1.0E-6);
        // The flying speed is set directly on the abilities rather than through an attribute, and
        // it is doubled from the vanilla 0.05.
        assertEquals(0.1F, everything.getAbilities().getFlyingSpeed());
        assertEquals(1.66, nothing.getAttributeValue(Attributes.ATTACK_DAMAGE), 1.0E-6);
        // WeAreNull raises the block reach from 4.5 to 14.5 and the attack damage to 1.66.
        assertEquals(14.5, nothing.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE), 1.0E-6);
        // After 1 + 3 ticks, every 3-tick effect has run out, and its end must remove each
        // modifier by id.
        Host.tick(server, 3);
        for (ServerPlayer player : new ServerPlayer[] {bamboo, bloodKing, waiting, everything, nothing}) {
            assertTrue(player.getActiveEffects().isEmpty());
            assertEquals(1.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1.0E-6);
            assertEquals(4.5, player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE), 1.0E-6);
            assertEquals(3.0, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1.0E-6);
        }
        // The jump strength must return to its base value exactly, with no leftover multiplier.
        assertEquals(bamboo.getAttribute(Attributes.JUMP_STRENGTH).getBaseValue(), bamboo.getAttributeValue(Attributes.JUMP_STRENGTH), 1.0E-6);
    }

    @Test
    void weAreNullKeepsItsCarrierHungryButNeverStarving() {
        ServerPlayer player = Host.player(level);
        player.setHealth(10.0F);
        player.addEffect(new MobEffectInstance(SpEffect.WeAreNull, 200));
        // In one second the effect drains food to 6, clears saturation and heals 3, from health 10
        // to 13.
        Host.tick(server, 20);
        assertEquals(6, player.getFoodData().getFoodLevel());
        assertEquals(0.0F, player.getFoodData().getSaturationLevel());
        assertEquals(13.0F, player.getHealth(), 1.0E-4F);
        // Starvation damage is refused outright: hurt returns false and health stays at 13.
        assertFalse(player.hurt(player.damageSources().starve(), 1.0F));
        assertEquals(13.0F, player.getHealth(), 1.0E-4F);
    }

    @Test
    void everyThingCutsIncomingDamageAndGlassTypeMakesAnyHitLethal() {
        ServerPlayer tough = Host.player(level);
        ServerPlayer glass = Host.player(level);
        tough.addEffect(new MobEffectInstance(SpEffect.EveryThing, 200));
        glass.addEffect(new MobEffectInstance(SpEffect.GlassType, 200));
        tough.hurt(tough.damageSources().generic(), 10.0F);
        glass.hurt(glass.damageSources().generic(), 1.0F);
        // A hit of 10 costs the EveryThing carrier only 2.3 health, from 20 to 17.7, so 23% of the
        // damage gets through.
        assertEquals(17.7F, tough.getHealth(), 1.0E-4F);
        // One point of damage is enough to kill a GlassType carrier at full health.
        assertTrue(glass.isDeadOrDying());
    }

    @Test
    void burnWithDawnHealsFromFireAndTurnsItsMeleeIntoFire() {
        ServerPlayer carrier = Host.player(level);
        ServerPlayer target = Host.player(level);
        ServerPlayer otherCarrier = Host.player(level);
        carrier.addEffect(new MobEffectInstance(SpEffect.BurnWithDawn, 200));
        otherCarrier.addEffect(new MobEffectInstance(SpEffect.BurnWithDawn, 200));
        carrier.setHealth(10.0F);
        otherCarrier.setHealth(10.0F);
        carrier.hurt(carrier.damageSources().source(DamageTypes.IN_FIRE), 4.0F);
        // Fire damage of 4 is turned into healing of 4, from 10 to 14.
        assertEquals(14.0F, carrier.getHealth(), 1.0E-4F);
        target.hurt(carrier.damageSources().playerAttack(carrier), 5.0F);
        // The target has no effect, so the converted hit still deals its full 5 damage: 20 - 5 =
        // 15.
        assertEquals(15.0F, target.getHealth(), 1.0E-4F);
        // the melee hit comes back as fire, which heals another carrier
        otherCarrier.hurt(carrier.damageSources().playerAttack(carrier), 5.0F);
        // The other carrier is healed by the same hit, from 10 to 15, which shows that the melee
        // damage now arrives as fire.
        assertEquals(15.0F, otherCarrier.getHealth(), 1.0E-4F);
    }

    @Test
    void invisibleWaitingHitsBurningTargetsAFifteenthHarderAndAddsAFireHit() {
        ServerPlayer carrier = Host.player(level);
        ServerPlayer target = Host.player(level);
        carrier.addEffect(new MobEffectInstance(SpEffect.InvisibleWaiting, 200));
        target.igniteForSeconds(5.0F);
        target.hurt(carrier.damageSources().playerAttack(carrier), 10.0F);
        // For a burning target, the hit of 10 is raised by 15% to 11.5. A second fire hit then
        // adds 11.5 * 0.15 * 1.15 = 1.98375, which leaves 20 - 11.5 - 1.98375 = 6.51625 health.
        assertEquals(20.0F - 11.5F - 11.5F * 0.15F * 1.15F, target.getHealth(), 1.0E-4F);
    }

    /** A Villager with VillagerMixin's injected method in it, as the woven mixin puts it (the mixins are not woven here). */
    static Villager wovenVillager(ServerLevel level) throws Exception {
        // The internal name and the (EntityType, Level) constructor descriptor are reused for the
        // new superclass, for the added constructor, and for the super call inside it.
        String villager = Type.getInternalName(Villager.class);
        String init = Type.getConstructorDescriptor(Villager.class.getConstructor(EntityType.class, Level.class));
        // COMPUTE_MAXS lets ASM work out the stack and local sizes, which is why the added
        // constructor passes 0, 0 to visitMaxs.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        // VillagerMixin's own bytes are read from the classpath next to its class, and all its
        // non-constructor methods, the injected one among them, are copied through unchanged.
        new ClassReader(VillagerMixin.class.getResourceAsStream("VillagerMixin.class")).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                // The superclass is replaced with Villager, so the rewritten class is a real
                // Villager that still carries the mixin's methods.
                super.visit(version, access, name, signature, villager, interfaces);
                // The constructor loads this, the EntityType and the Level, then calls Villager's
                // matching constructor, so reflection can build the class like any Villager.
                MethodVisitor constructor = super.visitMethod(Opcodes.ACC_PUBLIC, "<init>", init, null, null);
                constructor.visitVarInsn(Opcodes.ALOAD, 0);
                constructor.visitVarInsn(Opcodes.ALOAD, 1);
                constructor.visitVarInsn(Opcodes.ALOAD, 2);
                constructor.visitMethodInsn(Opcodes.INVOKESPECIAL, villager, "<init>", init, false);
                constructor.visitInsn(Opcodes.RETURN);
                constructor.visitMaxs(0, 0);
                constructor.visitEnd();
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                // Returning null drops the mixin's own constructors, which would call the wrong
                // superclass constructor, and leaves the added one as the only constructor.
                return name.equals("<init>") ? null : super.visitMethod(access, name, descriptor, signature, exceptions);
            }
        }, 0);
        byte[] woven = writer.toByteArray();
        // A child loader of the test's loader defines the bytes under VillagerMixin's name.
        // Villager and the other referenced classes still resolve through the parent.
        Class<?> type = new ClassLoader(EffectTest.class.getClassLoader()) {
            Class<?> define() {
                return defineClass(VillagerMixin.class.getName(), woven, 0, woven.length);
            }
        }.define();
        // Uses the constructor added in visit, with the level supplied by the caller.
        return (Villager) type.getConstructor(EntityType.class, Level.class).newInstance(EntityType.VILLAGER, level);
    }

    @Test
    void villageSunTakesItsDiscountAndLeavesTheReputationToVanilla() throws Exception {
        ServerPlayer player = Host.player(level);
        Villager villager = wovenVillager(level);
        // Four MAJOR_POSITIVE gossips give the reputation of 20 that the assertion message below
        // refers to.
        villager.getGossips().add(player.getUUID(), GossipType.MAJOR_POSITIVE, 4);
        MerchantOffer offer = new MerchantOffer(new ItemCost(Items.EMERALD, 10), Optional.empty(), new ItemStack(Items.IRON_INGOT), 12, 1, 0.2F);
        villager.getOffers().add(offer);
        // The injected handler is looked up by name and called directly with a null CallbackInfo,
        // so it has to work without one.
        Method head = villager.getClass().getMethod("updateSpecialPrices_applyVillageSun", Player.class, CallbackInfo.class);
        // Without the effect, the handler leaves the special price at 0 and applies no reputation
        // discount of its own.
        head.invoke(villager, player, null);
        assertEquals(0, offer.getSpecialPriceDiff(), "vanilla's own body applies the reputation of 20");
        player.addEffect(new MobEffectInstance(SpEffect.VillageSun, 200));
        head.invoke(villager, player, null);
        // With VillageSun active, the handler sets the special price difference of the 10-emerald
        // offer to -8.
        assertEquals(-8, offer.getSpecialPriceDiff());
    }

    @Test
    void undeadTransformationDrawsNeutralMobsAndTurnsUndeadAway() {
        ServerPlayer player = Host.player(level);
        Wolf wolf = spawn(level, new Wolf(EntityType.WOLF, level), player, 5);
        WitherBoss wither = spawn(level, new WitherBoss(EntityType.WITHER, level), player, 8);
        player.addEffect(new MobEffectInstance(SpEffect.UndeadTransformationEffect, 200));
        // Two seconds give the effect time to run its targeting pass on mobs within range.
        Host.tick(server, 40);
        assertSame(player, wolf.getTarget());
        // The wither's setTarget is refused while the player has the effect, so its target stays
        // null.
        wither.setTarget(player);
        assertNull(wither.getTarget());
    }

    @Test
    void radiantLightFollowsItsCarrierAndGoesWithTheEffect() {
        ServerPlayer player = Host.player(level);
        // At amplifier 1 the light block placed at the carrier's feet has level 5.
        player.addEffect(new MobEffectInstance(SpEffect.RadiantLight, 200, 1));
        Host.tick(server, 1);
        BlockPos first = player.blockPosition();
        assertEquals(5, level.getBlockState(first).getValue(LightBlock.LEVEL));
        player.moveTo(player.getX() + 3, player.getY(), player.getZ());
        Host.tick(server, 1);
        // After the move, the old light block is cleared and a new one stands at the new position,
        // so at most one light follows each carrier.
        assertTrue(level.getBlockState(first).isAir());
        assertTrue(level.getBlockState(player.blockPosition()).is(Blocks.LIGHT));
        // Removing the effect clears the light block at once, with no further tick needed.
        player.removeEffect(SpEffect.RadiantLight);
        assertTrue(level.getBlockState(player.blockPosition()).isAir());

        // When the feet are in water, the water is kept and the light goes in the block above.
        level.setBlockAndUpdate(player.blockPosition(), Blocks.WATER.defaultBlockState());
        player.addEffect(new MobEffectInstance(SpEffect.RadiantLight, 200, 1));
        Host.tick(server, 1);
        assertTrue(level.getBlockState(player.blockPosition()).is(Blocks.WATER));
        assertTrue(level.getBlockState(player.blockPosition().above()).is(Blocks.LIGHT));

        Zombie zombie = spawn(level, new Zombie(EntityType.ZOMBIE, level), player, 5);
        // The effect works on mobs too, and places a light at the zombie's position.
        zombie.addEffect(new MobEffectInstance(SpEffect.RadiantLight, 200, 1));
        Host.tick(server, 1);
        assertTrue(level.getBlockState(zombie.blockPosition()).is(Blocks.LIGHT));
        zombie.discard(); // a mob that dies or is unloaded ticks no more
        // The tick after the discard still clears the light that the removed zombie left behind.
        Host.tick(server, 1);
        assertTrue(level.getBlockState(zombie.blockPosition()).isAir());
    }
}
