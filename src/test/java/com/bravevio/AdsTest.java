/*
 * Drives the ad code under Robolectric with a paused main looper: static flags in adsfile.Global1
 * choose which interstitial is shown, listeners log numbered messages through AdMessageLog and
 * start CountDownTimers, and idle advances the clock so those timers run. Log codes are pulled out
 * of the logged text with a regular expression and compared in order. Because the flags, the ad
 * unit ids and the logging switch are all static, each test resets what it relies on before it
 * starts or restores it when it ends.
 */
package com.bravevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 2, 6 and 7: consent, the interstitials and the ad listeners. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Names of the timers built by timer(), in the order their onFinish ran.
     */
    private final List<String> fired = new ArrayList<>();

    @Before
    public void setUp() {
        // Global1 fields are static and outlive a test, so every test starts with no interstitial
        // marked loaded and test units switched off.
        adsfile.Global1.mContext = app;
        adsfile.Global1.testMode = false;
        adsfile.Global1.fb_loaded = adsfile.Global1.unity_loaded = adsfile.Global1.irons_loaded = false;
    }

    /**
     * A 10 ms countdown with a 10 ms tick; it finishes only once idle has moved the looper clock
     * past its end.
     */
    private CountDownTimer timer(String name) {
        return new CountDownTimer(10, 10) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() { fired.add(name); }
        };
    }

    private static void idle(long millis) {
        // Runs every main looper task and timer that falls due within the next millis of simulated
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The codes of the messages logged since logging was switched on, in order. */
    private static List<String> codes(String prefix) {
        List<String> codes = new ArrayList<>();
        // Only messages under AdMessageLog.logTag are scanned, and only the first match in each is
        // kept. A prefix of "6" matches MSG608, and the class "[46]" matches codes that start with
        // 4 or 6; messages with no match are skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdMessageLog.logTag)) {
            Matcher m = Pattern.compile("MSG" + prefix + "\\d*").matcher(item.msg);
            if (m.find()) codes.add(m.group());
        }
        return codes;
    }

    @Test
    public void consentAnswerLeadsToTheIronSourceInterstitial() {
        // The second start finds consent already known and shows the interstitial all the same.
        for (int start = 1; start <= 2; start++) {
            // The log is cleared on each start so the second start's codes are not mixed with
            // those of the first.
            ShadowLog.clear();
            Robolectric.buildActivity(SplashActivity.class).create();
            // Logging is switched on only after create, so the codes below are the ones produced
            // while the looper runs.
            AdMessageLog.logEnabled = true;
            // 300 ms is enough for the consent callback and the 10 ms timers that follow it.
            idle(300);
            assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, adsfile.getConsentStatus());
            assertTrue(adsfile.Global1.YouCanShowOpenAPP_ADS);
            // requested, initialised, ready, then shown by the timer: opened, shown, closed
            assertEquals(List.of("MSG608", "MSG600", "MSG601", "MSG603", "MSG604", "MSG607"), codes("6"));
            // The flag is cleared again once the interstitial has been shown.
            assertFalse(adsfile.Global1.irons_loaded);
        }
    }

    @Test
    public void displayInterstitialsFollowsTheLoadedFlags() throws Exception {
        Field fb = SplashActivity.class.getDeclaredField("inter_facebook1");
        fb.setAccessible(true);
        fb.set(null, new InterstitialAd(app, LesVariables.interstitial1FB));
        // Showing the IronSource interstitial clears its flag; fb alone leaves it.
        boolean[][] flags = {{false, false, true}, {true, false, true}, {true, true, true}, {false, true, false}};
        boolean[] ironShown = {true, false, true, false};
        for (int i = 0; i < flags.length; i++) {
            adsfile.Global1.fb_loaded = flags[i][0];
            adsfile.Global1.unity_loaded = flags[i][1];
            adsfile.Global1.irons_loaded = flags[i][2];
            SplashActivity.Display_Interstitials();
            // IronSource counts as shown only when its flag was set before the call and is cleared
            // after it. For example, case 3 starts with false and so always counts as not shown.
            assertEquals("case " + i, ironShown[i], flags[i][2] && !adsfile.Global1.irons_loaded);
        }
        fb.set(null, null);
    }

    @Test
    public void loadInterstitialTakesTheCompanysBranch() {
        AdMessageLog.logEnabled = true;
        adsfile.Global1.testMode = null; // never set: test units stay off
        // a company name built at runtime takes its branch as the literal does
        adsfile.loadInterstitial("id", app, new String("iron_only"), null, null, null, null, null,
                adsfile.ironInterstitialListener(timer("ready"), null, null, null));
        // The listener starts the ready timer when the load succeeds; 50 ms lets that timer
        // finish.
        idle(50);
        assertTrue(adsfile.Global1.irons_loaded);
        assertEquals(List.of("ready"), fired);
        // fb+iron without the Facebook listener loads nothing
        adsfile.loadInterstitial("id", app, "fb+iron", null, null, new InterstitialAd(app, "x"), null, null,
                adsfile.ironInterstitialListener(null, null, null, null));
        // The flag is still true from the previous load, so this check shows that the call did not
        // clear it.
        assertTrue(adsfile.Global1.irons_loaded);
        adsfile.loadInterstitial("id", app, "admob", null, null, null, null, null, null);
        // The codes come from all three loadInterstitial calls, in order.
        assertEquals(List.of("MSG608", "MSG601", "MSG411", "MSG609"), codes("[46]"));

        String google = LesVariables.interstitial1GOOGLE;
        // testMode is still null here, so the ad unit ids must not change.
        adsfile.useTestAdUnits();
        assertEquals(google, LesVariables.interstitial1GOOGLE);
        adsfile.Global1.testMode = true;
        adsfile.useTestAdUnits();
        // With testMode true, the interstitial and banner ids are replaced by the fixed test ids
        // asserted here.
        assertEquals("ca-app-pub-3940256099942544/1033173712", LesVariables.interstitial1GOOGLE);
        assertEquals("ca-app-pub-3940256099942544/6300978111", LesVariables.banner1GOOGLE);
        // These ids are static and shared by every test, so they are written back to their values
        // after the check.
        LesVariables.interstitial1GOOGLE = google;
        LesVariables.banner1GOOGLE = "YOUR_BANNER_ID";
        LesVariables.rewarded1GOOGLE = "YOUR_REWARDED_ID";
        LesVariables.appOpen1GOOGLE = "YOUR_APP_KEY";
    }

    @Test
    public void listenersLogAndStartTheirTimers() {
        AdMessageLog.logEnabled = true;
        adsfile.Global1.consentInformation55 = UserMessagingPlatform.getConsentInformation(app);
        adsfile.Global1.YouCanShowOpenAPP_ADS = false;
        adsfile.consentUpdateSuccessListener(null, timer("consent")).onConsentInfoUpdateSuccess();
        adsfile.consentUpdateFailureListener().onConsentInfoUpdateFailure(new FormError("offline"));
        IronSourceError error = new IronSourceError("no fill");
        adsfile.ironBannerListener(timer("bannerRetry")).onAdLoadFailed(error);
        // A listener built with a null timer must still log the failure without starting anything.
        adsfile.ironBannerListener(null).onAdLoadFailed(error);
        LevelPlayInterstitialListener inter = adsfile.ironInterstitialListener(
                timer("ready"), timer("closed"), timer("showFailed"), timer("loadFailed"));
        inter.onAdClosed(null);
        inter.onAdShowFailed(error, null);
        inter.onAdLoadFailed(error);
        // A click only logs; it starts no timer, so nothing for it appears in fired.
        inter.onAdClicked(null);
        adsfile.facebookAdListener(timer("reload")).onError(null, new AdError(1001, "no fill"));
        adsfile.facebookAdListener(null).onLoggingImpression(null);
        // Every timer lasts 10 ms, so 100 ms finishes them all. The consent timer fires last
        // although its listener ran first, so its timer starts after the others.
        idle(100);
        assertTrue(adsfile.Global1.YouCanShowOpenAPP_ADS);
        assertFalse(adsfile.Global1.irons_loaded);
        assertEquals(List.of("bannerRetry", "closed", "showFailed", "loadFailed", "reload", "consent"), fired);
        assertEquals(List.of("MSG702", "MSG611", "MSG611", "MSG607", "MSG605", "MSG602", "MSG606", "MSG400", "MSG403", "MSG701"),
                codes("[467]"));
        // These indices count every message under the tag. Message 1 is the consent failure and
        // message 8 is the Facebook error, with its code 1001 at the end.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AdMessageLog.logTag);
        assertTrue(logs.get(1).msg.endsWith("with error:offline"));
        assertTrue(logs.get(8).msg.endsWith("error :no fill error code = 1001"));
    }
}
