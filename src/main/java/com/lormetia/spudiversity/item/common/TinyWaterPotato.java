/*
 * Defines a potato item that acts each server tick while it is the player's active potato, and
 * reacts to where the player is. The static tick handler reads the active potato id from the
 * player's capability store and compares it with the same "tiny_water" id passed to the base
 * constructor. In water or rain it grants flight, heals and adds an attack bonus; out of them it
 * takes these back. Separately, it hurts the player in desert-like biomes or the Nether. The only
 * state shared between branches is the attack modifier, found by one fixed id.
 */
package com.lormetia.spudiversity.item.common;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.item.base.PotatoItemBase;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.FlightUtil;
import com.lormetia.spudiversity.util.PerpetualPotatoes;
import com.lormetia.spudiversity.util.lang.LangUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * 【小水薯】 Tiny Water Potato
 * 激活后在水中或雨中获得飞行、回血与攻击加成；在沙漠或下界中持续受到魔法伤害。
 */
@EventBusSubscriber
public class TinyWaterPotato extends PotatoItemBase {

    /**
     * Fixed id of the attack bonus. Adding and removing both look the modifier up by this id, so
     * removal needs no reference to the modifier object.
     */
    private static final ResourceLocation ATTACK_DAMAGE_MODIFIER =
            ResourceLocation.fromNamespaceAndPath("spudiversity", "tiny_water_attack_bonus");

    /**
     * Food values are set before the base constructor sees the properties: 6 nutrition, 0.5
     * saturation modifier, edible even at full hunger. "tiny_water" must match the literal
     * compared in onPlayerTick.
     */
    public TinyWaterPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder()
                        .nutrition(6)
                        .saturationModifier(0.5f)
                        .alwaysEdible()
                        .build()),
                "tiny_water");
    }

    @Override
    protected void applyCrystalEffect(Player player) {
        // 小水薯无结晶效果
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Tooltip order is tag, flavor line from index 0, effects header, body lines from indices
        // 1 through 4, then the active-status block with false passed.
        tooltip.add(PerpetualPotatoes.tag());
        tooltip.add(PerpetualPotatoes.flavor(LangUtil.FastMakeItemTooltip(SpPotato.TinyWaterPotato, 0)));
        tooltip.add(PerpetualPotatoes.effectsHeader());
        for (int i = 1; i <= 4; i++) {
            tooltip.add(PerpetualPotatoes.body(LangUtil.FastMakeItemTooltip(SpPotato.TinyWaterPotato, i)));
        }
        PerpetualPotatoes.appendActiveStatus(tooltip, false);
        // 不调用 super.appendHoverText
    }

    // -------------------------------------------------------------
    // 玩家 Tick 事件 —— 处理触发类效果
    // -------------------------------------------------------------

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Skips the client copy of the player, so healing, damage and attribute changes run once,
        // on the server side.
        if (player.level().isClientSide) return;

        // Players without the capability store are ignored entirely, including the desert and
        // Nether damage below.
        PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store == null) return;

        // Any other id, including null, lands here; calling equals on the literal avoids a null
        // check. The bonus is cleared here because after switching potatoes the dry-branch removal
        // below is never reached.
        if (!"tiny_water".equals(store.getActivePotato())) {
            // 未激活小水薯，清除可能残留的攻击力 modifier
            AttributeInstance attackAttr =
                    player.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackAttr != null && attackAttr.hasModifier(ATTACK_DAMAGE_MODIFIER)) {
                attackAttr.removeModifier(ATTACK_DAMAGE_MODIFIER);
            }
            return;
        }

        // === 小水薯激活：水下或雨中 ===
        boolean inWater = player.isInWater();
        // Rain is tested at the player's block position, so standing under a roof or in a biome
        // without rain counts as not in rain.
        boolean inRain = player.level().isRainingAt(player.blockPosition());
        boolean inWaterOrRain = inWater || inRain;

        if (inWaterOrRain) {
            // 水下或雨中：获得飞行
            FlightUtil.grantFlight(player,"tiny_water");
            // 水下附加夜视、水下呼吸、海豚的恩惠
            if (inWater){
                // The three water-only effects are reapplied on every tick while in water. Rain
                // alone gives flight, healing and the attack bonus, but not these.
                FastMakeEntityUtil.FastEffectByMinute(player,MobEffects.NIGHT_VISION, 1,2);
                FastMakeEntityUtil.FastEffectByMinute(player,MobEffects.WATER_BREATHING, 1,2);
                FastMakeEntityUtil.FastEffectByMinute(player,MobEffects.DOLPHINS_GRACE, 1,2);
            }

            // 自动回血（每20 tick 回 2 点血）
            if (player.tickCount % 20 == 0 && player.getHealth() < player.getMaxHealth()) {
                player.heal(2.0f);
            }

            // 攻击伤害增加5点（临时 modifier，离开水/雨时移除）
            AttributeInstance attackAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
            // The null check adds the modifier once, on entering water or rain, rather than every
            // tick. Transient means it is not saved with the player. With the player's base attack
            // of 1, the total becomes 6 while the bonus holds.
            if (attackAttr != null && attackAttr.getModifier(ATTACK_DAMAGE_MODIFIER) == null) {
                attackAttr.addTransientModifier(new AttributeModifier(
                        ATTACK_DAMAGE_MODIFIER,
                        5.0,
                        AttributeModifier.Operation.ADD_VALUE
                ));
            }

        } else {
            // 不在水下也不在雨中：收回飞行
            FlightUtil.revokeFlight(player,"tiny_water");
            // 移除水下呼吸
            player.removeEffect(MobEffects.WATER_BREATHING);
            // 移除攻击伤害加成
            AttributeInstance attackAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackAttr != null) {
                attackAttr.removeModifier(ATTACK_DAMAGE_MODIFIER);
            }
        }

        // 沙漠群系或下界中每 40 tick 受到 2 点魔法伤害
        if (isInDesertBiome(player) || isInNether(player)) {
            if (player.tickCount % 40 == 0) {
                player.hurt(player.damageSources().magic(), 2.0f);
            }
        }
    }

    private static boolean isInNether(Player player) {
        return player.level().dimension() == Level.NETHER;
    }

    /**
     * Matches by substring on the biome path only, so ids from any namespace count, such as
     * "eroded_badlands". A biome with no registry key gives null and returns false.
     */
    private static boolean isInDesertBiome(Player player) {
        ResourceLocation biomeKey = player.level().getBiome(player.blockPosition())
                .unwrapKey()
                .map(k -> k.location())
                .orElse(null);
        if (biomeKey == null) return false;
        String path = biomeKey.getPath().toLowerCase();
        return path.contains("desert") || path.contains("badlands") || path.contains("mesa");
    }

}
