/*
 * Stand-in for the Pangle ad SDK's TTSplashAd, which no registry serves: the splash ad type that
 * SplashActivity handles. The stand-in TTAdNative never delivers one.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
