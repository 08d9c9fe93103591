package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Backend stand-in: the data, i.e. the seed file as loaded plus what the app has sent since. It is
 * one JSON object of named lists of records ("users", "teams", "nodes", ...) and objects
 * ("version", "statuses"); nothing is written back to the seed file. Handlers run one at a time
 * while holding this object's lock.
 */
public class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final File seed;
    private final JsonObject root = new JsonObject();

    Store(File seed) throws IOException {
        this.seed = seed;
        reset();
    }

    /**
     * Back to the seed file's data, forgetting what the app has sent (tests start from here).
     */
    public synchronized void reset() throws IOException {
        for (String key : new java.util.ArrayList<>(root.keySet())) {
            root.remove(key);
        }
        load(seed);
        // Each area may keep its data in its own seed-<area>.json beside the seed; lists of the
        // same name are joined.
        File[] areas = seed.getAbsoluteFile().getParentFile().listFiles(
                (dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        if (areas != null) {
            java.util.Arrays.sort(areas);
            for (File area : areas) {
                load(area);
            }
        }
    }

    private void load(File file) throws IOException {
        JsonObject loaded = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : loaded.keySet()) {
            JsonElement value = loaded.get(key);
            if (root.has(key) && root.get(key).isJsonArray() && value.isJsonArray()) {
                root.getAsJsonArray(key).addAll(value.getAsJsonArray());
            } else {
                root.add(key, value);
            }
        }
    }

    /**
     * The named list, created empty when the seed has none.
     */
    public synchronized JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /**
     * The named object, created empty when the seed has none.
     */
    public synchronized JsonObject object(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /**
     * The first record of the list whose field key, as text, equals value; null when none does.
     */
    public synchronized JsonObject find(String list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Appends a record to the list, giving it an "id" (one above the list's highest numeric id)
     * when it has none, and returns it.
     */
    public synchronized JsonObject add(String list, JsonObject record) {
        if (!record.has("id")) {
            long max = 0;
            for (JsonElement e : list(list)) {
                JsonElement id = e.getAsJsonObject().get("id");
                try {
                    max = Math.max(max, Long.parseLong(id.getAsString()));
                } catch (RuntimeException notNumeric) {
                    // ids that are absent or not numbers don't count
                }
            }
            record.addProperty("id", String.valueOf(max + 1));
        }
        list(list).add(record);
        return record;
    }

    /**
     * The whole data as JSON text.
     */
    public synchronized String json() {
        return GSON.toJson(root);
    }
}
