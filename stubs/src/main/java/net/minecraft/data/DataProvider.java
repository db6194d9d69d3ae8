// Stand-in for Minecraft 1.21.1: a data generator step that writes files.
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    Comparator<String> KEY_COMPARATOR = Comparator.<String>comparingInt(key -> switch (key) {
        case "type" -> 0;
        case "parent" -> 1;
        default -> 2;
    }).thenComparing(Comparator.naturalOrder());

    CompletableFuture<?> run(CachedOutput output);

    String getName();

    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        // Minecraft runs this write on its own background executor and only logs an IOException.
        // This stub runs it on the common ForkJoin pool and fails the returned future with a
        // RuntimeException instead.
        return CompletableFuture.runAsync(() -> {
            try {
                StringWriter text = new StringWriter();
                JsonWriter writer = new JsonWriter(text);
                writer.setIndent("  ");
                writer.setSerializeNulls(false);
                writeSorted(writer, json);
                writer.close();
                byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
                output.writeIfNeeded(path, bytes, Hashing.sha1().hashBytes(bytes));
            } catch (IOException e) {
                throw new RuntimeException("Failed to save file to " + path, e);
            }
        });
    }

    private static void writeSorted(JsonWriter writer, JsonElement json) throws IOException {
        if (json instanceof JsonObject object) {
            writer.beginObject();
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(object.entrySet());
            entries.sort(Map.Entry.comparingByKey(KEY_COMPARATOR));
            for (Map.Entry<String, JsonElement> e : entries) {
                writer.name(e.getKey());
                writeSorted(writer, e.getValue());
            }
            writer.endObject();
        } else if (json instanceof JsonArray array) {
            writer.beginArray();
            for (JsonElement e : array) writeSorted(writer, e);
            writer.endArray();
        } else if (json == null || json.isJsonNull()) {
            writer.nullValue();
        } else if (json.getAsJsonPrimitive().isNumber()) {
            writer.value(json.getAsNumber());
        } else if (json.getAsJsonPrimitive().isBoolean()) {
            writer.value(json.getAsBoolean());
        } else {
            writer.value(json.getAsString());
        }
    }
}
