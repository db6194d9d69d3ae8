// Stand-in for NeoForge 21.1: data provider that writes global loot modifier JSONs and the NeoForge entry list.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesLookup;
    protected HolderLookup.Provider registries;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();
    private boolean replace = false;

    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.output = output;
        this.registriesLookup = registries;
        this.modid = modid;
    }

    /** Call {@link #add} here for each modifier to generate. */
    protected abstract void start();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return this.registriesLookup.thenCompose(provider -> {
            this.registries = provider;
            toSerialize.clear();
            start();
            Path forgePath = this.output.getOutputFolder(PackOutput.Target.DATA_PACK).resolve("neoforge").resolve("loot_modifiers").resolve("global_loot_modifiers.json");
            Path modifierFolderPath = this.output.getOutputFolder(PackOutput.Target.DATA_PACK).resolve(this.modid).resolve("loot_modifiers");
            List<CompletableFuture<?>> futures = new ArrayList<>();
            JsonArray entries = new JsonArray();
            toSerialize.forEach((name, modifier) -> {
                entries.add(ResourceLocation.fromNamespaceAndPath(modid, name).toString());
                JsonElement json = IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, modifier).getOrThrow();
                futures.add(DataProvider.saveStable(cache, json, modifierFolderPath.resolve(name + ".json")));
            });
            JsonObject forgeJson = new JsonObject();
            // Nothing in this stub sets replace, so the written list always says false; NeoForge's
            // provider lets a subclass switch it to true.
            forgeJson.addProperty("replace", this.replace);
            forgeJson.add("entries", entries);
            futures.add(DataProvider.saveStable(cache, forgeJson, forgePath));
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }

    /** Adds a modifier saved as data/&lt;modid&gt;/loot_modifiers/&lt;modifier&gt;.json. */
    public <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        // Takes no load conditions, unlike NeoForge's add, which also accepts conditions and
        // writes them into the modifier's JSON.
        this.toSerialize.put(modifier, instance);
    }

    @Override
    public String getName() {
        return "Global Loot Modifiers : " + modid;
    }
}
