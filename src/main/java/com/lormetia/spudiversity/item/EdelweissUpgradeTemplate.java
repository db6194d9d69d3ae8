/*
 * Defines a smithing template item whose five text parts are all built from spudiversity keys with
 * one shared style value, and which passes two empty lists.
 */
package com.lormetia.spudiversity.Item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.SmithingTemplateItem;

public class EdelweissUpgradeTemplate extends SmithingTemplateItem {
    public EdelweissUpgradeTemplate() {
        // The last three parts reuse one key, so they read alike; each lambda passes 16757497 to
        // m_178520_.
        super(Component.m_237115_("item.spudiversity.upgrade_smithing_template_use").m_130938_(style -> style.m_178520_(16757497)), Component.m_237115_("item.spudiversity.upgrade_smithing_template_need").m_130938_(style -> style.m_178520_(16757497)), Component.m_237115_("item.spudiversity.upgrade_smithing_template").m_130938_(style -> style.m_178520_(16757497)), Component.m_237115_("item.spudiversity.upgrade_smithing_template").m_130938_(style -> style.m_178520_(16757497)), Component.m_237115_("item.spudiversity.upgrade_smithing_template").m_130938_(style -> style.m_178520_(16757497)), List.of(), List.of());
    }


}
