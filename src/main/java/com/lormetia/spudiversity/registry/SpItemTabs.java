/*
 * Declares the mod's one creative tab through a NeoForge DeferredRegister and fills it with potato
 * items from compat registry classes. Each mod's group of items is added only when that mod is
 * loaded. The tab exists only after register(bus) attaches the deferred register to the mod event
 * bus.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.spudiversity.Spudiversity;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpItemTabs {

    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "spudiversity");

    /**
     * The holder carries the spudiversity:spudiversity key from the moment it is created, and
     * SpItem's tab calls read that key before the tab itself is built.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> spudiversity = REGISTRY.register("spudiversity", () ->
            CreativeModeTab.builder()
                    .backgroundTexture(Spudiversity.prefix("textures/gui/tab_item_search.png"))
                    .title(Component.translatable("item_group.spudiversity.spudiversity"))
                    .icon(Items.POTATO::getDefaultInstance)
                    .displayItems((c, o) -> {
                        o.accept(SpAvaPotato.NeutroniumPotato.get());
                        o.accept(SpAvaPotato.UniversePotato.get());
                        // tw
                        if (ModList.get().isLoaded("twilightforest")) {
                            o.accept(SpTwPotato.BloodPotato.get());
                            o.accept(SpTwPotato.ZombiePotato.get());
                            o.accept(SpTwPotato.FortificationWandPotato.get());
                            o.accept(SpTwPotato.DuskPotato.get());
                        }
                        if (ModList.get().isLoaded("iceandfire")) {
                            o.accept(SpICFPotato.LightningDragonPotato.get());
                            o.accept(SpICFPotato.FireDragonPotato.get());
                            o.accept(SpICFPotato.IceDragonPotato.get());
                        }
                        if (ModList.get().isLoaded("godfox")) {
                            o.accept(SpGodFoxPotato.SkyFoxPotato.get());
                            o.accept(SpGodFoxPotato.BloodFoxPotato.get());
                            o.accept(SpGodFoxPotato.AuspiciousPotato.get());
                        }
                    })
                    .build());


    public static void register(IEventBus bus) {
        REGISTRY.register(bus);

    }

}
