// Stand-in for Minecraft 1.21.1: translated content, resolved through Language with %s / %1$s arguments.
package net.minecraft.network.chat.contents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.annotation.Nullable;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class TranslatableContents implements ComponentContents {
    private static final Pattern FORMAT_PATTERN = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final String key;
    @Nullable
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, @Nullable String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    /**
     * Runs on every visit; the game caches the parts and rebuilds them only when the current
     * Language instance changes.
     */
    private List<FormattedText> decompose() {
        Language language = Language.getInstance();
        String format = fallback != null ? language.getOrDefault(key, fallback) : language.getOrDefault(key);
        List<FormattedText> parts = new ArrayList<>();
        try {
            Matcher matcher = FORMAT_PATTERN.matcher(format);
            int argIndex = 0;
            int pos = 0;
            while (matcher.find(pos)) {
                int start = matcher.start();
                int end = matcher.end();
                if (start > pos) {
                    String text = format.substring(pos, start);
                    if (text.indexOf('%') != -1) throw new IllegalArgumentException();
                    parts.add(FormattedText.of(text));
                }
                String type = matcher.group(2);
                String whole = format.substring(start, end);
                if ("%".equals(type) && "%%".equals(whole)) {
                    parts.add(FormattedText.of("%"));
                } else {
                    if (!"s".equals(type)) throw new IllegalArgumentException("Unsupported format: '" + whole + "'");
                    String index = matcher.group(1);
                    int i = index != null ? Integer.parseInt(index) - 1 : argIndex++;
                    parts.add(getArgument(i));
                }
                pos = end;
            }
            if (pos < format.length()) {
                String rest = format.substring(pos);
                if (rest.indexOf('%') != -1) throw new IllegalArgumentException();
                parts.add(FormattedText.of(rest));
            }
        } catch (IllegalArgumentException e) {
            parts.clear();
            parts.add(FormattedText.of(format));
        }
        return parts;
    }

    private FormattedText getArgument(int index) {
        if (index < 0 || index >= args.length) throw new IllegalArgumentException("Invalid index " + index);
        Object arg = args[index];
        // Any FormattedText argument is used as is; the game does this only for Component
        // arguments and uses toString for the rest.
        if (arg instanceof FormattedText text) return text;
        return FormattedText.of(arg == null ? "null" : arg.toString());
    }

    @Override
    public <T> Optional<T> visit(FormattedText.StyledContentConsumer<T> acceptor, Style style) {
        for (FormattedText part : decompose()) {
            Optional<T> result = part.visit(acceptor, style);
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }

    @Override
    public <T> Optional<T> visit(FormattedText.ContentConsumer<T> acceptor) {
        for (FormattedText part : decompose()) {
            Optional<T> result = part.visit(acceptor);
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof TranslatableContents t && key.equals(t.key) && Objects.equals(fallback, t.fallback) && Arrays.equals(args, t.args);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * key.hashCode() + Objects.hashCode(fallback)) + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "'" + (fallback != null ? ", fallback='" + fallback + "'" : "") + ", args=" + Arrays.toString(args) + "}";
    }
}
