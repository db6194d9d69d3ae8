// Stand-in for NeoForge 21.1 (FML): holds the mod container that is being loaded right now.
package net.neoforged.fml;

import org.jetbrains.annotations.Nullable;

/**
 * One context for all threads, unlike FML, which keeps one per thread.
 */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    @Nullable
    private ModContainer activeContainer;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void setActiveContainer(@Nullable ModContainer container) {
        this.activeContainer = container;
    }

    public ModContainer getActiveContainer() {
        if (activeContainer != null) {
            return activeContainer;
        }
        return ModList.get().getModContainerById("minecraft")
                .orElseThrow(() -> new IllegalStateException("No active mod container"));
    }
}
