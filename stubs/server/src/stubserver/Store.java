// Backend stand-in (stubs/server): the backend's data, in memory. Tables of rows (JSON objects),
// loaded from the seed files stubs/server/seed/*.json ({"table": [rows...]}) and changed by the
// app's requests. Uploaded files are kept by their URL path.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int nextId = 1000;

    /** Drops everything and loads the seed files again. */
    public synchronized void reset() throws IOException {
        tables.clear();
        files.clear();
        nextId = 1000;
        File[] seeds = new File(System.getProperty("stub.seed", "stubs/server/seed")).listFiles();
        if (seeds == null) {
            return;
        }
        Arrays.sort(seeds);
        for (File seed : seeds) {
            if (!seed.getName().endsWith(".json")) {
                continue;
            }
            Map<String, List<Map<String, Object>>> data = new Gson().fromJson(
                    new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : data.entrySet()) {
                for (Map<String, Object> row : e.getValue()) {
                    insert(e.getKey(), new LinkedHashMap<>(row));
                }
            }
        }
    }

    /** The live rows of a table (created empty on first use). */
    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Adds a row; gives it a fresh "id" when it has none. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) {
            row.put("id", newId());
        }
        rows(table).add(row);
        return row;
    }

    /** Rows whose field equals the value (compared as strings). */
    public synchronized List<Map<String, Object>> where(String table, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows(table)) {
            if (value.equals(str(row.get(field)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose field equals the value, or null. */
    public synchronized Map<String, Object> find(String table, String field, String value) {
        List<Map<String, Object>> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Removes the rows whose field equals the value; returns how many. */
    public synchronized int delete(String table, String field, String value) {
        List<Map<String, Object>> found = where(table, field, value);
        rows(table).removeAll(found);
        return found.size();
    }

    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    /** A JSON number read by Gson is a Double: 7.0 becomes "7". */
    public static String str(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }
}
