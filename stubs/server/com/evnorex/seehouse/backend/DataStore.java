package com.evnorex.seehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Backend replacement: the data, in memory and mutable. At start every *.json file in the data
 * directory (system property seehouse.data_dir, default stubs/data) is read; each holds one JSON
 * object whose members are named collections (usually arrays of records). Arrays of the same name
 * in several files are joined; endpoints read and change them through list(...) and nextId(...).
 * The server answers one call at a time, so handlers need no locking.
 */
public class DataStore {

    public static final String DATA_DIR_PROPERTY = "seehouse.data_dir";

    /** SMS codes "sent" by the server (see SmsCodes). */
    public final SmsCodes sms = new SmsCodes();

    private final Map<String, JsonElement> collections = new HashMap<String, JsonElement>();
    private final Map<String, Integer> lastIds = new HashMap<String, Integer>();
    /** picture.png of the data directory: the placeholder served for every picture path. */
    private final byte[] picture;

    DataStore(File dir) throws Exception {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no data directory: " + dir.getAbsolutePath());
        picture = Files.readAllBytes(new File(dir, "picture.png").toPath());
        Arrays.sort(files);
        for (File file : files) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                    JsonElement known = collections.get(entry.getKey());
                    if (known == null) {
                        collections.put(entry.getKey(), entry.getValue());
                    } else if (known.isJsonArray() && entry.getValue().isJsonArray()) {
                        known.getAsJsonArray().addAll(entry.getValue().getAsJsonArray());
                    } else {
                        throw new IllegalStateException(file.getName() + ": collection '" + entry.getKey() + "' is defined twice");
                    }
                }
            }
        }
    }

    static File defaultDir() {
        return new File(System.getProperty(DATA_DIR_PROPERTY, "stubs/data"));
    }

    public byte[] picture() {
        return picture;
    }

    /** The named array (created empty when no file holds it); changes stay for later calls. */
    public JsonArray list(String name) {
        JsonElement element = collections.get(name);
        if (element == null) {
            element = new JsonArray();
            collections.put(name, element);
        }
        return element.getAsJsonArray();
    }

    /** The named object (created empty when no file holds it). */
    public JsonObject object(String name) {
        JsonElement element = collections.get(name);
        if (element == null) {
            element = new JsonObject();
            collections.put(name, element);
        }
        return element.getAsJsonObject();
    }

    /** A new numeric id for a record of the named array: one more than the largest idField there. */
    public int nextId(String name, String idField) {
        int last = lastIds.containsKey(name) ? lastIds.get(name) : 0;
        for (JsonElement element : list(name)) {
            JsonElement id = element.getAsJsonObject().get(idField);
            if (id != null && id.isJsonPrimitive()) {
                try {
                    last = Math.max(last, Integer.parseInt(id.getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        lastIds.put(name, last + 1);
        return last + 1;
    }
}
