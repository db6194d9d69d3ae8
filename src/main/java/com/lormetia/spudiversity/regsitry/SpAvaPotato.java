/*
 * Registers two item entries through the shared REGISTRATE builder, and register() adds both to
 * SpPotato's tooltip blacklist. Both models extend item/generated with one texture layer under
 * item/avaritia.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.legendreliclib.lib.tags.CuriosTag;
import com.lormetia.spudiversity.Item.compat.avaritia.NeutroniumPotato;
import com.lormetia.spudiversity.Item.compat.avaritia.UniversePotato;
import com.lormetia.spudiversity.Spudiversity;
import com.tterrag.registrate.util.entry.RegistryEntry;

public class SpAvaPotato {
    public static final RegistryEntry<UniversePotato>
            UniversePotato = Spudiversity.REGISTRATE
            .item("universe_potato", UniversePotato::new)
            .model((ctx, prov) -> prov.withExistingParent(ctx.getName(), "item/generated").texture("layer0", "item/avaritia/universe_potato"))
            .defaultLang()
            .register();

    /**
     * Unlike the universe potato entry, this one carries the CuriosTag.POTATO tag.
     */
    public static final RegistryEntry<NeutroniumPotato>
            NeutroniumPotato = Spudiversity.REGISTRATE
            .item("neutronium_potato", NeutroniumPotato::new)
            .model((ctx, prov) -> prov.withExistingParent(ctx.getName(), "item/generated").texture("layer0","item/avaritia/neutronium_potato"))
            .tag(CuriosTag.POTATO)
            .defaultLang()
            .register();

    /**
     * Calling this loads the class, which also runs the static builders above. Inside this method,
     * the bare names refer to the fields, not the item classes.
     */
    public static void register() {
        SpPotato.ToolTipBlackList.add(UniversePotato);
        SpPotato.ToolTipBlackList.add(NeutroniumPotato);
    }
}
