/*
 * Curio-wearable food item that gives two base-multiplying attribute modifiers through
 * getAttributeModifiers. Its static onLivingHurt listener adds two effects to anything hurt by a
 * living entity wearing it. The two paths share only the registry entry
 * SpAvaPotato.NeutroniumPotato: the listener checks the attacker's curio slots on each hurt event.
 * Name and tooltip are drawn as reverse-flowing dark-night gradient text.
 */
package com.lormetia.spudiversity.item.compat.avaritia;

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
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class NeutroniumPotato extends Item implements ICurioItem {
    /**
     * nameUUIDFromBytes gives the same UUID on every run, so both modifiers carry a stable id;
     * they sit under different attributes in the multimap.
     */
    private static final UUID NeutroniumPotato_UUID = UUID.nameUUIDFromBytes("NeutroniumPotato".getBytes());
    public NeutroniumPotato(Item.Properties properties) {
        // The builder chain passes 20 and 2.0F plus two argument-less calls, and m_41489_ attaches
        // the result to the properties.
        super(properties.m_41489_(new FoodProperties.Builder()
        .m_38760_(20)
                .m_38758_(2.0F)
                .m_38765_()
                .m_38767_()));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // A new multimap is built on each call, so no stored instance is handed out or shared
        // between callers.
        Multimap<Attribute, AttributeModifier> modifiers = LinkedHashMultimap.create();
        // MULTIPLY_BASE adds base times amount: with no other modifiers a base of 20 becomes 20 +
        // 20 × 3.25 = 85, and the 11.45 entry turns a base of 1 into 12.45.
        modifiers.put(Attributes.f_22276_, new AttributeModifier(NeutroniumPotato_UUID, "NeutroniumPotato Boost", 3.25, AttributeModifier.Operation.MULTIPLY_BASE));
        modifiers.put(Attributes.f_22283_, new AttributeModifier(NeutroniumPotato_UUID, "NeutroniumPotato Boost", 11.45, AttributeModifier.Operation.MULTIPLY_BASE));
        return modifiers;
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // The effects go to the entity being hurt, and only when the source's m_7639_() is a
        // living entity with this item in a curio slot; each effect gets the argument 5.
        if (event.getSource().m_7639_() instanceof LivingEntity living) {
            if(CurioCompat.hasItemInCurio(living, SpAvaPotato.NeutroniumPotato.get())){
                FastMakeEntityUtil.FastEffect(event.getEntity(), MobEffects.f_19597_,5);
                FastMakeEntityUtil.FastEffect(event.getEntity(), MobEffects.f_19613_,5);
            }
    }
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> toolTip, TooltipFlag tooltipFlag) {
              // Tooltip lines use indices 0, 2 and 3 from CnLangUtil.FastMakeItemTooltip. Each is
              // resolved via Component.m_237115_, flattened with getString and redrawn as gradient
              // text, with the CharmPotatoes header between the first two.
              toolTip.add(AdvancedGradientTextHelper.createGradientText(Component.m_237115_(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato,0)).getString(), ColorPreset.DARK_NIGHT, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE));
        toolTip.add(CharmPotatoes.effectsHeader());
        toolTip.add(AdvancedGradientTextHelper.createGradientText(Component.m_237115_(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato,2)).getString(), ColorPreset.DARK_NIGHT, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE));
        toolTip.add(AdvancedGradientTextHelper.createGradientText(Component.m_237115_(CnLangUtil.FastMakeItemTooltip(SpAvaPotato.NeutroniumPotato,3)).getString(), ColorPreset.DARK_NIGHT, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE));

    }
        @Override
    public Component m_7626_(ItemStack itemStack) {
        return AdvancedGradientTextHelper.createGradientText(Component.m_237115_(m_5671_(itemStack)).getString(), ColorPreset.DARK_NIGHT, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE);
    }
}
