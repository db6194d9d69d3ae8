/*
 * Builds a smithing template item whose five tooltip and slot texts are translatable keys, all
 * tinted with the same colour 0xFFB2F9.
 */
package com.lormetia.spudiversity.item.base;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.SmithingTemplateItem;

public class EdelweissUpgradeTemplate extends SmithingTemplateItem{
    public EdelweissUpgradeTemplate() {
        // The vanilla argument order is the applies-to text, the ingredients text, the upgrade
        // description, then the base-slot and addition-slot descriptions. After those come the two
        // empty-slot icon lists, and because both are empty no placeholder icons cycle in the
        // smithing slots.
        super(
                Component.translatable("item.spudiversity.upgrade_smithing_template_use") .withStyle(style -> style.withColor(0xFFB2F9)),
                Component.translatable("item.spudiversity.upgrade_smithing_template_need") .withStyle(style -> style.withColor(0xFFB2F9)),
                Component.translatable("item.spudiversity.upgrade_smithing_template") .withStyle(style -> style.withColor(0xFFB2F9)),
                Component.translatable("item.spudiversity.upgrade_smithing_template") .withStyle(style -> style.withColor(0xFFB2F9)),
                Component.translatable("item.spudiversity.upgrade_smithing_template") .withStyle(style -> style.withColor(0xFFB2F9)),
                List.of(),
                List.of()
        );
    }
}
