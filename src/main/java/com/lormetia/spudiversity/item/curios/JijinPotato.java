/*
 * Curio food that raises attack damage, armor toughness and max health in proportion to how many
 * beneficial effects the wearer has. On the server, curioTick counts those effects and compares
 * the count with the last one stored per player in a weak map. Only when the count changes does it
 * replace the three transient modifiers and rescale health. onUnequip and the logout handler drop
 * the stored count, and onUnequip also removes the modifiers. While worn, a static damage handler
 * cuts incoming damage by 25% and heals 20% of the original amount when the damage comes from a
 * living entity. The tooltip shows the live bonus for the local player.
 */
package com.lormetia.spudiversity.item.curios;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.client.ClientHooks;
import com.lormetia.spudiversity.registry.SpPotato;
import com.lormetia.spudiversity.util.CharmPotatoes;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Registers the static onLivingHurt and onPlayerLoggedOut handlers on the event bus.
 */
@EventBusSubscriber
public class JijinPotato extends Item implements ICurioItem {
    // 属性修饰符ID
    private static final ResourceLocation DAMAGE_REDUCTION_ID =
            ResourceLocation.fromNamespaceAndPath("spudiversity", "jijin_damage_reduction");
    /**
     * Fixed IDs let curioTick and onUnequip find and remove the exact modifier added earlier, so
     * each attribute carries at most one of these modifiers.
     */
    private static final ResourceLocation ATTACK_DAMAGE_ID =
            ResourceLocation.fromNamespaceAndPath("spudiversity", "jijin_attack_damage");
    private static final ResourceLocation ARMOR_TOUGHNESS_ID =
            ResourceLocation.fromNamespaceAndPath("spudiversity", "jijin_armor_toughness");
    private static final ResourceLocation MAX_HEALTH_ID =
            ResourceLocation.fromNamespaceAndPath("spudiversity", "jijin_max_health");

    // 存储每个玩家上一次的正面效果数量 (weak keys: a respawn leaves the old player entity behind)
    private static final Map<Player, Integer> LAST_POSITIVE_EFFECTS = new WeakHashMap<>();

    /**
     * Always edible, so it can be eaten even when the player's hunger is full.
     */
    public JijinPotato(Properties properties) {
        super(properties.food(new FoodProperties.Builder()
                .nutrition(8).saturationModifier(0.5f).alwaysEdible().build()));
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // The default interface behaviour runs first.
        ICurioItem.super.curioTick(slotContext, stack);

        // Only players receive the bonuses, and the stored counts are keyed by Player.
        if (!(slotContext.entity() instanceof Player player)) {
            return;
        }

        // 在服务器端处理属性逻辑
        if (player.level().isClientSide) return;

        // Counts only effects whose type is beneficial; their amplifier and duration do not
        // matter.
        int positiveEffects = getPositiveEffectCount(player);

        // 检查正面效果数量是否变化
        Integer lastEffects = LAST_POSITIVE_EFFECTS.get(player);
        // A missing entry, as after equipping or logging in, never matches, so the first tick
        // always applies the modifiers.
        if (lastEffects != null && lastEffects == positiveEffects) {
            return; // 效果数量没有变化，不需要更新
        }

        // Stored before the attribute check below, so a player missing an attribute is not retried
        // until the count changes again.
        LAST_POSITIVE_EFFECTS.put(player, positiveEffects);

        // 计算新的加成值
        double attackBonus = positiveEffects * 0.02;      // 每个正面效果+2%攻击伤害
        // Added flat: 3 effects give +3 toughness.
        double armorToughnessBonus = positiveEffects * 1.0; // 每个正面效果+1点护甲韧性
        // With ADD_MULTIPLIED_TOTAL, 3 effects give 0.3, so a max health of 20 with no other
        // modifiers becomes 20 × 1.3 = 26. Attack uses 0.06 in the same way, a ×1.06 multiplier.
        double maxHealthBonus = positiveEffects * 0.1;    // 每个正面效果+10%最大生命值

        // 获取属性实例
        AttributeInstance attackAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
        // Each lookup can return null if the player lacks that attribute, which the next check
        // handles.
        AttributeInstance armorToughnessAttr = player.getAttribute(Attributes.ARMOR_TOUGHNESS);
        AttributeInstance maxHealthAttr = player.getAttribute(Attributes.MAX_HEALTH);

        // All three attributes must exist before any modifier is changed.
        if (attackAttr == null || armorToughnessAttr == null || maxHealthAttr == null) return;

        // 记录当前的最大生命值和当前生命值
        float oldMax = player.getMaxHealth();
        // Both values are captured before the modifiers change so the health ratio can be kept.
        // For example, 10 of 20 health becomes 10 × 26 / 20 = 13 of 26. The oldMax > 0 checks
        // below prevent division by zero.
        float oldHealth = player.getHealth();

        // 移除旧的属性修饰符
        attackAttr.removeModifier(ATTACK_DAMAGE_ID);
        // Old modifiers are always removed first, so the add below never meets an existing ID, and
        // a count of zero leaves only the removals.
        armorToughnessAttr.removeModifier(ARMOR_TOUGHNESS_ID);
        // Max health is removed and re-added here as well, so the health fix below has to run
        // afterwards.
        maxHealthAttr.removeModifier(MAX_HEALTH_ID);

        // 添加新的属性修饰符
        if (positiveEffects > 0) {
            // 攻击伤害提升
            attackAttr.addTransientModifier(new AttributeModifier(
                    ATTACK_DAMAGE_ID,
                    attackBonus,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));

            // 护甲韧性提升
            armorToughnessAttr.addTransientModifier(new AttributeModifier(
                    ARMOR_TOUGHNESS_ID,
                    armorToughnessBonus,
                    AttributeModifier.Operation.ADD_VALUE
            ));

            // 最大生命值提升
            maxHealthAttr.addTransientModifier(new AttributeModifier(
                    MAX_HEALTH_ID,
                    maxHealthBonus,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));
        }

        // 获取新的最大生命值
        float newMax = player.getMaxHealth();

        // 修复血量：满血状态保持满血，否则按比例调整
        if (oldMax > 0 && oldHealth >= oldMax - 0.01f) { // 满血状态
            // Health within 0.01 of the old maximum counts as full and stays full: 20/20 becomes
            // 26/26 when the maximum grows to 26.
            player.setHealth(newMax);
        } else if (oldMax > 0) { // 非满血状态
            // 按原比例调整当前生命值，但不超过新的最大值
            player.setHealth(Math.min(oldHealth * newMax / oldMax, newMax));
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // The default interface behaviour runs first.
        ICurioItem.super.onUnequip(slotContext, newStack, stack);

        // Non-player wearers never had modifiers or a stored count.
        if (!(slotContext.entity() instanceof Player player)) {
            return;
        }

        // 清理存储的效果数量
        LAST_POSITIVE_EFFECTS.remove(player);

        // 移除所有属性修饰符
        AttributeInstance attackAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
        // Each removal is guarded on its own, so a missing attribute does not stop the others from
        // being cleaned up.
        if (attackAttr != null) attackAttr.removeModifier(ATTACK_DAMAGE_ID);

        AttributeInstance armorToughnessAttr = player.getAttribute(Attributes.ARMOR_TOUGHNESS);
        if (armorToughnessAttr != null) armorToughnessAttr.removeModifier(ARMOR_TOUGHNESS_ID);

        AttributeInstance maxHealthAttr = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealthAttr != null) {
            // Removing the max health bonus can leave current health above the new maximum, so it
            // is clamped right after.
            maxHealthAttr.removeModifier(MAX_HEALTH_ID);
            // 确保生命值不超过新的最大值
            if (player.getHealth() > player.getMaxHealth()) {
                player.setHealth(player.getMaxHealth());
            }
        }
    }





    /**
     * Uses the item's plain description text as the string for the pulsing gradient name.
     */
    @Override
    public Component getName(ItemStack stack) {
        // 使用渐变效果显示名称
        return AdvancedGradientTextHelper.createGradientText(
                super.getDescription().getString(),
                ColorPreset.BLUE_OCEAN,
                AdvancedGradientTextHelper.GradientMode.PULSE
        );
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingIncomingDamageEvent event) {

        // Only players can have the damage cut and the healing.
        if (!(event.getEntity() instanceof Player player))
            return;

        // The check runs on each incoming-damage event, so the effect ends as soon as the potato
        // leaves the curio slots.
        if (!CurioCompat.hasItemInCurio(player, SpPotato.JijinPotato.get()))
            return;

        // 伤害减免 25%
        float originalDamage = event.getAmount();
        // For an 8-damage hit the player takes 6.
        float reducedDamage = originalDamage * 0.75f;
        event.setAmount(reducedDamage);

        // 吸血效果 20%
        if (event.getSource().getEntity() instanceof LivingEntity attacker) {
            // Healing is based on the original amount, so an 8-damage hit heals 1.6. Damage with
            // no living source entity, such as falls, heals nothing.
            float lifesteal = originalDamage * 0.20f;
            player.heal(lifesteal);
        }
    }

    // 统计正面效果数量
    private static int getPositiveEffectCount(Player player) {
        // Maps each beneficial effect to 1 and sums, which gives their count.
        return player.getActiveEffects().stream()
                .filter(effect -> effect.getEffect().value().isBeneficial())
                .mapToInt(e -> 1)
                .sum();
    }

    // 在玩家登出时清理数据
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Frees the entry at logout, so the next login counts as a change and the modifiers are
        // applied again.
        LAST_POSITIVE_EFFECTS.remove(event.getEntity());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext level, List<Component> tooltip, TooltipFlag flag) {
        // Holding Ctrl replaces the normal tooltip with the purple detail lines.
        if (Screen.hasControlDown()) {
            // i + 8 turns 0..6 into keys tooltip_8 to tooltip_14.
            for (int i = 0; i < 7; i++) {
                tooltip.add(Component.translatable("item.spudiversity.jijin_potato.tooltip_" + (i + 8)).withStyle(ChatFormatting.LIGHT_PURPLE));
            }
        } else {
            // The normal view starts with the flavour line, then the effects header and keys
            // tooltip_2 to tooltip_7.
            tooltip.add(CharmPotatoes.flavor("item.spudiversity.jijin_potato.tooltip"));
            tooltip.add(CharmPotatoes.effectsHeader());
            for (int i = 2; i <= 7; i++) {
                tooltip.add(CharmPotatoes.body("item.spudiversity.jijin_potato.tooltip_" + i));
            }

            // The client's own player, which may be null when no player is present.
            Player self = ClientHooks.getLocalPlayer();
            if (self != null) {
                // Passes n, 2n, n and 10n to match the per-effect rates in curioTick: 3 effects
                // show 3, 6, 3 and 30.
                int n = getPositiveEffectCount(self);
                tooltip.add(CharmPotatoes.live("tooltip.spudiversity.charm.jijin_now",
                        n, n * 2, n, n * 10));
            }

            // Shift adds the obtain section (keys 15 and 16); otherwise a hint line shows the
            // Shift key.
            if (Screen.hasShiftDown()) {
                tooltip.add(CharmPotatoes.obtainHeader());
                for (int i = 15; i <= 16; i++) {
                    tooltip.add(CharmPotatoes.body("item.spudiversity.jijin_potato.tooltip_" + i));
                }
            } else {
                tooltip.add(Component.translatable("item.spudiversity.jijin_potato.tooltip_shift",
                        Component.literal("Shift").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)
                ).withStyle(ChatFormatting.DARK_GRAY));
            }
            // The Ctrl hint appears whenever the detail view is not open.
            tooltip.add(Component.translatable("item.spudiversity.jijin_potato.tooltip_alt",
                    Component.literal("Ctrl").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)
            ).withStyle(ChatFormatting.DARK_GRAY));
        }
    }
}
