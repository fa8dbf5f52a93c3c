// Stand-in for the Bmob Android SDK (cn.bmob.v3), which no registry serves: a row of the table named
// after the bean's class, kept by LocalStore. Answers come later on the main thread.
package cn.bmob.v3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.util.List;
import java.util.Map;

public class BmobObject {
    String objectId;
    /** "yyyy-MM-dd HH:mm:ss" */
    String createdAt;

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /** Adds this object as a new row and answers with its new objectId, or with an error if the row can't be stored. */
    public void save(final SaveListener<String> listener) {
        String table = LocalStore.tableOf(getClass());
        BmobException error = null;
        synchronized (LocalStore.class) {
            objectId = LocalStore.newId();
            createdAt = LocalStore.now();
            List<JsonObject> rows = LocalStore.rows(table);
            rows.add(LocalStore.GSON.toJsonTree(this).getAsJsonObject());
            try {
                LocalStore.write(table, rows);
            } catch (IllegalStateException e) {
                error = new BmobException(9015, e.getMessage());
            }
        }
        final String id = error == null ? objectId : null;
        final BmobException e = error;
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(id, e);
            }
        });
    }

    /** Writes this object's non-null fields over the row with the same objectId. */
    public void update(final UpdateListener listener) {
        String table = LocalStore.tableOf(getClass());
        BmobException error = null;
        synchronized (LocalStore.class) {
            List<JsonObject> rows = LocalStore.rows(table);
            JsonObject row = LocalStore.find(rows, "objectId", objectId);
            if (row == null) {
                error = new BmobException(101, "数据不存在: " + objectId);
            } else {
                for (Map.Entry<String, JsonElement> field : LocalStore.GSON.toJsonTree(this).getAsJsonObject().entrySet()) {
                    row.add(field.getKey(), field.getValue());
                }
                LocalStore.write(table, rows);
            }
        }
        final BmobException e = error;
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(e);
            }
        });
    }
}
