// Stand-in for NeoForge 21.1 (FML): the list of loaded mods (filled by the stand-in loader).
package net.neoforged.fml;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;

public class ModList {
    private static ModList INSTANCE = new ModList(Set.of("minecraft", "neoforge"));

    private final Set<String> loadedIds;
    private final Map<String, ModContainer> containers = new LinkedHashMap<>();

    private ModList(Collection<String> ids) {
        this.loadedIds = new LinkedHashSet<>(ids);
    }

    public static ModList get() {
        return INSTANCE;
    }

    /** Stand-in loader hook (not NeoForge API): sets the ids of the present mods and their containers. */
    public static ModList standInSetup(Collection<String> loadedIds, Collection<? extends ModContainer> containers) {
        ModList list = new ModList(loadedIds);
        for (ModContainer c : containers) {
            list.loadedIds.add(c.getModId());
            list.containers.put(c.getModId(), c);
        }
        INSTANCE = list;
        return list;
    }

    public boolean isLoaded(String modTarget) {
        return loadedIds.contains(modTarget);
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }

    public void forEachModContainer(BiConsumer<String, ModContainer> modContainerConsumer) {
        containers.forEach(modContainerConsumer);
    }

    public int size() {
        return loadedIds.size();
    }
}
