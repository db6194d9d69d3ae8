/*
 * Perpetual food item tied to the id universe_potato. While a player's PlayerPermanentAbilities
 * capability names it as the active potato, a per-tick handler keeps two attribute modifiers on
 * that player. A hurt handler halves the damage that player takes and turns their hits of one
 * damage type into direct health removal. Both static handlers read the capability again on each
 * event, so once the active potato changes, the next tick removes the modifiers. Name and tooltip
 * use rainbow gradient text.
 */
package com.lormetia.spudiversity.item.compat.avaritia;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;
import com.lormetia.spudiversity.item.base.PotatoItemBase;
import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.util.PerpetualPotatoes;
import com.lormetia.spudiversity.util.lang.CnLangUtil;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.Nullable;

public class UniversePotato extends PotatoItemBase {
    /**
     * Stable name-based UUID shared by both modifiers, so the tick handler can find and remove
     * what applyUniversePotato added.
     */
    private static final UUID UniversePotato_UUID = UUID.nameUUIDFromBytes("UniversePotato".getBytes());
    public UniversePotato(Properties properties) {
        // The id passed to PotatoItemBase is the same literal both handlers compare with
        // getActivePotato(), so all three must change together; the builder carries 2000 and
        // 200.0F.
        super(properties.m_41489_(new FoodProperties.Builder()
        .m_38760_(2000)
                .m_38758_(200.0F)
                .m_38765_()
                .m_38767_()),"universe_potato");
    }

    @SubscribeEvent
    public static void LivingUpdate(TickEvent.PlayerTickEvent event){
        Player player = event.player;
        // Returns early while f_46443_ is set on the player's level, so attribute changes happen
        // only on the other side.
        if (player.m_9236_().f_46443_) {
            return;
        }
            player.getCapability(PlayerPermanentAbilities.CAPABILITY).ifPresent(
                    capability -> {
                        PlayerPermanentAbilities store = capability;
                        if (store.getActivePotato().equals("universe_potato")) {
                            applyUniversePotato(player);
                        }
                        else {
                            // Removal by UUID is called on every tick the potato is not active,
                            // not only once when the active potato changes.
                            AttributeInstance armorAttr = player.m_21051_(Attributes.f_22281_);
                            if (armorAttr != null) {
                                armorAttr.m_22120_(UniversePotato_UUID);
                            }
                            AttributeInstance healAttr = player.m_21051_(Attributes.f_22276_);
                            if (healAttr != null) {
                                healAttr.m_22120_(UniversePotato_UUID);
                            }
                        }
                    }
            );
        }
        /**
         * LOW priority runs this after normal-priority listeners, so the halving and the direct
         * removal use the amount those listeners leave.
         */
        @SubscribeEvent(priority = EventPriority.LOW)
    public static void LivingHurt(LivingHurtEvent event){
        if(event.getEntity() instanceof Player victim) {
            victim.getCapability(PlayerPermanentAbilities.CAPABILITY).ifPresent(
                    capability -> {
                        PlayerPermanentAbilities store = capability;
                        if (store.getActivePotato().equals("universe_potato")) {
                            // Halving comes before the attacker branch: when both players have the
                            // potato active, a hit of 8 is halved to 4, and 4 is then removed from
                            // health.
                            event.setAmount(event.getAmount() * 0.5F);
                        }
                    }
            );
        }
            // This check runs whether or not the victim is a player.
            if (event.getSource().m_7639_() instanceof Player attacker) {
                attacker.getCapability(PlayerPermanentAbilities.CAPABILITY).ifPresent(capability -> {
                    PlayerPermanentAbilities store = capability;
                    // Only sources for which m_276093_(DamageTypes.f_268464_) is true take the
                    // direct path; other hits from the same attacker keep their amount, halved
                    // only if the victim qualifies.
                    if (store.getActivePotato().equals("universe_potato") && event.getSource().m_276093_(DamageTypes.f_268464_)) {
                        event.getEntity().f_19802_ = 20;
                        event.getEntity().m_21310_(0);
                        event.getEntity().f_267362_.m_267771_(1.5F);

                        // Record the hit and subtract the amount directly from health
                        event.getEntity().m_21231_().m_289194_(FastMakeEntityUtil.DamageSourceToCreat(attacker, DamageTypes.f_268464_), event.getAmount());
                        // Health is set straight to current minus the amount, and the event then
                        // deals nothing more.
                        event.getEntity().m_21153_(event.getEntity().m_21223_() - event.getAmount());
                        event.getEntity().m_146850_(GameEvent.f_223706_);
                        event.getEntity().f_20917_ = 10;
                        // f_20916_ copies f_20917_ after it is set, so both hold 10.
                        event.getEntity().f_20916_ = event.getEntity().f_20917_;
                        // Zeroing has to come last, because the record and the health subtraction
                        // above both read getAmount(); clearing it earlier would make both use 0.
                        event.setAmount(0);
                    }
                });
            }
    }

    private static void applyUniversePotato(Player player){
        AttributeInstance armorAttr = player.m_21051_(Attributes.f_22281_);
        // The modifier is re-added only when m_22111_ returns null for the UUID, so once it is
        // found, later ticks leave it as it is.
        if (armorAttr != null && armorAttr.m_22111_(UniversePotato_UUID) == null) {
            armorAttr.m_22120_(UniversePotato_UUID);
            // MULTIPLY_TOTAL scales the final value by 1 + amount, so a value of 10 becomes 10 × 6
            // = 60.
            armorAttr.m_22118_(new AttributeModifier(UniversePotato_UUID, "UniversePotato Potato Boost", 5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
        AttributeInstance healAttr = player.m_21051_(Attributes.f_22276_);
        if (healAttr != null && healAttr.m_22111_(UniversePotato_UUID) == null) {
            healAttr.m_22120_(UniversePotato_UUID);
            healAttr.m_22118_(new AttributeModifier(UniversePotato_UUID, "UniversePotato Potato Boost", 5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> toolTip, TooltipFlag tooltipFlag) {
        toolTip.add(PerpetualPotatoes.tag());
        toolTip.add(Component.m_237115_(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 0)).m_130938_(s -> s.m_178520_(0xFF6845)));
        toolTip.add(PerpetualPotatoes.effectsHeader());
        // When Screen.m_96638_() is true, indices 7 to 10 are shown as body text; otherwise
        // indices 2 to 5 are shown, each filled with one gradient keyword, followed by a hint
        // line.
        if (Screen.m_96638_()) {
            toolTip.add(PerpetualPotatoes.body( CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 7)));
            toolTip.add(PerpetualPotatoes.body( CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 8)));
            toolTip.add(PerpetualPotatoes.body( CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 9)));
            toolTip.add(PerpetualPotatoes.body( CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 10)));
        } else {
            toolTip.add(Component.m_237110_(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 2), AdvancedGradientTextHelper.createGradientText(Component.m_237115_("tooltip.spudiversity.entropy_increase").getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE)).m_130938_(s -> s.m_178520_( 0x45FFAA)));
            toolTip.add(Component.m_237110_(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 3), AdvancedGradientTextHelper.createGradientText(Component.m_237115_("tooltip.spudiversity.suppress").getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE)).m_130938_(s -> s.m_178520_( 0x45D1FF)));
            toolTip.add(Component.m_237110_(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 4), AdvancedGradientTextHelper.createGradientText(Component.m_237115_("tooltip.spudiversity.endless_judgment").getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE)).m_130938_(s -> s.m_178520_( 0x4545FF)));
            toolTip.add(Component.m_237110_(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 5), AdvancedGradientTextHelper.createGradientText(Component.m_237115_("tooltip.spudiversity.dominate").getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE)).m_130938_(s -> s.m_178520_( 0xB245FF)));
            toolTip.add(PerpetualPotatoes.shiftValuesHint());
        }
        toolTip.add(Component.m_237115_(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.UniversePotato, 6)).m_130938_(s -> s.m_178520_(0xFF45E7)));
        PerpetualPotatoes.appendActiveStatus(toolTip, false);
    }

    @Override
    public Component m_7626_(ItemStack itemStack) {
        // The name resolved from m_5671_ is flattened to a string and redrawn as reverse-flowing
        // rainbow gradient text.
        return AdvancedGradientTextHelper.createGradientText(Component.m_237115_(m_5671_(itemStack)).getString(), ColorPreset.LIGHT_RAINBOW, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE);
    }

    @Override
    protected void applyCrystalEffect(Player player) {
        // Active-potato behavior is handled by the LivingUpdate/LivingHurt events.
    }
}
