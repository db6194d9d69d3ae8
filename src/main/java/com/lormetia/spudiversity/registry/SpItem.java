/*
 * Registers ten items through the shared Registrate instance when the class is first loaded: nine
 * plain Item entries and one EdelweissUpgradeTemplate. Each one uses the same chain. It sets a
 * 64-item stack and EPIC rarity, files the item under the mod's creative tab by key, and generates
 * a default model and language entry. register() then adds two of the entries to
 * SpPotato.ToolTipBlackList.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.item.base.EdelweissUpgradeTemplate;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SpItem {

    /**
     * Every entry below uses this builder chain. properties adjusts the Item.Properties that the
     * factory receives. tab reads only the tab's resource key, so the tab holder does not have to
     * be resolved yet. register hands the builder to Registrate and returns a lazy entry whose
     * get() works only after registration has run.
     */
    public static final RegistryEntry<Item, Item> WaveCore = Spudiversity.REGISTRATE
            .item("wave_core", Item::new)
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item, Item> WaveCrystal = Spudiversity.REGISTRATE
            .item("wave_crystal", Item::new)
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item, Item> Cyclone = Spudiversity.REGISTRATE
            .item("cyclone", Item::new)
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();
    public static final RegistryEntry<Item, Item> Joker = Spudiversity.REGISTRATE
            .item("joker", Item::new)
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();



    public static final RegistryEntry<Item, Item> rabbit = Spudiversity.REGISTRATE
            .item("rabbit", Item::new)
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();


    public static final RegistryEntry<Item, Item> tank = Spudiversity.REGISTRATE
            .item("tank", Item::new)
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();


    public static final RegistryEntry<Item, Item> bear_rabbit_tank = Spudiversity.REGISTRATE
            .item("bear_rabbit_tank", Item::new)
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();


    public static final RegistryEntry<Item, Item> paper_plane = Spudiversity.REGISTRATE
            .item("paper_plane", Item::new)
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();

    public static final RegistryEntry<Item, Item> the_end_core = Spudiversity.REGISTRATE
            .item("the_end_core", Item::new)
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();


    /**
     * The field has the same name as the item class, but the factory lambda still builds the
     * class, because a name after new is read as a type.
     */
    public static final RegistryEntry<Item, EdelweissUpgradeTemplate> EdelweissUpgradeTemplate = Spudiversity.REGISTRATE
            .item("edelweiss_upgrade_template", e -> new EdelweissUpgradeTemplate())
            .properties(x -> x.stacksTo(64).rarity(Rarity.EPIC))
            .tab(SpItemTabs.spudiversity.getKey())
            .defaultModel().defaultLang()
            .register();


    /**
     * Calling this loads the class, so every static entry above exists before the two adds run.
     * Here EdelweissUpgradeTemplate resolves to the static field, since inside an expression a
     * variable hides a type of the same name.
     */
    public static void register() {
        SpPotato.ToolTipBlackList.add(EdelweissUpgradeTemplate);
        SpPotato.ToolTipBlackList.add(paper_plane);
    }
}
