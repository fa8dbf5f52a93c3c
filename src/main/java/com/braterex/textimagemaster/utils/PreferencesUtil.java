package com.braterex.textimagemaster.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app, kept in one SharedPreferences file. A Boolean is stored as a
 * boolean, any other value as a String.
 */
public class PreferencesUtil {
    private static final String FILE_NAME = "share_data";

    private final SharedPreferences sharedPreferences;

    public PreferencesUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * The stored String value; defaultObject if the key is absent.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        return sharedPreferences.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
