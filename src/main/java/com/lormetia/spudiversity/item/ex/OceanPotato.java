/*
 * Durable item (500 uses) with two behaviours. A bus handler doubles break speed while it is in
 * the main hand and the holder's eyes are in water. Right-click spends one durability and slows
 * and highlights living entities in a box along the player's view, with a delayed line of bubble
 * particles drawn toward each. When used underwater with a digging tool in the offhand, it also
 * breaks a 3x3x3 block cube ahead.
 */
package com.lormetia.spudiversity.item.ex;

import com.lormetia.legendreliclib.lib.util.WaitingTick;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class OceanPotato extends Item {
    public OceanPotato(Properties properties) {
        super(properties
        .durability(500)

            );
    }
    /**
     * Mining speed doubles only while the holder's eyes are in water. The holder is known here, not
     * in getDestroySpeed: a stack in hand has no entity representation.
     */
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        // Only the main hand counts; holding it in the offhand gives no bonus. A break speed of 4
        // becomes 8.
        if (player.getMainHandItem().getItem() instanceof OceanPotato && player.isEyeInFluid(FluidTags.WATER)) {
            // getNewSpeed is used, so the doubling stacks on whatever earlier handlers already
            // set.
            event.setNewSpeed(event.getNewSpeed() * 2);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.getItemInHand(pUsedHand);
        // 耐久耗尽时无法使用
        if (itemStack.getDamageValue() >= itemStack.getMaxDamage()) {
            // A stack at or past its maximum damage returns fail before any durability, effects or
            // block breaking.
            return InteractionResultHolder.fail(itemStack);
        }
        // The damage goes to the slot of the hand that was used, which may break the item.
        itemStack.hurtAndBreak(1, pPlayer, pUsedHand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        // 获取玩家视线方向
        Vec3 lookVec = pPlayer.getViewVector(1.0F);

        // 创建一个简单的矩形检测区域
        double range = 10.0D;
        // The box runs corner to corner from the feet to 10 blocks along the look vector, grown by
        // 1 on every side. Looking along +x from (0, 64, 0), it spans x -1..11, y 63..65, z -1..1.
        // It is a box, not a cone, so diagonal looks cover a much wider area.
        AABB area = new AABB(pPlayer.position(), pPlayer.position().add(lookVec.scale(range)))
                .inflate(1.0D);

        // 找到区域内的所有实体
        pLevel.getEntitiesOfClass(LivingEntity.class, area).forEach(entity -> {
            // The box always contains the user's own position, so the user is excluded here.
            if (entity != pPlayer) {
                // 施加缓慢效果（持续3秒）
                entity.addEffect(new MobEffectInstance(
                        MobEffects.MOVEMENT_SLOWDOWN,
                        60, // 3秒 = 60 ticks
                        2   // 缓慢等级3（等级从0开始）
                ));

                // 施加发光效果（持续10秒）
                entity.addEffect(new MobEffectInstance(
                        MobEffects.GLOWING,
                        200, // 10秒 = 200 ticks
                        0    // 等级1
                ));
                // Both eye positions are captured now, so delayed particles trace where player and
                // target were at use time, even if they move.
                Vec3 playerPos = pPlayer.getEyePosition(1.0F);
                Vec3 targetPos = entity.getEyePosition(1.0F);

                // t = i / 29 puts i = 0 at the player's eyes and i = 29 at the target's eyes, so
                // the 30 points span the line end to end; each is scheduled with delay argument i.
                for(int i = 0; i < 30; i++) { // 生成30个泡泡粒子
                    // The copy exists because the lambda can capture only an effectively final
                    // variable.
                    int finalI = i;
                    WaitingTick.schedule(i, () -> {
                        double t = (double) finalI / 29.0; // 插值参数从0到1
                        double particleX = playerPos.x + (targetPos.x - playerPos.x) * t;
                        double particleY = playerPos.y + (targetPos.y - playerPos.y) * t;
                        double particleZ = playerPos.z + (targetPos.z - playerPos.z) * t;

                        pLevel.addParticle(ParticleTypes.BUBBLE,
                                particleX,
                                particleY,
                                particleZ,
                                0, 0, 0 // 粒子速度
                        );
                    });
                }
            }
        });

        // 如果玩家在水中且副手持有挖掘工具，破坏前方区域的方块
        if (pPlayer.isEyeInFluid(FluidTags.WATER)) {
            // 获取副手物品
            ItemStack offhandStack = pPlayer.getOffhandItem();
            // Any DiggerItem enables the area break; the tool's tier is not checked against the
            // blocks.
            if (!offhandStack.isEmpty() && offhandStack.getItem() instanceof DiggerItem diggerItem) {
                // 获取玩家前方一格的方块位置
                BlockPos origin = pPlayer.blockPosition().relative(pPlayer.getDirection(), 1);
                // 遍历 3x3x3 区域
                for (int dx = -1; dx <= 1; dx++) {
                    // Facing north with feet at (0, 64, 0): origin is (0, 64, -1) and the cube
                    // centre is (0, 65, -2), so x -1..1, y 64..66 and z -3..-1 are visited, 27
                    // positions.
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            // The cube lies 1 to 3 blocks ahead in the facing direction, from feet
                            // level up. Blocks are dropped with the player as breaker, and the
                            // offhand tool takes no damage.
                            BlockPos targetPos = origin.relative(pPlayer.getDirection(), 1).offset(dx, dy + 1, dz);
                            // 破坏方块并掉落物品
                            // Unbreakable blocks (destroy speed -1), such as bedrock, stay.
                            if (pLevel.getBlockState(targetPos).getDestroySpeed(pLevel, targetPos) >= 0) {
                                // Passing true drops the block's items; the player is given as the
                                // breaking entity.
                                pLevel.destroyBlock(targetPos, true, pPlayer);
                            }
                        }
                    }
                }
            }
        }
        // Success is returned even when no entity or block was affected.
        return InteractionResultHolder.success(itemStack);
    }
}
