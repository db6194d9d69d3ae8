/*
 * Registers three dragon potato items through REGISTRATE with identical properties, and regsitry()
 * adds all three to the shared tooltip blacklist. None of them is given CuriosTag.POTATO here.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.spudiversity.Item.compat.iceandfire.FireDragonPotato;
import com.lormetia.spudiversity.Item.compat.iceandfire.IceDragonPotato;
import com.lormetia.spudiversity.Item.compat.iceandfire.LightningDragonPotato;
import com.lormetia.spudiversity.Spudiversity;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;

public class SpICFPotato {
    /**
     * The food values are 0 and 0F. The whole chain, including stack size 64 and EPIC rarity,
     * matches the two entries below, so a change meant for all three has to be made three times.
     */
    public static final RegistryEntry<IceDragonPotato> IceDragonPotato = Spudiversity.REGISTRATE
            .item("ice_dragon_potato", IceDragonPotato::new)
            .properties(p -> p.m_41487_(64)  // 单独设置最大堆叠数
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(0)
                            .m_38758_(0F)
                            .m_38765_().m_38767_()).m_41497_(Rarity.EPIC))
            .defaultModel()
            .defaultLang()
            .register();
    public static final RegistryEntry<FireDragonPotato> FireDragonPotato = Spudiversity.REGISTRATE
            .item("fire_dragon_potato", FireDragonPotato::new)
            .properties(p -> p.m_41487_(64)  // 单独设置最大堆叠数
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(0)
                            .m_38758_(0F)
                            .m_38765_().m_38767_()).m_41497_(Rarity.EPIC))
            .defaultModel()
            .defaultLang()
            .register();
    public static final RegistryEntry<LightningDragonPotato> LightningDragonPotato = Spudiversity.REGISTRATE
            .item("lightning_dragon_potato", LightningDragonPotato::new)
            .properties(p -> p.m_41487_(64)  // 单独设置最大堆叠数
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(0)
                            .m_38758_(0F)
                            .m_38765_().m_38767_()).m_41497_(Rarity.EPIC))
            .defaultModel()
            .defaultLang()
            .register();


    /**
     * This method is named regsitry, not register as in the sibling classes, so callers must use
     * this name. Calling it loads the class and runs the three builders above.
     */
    public static void regsitry() {
        SpPotato.ToolTipBlackList.add(IceDragonPotato);
        SpPotato.ToolTipBlackList.add(FireDragonPotato);
        SpPotato.ToolTipBlackList.add(LightningDragonPotato);
    }
}
