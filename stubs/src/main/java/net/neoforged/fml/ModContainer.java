// Stand-in for NeoForge 21.1 (FML): one loaded mod, its event bus and its configs.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import org.jetbrains.annotations.Nullable;

public abstract class ModContainer {
    protected final String modId;
    protected final String namespace;

    protected ModContainer(String modId) {
        this.modId = modId;
        this.namespace = modId;
    }

    public final String getModId() {
        return modId;
    }

    public final String getNamespace() {
        return namespace;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        registerConfig(type, configSpec, String.format("%s-%s.toml", modId, type.extension()));
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec, String fileName) {
        // An empty spec is registered here too, whereas NeoForge skips a spec whose isEmpty() is
        // true.
        ConfigTracker.INSTANCE.registerConfig(type, configSpec, this, fileName);
    }

    @Nullable
    public abstract IEventBus getEventBus();
}
