// Stand-in for the Bmob Android SDK (cn.bmob.v3), which no registry serves: a query answered from the
// rows of LocalStore. The table is the T of the anonymous listener. Without setLimit every matching
// row is returned. Answers come later on the main thread.
package cn.bmob.v3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {
    private final Map<String, Object> equalTo = new LinkedHashMap<>();
    private String order;
    private int limit = -1;
    private int skip;

    /** A field name, with a leading "-" for descending order. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        equalTo.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        Class<T> type = (Class<T>) LocalStore.typeOf(listener);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : LocalStore.rows(LocalStore.tableOf(type))) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        if (order != null) {
            final boolean descending = order.startsWith("-");
            final String key = descending ? order.substring(1) : order;
            Comparator<JsonObject> comparator = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return compareValues(a.get(key), b.get(key));
                }
            };
            Collections.sort(rows, descending ? comparator.reversed() : comparator);
        }
        final List<T> list = new ArrayList<>();
        int end = limit < 0 ? rows.size() : Math.min(rows.size(), skip + limit);
        for (int i = skip; i < end; i++) {
            list.add(LocalStore.toBean(rows.get(i), type));
        }
        // The listener always gets a null error here, whereas the Bmob SDK can answer a find with
        // a BmobException, for example when the request fails.
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(list, null);
            }
        });
    }

    /** Answers with the row of this objectId, or with a BmobException when there is none. */
    @SuppressWarnings("unchecked")
    public void getObject(String objectId, final QueryListener<T> listener) {
        Class<T> type = (Class<T>) LocalStore.typeOf(listener);
        JsonObject row = LocalStore.find(LocalStore.rows(LocalStore.tableOf(type)), "objectId", objectId);
        final T object = row == null ? null : LocalStore.toBean(row, type);
        final BmobException error = row == null ? new BmobException(101, "数据不存在: " + objectId) : null;
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(object, error);
            }
        });
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
            if (!LocalStore.GSON.toJsonTree(condition.getValue()).equals(row.get(condition.getKey()))) {
                return false;
            }
        }
        return true;
    }

    /** Missing values first, numbers by value, anything else by its text. */
    private static int compareValues(JsonElement a, JsonElement b) {
        boolean aMissing = a == null || a.isJsonNull();
        boolean bMissing = b == null || b.isJsonNull();
        if (aMissing || bMissing) {
            return Boolean.compare(!aMissing, !bMissing);
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()
                && ((JsonPrimitive) a).isNumber() && ((JsonPrimitive) b).isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return text(a).compareTo(text(b));
    }

    private static String text(JsonElement value) {
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
