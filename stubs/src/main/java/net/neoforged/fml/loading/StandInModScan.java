// Stand-in loader part (own class, NOT NeoForge API): finds the mods' tomls, @Mod and @EventBusSubscriber classes.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.neoforged.api.distmarker.Dist;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;
import org.tomlj.TomlTable;

/**
 * Reads every META-INF/neoforge.mods.toml on the class path (mod ids, "required" dependencies) and scans, with ASM
 * and without loading them, the classes of those roots and of the stand-ins' root for @Mod and @EventBusSubscriber.
 */
final class StandInModScan {
    private static final String MOD_DESC = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/neoforged/fml/common/EventBusSubscriber;";

    final List<String> tomlModIds = new ArrayList<>();
    final Set<String> requiredMods = new LinkedHashSet<>();
    final Map<String, String> modClasses = new LinkedHashMap<>();
    final Map<String, String> modPackages = new LinkedHashMap<>();
    final Map<Path, String> rootMods = new LinkedHashMap<>();
    final List<Subscriber> subscribers = new ArrayList<>();

    private StandInModScan() {
    }

    static StandInModScan scan(Class<?> anchor, List<String> optionalMods) {
        StandInModScan scan = new StandInModScan();
        List<String> tomlModIds = scan.tomlModIds;
        Set<String> requiredMods = scan.requiredMods;
        Set<Path> roots = new LinkedHashSet<>();
        ClassLoader cl = anchor.getClassLoader();
        try {
            Enumeration<URL> tomls = cl.getResources("META-INF/neoforge.mods.toml");
            while (tomls.hasMoreElements()) {
                URL url = tomls.nextElement();
                Path root = rootOf(url, "META-INF/neoforge.mods.toml");
                roots.add(root);
                try (InputStream in = url.openStream()) {
                    TomlParseResult toml = Toml.parse(in);
                    TomlArray mods = toml.getArray("mods");
                    for (int i = 0; mods != null && i < mods.size(); i++) {
                        TomlTable mod = mods.getTable(i);
                        String id = mod.getString("modId");
                        if (id != null && !tomlModIds.contains(id)) {
                            tomlModIds.add(id);
                            scan.rootMods.put(root, id);
                            TomlArray deps = toml.getArray(List.of("dependencies", id));
                            for (int d = 0; deps != null && d < deps.size(); d++) {
                                TomlTable dep = deps.getTable(d);
                                if ("required".equals(dep.getString("type"))) {
                                    requiredMods.add(dep.getString("modId"));
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        roots.add(codeRoot(anchor));
        if (tomlModIds.isEmpty()) {
            // No toml yet: look at the whole (non-library) class path for the mods.
            for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
                if (!entry.isEmpty() && !entry.contains("/.m2/repository/") || entry.contains("spudiversity")) {
                    roots.add(Paths.get(entry).toAbsolutePath().normalize());
                }
            }
        }
        for (Path root : roots) {
            scanRoot(root, scan);
        }
        if (tomlModIds.isEmpty()) {
            scan.modClasses.keySet().stream().filter(id -> !optionalMods.contains(id) && !id.equals("legendreliclib"))
                    .forEach(tomlModIds::add);
        }
        for (String id : tomlModIds) {
            if (!scan.modClasses.containsKey(id)) {
                throw new IllegalStateException("No @Mod(\"" + id + "\") class found on the class path");
            }
        }
        return scan;
    }

    private static Path rootOf(URL url, String resource) {
        try {
            String s = url.toString();
            if (s.startsWith("jar:")) {
                String jar = s.substring(4, s.indexOf("!/"));
                return Paths.get(new URL(jar).toURI());
            }
            Path p = Paths.get(url.toURI());
            for (int i = 0; i < resource.split("/").length; i++) {
                p = p.getParent();
            }
            return p;
        } catch (URISyntaxException | IOException e) {
            throw new IllegalStateException("Cannot locate " + url, e);
        }
    }

    private static Path codeRoot(Class<?> cls) {
        try {
            return Paths.get(cls.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void scanRoot(Path root, StandInModScan scan) {
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                        try (InputStream in = Files.newInputStream(f)) {
                            scanClass(in, root, scan);
                        }
                    }
                }
            } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry e : (Iterable<JarEntry>) jar.stream()::iterator) {
                        if (e.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(e)) {
                                scanClass(in, root, scan);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void scanClass(InputStream in, Path root, StandInModScan scan) throws IOException {
        ClassInfo info = new ClassInfo();
        new ClassReader(in).accept(info, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        if (info.modId != null) {
            scan.modClasses.putIfAbsent(info.modId, info.name);
            scan.modPackages.putIfAbsent(info.modId, packageOf(info.name));
        }
        if (info.subscriber != null) {
            info.subscriber.root = root;
            if (scan.subscribers.stream().noneMatch(s -> s.className.equals(info.name))) {
                scan.subscribers.add(info.subscriber);
            }
        }
    }

    private static String packageOf(String className) {
        int i = className.lastIndexOf('.');
        return i < 0 ? "" : className.substring(0, i);
    }

    static final class Subscriber {
        final String className;
        String modid = "";
        String bus = "GAME";
        List<String> dists = new ArrayList<>(List.of(Dist.CLIENT.name(), Dist.DEDICATED_SERVER.name()));
        Path root;

        Subscriber(String className) {
            this.className = className;
        }

        /** modid given, else the mod whose @Mod class package is the longest prefix, else the toml mod of its root. */
        String modId(StandInModScan scan) {
            if (!modid.isEmpty()) {
                return modid;
            }
            String pkg = packageOf(className);
            String best = null;
            int bestLen = -1;
            for (Map.Entry<String, String> e : scan.modPackages.entrySet()) {
                String p = e.getValue();
                if ((pkg.equals(p) || pkg.startsWith(p + ".")) && p.length() > bestLen) {
                    best = e.getKey();
                    bestLen = p.length();
                }
            }
            return best != null ? best : scan.rootMods.get(root);
        }
    }

    private static final class ClassInfo extends ClassVisitor {
        String name;
        String modId;
        Subscriber subscriber;

        ClassInfo() {
            super(Opcodes.ASM9);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.name = name.replace('/', '.');
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            if (MOD_DESC.equals(descriptor)) {
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String key, Object value) {
                        if ("value".equals(key)) {
                            modId = (String) value;
                        }
                    }
                };
            }
            if (SUBSCRIBER_DESC.equals(descriptor)) {
                Subscriber s = new Subscriber(name);
                subscriber = s;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String key, Object value) {
                        if ("modid".equals(key)) {
                            s.modid = (String) value;
                        }
                    }

                    @Override
                    public void visitEnum(String key, String desc, String value) {
                        if ("bus".equals(key)) {
                            s.bus = value;
                        }
                    }

                    @Override
                    public AnnotationVisitor visitArray(String key) {
                        if (!"value".equals(key)) {
                            return null;
                        }
                        s.dists = new ArrayList<>();
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String k, String desc, String value) {
                                s.dists.add(value);
                            }
                        };
                    }
                };
            }
            return null;
        }
    }
}
