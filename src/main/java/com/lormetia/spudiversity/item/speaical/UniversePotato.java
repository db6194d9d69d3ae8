/*
 * Gives a food item and a set of static event handlers that key on the player's active-potato
 * string "universe_potato" in the PlayerPermanentAbilities capability. On each server player tick,
 * the handlers either apply attack and max-health modifiers or remove them and clamp health, so
 * the attributes follow whichever potato is active. Incoming damage to an active player is halved.
 * That player's melee hits are taken directly off the target's health. The item itself builds a
 * tooltip that changes when Shift is held, and shows its name as a gradient.
 */
package com.lormetia.spudiversity.item.speaical;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.item.base.PotatoItemBase;
import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.util.PerpetualPotatoes;
import com.lormetia.spudiversity.util.lang.CnLangUtil;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class UniversePotato extends PotatoItemBase {

    /**
     * One id names both attribute modifiers. The presence check before adding and the removal on
     * deactivation both depend on it matching.
     */
    private static final ResourceLocation UniversePotato_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "universe_potato");

    public UniversePotato(Properties properties) {
        // alwaysEdible lets the item be eaten even when the hunger bar is full.
        super(properties.food(new FoodProperties.Builder()
                .nutrition(2000)
                .saturationModifier(200F)
                .alwaysEdible()
                .build()), "universe_potato");
    }

    // --- 事件逻辑 ---

    @SubscribeEvent
    public static void LivingUpdate(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Only the logical server changes attributes and health here.
        if (player.level().isClientSide) return;

        // Without the capability nothing happens, including removal of any modifier already
        // present.
        PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
        if (store != null) {
            if (store.getActivePotato().equals("universe_potato")) {
                // This runs on every tick while the potato is active. The presence checks inside
                // make every call after the first do nothing.
                applyUniversePotato(player);
            } else {
                //确保在卸下时属性清空
                AttributeInstance attackAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
                AttributeInstance healAttr = player.getAttribute(Attributes.MAX_HEALTH);
                if (attackAttr != null) {
                    // This runs on every inactive tick, including when no such modifier is
                    // present.
                    attackAttr.removeModifier(UniversePotato_ID);
                }
                if (healAttr != null) {
                    healAttr.removeModifier(UniversePotato_ID);
                    // Removing the max-health modifier lowers the cap but not current health, so
                    // health is clamped here. For example, 120 of 120 becomes 20 of 20 on a base
                    // of 20.
                    if (player.getHealth() > player.getMaxHealth()) {
                        player.setHealth(player.getMaxHealth());
                    }
                }
            }
        }
    }

    /**
     * LOW priority lets normal-priority listeners change the amount first, so the halving and the
     * direct health loss below both use their result.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void LivingHurt(LivingIncomingDamageEvent event) {
        // 逻辑 1：受伤减免
        if (event.getEntity() instanceof Player player) {
            PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            if (store != null && store.getActivePotato().equals("universe_potato")) {
                // This runs before the attacker branch. When both sides are active, a 10-damage
                // hit becomes 5, and that 5 is what is taken off health below.
                event.setAmount(event.getAmount() * 0.5f);
            }
        }

        // 逻辑 2：玩家攻击
        if (event.getSource().getEntity() instanceof Player player) {
            PlayerPermanentAbilities store = player.getCapability(PlayerPermanentAbilities.CAPABILITY);
            // Only PLAYER_ATTACK damage qualifies, so other damage the player causes goes through
            // the normal path.
            if (store != null && store.getActivePotato().equals("universe_potato")
                    && event.getSource().is(DamageTypes.PLAYER_ATTACK)) {
                // The amount comes straight off health, before armor or absorption reductions. The
                // event then goes on with nothing left to deal, as a fresh hit (no cooldown), so
                // the target is still knocked back and a killing hit still dies.
                event.getEntity().invulnerableTime = 0;
                event.getEntity().setNoActionTime(0);
                event.getEntity().walkAnimation.setSpeed(1.5F);
                // The hit is recorded against a newly built player-attack source. This keeps the
                // combat tracker, which death messages read, pointing at the attacker even though
                // the event ends with no damage left.
                event.getEntity().getCombatTracker().recordDamage(FastMakeEntityUtil.DamageSourceToCreat(player, DamageTypes.PLAYER_ATTACK), event.getAmount());
                event.getEntity().setHealth(event.getEntity().getHealth() - event.getAmount());
                // Vibration listeners such as sculk sensors react to this just as they do to
                // ordinary damage.
                event.getEntity().gameEvent(GameEvent.ENTITY_DAMAGE);
                // Setting hurtDuration and hurtTime both to 10 starts the hurt animation at its
                // full length.
                event.getEntity().hurtDuration = 10;
                event.getEntity().hurtTime = event.getEntity().hurtDuration;
                // The amount is zeroed only after health has already been lowered, so the rest of
                // the damage pipeline does not subtract it a second time.
                event.setAmount(0);
            }
        }
    }

    /**
     * 集中应用属性的静态方法
     */
    private static void applyUniversePotato(Player player){
        // 1. 攻击伤害
        AttributeInstance attackAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
        // Transient modifiers are not saved with the player. After a reload, the null check lets
        // this add the modifier again on the next tick.
        if (attackAttr != null && attackAttr.getModifier(UniversePotato_ID) == null) {
            // ADD_MULTIPLIED_TOTAL with 5 multiplies the final value by 1 + 5, so 4 attack damage
            // becomes 24.
            attackAttr.addTransientModifier(new AttributeModifier(UniversePotato_ID, 5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }

        // 2. 最大生命值
        AttributeInstance healAttr = player.getAttribute(Attributes.MAX_HEALTH);
        if (healAttr != null && healAttr.getModifier(UniversePotato_ID) == null) {
            // The old max and old health are read before the modifier is added, so the health
            // ratio can be kept.
            float oldMax = player.getMaxHealth();
            float oldHealth = player.getHealth();

            // 最大生命值按总值乘算提升 5 倍
            healAttr.addTransientModifier(new AttributeModifier(UniversePotato_ID, 5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

            // This is read after the modifier, so it is the multiplied total. A base of 20 becomes
            // 20 × (1 + 5) = 120.
            float newMax = player.getMaxHealth();

            // 如果之前是满血(接近)，增加生命值上限后保持满血
            if (oldMax > 0 && oldHealth >= oldMax - 0.01f) {
                // Anything within 0.01 of the old cap counts as full, to absorb float error. So
                // 19.995 of 20 goes to 120.
                player.setHealth(newMax);
            } else {
                // 如果之前不是满血，按比例补充血量（防止超出上限）
                if (oldMax > 0) {
                    // This keeps the health fraction: 10 of 20 becomes 10 × 120 / 20 = 60. The min
                    // caps rounding at the new max, and the oldMax > 0 guard avoids dividing by
                    // zero.
                    player.setHealth(Math.min(oldHealth * newMax / oldMax, newMax));
                }
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> toolTip, TooltipFlag tooltipFlag) {
        toolTip.add(PerpetualPotatoes.tag());
        toolTip.add(Component.translatable(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,0)).withStyle(style -> style.withColor(0xFF6845)));
        toolTip.add(PerpetualPotatoes.effectsHeader());
        // Holding Shift shows the info lines in place of the value lines. The lines added before
        // and after this branch appear in both views.
        if (Screen.hasShiftDown()) {
            // 第 7 到 10 行 (对应 Info I - IV)
            toolTip.add(PerpetualPotatoes.body(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,7)));
            toolTip.add(PerpetualPotatoes.body(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,8)));
            toolTip.add(PerpetualPotatoes.body(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,9)));
            toolTip.add(PerpetualPotatoes.body(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,10)));
        }else {
            // 第 2 到 5 行 (对应 Value I - IV)
            // /entropy_increase 的渐变处理
            toolTip.add(Component.translatable(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,2), AdvancedGradientTextHelper.createGradientText(Component.translatable("tooltip.spudiversity.entropy_increase").getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE)).withStyle(style -> style.withColor(0x45FFAA)));
            // /suppress 的渐变处理
            toolTip.add(Component.translatable(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,3), AdvancedGradientTextHelper.createGradientText(Component.translatable("tooltip.spudiversity.suppress").getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE)).withStyle(style -> style.withColor(0x45D1FF)));
            // /endless_judgment 的渐变处理
            toolTip.add(Component.translatable(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,4), AdvancedGradientTextHelper.createGradientText(Component.translatable("tooltip.spudiversity.endless_judgment").getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE)).withStyle(style -> style.withColor(0x4545FF)));
            // /dominate 的渐变处理
            toolTip.add(Component.translatable(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,5), AdvancedGradientTextHelper.createGradientText(Component.translatable("tooltip.spudiversity.dominate").getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE)).withStyle(style -> style.withColor(0xB245FF)));
            // 提示行
            toolTip.add(PerpetualPotatoes.shiftValuesHint());
        }
        // 第 6 行 (对应 Hint)
        toolTip.add(Component.translatable(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato,6)).withStyle(style -> style.withColor(0xFF45E7)));
        PerpetualPotatoes.appendActiveStatus(toolTip, false);
    }

    @Override
    protected void applyCrystalEffect(Player player) {
        // 这里目前保持空实现
    }

    /**
     * Every place that asks for this stack's name gets the gradient component instead of the plain
     * translation.
     */
    @Override
    public Component getName(ItemStack itemStack) {
        // AdvancedGradientTextHelper.createGradientText 会返回一个包含渐变样式的 Component 实例
        // 我们将游戏内的物品名称作为渐变内容传入
        return AdvancedGradientTextHelper.createGradientText(
                Component.translatable(this.getDescriptionId(itemStack)).getString(), // 获取物品默认名称字符串
                ColorPreset.LIGHT_RAINBOW,
                AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE // 使用反向流动模式
        );
    }
}
