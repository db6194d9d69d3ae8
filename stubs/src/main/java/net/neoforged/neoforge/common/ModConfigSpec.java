// Stand-in for NeoForge 21.1: a config spec (sections, comments, typed values) read from a TOML file.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;
import org.apache.commons.lang3.tuple.Pair;
import org.tomlj.Toml;
import org.tomlj.TomlParseResult;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String[]> levelComments;
    private boolean loaded;
    private Path file;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String[]> levelComments) {
        this.values = List.copyOf(values);
        this.levelComments = levelComments;
        for (ConfigValue<?> v : this.values) {
            v.spec = this;
        }
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void loadFile(Path file) {
        this.file = file;
        boolean rewrite = !Files.exists(file);
        if (!rewrite) {
            TomlParseResult toml;
            try {
                toml = Toml.parse(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (ConfigValue<?> v : values) {
                Object raw = toml.get(v.path);
                if (!v.accept(raw)) {
                    // Missing or invalid entries are corrected to their default, as the real spec does.
                    v.value = v.defaultValue;
                    rewrite = true;
                }
            }
        } else {
            values.forEach(v -> v.value = v.defaultValue);
        }
        loaded = true;
        if (rewrite) {
            save();
        }
    }

    void save() {
        if (file == null) {
            return;
        }
        StringBuilder out = new StringBuilder();
        List<String> section = List.of();
        for (ConfigValue<?> v : values) {
            List<String> parent = v.path.subList(0, v.path.size() - 1);
            if (!parent.equals(section)) {
                section = parent;
                if (!section.isEmpty()) {
                    out.append('\n');
                    for (String c : levelComments.getOrDefault(section, new String[0])) {
                        out.append("#").append(c).append('\n');
                    }
                    out.append('[').append(String.join(".", section)).append("]\n");
                }
            }
            for (String c : v.comment) {
                out.append("\t#").append(c).append('\n');
            }
            if (v.rangeComment != null) {
                out.append("\t#").append(v.rangeComment).append('\n');
            }
            out.append('\t').append(v.path.get(v.path.size() - 1)).append(" = ").append(tomlValue(v.value)).append('\n');
        }
        try {
            if (file.getParent() != null) {
                Files.createDirectories(file.getParent());
            }
            Files.writeString(file, out.toString().stripLeading(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String tomlValue(Object value) {
        if (value instanceof String s) {
            return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        }
        return String.valueOf(value);
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String[]> levelComments = new LinkedHashMap<>();
        private String[] comment = new String[0];

        public Builder comment(String... comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            return push(Arrays.asList(path.split("\\.")));
        }

        public Builder push(List<String> path) {
            currentPath.addAll(path);
            if (comment.length > 0) {
                levelComments.put(List.copyOf(currentPath), comment);
                comment = new String[0];
            }
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) {
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            }
            for (int i = 0; i < count; i++) {
                currentPath.remove(currentPath.size() - 1);
            }
            return this;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            return List.copyOf(full);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = comment;
            comment = new String[0];
            values.add(value);
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue v = add(new IntValue(fullPath(path), defaultValue, min, max));
            v.rangeComment = "Range: " + (max == Integer.MAX_VALUE ? "> " + min : min == Integer.MIN_VALUE ? "< " + max : min + " ~ " + max);
            return v;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values, levelComments);
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            T o = consumer.apply(this);
            return Pair.of(o, this.build());
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private final Function<Object, Object> converter;
        String[] comment = new String[0];
        String rangeComment;
        ModConfigSpec spec;
        private Object value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator, Function<Object, Object> converter) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.converter = converter;
        }

        boolean accept(Object raw) {
            if (raw == null || !validator.test(raw)) {
                return false;
            }
            value = converter.apply(raw);
            return true;
        }

        public List<String> getPath() {
            return path;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return (T) value;
        }

        public void set(T value) {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot set config value before config is loaded.");
            }
            this.value = value;
        }

        public void save() {
            if (spec != null) {
                spec.save();
            }
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, raw -> raw instanceof Boolean, Function.identity());
        }

        @Override
        public boolean getAsBoolean() {
            return get();
        }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            // An integer outside min..max fails this check, and loadFile then resets it to the
            // default, whereas NeoForge's range correction clamps it to the nearer bound: with a
            // range of 0 ~ 100, a stored 150 becomes 100 there but the default here.
            super(path, defaultValue,
                    raw -> raw instanceof Number n && n.longValue() == n.intValue() && n.intValue() >= min && n.intValue() <= max,
                    raw -> ((Number) raw).intValue());
        }

        @Override
        public int getAsInt() {
            return get();
        }
    }
}
