/*
 * Registers two special potato items through the shared Registrate. Each gets a generated item
 * model with its texture under item/avaritia and a default name, and only the neutronium one also
 * gets the CuriosTag.POTATO tag. The fields are built when the class loads, so calling register()
 * forces that loading and adds both entries to SpPotato.ToolTipBlackList.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.legendreliclib.lib.tags.CuriosTag;
import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.item.speaical.NeutroniumPotato;
import com.lormetia.spudiversity.item.speaical.UniversePotato;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.item.Item;

public class SpAvaPotato {
    public static final RegistryEntry<Item, UniversePotato> UniversePotato = Spudiversity.REGISTRATE.item("universe_potato", UniversePotato::new)
            .model((ctx, prov) -> prov.withExistingParent(ctx.getName(), "item/generated").texture("layer0", "item/avaritia/universe_potato"))
            .defaultLang()
            .register();
    public static final RegistryEntry<Item, NeutroniumPotato> NeutroniumPotato = Spudiversity.REGISTRATE.item("neutronium_potato", NeutroniumPotato::new)
            .model((ctx, prov) -> prov.withExistingParent(ctx.getName(), "item/generated").texture("layer0", "item/avaritia/neutronium_potato"))
            .tag(CuriosTag.POTATO)
            .defaultLang()
            .register();


    public static void register() {
        SpPotato.ToolTipBlackList.add(UniversePotato);
        SpPotato.ToolTipBlackList.add(NeutroniumPotato);
    }
}
