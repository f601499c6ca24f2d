// Stand-in for the Google gms ads SDK: not the real SDK; called members only.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
}
