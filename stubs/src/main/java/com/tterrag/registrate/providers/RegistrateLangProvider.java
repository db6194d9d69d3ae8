// Stand-in for Registrate: writes assets/<modid>/lang/en_us.json from the lang entries.
package com.tterrag.registrate.providers;

import com.google.gson.JsonObject;
import com.tterrag.registrate.AbstractRegistrate;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class RegistrateLangProvider implements DataProvider {
    private final AbstractRegistrate<?> owner;
    private final PackOutput output;
    private final Map<String, String> data = new TreeMap<>();

    public RegistrateLangProvider(AbstractRegistrate<?> owner, PackOutput output) {
        this.owner = owner;
        this.output = output;
    }

    /** "copper_potato" -> "Copper Potato". */
    public static String toEnglishName(String internalName) {
        // Doubled underscores give one space here ("a__b" -> "A B"); Registrate keeps the empty
        // word, giving two.
        return Arrays.stream(internalName.toLowerCase(java.util.Locale.ROOT).split("_"))
                .filter(word -> !word.isEmpty())
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        data.clear();
        owner.genData(ProviderType.LANG, this);
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        // Only en_us is written here; Registrate also writes an upside-down en_ud file.
        Path path = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(owner.getModid()).resolve("lang").resolve("en_us.json");
        return DataProvider.saveStable(cache, json, path);
    }

    @Override
    public String getName() {
        return "Languages: en_us";
    }
}
