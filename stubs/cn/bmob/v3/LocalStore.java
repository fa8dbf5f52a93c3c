// Stand-in for the Bmob Android SDK (cn.bmob.v3), which no registry serves: the local store that
// plays the server. One table per bean class, <store>/<SimpleName>.json (users: _User.json), a JSON
// array of rows. The store folder is the system property "bmob.store" (default target/bmob-store);
// a table file missing there is copied on first use, with the files its rows name, from the seed
// folder, the system property "bmob.seed" (default stubs/bmob-seed). The signed-in user's objectId
// is kept in <store>/_CurrentUser.txt.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class LocalStore {
    static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    private LocalStore() {
    }

    static File dir() {
        return new File(System.getProperty("bmob.store", "target/bmob-store"));
    }

    private static File seedDir() {
        return new File(System.getProperty("bmob.seed", "stubs/bmob-seed"));
    }

    /** Users of any BmobUser subclass share the _User table, as on the server. */
    static String tableOf(Class<?> type) {
        return BmobUser.class.isAssignableFrom(type) ? BmobUser.TABLE : type.getSimpleName();
    }

    /** The T of an anonymous listener such as new FindListener<BackgroundInfo>() {...}, or null. */
    static Class<?> typeOf(Object listener) {
        Type type = listener.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    static synchronized List<JsonObject> rows(String table) {
        File file = new File(dir(), table + ".json");
        if (!file.exists()) {
            copySeed(table, file);
        }
        List<JsonObject> rows = new ArrayList<>();
        if (file.exists()) {
            for (JsonElement row : JsonParser.parseString(read(file)).getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    static synchronized void write(String table, List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        try {
            dir().mkdirs();
            Files.write(new File(dir(), table + ".json").toPath(), GSON.toJson(array).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write table " + table, e);
        }
    }

    static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            JsonElement element = row.get(key);
            if (element != null && element.isJsonPrimitive() && element.getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** A row as a bean, its file fields pointing at files of the store folder. */
    static <T> T toBean(JsonObject row, Class<T> type) {
        JsonObject copy = row.deepCopy();
        for (JsonObject file : files(copy)) {
            if (!file.has("url")) {
                file.addProperty("url", new File(dir(), file.get("filename").getAsString()).toURI().toString());
            }
        }
        return GSON.fromJson(copy, type);
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Answers come later on the main thread, as from a network call. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static synchronized String currentUserId() {
        File file = new File(dir(), "_CurrentUser.txt");
        return file.exists() ? read(file).trim() : null;
    }

    static synchronized void setCurrentUserId(String objectId) {
        File file = new File(dir(), "_CurrentUser.txt");
        if (objectId == null) {
            file.delete();
            return;
        }
        try {
            dir().mkdirs();
            Files.write(file.toPath(), objectId.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write current user", e);
        }
    }

    private static List<JsonObject> files(JsonObject row) {
        List<JsonObject> files = new ArrayList<>();
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            if (field.getValue().isJsonObject() && field.getValue().getAsJsonObject().has("filename")) {
                files.add(field.getValue().getAsJsonObject());
            }
        }
        return files;
    }

    private static void copySeed(String table, File target) {
        File seedTable = new File(seedDir(), table + ".json");
        if (!seedTable.exists()) {
            return;
        }
        try {
            dir().mkdirs();
            for (JsonElement row : JsonParser.parseString(read(seedTable)).getAsJsonArray()) {
                for (JsonObject file : files(row.getAsJsonObject())) {
                    String name = file.get("filename").getAsString();
                    File copy = new File(dir(), name);
                    copy.getParentFile().mkdirs();
                    Files.copy(new File(seedDir(), name).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            Files.copy(seedTable.toPath(), target.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("cannot copy seed table " + table, e);
        }
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }
}
