// Stand-in for NeoForge 21.1 (FML): keeps every registered ModConfig and loads them from TOML files.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.neoforged.fml.ModContainer;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();

    private final Map<ModConfig.Type, Set<ModConfig>> configSets = new EnumMap<>(ModConfig.Type.class);
    private final List<ModConfig> all = new ArrayList<>();

    private ConfigTracker() {
        for (ModConfig.Type type : ModConfig.Type.values()) {
            configSets.put(type, Collections.synchronizedSet(new LinkedHashSet<>()));
        }
    }

    public ModConfig registerConfig(ModConfig.Type type, IConfigSpec spec, ModContainer container, String fileName) {
        for (ModConfig existing : all) {
            if (existing.getFileName().equals(fileName)) {
                throw new IllegalStateException("Config file " + fileName + " is already registered by " + existing.getModId());
            }
        }
        // A STARTUP config is not read here on registration, unlike NeoForge, which loads it at
        // once; here it waits for loadConfigs.
        ModConfig config = new ModConfig(type, spec, container, fileName);
        configSets.get(type).add(config);
        all.add(config);
        return config;
    }

    /** Loads (writing defaults when absent) every config of the type from files under configBasePath. */
    public void loadConfigs(ModConfig.Type type, Path configBasePath) {
        // No ModConfigEvent.Loading is posted and no file watch is set up, unlike NeoForge.
        for (ModConfig config : configSets.get(type)) {
            Path file = configBasePath.resolve(config.getFileName());
            config.getSpec().loadFile(file);
            config.setFullPath(file);
        }
    }

    public Map<ModConfig.Type, Set<ModConfig>> configSets() {
        return configSets;
    }
}
