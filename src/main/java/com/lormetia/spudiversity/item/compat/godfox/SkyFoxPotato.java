package com.lormetia.spudiversity.item.compat.godfox;

import com.lormetia.spudiversity.registry.SpGodFoxPotato;
import com.lormetia.spudiversity.util.CharmPotatoes;
import com.lormetia.spudiversity.util.lang.LangUtil;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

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
     * A name-based UUID is identical on every run, and both modifiers share it on different
     * attributes.
     */
    private static final UUID DEFENSE_BOOST_UUID = UUID.nameUUIDFromBytes("SkyFoxPotato".getBytes());

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = LinkedHashMultimap.create();

        // MULTIPLY_TOTAL 0.18 scales the final value by 1.18.
        modifiers.put(Attributes.f_22276_, new AttributeModifier(DEFENSE_BOOST_UUID, "SkyFoxPotato Damage Boost", 0.18D,
                AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifiers.put(Attributes.f_22286_, new AttributeModifier(DEFENSE_BOOST_UUID, "SkyFoxPotato Damage Boost", 9D,
                AttributeModifier.Operation.ADDITION));

        return modifiers;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltipList, TooltipFlag tooltipFlag) {
        int luck;
        int bonus;

        // Index 1 is never read: the effects header takes its place, indices 2 to 5 form the body,
        // and 6 follows the obtain header.
        tooltipList.add(CharmPotatoes.flavor(
                LangUtil.FastMakeItemTooltip(SpGodFoxPotato.SkyFoxPotato, 0)));
        tooltipList.add(CharmPotatoes.effectsHeader());
        for (int i = 2; i <= 5; i++) {
            tooltipList.add(CharmPotatoes.body(
                    LangUtil.FastMakeItemTooltip(SpGodFoxPotato.SkyFoxPotato, i)));
        }

        // This reads the local client player, so it only works client-side. It is null before a
        // world is joined, and then the live line is skipped.
        Player self = Minecraft.m_91087_().f_91074_;
        if (self != null && self.m_21051_(Attributes.f_22286_) != null) {
            luck = (int) self.m_21133_(Attributes.f_22286_);
            // luck is truncated before scaling, so 9 gives ceil(1.62) = 2. The bonus is passed
            // twice to fill two values of the live line.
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
