// Stand-in for NeoForge 21.1 (FML): a config specification that a ModConfig loads.
package net.neoforged.fml.config;

import java.nio.file.Path;

public interface IConfigSpec {
    boolean isEmpty();

    /** Stand-in hook (not FML API): reads the TOML file, writing defaults/corrections back when needed. */
    void loadFile(Path file);
}
