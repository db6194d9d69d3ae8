// Stand-in for NeoForge 21.1: fired on a mod's bus in data-generation runs so it adds its data providers.
package net.neoforged.neoforge.data.event;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.SharedConstants;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final DataGenerator dataGenerator;
    private final DataGeneratorConfig config;
    private final ExistingFileHelper existingFileHelper;

    public GatherDataEvent(ModContainer mc, DataGenerator dataGenerator, DataGeneratorConfig dataGeneratorConfig, ExistingFileHelper existingFileHelper) {
        // The mod container is dropped here, while NeoForge's event keeps it and returns it from
        // getModContainer.
        this.dataGenerator = dataGenerator;
        this.config = dataGeneratorConfig;
        this.existingFileHelper = existingFileHelper;
    }

    public DataGenerator getGenerator() {
        return this.dataGenerator;
    }

    public ExistingFileHelper getExistingFileHelper() {
        return existingFileHelper;
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return this.config.lookupProvider;
    }

    public boolean includeServer() {
        return this.config.server;
    }

    public boolean includeClient() {
        return this.config.client;
    }

    public static class DataGeneratorConfig {
        private final Path path;
        private final CompletableFuture<HolderLookup.Provider> lookupProvider;
        private final boolean server;
        private final boolean client;
        private final List<DataGenerator> generators = new ArrayList<>();

        public DataGeneratorConfig(Set<String> mods, Path path, Collection<Path> inputs, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                   boolean server, boolean client, boolean dev, boolean reports, boolean validate, boolean flat) {
            // The mod set, the input folders and the dev, reports, validate and flat flags are
            // ignored here, while NeoForge's config keeps them.
            this.path = path;
            this.lookupProvider = lookupProvider;
            this.server = server;
            this.client = client;
        }

        public DataGenerator makeGenerator(Function<Path, Path> pathEnhancer, boolean shouldExecute) {
            DataGenerator generator = new DataGenerator(pathEnhancer.apply(path), SharedConstants.getCurrentVersion(), true);
            if (shouldExecute) {
                generators.add(generator);
            }
            return generator;
        }

        public void runAll() {
            for (DataGenerator generator : generators) {
                try {
                    generator.run();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }
}
