/*
 * Defines the log message catalogue and a static debug logger for ad-network events, activity
 * lifecycle and consent events. Each message string starts with an MSG code that groups it by
 * source: 2xx Google, 3xx phone lifecycle, 4xx Facebook, 5xx Unity, 6xx IronSource, 7xx consent
 * and 000 for a test line. Callers pass one of these strings to log, sometimes with runtime detail
 * appended. All state is static and shared process-wide. logEnabled decides whether anything is
 * written, logTag names the Android log tag, and logCounter numbers the lines actually written.
 */
package com.bravevio;

import android.util.Log;

/**
 * Every member is static, so the class is used only through its name, and being abstract it cannot
 * be instantiated directly.
 */
abstract class AdMessageLog {
    /**
     * A boxed Boolean that log unboxes in its if test, so it must hold true or false, not null.
     * SplashActivity copies testMode into it on every splash start.
     */
    public static Boolean logEnabled = false;
    /**
     * Passed unchanged as the tag of every Log.d call, so filtering logcat by this value shows
     * only these messages.
     */
    public static String logTag = "TAG1";
    /**
     * The number the next written line will carry. It starts at 1, and SplashActivity resets it to
     * 1 so numbering restarts with each splash screen.
     */
    public static int logCounter = 1;
    // Google message
    // ..............
    public static String googleInterstitialCreated = "MSG200:Google InterstitialAd was created successfully";
    /**
     * Messages without a trailing separator are complete on their own and are logged as they
     * stand.
     */
    public static String googleFullScreenClicked = "MSG201:Google FullScreenContent was clicked";
    public static String googleFullScreenDismissed = "MSG202:Google FullScreenContent was dissmissed";
    public static String googleFullScreenShowFailed = "MSG203:Google , Failed To Show FullScreenContent";
    public static String googleFullScreenImpression = "MSG204:Google , FullScreenContent Ad Impression";
    public static String googleFullScreenShown = "MSG205:Google, FullScreenContent was showed";
    /**
     * Strings ending in a colon and space, or in an equals sign, are prefixes: callers append the
     * error or value after them. For example, this one is followed by the load error text.
     */
    public static String googleInterstitialLoadFailed = "MSG206:Google Interstitial ad Failed to load with error : ";
    public static String googleInterstitialLoaded = "MSG207:Google Interstitial Ad was loaded successfully";
    public static String googleAppOpenLoadFailed = "MSG208:Google ApplicationOpenAd failed to load";
    public static String googleAppOpenLoaded = "MSG209:Google ApplicationOpenAd was loaded successfully.";
    public static String googleBannerClicked = "MSG210:Google banner ad clicked";
    public static String googleBannerClosed = "MSG211:Google banner ad closed";
    public static String googleBannerLoadFailed = "MSG212:Google banner ad failed to load with error:";
    public static String googleBannerImpression = "MSG213:Google banner ad impression";
    public static String googleBannerLoaded = "MSG214:Google banner ad loaded successfully";
    public static String googleBannerOpened = "MSG215:Google banner ad opened";
    public static String googleInterstitialRequested = "MSG216:Google Interstitial ad was requested!";
    /**
     * The request-failed messages list the conditions the requesting code checks before giving up:
     * a null ad or listener, or a priority value it does not accept.
     */
    public static String googleInterstitialRequestFailed = "MSG217:Failed to request Google Interstitial ad , Maybe the interstitial or listener are null , or priority not correct!!!";
    public static String googleRewardedCreated = "MSG218:Google Rewarded Ad was created successfully";
    public static String googleRewardedLoadFailed = "MSG219:Google rewarded ad Failed to load with error : ";
    public static String googleRewardedLoaded = "MSG220:Google rewarded ad loaded successfully";
    public static String googleAppOpenShowComplete = "MSG221:Google ApplicationOpenAd onShowAdComplete()";
    public static String googleAppOpenCallbackSet = "MSG222:Google AppOpenAd setFullScreenContentCallback function called";
    public static String googleAppOpenAlreadyShowing = "MSG223:Google ApplicationOpenAd is already showing.";
    public static String googleAppOpenNotReady = "MSG224:Google ApplicationOpenAd is not ready yet.";
    // ..............
    // phone message
    // ..............
    public static String phoneOnStart = "MSG300:Phone OnStart function was called!";
    public static String activityDestroyed = "MSG301:Activity was destroyed !";
    public static String phonePaused = "MSG302:Phone PauseButton was pressed ! Maybe other activity are shown on the principal activity";
    public static String phoneResumed = "MSG303:Phone onResume was pressed! or maybe the activity was shown again";
    public static String phoneStopped = "MSG304:Phone OnStop was pressed!";
    public static String phoneBackPressed = "MSG305:Phone BackButton was pressed!";
    /**
     * Messages 306 to 310 hold only their code and colon. Anything logged with them is whatever
     * text the caller appends.
     */
    public static String spareMessage306 = "MSG306:";
    public static String spareMessage307 = "MSG307:";
    public static String spareMessage308 = "MSG308:";
    public static String spareMessage309 = "MSG309:";
    public static String spareMessage310 = "MSG310:";
    // ..............
    // facebook message
    // ..............
    public static String facebookBannerError = "MSG400:Facebook ad banner error :";
    public static String facebookBannerLoaded = "MSG401:Facebook banner ad loaded successfully";
    public static String facebookBannerClicked = "MSG402:Facebook banner ad clicked";
    public static String facebookBannerImpression = "MSG403:Facebook banner ad on logging impression";
    public static String facebookInterstitialDismissed = "MSG404:Facebook Interstitial ad dismissed.";
    public static String facebookInterstitialImpression = "MSG405:Facebook Interstitial ad impression logged!";
    public static String facebookInterstitialDisplayed = "MSG406:Facebook Interstitial ad displayed.";
    public static String facebookInterstitialLoadFailed = "MSG407:Facebook Interstitial ad failed to load with error : ";
    public static String facebookInterstitialClicked = "MSG408:Facebook Interstitial ad clicked!";
    public static String facebookInterstitialLoaded = "MSG409:Facebook Interstitial ad loaded successfully";
    public static String facebookInterstitialRequested = "MSG410:Facebook Interstitial ad was requested!";
    public static String facebookInterstitialRequestFailed = "MSG411:Failed to request Facebook Interstitial ad , Maybe the interstitial or listener are null , or priority not correct";
    // ..............
    // Unity message
    // ..............
    public static String unityBannerLoaded = "MSG500:Unity banner Ad loaded successfully";
    public static String unityBannerClicked = "MSG501:Unity banner Ad clicked";
    public static String unityBannerLoadFailed = "MSG502:Unity Unity banner Ad failed to load with error = ";
    public static String unityBannerLeftApp = "MSG503:Unity banner ad left the application";
    /**
     * The code carries an A suffix, so a log search for MSG503 also matches this line as well as
     * the left-application message above.
     */
    public static String unityBannerShown = "MSG503A:Unity banner ad shown";
    /**
     * Completed by the caller with the placement ID that finished loading.
     */
    public static String unityInterstitialLoaded = "MSG504:Unity Interstitial Ad loaded for placementID : ";
    public static String unityInterstitialLoadFailed = "MSG505:Unity Interstitial Ad failed to load : ";
    public static String unityInterstitialShowFailed = "MSG506:Unity Interstitial Ad failed to show : ";
    public static String unityInterstitialShowStarted = "MSG507:Unity Interstitial Ad Show Start";
    public static String unityInterstitialClicked = "MSG508:Unity Interstitial Ad Clicked";
    public static String unityInterstitialClosed = "MSG509:Unity Interstitial Ad closed";
    public static String unityInitialized = "MSG510:Unity Ads Initialized successfully !!!";
    public static String unityInitFailed = "MSG511:Unity Ads Initialization failed with error = ";
    public static String unityInterstitialRequested = "MSG512:Unity Interstitial ad was requested ";
    public static String unityInterstitialRequestFailed = "MSG513:Failed to request Unity Interstitial ad , Maybe the listener are null or the name of the unit or the priority not correct!!!";
    // ..............
    // ironSource message
    // ..............

    public static String ironSourceInitialized = "MSG600:IronSource SDK Initialization Complete";
    public static String ironSourceInterstitialReady = "MSG601:IronSource Interstitial Ad Ready to show";
    public static String ironSourceInterstitialLoadFailed = "MSG602:IronSource Interstitial Ad failed to load";
    public static String ironSourceInterstitialShowStarted = "MSG603:IronSource Interstitial showing Ad started ";
    public static String ironSourceInterstitialShown = "MSG604:IronSource Interstitial Ad shown successfully ";
    public static String ironSourceInterstitialShowFailed = "MSG605:IronSource Interstitial Ad failed to show";
    public static String ironSourceInterstitialClicked = "MSG606:IronSource Interstitial Ad clicked";
    public static String ironSourceInterstitialClosed = "MSG607:IronSource Interstitial Ad closed";
    public static String ironSourceInterstitialRequested = "MSG608:IronSource Interstitial ad was requested ";
    public static String ironSourceInterstitialRequestFailed = "MSG609:Failed to request IronSource Interstitial ad , Maybe the listener are null or the name of the unit or the priority not correct!!!";
    public static String ironSourceBannerLoaded = "MSG610:IronSource Banner Ad loaded";
    public static String ironSourceBannerLoadFailed = "MSG611:IronSource Banner Ad failed to load";
    public static String ironSourceBannerClicked = "MSG612:IronSource Banner Ad clicked";
    public static String ironSourceBannerLeftApp = "MSG613:IronSource Banner Ad Left Application";
    public static String ironSourceBannerPresented = "MSG614:IronSource Banner Ad Screen Presented ";
    public static String ironSourceBannerDismissed = "MSG615:IronSource Banner Ad Screen Dismissed ";
    public static String ironSourceRewardedAvailable = "MSG616:IronSource Rewarded Ad Available";
    public static String ironSourceRewardedUnavailable = "MSG617:IronSource Rewarded Ad unAvailable";
    public static String ironSourceRewardedOpened = "MSG618:IronSource Rewarded Ad opened";
    public static String ironSourceRewardedShowFailed = "MSG619:IronSource Rewarded Ad failed to show";
    public static String ironSourceRewardedClicked = "MSG620:IronSource Rewarded Ad clicked";
    public static String ironSourceRewardGiven = "MSG621:IronSource Rewarded Ad gift rewarded";
    public static String ironSourceRewardedClosed = "MSG622:IronSource Rewarded Ad closed";
    public static String ironSourceRewardedLoadFailed = "MSG623:IronSource Rewarded Ad loading ad failded";
    /**
     * Logged when the ad form value given at initialization is none of the three names in the
     * text.
     */
    public static String ironSourceFormInvalid = "MSG624:IronSource ADS_Form must be = BANNER or INTERSTITIAL or REWARDED_VIDEO , Change it in the initialization!!!";
    // ..............
    // consent message
    // ..............
    public static String consentGatheringFailed = "MSG700:Consent gathering failed";
    public static String consentGathered = "MSG701:Consent has been gathered";
    public static String consentFormShowFailed = "MSG702:Error showing ConsentForm ! maybe your phone not connected to the internet ";
    public static String consentFormDismissed = "MSG703:ConsentForm has been dissmissed";
    public static String userRejectedAds = "MSG704:This user not accept watching ads!!!";
    public static String userAcceptedAds = "MSG705:This user accept watching ads!!!";
    /**
     * These two prefixes are followed by the printed result of the call named in each text.
     */
    public static String mobileAdsInitStatus = "MSG706:MobileAds.getInitializationStatus() = ";
    public static String audienceNetworkInitStatus = "MSG707:AudienceNetworkAds.isInitialized(Context) = ";
    // ..............
    public static String testLogMessage = "MSG000:This is a test log message!!!";

    // Writes a numbered debug message when logging is enabled
    public static void log(String message) {
        if (logEnabled) {
            Log.d(logTag, "(" + String.valueOf(logCounter) + "):" + message);
            // The counter advances only inside the enabled branch, so messages skipped while
            // logging is off use no number and the written lines stay consecutive.
            logCounter = logCounter + 1;
        }
    }
}
