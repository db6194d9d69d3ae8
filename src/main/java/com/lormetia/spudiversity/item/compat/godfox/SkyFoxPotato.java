package com.lormetia.spudiversity.item.compat.godfox;

import com.lormetia.spudiversity.registry.SpGodFoxPotato;
import com.lormetia.spudiversity.util.CharmPotatoes;
import com.lormetia.spudiversity.util.lang.LangUtil;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 天之输出
 */
public class SkyFoxPotato extends Item implements ICurioItem {
    public SkyFoxPotato(Properties properties) {
        super(properties);
    }

    /**
     * A fixed id is identical on every run, and both modifiers share it on different
     * attributes.
     */
    private static final ResourceLocation SKY_FOX_POTATO_ID = ResourceLocation.fromNamespaceAndPath("spudiversity", "sky_fox_potato");

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();

        // ADD_MULTIPLIED_TOTAL 0.18 scales the final value by 1.18.
        modifiers.put(Attributes.MAX_HEALTH, new AttributeModifier(SKY_FOX_POTATO_ID, 0.18D,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        // A flat +9 luck, added before any multiplier.
        modifiers.put(Attributes.LUCK, new AttributeModifier(SKY_FOX_POTATO_ID, 9D,
                AttributeModifier.Operation.ADD_VALUE));

        return modifiers;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        int luck;
        int bonus;

        tooltipList.add(CharmPotatoes.flavor(
                LangUtil.FastMakeItemTooltip(SpGodFoxPotato.SkyFoxPotato, 0)));
        tooltipList.add(CharmPotatoes.effectsHeader());
        // The loop covers indices 2 to 5 inclusive; index 1 is never read here, and index 6 is
        // added at the end.
        for (int i = 2; i <= 5; i++) {
            tooltipList.add(CharmPotatoes.body(
                    LangUtil.FastMakeItemTooltip(SpGodFoxPotato.SkyFoxPotato, i)));
        }

        // The client's local player is null when no world is loaded, so the live line is then left
        // out.
        Player self = Minecraft.getInstance().player;
        if (self != null && self.getAttribute(Attributes.LUCK) != null) {
            luck = (int) self.getAttributeValue(Attributes.LUCK);
            // For example, luck 9 gives ceil(1.62) = 2; the bonus is passed twice as two format
            // arguments.
            bonus = (int) Math.ceil(luck * 0.18F);
            tooltipList.add(CharmPotatoes.live("tooltip.spudiversity.charm.skyfox_now",
                    luck,
                    bonus,
                    bonus));
        }

        tooltipList.add(CharmPotatoes.obtainHeader());
        tooltipList.add(CharmPotatoes.body(
                LangUtil.FastMakeItemTooltip(SpGodFoxPotato.SkyFoxPotato, 6)));
    }
}
