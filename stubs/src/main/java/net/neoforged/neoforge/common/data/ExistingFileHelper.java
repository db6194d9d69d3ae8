// Stand-in for NeoForge 21.1: answers whether a resource exists, for data generators that reference files.
package net.neoforged.neoforge.common.data;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import org.jetbrains.annotations.Nullable;

/**
 * NeoForge's helper answers from resource managers built over the given packs and the named mods'
 * files, while here a file check in each pack folder and a classpath lookup are used instead.
 */
public class ExistingFileHelper {
    public interface IResourceType {
        PackType getPackType();

        String getSuffix();

        String getPrefix();
    }

    public static class ResourceType implements IResourceType {
        final PackType packType;
        final String suffix;
        final String prefix;

        public ResourceType(PackType type, String suffix, String prefix) {
            this.packType = type;
            this.suffix = suffix;
            this.prefix = prefix;
        }

        @Override
        public PackType getPackType() {
            return packType;
        }

        @Override
        public String getSuffix() {
            return suffix;
        }

        @Override
        public String getPrefix() {
            return prefix;
        }
    }

    private final List<Path> existingPacks;
    private final boolean enable;
    private final Set<String> generated = new HashSet<>();

    /** Only existingPacks and enable are used here; lookups also search the classpath. */
    public ExistingFileHelper(Collection<Path> existingPacks, Set<String> existingMods, boolean enable, @Nullable String assetIndex, @Nullable File assetsDir) {
        this.existingPacks = new ArrayList<>(existingPacks);
        this.enable = enable;
    }

    private static String path(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        return packType.getDirectory() + "/" + loc.getNamespace() + "/" + pathPrefix + "/" + loc.getPath() + pathSuffix;
    }

    public boolean exists(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        if (!enable) {
            return true;
        }
        String p = path(loc, packType, pathSuffix, pathPrefix);
        if (generated.contains(p)) {
            return true;
        }
        for (Path pack : existingPacks) {
            if (Files.exists(pack.resolve(p))) {
                return true;
            }
        }
        return ExistingFileHelper.class.getClassLoader().getResource(p) != null;
    }

    public boolean exists(ResourceLocation loc, IResourceType type) {
        return exists(loc, type.getPackType(), type.getSuffix(), type.getPrefix());
    }

    public void trackGenerated(ResourceLocation loc, IResourceType type) {
        generated.add(path(loc, type.getPackType(), type.getSuffix(), type.getPrefix()));
    }
}
