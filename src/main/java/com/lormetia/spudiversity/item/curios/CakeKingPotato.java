/*
 * Eating the item gives a strong, short speed boost. Having it in a curio slot drives server-side
 * per-tick work in onPlayerTick: beacon-style effects, a food refill once hunger reaches zero, and
 * a flight grant tagged "cake_king" through FlightUtil. FLY_GRANTED records who was granted
 * flight, so revokeFlight is called only for players this class granted it to, once, after they
 * stop wearing the item. Logout drops the record.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.FlightUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class CakeKingPotato extends Item {

    public CakeKingPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder()
                .nutrition(20)
                .saturationModifier(1.0F)
                .build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {

        if (entity != null) {
            // Amplifier 5 is Speed VI, for 100 ticks (5 s).
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 5));
        }
        return super.finishUsingItem(stack, world, entity);
    }

    // ======= 飞行授予与撤回 =======
    // 追踪已被授予临时飞行的玩家 UUID，防止重复操作
    private static final java.util.Set<java.util.UUID> FLY_GRANTED =
            java.util.Collections.newSetFromMap(
                    new java.util.concurrent.ConcurrentHashMap<>()
            );

    /**
     * 每 tick 检测玩家是否佩戴蛋糕王土豆，按需添加/撤回飞行能力。
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = player.level();
        // Effects, food and flight are only changed on the server; the client returns here.
        if (level.isClientSide) return;

        if (CurioCompat.hasItemInCurio(player, SpPotato.CakeKingPotato.get())) {
            // 施加信标类增益效果
            addBeaconEffects(player);
            // 蛋糕之王专属：饱食度不足时自动补满
            if (player.getFoodData().getFoodLevel() <= 0) {
                // The refill waits until food reaches 0, so the bar still drains normally from 20
                // before being topped up, with saturation set to 5.
                player.getFoodData().setFoodLevel(20);
                player.getFoodData().setSaturation(5.0F);
             }
            // This add and the grant run on every tick while the item is worn. The set ignores
            // duplicates, and repeated grants are left to FlightUtil.
            FLY_GRANTED.add(player.getUUID());
            FlightUtil.grantFlight(player, "cake_king");
        } else {
            // remove returns true only if the UUID was present, so the revoke runs once, on the
            // first tick without the item.
            if (FLY_GRANTED.remove(player.getUUID())) {
                FlightUtil.revokeFlight(player, "cake_king");
            }
        }
    }

    /**
     * 玩家注销时清理飞行授予集合，防止内存泄漏。
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent event) {
        // After this, a relogging player stays untracked until the next tick that sees the item
        // worn.
        FLY_GRANTED.remove(event.getEntity().getUUID());
    }

    private static void addBeaconEffects(Player player) {
        // Each effect lasts 40 ticks and is renewed every tick while worn; amplifier 1 means level
        // II.
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 1));
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 40, 1));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, 1));
        player.addEffect(new MobEffectInstance(MobEffects.JUMP, 40, 1));
        // Regeneration is only added when none is active, so a running one is left to finish
        // before it is renewed.
        if(!player.hasEffect(MobEffects.REGENERATION))player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 40, 1));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 40, 1));

    }

    //==================== 提示词代码 =====================//

    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext level, List<Component> tooltipList, TooltipFlag tooltipFlag) {

    }
}
