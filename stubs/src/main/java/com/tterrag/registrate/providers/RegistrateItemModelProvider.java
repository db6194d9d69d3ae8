// Stand-in for Registrate: the item model generator handed to .model(...) callbacks.
package com.tterrag.registrate.providers;

import com.tterrag.registrate.AbstractRegistrate;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class RegistrateItemModelProvider extends ItemModelProvider {
    private final AbstractRegistrate<?> owner;

    public RegistrateItemModelProvider(AbstractRegistrate<?> owner, PackOutput packOutput, ExistingFileHelper existingFileHelper) {
        super(packOutput, owner.getModid(), existingFileHelper);
        this.owner = owner;
    }

    @Override
    protected void registerModels() {
        owner.genData(ProviderType.ITEM_MODEL, this);
    }

    /** A flat item model with the texture item/&lt;name&gt; of this mod. */
    public ItemModelBuilder generated(DataGenContext<?, ?> ctx) {
        return withExistingParent(ctx.getName(), "item/generated").texture("layer0", owner.getModid() + ":item/" + ctx.getName());
    }

    @Override
    public String getName() {
        return "Item models: " + owner.getModid();
    }
}
