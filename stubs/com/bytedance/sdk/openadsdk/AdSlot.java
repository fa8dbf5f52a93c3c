/*
 * Stand-in for the Pangle ad SDK's AdSlot, which no registry serves: the splash ad request that
 * TTAdNative.loadSplashAd takes; no ad service reads its settings.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
