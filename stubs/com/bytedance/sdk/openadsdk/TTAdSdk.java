/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. An ad
 * service: no ad is ever served. init answers fail later on the main thread, isInitSuccess() is
 * false, and the TTAdNative it hands out reports onError for every splash request.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {

    private static final String TAG = "TTAdSdk";

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        Log.d(TAG, "init: no ad service here");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.fail(-1, "ad service not available");
            }
        });
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }
    }
}
