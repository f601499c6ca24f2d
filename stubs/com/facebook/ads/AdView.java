// Stand-in for the Facebook ads SDK: not the real SDK; called members only.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId) {
        super(context);
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Empty: unlike the SDK, nothing loads and no listener is called.
     */
    public void loadAd(LoadConfig config) {
    }

    public static class LoadConfig {
        private LoadConfig() {
        }
    }

    public static class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(AdListener adListener) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }
}
