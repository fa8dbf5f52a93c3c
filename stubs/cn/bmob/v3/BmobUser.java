// Stand-in for the Bmob Android SDK (cn.bmob.v3), which no registry serves: accounts in the _User
// table of LocalStore, passwords kept as SHA-256 hex. The signed-in user survives restarts (its
// objectId is kept in the store folder) and is read again from the table on every getCurrentUser.
package cn.bmob.v3;

import com.google.gson.JsonObject;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class BmobUser extends BmobObject {
    static final String TABLE = "_User";

    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The signed-in user as the given subclass, or null when no one is signed in. */
    public static <T> T getCurrentUser(Class<T> type) {
        synchronized (LocalStore.class) {
            String id = LocalStore.currentUserId();
            JsonObject row = id == null ? null : LocalStore.find(LocalStore.rows(TABLE), "objectId", id);
            return row == null ? null : userOf(row, type);
        }
    }

    public static void logOut() {
        LocalStore.setCurrentUserId(null);
    }

    /** Adds this user unless the name is taken, signs it in and answers with it. */
    public <T> void signUp(final SaveListener<T> listener) {
        BmobException error = null;
        JsonObject row = null;
        synchronized (LocalStore.class) {
            List<JsonObject> rows = LocalStore.rows(TABLE);
            if (LocalStore.find(rows, "username", username) != null) {
                error = new BmobException(202, "用户名已被注册: " + username);
            } else {
                objectId = LocalStore.newId();
                createdAt = LocalStore.now();
                row = LocalStore.GSON.toJsonTree(this).getAsJsonObject();
                row.addProperty("password", sha256(password));
                rows.add(row);
                LocalStore.write(TABLE, rows);
                LocalStore.setCurrentUserId(objectId);
            }
        }
        answer(listener, row, error);
    }

    /** Signs in the user with this name and password and answers with it. */
    public <T> void login(final SaveListener<T> listener) {
        BmobException error = null;
        JsonObject row;
        synchronized (LocalStore.class) {
            row = LocalStore.find(LocalStore.rows(TABLE), "username", username);
            if (row == null || !sha256(password).equals(row.get("password").getAsString())) {
                row = null;
                error = new BmobException(101, "用户名或密码错误");
            } else {
                LocalStore.setCurrentUserId(row.get("objectId").getAsString());
            }
        }
        answer(listener, row, error);
    }

    @SuppressWarnings("unchecked")
    private <T> void answer(final SaveListener<T> listener, JsonObject row, final BmobException error) {
        Class<T> type = (Class<T>) LocalStore.typeOf(listener);
        final T user = row == null ? null : userOf(row, type);
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(user, error);
            }
        });
    }

    private static <T> T userOf(JsonObject row, Class<T> type) {
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        return LocalStore.toBean(copy, type);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
