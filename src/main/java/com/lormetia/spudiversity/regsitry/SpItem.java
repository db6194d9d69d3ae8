/*
 * Registers ten items through the shared Spudiversity.REGISTRATE builder and keeps their handles
 * in static fields, then marks two of them in SpPotato's tooltip blacklist. Each entry runs the
 * same chain: id, factory, properties, the key of the tab from SpItemTabs, generated model and
 * language entry, then register. Static fields initialize in textual order when the class first
 * loads, so the entries reach Registrate in declaration order, and calling register() is enough to
 * trigger that load.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.spudiversity.Item.EdelweissUpgradeTemplate;
import com.lormetia.spudiversity.Spudiversity;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SpItem {
    /**
     * Nine entries use plain Item::new with identical properties and differ only in their id and
     * field name.
     */
    public static final RegistryEntry<Item> WaveCore = Spudiversity.REGISTRATE
            .item("wave_core", Item::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item> WaveCrystal = Spudiversity.REGISTRATE
            .item("wave_crystal", Item::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item> Cyclone = Spudiversity.REGISTRATE
            .item("cyclone", Item::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item> Joker = Spudiversity.REGISTRATE
            .item("joker", Item::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item> rabbit = Spudiversity.REGISTRATE
            .item("rabbit", Item::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item> tank = Spudiversity.REGISTRATE
            .item("tank", Item::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item> bear_rabbit_tank = Spudiversity.REGISTRATE
            .item("bear_rabbit_tank", Item::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item> paper_plane = Spudiversity.REGISTRATE
            .item("paper_plane", Item::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item> the_end_core = Spudiversity.REGISTRATE
            .item("the_end_core", Item::new)
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    /**
     * The only entry built from its own class rather than plain Item, so the field is typed as the
     * subclass and callers get it without a cast.
     */
    public static final RegistryEntry<EdelweissUpgradeTemplate> EdelweissUpgradeTemplate = Spudiversity.REGISTRATE
            .item("edelweiss_upgrade_template", f-> new EdelweissUpgradeTemplate())
            .properties(p -> p.m_41487_(64).m_41497_(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();

    /**
     * Adds the template and paper_plane entries to SpPotato.ToolTipBlackList; reading these fields
     * first runs every static initializer above, so both entries exist before they are added.
     */
    public static void register(){
        SpPotato.ToolTipBlackList.add(SpItem.EdelweissUpgradeTemplate);
        SpPotato.ToolTipBlackList.add(SpItem.paper_plane);
    }
}
