// Stand-in for Minecraft 1.21.1: collects data providers and runs them into one output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.WorldVersion;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataGenerator {
    private static final Logger LOGGER = LoggerFactory.getLogger(DataGenerator.class);
    private final Path rootOutputFolder;
    private final PackOutput vanillaPackOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();
    private final WorldVersion version;
    private final boolean alwaysGenerate;

    public DataGenerator(Path rootOutputFolder, WorldVersion version, boolean alwaysGenerate) {
        this.rootOutputFolder = rootOutputFolder;
        this.vanillaPackOutput = new PackOutput(rootOutputFolder);
        this.version = version;
        this.alwaysGenerate = alwaysGenerate;
    }

    public void run() throws IOException {
        for (Map.Entry<String, DataProvider> entry : providersToRun.entrySet()) {
            long start = System.nanoTime();
            // Every provider writes through NO_CACHE, so all files are rewritten on each run.
            // Minecraft keeps a hash cache and writes only changed files. The version and
            // alwaysGenerate fields go unused.
            entry.getValue().run(CachedOutput.NO_CACHE).join();
            LOGGER.info("{} finished after {} ms", entry.getKey(), (System.nanoTime() - start) / 1_000_000L);
        }
    }

    public PackOutput getPackOutput() {
        return vanillaPackOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        String id = provider.getName();
        if (providersToRun.containsKey(id)) throw new IllegalStateException("Duplicate provider: " + id);
        if (run) providersToRun.put(id, provider);
        return provider;
    }
}
