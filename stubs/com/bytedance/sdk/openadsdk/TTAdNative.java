/*
 * Stand-in for the Pangle ad SDK's TTAdNative, which no registry serves. No ad is ever served:
 * loadSplashAd reports onError later on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdNative {

    private static final String TAG = "TTAdNative";

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        Log.d(TAG, "loadSplashAd: no ad service here");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-1, "no ad: ad service not available");
            }
        });
    }
}
