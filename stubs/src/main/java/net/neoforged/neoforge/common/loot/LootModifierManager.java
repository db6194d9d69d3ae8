// Stand-in for NeoForge 21.1: the global loot modifiers read from the data packs (here the data/ folders on the classpath).
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class LootModifierManager {
    private Map<ResourceLocation, IGlobalLootModifier> registeredLootModifiers = Map.of();

    /**
     * As the reload does: every data/neoforge/loot_modifiers/global_loot_modifiers.json names modifiers in order
     * ("replace" drops those named before it); each named data/NS/loot_modifiers/PATH.json is decoded with
     * IGlobalLootModifier.DIRECT_CODEC.
     */
    public void load(ClassLoader classLoader) {
        Set<ResourceLocation> entries = new LinkedHashSet<>();
        Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();
        try {
            Enumeration<URL> lists = classLoader.getResources("data/neoforge/loot_modifiers/global_loot_modifiers.json");
            while (lists.hasMoreElements()) {
                JsonElement list = read(lists.nextElement());
                if (list.getAsJsonObject().has("replace") && list.getAsJsonObject().get("replace").getAsBoolean()) {
                    entries.clear();
                }
                list.getAsJsonObject().getAsJsonArray("entries").forEach(entry -> entries.add(ResourceLocation.parse(entry.getAsString())));
            }
            for (ResourceLocation id : entries) {
                URL file = classLoader.getResource("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
                // A named modifier with no file throws here, and a file that fails to decode
                // throws from getOrThrow; NeoForge's reload only logs a warning and skips such an
                // entry.
                if (file == null) {
                    throw new IllegalStateException("Missing loot modifier " + id);
                }
                modifiers.put(id, IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, read(file)).getOrThrow());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.registeredLootModifiers = Collections.unmodifiableMap(modifiers);
    }

    private static JsonElement read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    public Collection<IGlobalLootModifier> getAllLootMods() {
        return registeredLootModifiers.values();
    }
}
