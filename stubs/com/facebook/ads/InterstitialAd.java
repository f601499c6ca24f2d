// Stand-in for the Facebook ads SDK: not the real SDK; called members only.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Empty like show and destroy; the SDK loads, shows and frees ads.
     */
    public void loadAd(LoadConfig config) {
    }

    public void show() {
    }

    public void destroy() {
    }

    public static class LoadConfig {
        private LoadConfig() {
        }
    }

    public static class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }
}
