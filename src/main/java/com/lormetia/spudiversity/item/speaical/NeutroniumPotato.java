/*
 * Defines an always-edible food item that also works as a Curios accessory. While it is worn,
 * getAttributeModifiers gives the wearer bonus max health and attack speed. The static damage
 * listener is registered through the class annotation and reads no instance state. It checks
 * whether the attacker wears this item and, if so, slows and weakens the victim. The tooltip and
 * name are drawn as DARK_NIGHT gradient text with reversed flow.
 */
package com.lormetia.spudiversity.item.speaical;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;
import com.lormetia.spudiversity.registry.SpAvaPotato;
import com.lormetia.spudiversity.util.CharmPotatoes;
import com.lormetia.spudiversity.util.lang.CnLangUtil;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@EventBusSubscriber
public class NeutroniumPotato extends Item implements ICurioItem {

    /**
     * Both modifiers share this one id; they sit on different attributes, so each attribute holds
     * it once.
     */
    private static final ResourceLocation NeutroniumPotato_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "neutronium_potato");

    public NeutroniumPotato(Properties properties) {
        // Nutrition 20 fills the whole hunger bar, and alwaysEdible lets it be eaten even when the
        // bar is already full.
        super(properties.food(new FoodProperties.Builder().nutrition(20).saturationModifier(2f).alwaysEdible().build()));
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        // A new insertion-ordered multimap is built on each call. ADD_MULTIPLIED_BASE adds value ×
        // base: a player's base max health of 20 gains 3.25 × 20 = 65, for 85 in total.
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();
        modifiers.put(Attributes.MAX_HEALTH, new AttributeModifier(
                NeutroniumPotato_ID, 3.25, AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        ));
        // Player base attack speed is 4.0, so 11.45 adds 45.8 for 49.8 in total.
        modifiers.put(Attributes.ATTACK_SPEED, new AttributeModifier(
                NeutroniumPotato_ID, 11.45, AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        ));

        return modifiers;
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingIncomingDamageEvent event) {
        // The check is on the damage source's entity, the attacker, not on the victim; damage with
        // no causing entity, or a non-living one, is skipped.
        if (event.getSource().getEntity() instanceof LivingEntity living) {
            if (CurioCompat.hasItemInCurio(living, SpAvaPotato.NeutroniumPotato.get())) {
                // Both effects go on the damaged entity (event.getEntity()), not on the wearer who
                // dealt the hit.
                FastMakeEntityUtil.FastEffect(event.getEntity(), MobEffects.MOVEMENT_SLOWDOWN, 5);
                FastMakeEntityUtil.FastEffect(event.getEntity(), MobEffects.WEAKNESS, 5);
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> toolTip, TooltipFlag tooltipFlag) {
        // Each translated key is flattened to a plain string before the gradient is applied. The
        // lines use tooltip indices 0, 2 and 3, and the effects header goes between the first two.
        toolTip.add(AdvancedGradientTextHelper.createGradientText(
                Component.translatable(
                        (CnLangUtil.FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 0))
                ).getString(),
                ColorPreset.DARK_NIGHT,
                AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE
        ));

        toolTip.add(CharmPotatoes.effectsHeader());

        toolTip.add(AdvancedGradientTextHelper.createGradientText(
                Component.translatable(
                        (CnLangUtil.FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 2))
                ).getString(),
                ColorPreset.DARK_NIGHT,
                AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE
        ));

        toolTip.add(AdvancedGradientTextHelper.createGradientText(
                Component.translatable(
                        (CnLangUtil.FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato, 3))
                ).getString(),
                ColorPreset.DARK_NIGHT,
                AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE
        ));
    }

    @Override
    public Component getName(ItemStack itemStack) {
        // The name passes through the same flatten-then-gradient path as the tooltip lines.
        return AdvancedGradientTextHelper.createGradientText(
                Component.translatable(getDescriptionId(itemStack)).getString(),
                ColorPreset.DARK_NIGHT,
                AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE
        );
    }
}
