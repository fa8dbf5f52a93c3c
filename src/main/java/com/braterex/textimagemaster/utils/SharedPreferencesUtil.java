package com.braterex.textimagemaster.utils;

import android.content.Context;

/**
 * The second name some screens use for PreferencesUtil; same file, same members.
 */
public class SharedPreferencesUtil extends PreferencesUtil {

    public SharedPreferencesUtil(Context context) {
        super(context);
    }
}
