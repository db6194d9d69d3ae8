/*
 * Gives a player holder protection and area damage, and spectacle. On the server, once every 20 of
 * the player's ticks, it grants Absorption level V for 3 seconds, repairs 10 durability on each
 * damaged equipped item, and deals 4 player-attack damage to monsters within 4 blocks. On every
 * tick it plays four sounds. On the client it adds five explosion particles, and for the local
 * player it shows the item-activation animation with white stained glass. When a holder dies, the
 * server scatters 100 baked potatoes around the death spot.
 */
package com.lormetia.spudiversity.effect;

import com.lormetia.spudiversity.client.ClientHooks;
import com.lormetia.spudiversity.registry.SpEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber

public class NoMobsBooby extends MobEffect {
    public NoMobsBooby() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFF00); // 金黄色
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            Level level = player.level();
            if (!level.isClientSide()) {
                // The effect ticks every tick, so this check limits the block to one tick in 20.
                // The 60-tick absorption is renewed before it runs out.
                if (player.tickCount % 20 == 0) {
                    // 额外伤害吸收
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 60, 4, false, false));
                    // 每秒装备耐久+10
                    for (EquipmentSlot slot : EquipmentSlot.values()) {
                        // values() covers every slot, hands included.
                        ItemStack equipment = player.getItemBySlot(slot);
                        if (equipment.isDamageableItem() && equipment.getDamageValue() > 0) {
                            // Math.max stops the damage value at 0: 7 becomes 0, and 25 becomes
                            // 15.
                            equipment.setDamageValue(Math.max(0, equipment.getDamageValue() - 10));
                        }
                    }
                        // 对周围怪物造成伤害（每秒4点）
                    player.level().getEntitiesOfClass(Monster.class, player.getBoundingBox().inflate(4))
                            .forEach(monster -> monster.hurt(player.damageSources().playerAttack(player), 4.0f));
                    }
            }

                    // These sounds are outside the once-per-20-ticks check and the side check, so
                    // they play on every tick on both sides.
                    player.playSound(SoundEvents.CREEPER_PRIMED,1.0F,3.0F);
                    player.playSound(SoundEvents.VILLAGER_TRADE,1.0F,3.0F);
                    player.playSound(SoundEvents.ENDER_DRAGON_GROWL,1.0F,1.0F);
                    player.playSound(SoundEvents.GENERIC_EXPLODE.value(),1.0F,4.0F);
                // 粒子效果（仅客户端）
                if (level.isClientSide()) {
                    for (int i = 0; i < 5; i++) {
                        // Offsets fall in [-1, 1) sideways and [0, 3) above eye height; motion is
                        // [-0.5, 0.5) sideways and [0, 2) upward.
                        double offsetX = (Math.random() * 4 - 2) * 0.5;
                        double offsetY = Math.random() * 3;
                        double offsetZ = (Math.random() * 4 - 2) * 0.5;

                        double motionX = (Math.random() * 2 - 1) * 0.5;
                        double motionY = Math.random() * 2;
                        double motionZ = (Math.random() * 2 - 1) * 0.5;

                        level.addParticle(
                                ParticleTypes.EXPLOSION,
                                player.getX() + offsetX,
                                player.getY() + player.getEyeHeight() + offsetY,
                                player.getZ() + offsetZ,
                                motionX, motionY, motionZ
                        );
                    }
                    // Other players' copies of this effect on this client get particles but no
                    // item animation.
                    if(ClientHooks.isLocalPlayer(player)) {
                        ClientHooks.displayItemActivation(new ItemStack(Items.WHITE_STAINED_GLASS));
                    }
                }
            }
            // Returning true keeps the effect active.
            return true;
        }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.hasEffect(SpEffect.NoMobsBooby)) {
                Level level = player.level();
                // The items spawn only on the server, so no client-only copies appear.
                if (!level.isClientSide()) {
                    BlockPos pos = player.blockPosition();
                    // 生成100个烤土豆
                    for (int i = 0; i < 100; i++) {
                        // Each potato starts within 2 blocks sideways and up to 4 blocks above the
                        // death block position.
                        double x = pos.getX() + Math.random() * 4 - 2;
                        double y = pos.getY() + Math.random() * 4;
                        double z = pos.getZ() + Math.random() * 4 - 2;
                        level.addFreshEntity(new ItemEntity(level, x, y, z, new ItemStack(Items.BAKED_POTATO)));
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean isInstantenous() {
        // False keeps the effect as one that lasts over time and ticks, not an instant one.
        return false;
    }
}
