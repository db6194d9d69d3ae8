/*
 * Registers three dragon potato items through the shared Registrate, each with the same properties
 * and with a default model and name.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.item.compat.iceandfire.FireDragonPotato;
import com.lormetia.spudiversity.item.compat.iceandfire.IceDragonPotato;
import com.lormetia.spudiversity.item.compat.iceandfire.LightningDragonPotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SpICFPotato {

    /**
     * The food gives no nutrition and no saturation, and alwaysEdible lets the item be eaten even
     * on a full hunger bar; stacks of 64 and epic rarity complete the properties.
     */
    public static final RegistryEntry<Item, IceDragonPotato> IceDragonPotato = Spudiversity.REGISTRATE.item("ice_dragon_potato",IceDragonPotato::new)
            .properties(p -> p.stacksTo(64).food(new FoodProperties.Builder().nutrition(0).saturationModifier(0F).alwaysEdible().build()).rarity(Rarity.EPIC))
            .defaultModel()
            .defaultLang()
            .register();

    /**
     * Each entry builds its own FoodProperties, so editing one line leaves the other two items
     * unchanged.
     */
    public static final RegistryEntry<Item, FireDragonPotato> FireDragonPotato = Spudiversity.REGISTRATE.item("fire_dragon_potato", FireDragonPotato::new)
            .properties(p -> p.stacksTo(64).food(new FoodProperties.Builder().nutrition(0).saturationModifier(0F).alwaysEdible().build()).rarity(Rarity.EPIC))
            .defaultModel()
            .defaultLang()
            .register();
    /**
     * defaultModel and defaultLang generate a plain item model and a display name from the id
     * lightning_dragon_potato.
     */
    public static final RegistryEntry<Item, LightningDragonPotato> LightningDragonPotato = Spudiversity.REGISTRATE.item("lightning_dragon_potato", LightningDragonPotato::new)
            .properties(p -> p.stacksTo(64).food(new FoodProperties.Builder().nutrition(0).saturationModifier(0F).alwaysEdible().build()).rarity(Rarity.EPIC))
            .defaultModel()
            .defaultLang()
            .register();

    /**
     * Calling this loads the class and adds all three items to SpPotato.ToolTipBlackList.
     */
    public static void register(){
        // The entries are added as RegistryEntry holders rather than resolved Item objects, so
        // this call does not need the items to be bound yet.
        SpPotato.ToolTipBlackList.add(IceDragonPotato);
        SpPotato.ToolTipBlackList.add(FireDragonPotato);
        SpPotato.ToolTipBlackList.add(LightningDragonPotato);
    }

}
