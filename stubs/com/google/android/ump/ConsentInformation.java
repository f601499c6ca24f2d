// Stand-in for the Google UMP consent SDK: not the real SDK; called members only.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    // The status is kept on the device, as consent is, so a later start reads it back.
    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return store.getInt("status", ConsentStatus.UNKNOWN);
    }

    public boolean canRequestAds() {
        int consentStatus = getConsentStatus();
        return consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        // Ignores its arguments and never fails: on the main looper it stores NOT_REQUIRED and
        // reports success, where the SDK asks its server for the status.
        new Handler(Looper.getMainLooper()).post(() -> {
            store.edit().putInt("status", ConsentStatus.NOT_REQUIRED).apply();
            successListener.onConsentInfoUpdateSuccess();
        });
    }

    public static class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int OBTAINED = 1;
        public static final int NOT_REQUIRED = 2;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
