/*
 * Registers the mod's single creative tab through a DeferredRegister in the spudiversity
 * namespace, and lists compatibility items in it only when their mods are present. The tab is
 * built by a supplier that runs when the registry event fires, not at class load.
 * register(IEventBus) attaches the register to the mod bus and must run before that event for the
 * tab to exist.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.spudiversity.Spudiversity;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SpItemTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY
            = DeferredRegister.create(Registries.f_279569_, "spudiversity");
    public static final RegistryObject<CreativeModeTab> spudiversity = REGISTRY.register("spudiversity", () -> CreativeModeTab.builder()
            .withBackgroundLocation(Spudiversity.prefix("textures/gui/tab_item_search.png"))
            .m_257941_(Component.m_237115_("item_group.spudiversity.spudiversity"))
            .m_257737_(Items.f_42620_::m_7968_)
            .m_257501_((parameters, tabData) -> {
                // Compat items are only listed when their mod is loaded
                if (ModList.get().isLoaded("twilightforest")) {
                    // get() resolves the registered item, which works here because tab contents
                    // are built only after item registration has finished.
                    tabData.m_246326_((ItemLike) SpTwPotato.BloodPotato.get());
                    tabData.m_246326_((ItemLike) SpTwPotato.ZombiePotato.get());
                    tabData.m_246326_((ItemLike) SpTwPotato.FortificationWandPotato.get());
                    tabData.m_246326_((ItemLike) SpTwPotato.DuskPotato.get());
                }
                if (ModList.get().isLoaded("iceandfire")) {
                    tabData.m_246326_((ItemLike) SpICFPotato.LightningDragonPotato.get());
                    tabData.m_246326_((ItemLike) SpICFPotato.FireDragonPotato.get());
                    tabData.m_246326_((ItemLike) SpICFPotato.IceDragonPotato.get());
                }
                if (ModList.get().isLoaded("godfox")) {
                    tabData.m_246326_((ItemLike) SpGodFoxPotato.BloodFoxPotato.get());
                    tabData.m_246326_((ItemLike) SpGodFoxPotato.SkyFoxPotato.get());
                    tabData.m_246326_((ItemLike) SpGodFoxPotato.AuspiciousPotato.get());
                }
                if (ModList.get().isLoaded("avaritia")) {
                    tabData.m_246326_((ItemLike) SpAvaPotato.NeutroniumPotato.get());
                    tabData.m_246326_((ItemLike) SpAvaPotato.UniversePotato.get());
                }
            })
            .m_257652_());


    public static void register(IEventBus modEventBus){
        REGISTRY.register(modEventBus);
    }
}
