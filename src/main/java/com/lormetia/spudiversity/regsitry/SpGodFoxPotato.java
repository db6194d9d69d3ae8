/*
 * Registers three potato items tagged CuriosTag.POTATO through REGISTRATE. register() adds two of
 * them to the shared tooltip blacklist and leaves the auspicious potato off it.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.legendreliclib.lib.tags.CuriosTag;
import com.lormetia.spudiversity.Item.compat.godfox.AuspiciousPotato;
import com.lormetia.spudiversity.Item.compat.godfox.BloodFoxPotato;
import com.lormetia.spudiversity.Item.compat.godfox.SkyFoxPotato;
import com.lormetia.spudiversity.Spudiversity;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;

public class SpGodFoxPotato {
    /**
     * The sky and blood fox potatoes share the same food values and EPIC rarity and differ only in
     * stack size, 64 against 1.
     */
    public static final RegistryEntry<SkyFoxPotato> SkyFoxPotato = Spudiversity.REGISTRATE
            .item("sky_fox_potato",SkyFoxPotato::new)
            .properties(p -> p.m_41487_(64)  // 单独设置最大堆叠数
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(5)
                            .m_38758_(1.0F)
                            .m_38765_().m_38767_()).m_41497_(Rarity.EPIC))
            .tag(CuriosTag.POTATO)
            .defaultModel()
            .defaultLang()
            .register();
    public static final RegistryEntry<BloodFoxPotato> BloodFoxPotato = Spudiversity.REGISTRATE
            .item("blood_fox_potato",BloodFoxPotato::new)
            .properties(p -> p.m_41487_(1)  // 单独设置最大堆叠数
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(5)
                            .m_38758_(1.0F)
                            .m_38765_().m_38767_()).m_41497_(Rarity.EPIC))
            .tag(CuriosTag.POTATO)
            .defaultModel()
            .defaultLang()
            .register();
    /**
     * With no properties call, this item keeps the builder's default properties: no food values
     * and no rarity are set here.
     */
    public static final RegistryEntry<AuspiciousPotato> AuspiciousPotato = Spudiversity.REGISTRATE
            .item("auspicious_potato",AuspiciousPotato::new)
            .tag(CuriosTag.POTATO)
            .defaultModel()
            .defaultLang()
            .register();

    /**
     * Has to run for these blacklist entries to exist. As the first use of the class, it also runs
     * the static builders above.
     */
    public static void register() {
        SpPotato.ToolTipBlackList.add(SkyFoxPotato);
        SpPotato.ToolTipBlackList.add(BloodFoxPotato);
    }
}
