// Stand-in for Registrate: writes data/<ns>/tags/item/<path>.json for the item tags entries were given.
package com.tterrag.registrate.providers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tterrag.registrate.AbstractRegistrate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class RegistrateTagsProvider implements DataProvider {
    private final AbstractRegistrate<?> owner;
    private final PackOutput output;

    public RegistrateTagsProvider(AbstractRegistrate<?> owner, PackOutput output) {
        this.owner = owner;
        this.output = output;
    }

    /**
     * Writes each tag's entries as given with no check that they exist, unlike Minecraft's
     * TagsProvider, which fails the run on missing references.
     */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        owner.getItemTags().forEach((tag, items) -> {
            JsonArray values = new JsonArray();
            items.forEach(item -> values.add(item.toString()));
            JsonObject json = new JsonObject();
            json.add("values", values);
            writes.add(DataProvider.saveStable(cache, json, output.getOutputFolder(PackOutput.Target.DATA_PACK)
                    .resolve(tag.location().getNamespace()).resolve("tags/item").resolve(tag.location().getPath() + ".json")));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Tags for minecraft:item";
    }
}
