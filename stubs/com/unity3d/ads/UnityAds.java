// Stand-in for the Unity Ads SDK: not the real SDK; called members only.
package com.unity3d.ads;

public class UnityAds {
    /**
     * Empty; never calls the listener.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
    }
}
