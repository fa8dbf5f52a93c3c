package com.braterex.textimagemaster.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers for sizes, text measuring, permissions and formatting.
 */
public class CommonUtils {
    private static final int STORAGE_REQUEST_CODE = 1;

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Files are kept in the app's own external folder, which needs no permission from API 29 on;
     * before that writing there needs WRITE_EXTERNAL_STORAGE.
     */
    public static boolean isHasStoragePer(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
    }

    /**
     * Object id of the Ads record to query. None is configured, so callers use their built-in id.
     */
    public static String getAdsId() {
        return null;
    }

    /**
     * Width in pixels of the widest line of text drawn at textSize pixels.
     */
    public static int getTextWidth(String text, float textSize) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        return (int) Math.ceil(Layout.getDesiredWidth(text, paint));
    }

    /**
     * Height in pixels of text drawn at textSize pixels and wrapped at width pixels.
     */
    public static int getTextHeight(String text, float textSize, int width) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0f, true);
        return layout.getHeight();
    }

    /**
     * How many times sub occurs in text, not overlapping.
     */
    public static int countMatched(String text, String sub) {
        int count = 0;
        int index = text.indexOf(sub);
        while (index != -1) {
            count++;
            index = text.indexOf(sub, index + sub.length());
        }
        return count;
    }

    /**
     * A colour as "#aarrggbb", which Color.parseColor reads back.
     */
    public static String colorToString(int color) {
        return String.format("#%08x", color);
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm".
     */
    public static String getDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(new Date());
    }
}
