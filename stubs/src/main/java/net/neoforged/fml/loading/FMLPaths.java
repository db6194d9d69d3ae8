// Stand-in for NeoForge 21.1 (FML): the game directory and the folders under it.
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR(""),
    MODSDIR("mods"),
    CONFIGDIR("config");

    private final String relative;
    private Path absolutePath;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public static void loadAbsolutePaths(Path rootPath) {
        for (FMLPaths path : values()) {
            path.absolutePath = path.relative.isEmpty()
                    ? rootPath.toAbsolutePath().normalize()
                    : rootPath.resolve(path.relative).toAbsolutePath().normalize();
        }
    }

    public Path get() {
        // This falls back to the working directory when the paths are unset; FML's get() has no
        // such fallback.
        if (absolutePath == null) {
            loadAbsolutePaths(Paths.get("."));
        }
        return absolutePath;
    }
}
