/*
 * Helpers for an Android app that load banner and interstitial ads from Google, Facebook,
 * IronSource or Unity, pick the network by a plain string, and also open share and store-rating
 * screens and handle the consent flow. All shared state lives in the static fields of the nested
 * Global1 class. Ad load methods reset the per-network loaded flags there before each request, and
 * the listener factories fill them in. The listener factories take CountDownTimer objects as
 * deferred actions and start them on ad or consent events, so the caller's onFinish runs after the
 * countdown. Global1.mContext must be set before a network warning can show, and
 * consentInformation55 must be set before the consent listeners or getConsentStatus run.
 */
package com.bravevio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.io.File;

/**
 * Holds only static members and is never meant to be instantiated; being abstract keeps it from
 * being constructed directly.
 */
abstract class adsfile {

    /**
     * Replaced by each Google banner load, so it always holds the most recent banner request and
     * nothing older.
     */
    static AdRequest lastBannerRequest ;
    /**
     * Replaced by each Google interstitial load in loadInterstitial.
     */
    static AdRequest lastInterstitialRequest ;
    /**
     * Adds one banner view to the given layout and loads it for the network named by company
     * ("google", "fb" or "iron"). Each branch also needs its own view to be non-null. Since
     * company is a single string, at most one branch runs. String.valueOf turns a null company
     * into "null", which matches no branch, so nothing loads and the warning toast shows.
     */
    public static void showBanner(String ADs_banner_id , String company , LinearLayout linearlayout_for_adsBanner, AdView bannerGoogle , AdListener bannerListener_Google,com.facebook.ads.AdView adView_facebook, com.facebook.ads.AdListener adListener_Facebook, IronSourceBannerLayout bannerLayout_iron, LevelPlayBannerListener Listener_iron){
        // Warns first, so a mistyped network name is reported even though the branches below then
        // silently do nothing.
        adsfile.warnUnknownNetwork(company) ;
        // testMode is a boxed Boolean that starts as null, so the null check avoids an unboxing
        // NullPointerException.
        if((Global1.testMode) != null && Global1.testMode){
            // Add a test device to show Test Ads
            AdSettings.addTestDevice("e855e5ed-67ff-4726-baef-3f768e22507f");
        }

         // The container is made visible before any ad view is added, so a banner that loads later
         // appears without another visibility change.
         if(linearlayout_for_adsBanner != null){linearlayout_for_adsBanner.setVisibility(View.VISIBLE);}
            // Google branch: only the ad unit id depends on testMode; both paths build an
            // identical empty AdRequest. For example, with testMode true, ADs_banner_id is ignored
            // and the fixed test unit is used instead.
            if (bannerGoogle != null && (String.valueOf(company).equals("google"))){

                if(Global1.testMode != null && Global1.testMode){
                    lastBannerRequest = new AdRequest.Builder().build();
                    bannerGoogle.setAdUnitId("ca-app-pub-3940256099942544/6300978111");}// test banner ad unit

else{
                    lastBannerRequest = new AdRequest.Builder().build();
                    bannerGoogle.setAdUnitId(ADs_banner_id);}
                // The unit id must already be set here, because an AdView loads using whatever
                // unit it holds at this moment.
                bannerGoogle.loadAd(lastBannerRequest);
                bannerGoogle.setAdListener(bannerListener_Google);
                linearlayout_for_adsBanner.addView(bannerGoogle);
            }
        // Facebook branch: the listener travels inside the load config rather than being set on
        // the view, and the view is attached before loading.
        if( adView_facebook != null && ((String.valueOf(company).equals("fb")))) {
            linearlayout_for_adsBanner.addView(adView_facebook);
            adView_facebook.loadAd(adView_facebook.buildLoadAdConfig().withAdListener(adListener_Facebook).build());}

// IronSource branch: the listener is attached before the view is added and before
// IronSource.loadBanner, so a fast load or failure callback still reaches it.
if(bannerLayout_iron != null && (String.valueOf(company).equals("iron"))) {
                bannerLayout_iron.setLevelPlayBannerListener(Listener_iron);
// Add banner to your Activity Layout
                linearlayout_for_adsBanner.addView(bannerLayout_iron);
// Load the banner you need by calling IronSource’s API
                IronSource.loadBanner(bannerLayout_iron);
            }



        }



    /**
     * Opens the system share sheet with a Play Store link. For AppName "Foo" and Packagename
     * "com.bravevio", the subject becomes "Foo(com.bravevio)" and the text is the store URL ending
     * in "id=com.bravevio".
     */
    public static void shareApp(Context context, String Packagename, String AppName){

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application
                // context, start the chooser.
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=" + Packagename;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,AppName + "(" + Packagename + ")");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                context.startActivity(sharingIntent) ;
            }



    /**
     * Shows a long toast on Global1.mContext unless the value is exactly "google", "fb" or "iron".
     * The match is case-sensitive, so "Google" or null also trigger it.
     */
    public static void warnUnknownNetwork(String company_networking){
        if(!"google".equals(company_networking) && !"fb".equals(company_networking) && !"iron".equals(company_networking) ){
            Toast.makeText(Global1.mContext, "Please choose whichcompany you want ! for showing banner ads choose between : google or bf or unity", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Requests an interstitial from the networks named by company. The accepted values are
     * "fb_only", "google_only", "unity_only", "fb+unity", "fb+iron" and "iron_only". The checks
     * are separate ifs on one string, so at most one branch runs, and any other value loads
     * nothing and logs nothing. Each branch clears its loaded flags before requesting, so a stale
     * true from an earlier ad is not read while the new load is pending. If a required argument is
     * null, the branch makes no request and only logs the failure messages.
     */
    public static void loadInterstitial(
            String ADs_interstitial_id,
            Context contexte,
            String company,
            InterstitialAd googleInterstitial,
            InterstitialAdLoadCallback googleInterstitialCallback,
            com.facebook.ads.InterstitialAd fbInterstitial,
            InterstitialAdListener fbInterstitialCallback,
            IUnityAdsLoadListener unity_InterstitialCallback,
            LevelPlayInterstitialListener IronAds_InterstitialCallback
    ){
        // Runs first so that, in test mode, the Google ids in LesVariables already point at test
        // units.
        adsfile.useTestAdUnits();
        if(String.valueOf(company).equals("fb_only")){
            if(fbInterstitial != null & fbInterstitialCallback != null)  {
                // Reset here; the Facebook listener supplied by the caller is expected to set it
                // again on load.
                Global1.fb_loaded = false;
                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbInterstitialCallback)
                        .build()
                );
                AdMessageLog.log(AdMessageLog.facebookInterstitialRequested);
            }
            else {
                AdMessageLog.log(AdMessageLog.facebookInterstitialRequestFailed);
            }
        }


        if(String.valueOf(company).equals("google_only")) {
            if (googleInterstitial != null && googleInterstitialCallback != null) {
                Global1.google_loaded = false;
                lastInterstitialRequest = new AdRequest.Builder().build();
                // Google's static InterstitialAd.load delivers the ad through
                // googleInterstitialCallback. The googleInterstitial argument is only checked for
                // null and is not otherwise used here.
                InterstitialAd.load(contexte, ADs_interstitial_id, lastInterstitialRequest,googleInterstitialCallback);
                AdMessageLog.log(AdMessageLog.googleInterstitialRequested);
            }
            else
            {
                AdMessageLog.log(AdMessageLog.googleInterstitialRequestFailed);
            }
        }


        if(String.valueOf(company).equals("unity_only")) {
            if (unity_InterstitialCallback != null) {
                Global1.unity_loaded = false;
                // Unity loads the placement stored in LesVariables.unity1Interstitial;
                // ADs_interstitial_id plays no part in this branch.
                UnityAds.load(LesVariables.unity1Interstitial, unity_InterstitialCallback);
                AdMessageLog.log(AdMessageLog.unityInterstitialRequested);
            }
            else {
                AdMessageLog.log(AdMessageLog.unityInterstitialRequestFailed);
            }
        }

        if(String.valueOf(company).equals("fb+unity"))
        {
            // Combined branches need every argument for both networks. If any one is null, neither
            // network is requested and both failure messages are logged.
            if (fbInterstitial != null & fbInterstitialCallback != null & unity_InterstitialCallback != null)
            {
                // The chained assignment clears both flags in one statement: the right-hand
                // assignment yields false, which is then assigned to fb_loaded.
                Global1.fb_loaded = Global1.unity_loaded = false;
                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbInterstitialCallback)
                        .build()
                );
                UnityAds.load(LesVariables.unity1Interstitial, unity_InterstitialCallback);
                AdMessageLog.log(AdMessageLog.facebookInterstitialRequested);
                AdMessageLog.log(AdMessageLog.unityInterstitialRequested);
            }
            else
            {
                AdMessageLog.log(AdMessageLog.unityInterstitialRequestFailed);
                AdMessageLog.log(AdMessageLog.facebookInterstitialRequestFailed);

            }
        }


        if(String.valueOf(company).equals("fb+iron"))
        {
            if (fbInterstitial != null & fbInterstitialCallback != null & IronAds_InterstitialCallback != null)
            {
                Global1.fb_loaded = Global1.irons_loaded = false;
                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbInterstitialCallback)
                        .build()
                );
                // The IronSource interstitial listener is process-wide, so it must be set before
                // loadInterstitial; the last listener set receives every later callback.
                IronSource.setLevelPlayInterstitialListener(IronAds_InterstitialCallback);
                IronSource.loadInterstitial();
                AdMessageLog.log(AdMessageLog.facebookInterstitialRequested);
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialRequested);
            }
            else
            {
                AdMessageLog.log(AdMessageLog.facebookInterstitialRequestFailed);
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialRequestFailed);
            }
        }
        if(String.valueOf(company).equals("iron_only")) {
            if (IronAds_InterstitialCallback != null) {
                Global1.irons_loaded = false;
                IronSource.setLevelPlayInterstitialListener(IronAds_InterstitialCallback);
                IronSource.loadInterstitial();
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialRequested);
            }
            else {
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialRequestFailed);
            }
        }
        
        
    }


    /**
     * Tries the Play Store app through the market: scheme first, then falls back to the web page
     * through openStoreLink.
     */
    public static void rateApp(Context context, String Packagename){
        String prefixForApp = "market://details?id=";
        String prefixForBrowser = "http://play.google.com/store/apps/details?id=";

        openStoreLink(prefixForApp, prefixForBrowser, context, Packagename);

    }
    /**
     * Builds each URI by plain concatenation of prefix and package name, with no encoding of
     * packageName.
     */
    public static void openStoreLink(String prefixForApp, String prefixForBrowser, Context context, String packageName) {
        try {
            Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse(prefixForApp + packageName));
            rateApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(rateApp);
        } catch (ActivityNotFoundException ani) {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(prefixForBrowser + packageName));
            browse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browse);
        }

    }



    /**
     * Starts IronSource for one ad unit type. adFormat must be the name of an IronSource.AD_UNIT
     * constant because valueOf maps the string onto it; the completion callback only logs which
     * format finished.
     */
    public static void initIronSource(Context context_, String IRON_apiKey, String adFormat){
        if(adFormat != "BANNER" && adFormat != "INTERSTITIAL" && adFormat != "REWARDED_VIDEO"){
            // Logging is the only effect of this check; initialization below still runs.
            AdMessageLog.log(AdMessageLog.ironSourceFormInvalid);
        }
        IronSource.init(context_, IRON_apiKey, new InitializationListener() {
            @Override
            public void onInitializationComplete() {
                AdMessageLog.log(AdMessageLog.ironSourceInitialized +  " For : " + adFormat);

            }

        }, IronSource.AD_UNIT.valueOf(adFormat));
    }







    /**
     * Builds a banner listener that only logs events, except load failure, which also starts
     * retreyCounter when it is non-null. That timer's onFinish is where a caller can schedule a
     * reload.
     */
    public static LevelPlayBannerListener ironBannerListener (CountDownTimer retreyCounter){
        return new LevelPlayBannerListener() {
            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                AdMessageLog.log(AdMessageLog.ironSourceBannerLoadFailed + " with error :" + ironSourceError.getErrorMessage());
              // Starting the timer defers the caller's retry until the countdown ends instead of
              // retrying in a tight loop.
              if(retreyCounter!= null){  retreyCounter.start();}
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceBannerClicked);
            }

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceBannerLeftApp);
            }

            @Override
            public void onAdLoaded(AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceBannerLoaded);
            }

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceBannerDismissed);

            }

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceBannerPresented);
            }
        };
    }

    /**
     * Maps four interstitial events onto the caller's timers: ready, closed, show failed and load
     * failed. A null timer simply means no follow-up for that event; the other events only log.
     */
    public static LevelPlayInterstitialListener ironInterstitialListener(CountDownTimer fctOnAdReady, CountDownTimer fctOnAdClosed, CountDownTimer fctOnAdShowFailed, CountDownTimer fctOnAdLoadFailed) {

        return new LevelPlayInterstitialListener() {
            @Override
            public void onAdClicked(AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialClicked);
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialShowStarted);
            }

            @Override
            public void onAdReady(AdInfo adInfo) {

                // This is the counterpart of the reset in loadInterstitial: irons_loaded is set to
                // true only here, once an ad is ready to show.
                Global1.irons_loaded = true;
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialReady);
                if(fctOnAdReady!= null)
{
    fctOnAdReady.start();
}
            }
            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialLoadFailed + " with error : " + ironSourceError.getErrorMessage());
                if(fctOnAdLoadFailed!= null){fctOnAdLoadFailed.start();}
            }
            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialShowFailed + " with error : " + ironSourceError.getErrorMessage());
                if(fctOnAdShowFailed!= null){fctOnAdShowFailed.start();}


            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialClosed);
                if(fctOnAdClosed!= null){fctOnAdClosed.start();}

            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
                AdMessageLog.log(AdMessageLog.ironSourceInterstitialShown);
            }
        };
    }



    /**
     * Returns a listener that, once consent info updates, loads the consent form and shows it only
     * if required. If the form is dismissed without an error, it sets YouCanShowOpenAPP_ADS, logs
     * the status and starts ExtraFct. A dismissal with an error leaves the flag unchanged and
     * starts nothing.
     */
    public static ConsentInformation.OnConsentInfoUpdateSuccessListener consentUpdateSuccessListener (Activity activity_, CountDownTimer ExtraFct){

        return new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                // The consent information state was updated.
                // You are now ready to check if a form is available.

                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity_,
                        new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError formError) {
                                if (formError != null) {
                                  AdMessageLog.log(AdMessageLog.consentGatheringFailed);
                                } else {
                                    Global1.YouCanShowOpenAPP_ADS = true;
                                    AdMessageLog.log(AdMessageLog.consentGathered);
                                    // getConsentStatus reads Global1.consentInformation55, so that
                                    // field must already be assigned when this callback fires.
                                    AdMessageLog.log("consentstatus = " + adsfile.getConsentStatus());
                                    if(ExtraFct != null) {ExtraFct.start();}
                                }
                            }
                        }
                );

            }
        };
    }

    /**
     * Returns a failure listener that only logs; it starts no timer and leaves
     * YouCanShowOpenAPP_ADS as it was.
     */
    public static ConsentInformation.OnConsentInfoUpdateFailureListener consentUpdateFailureListener (){
        return new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(FormError formError) {
                // Handle the error.
                AdMessageLog.log("consentstatus = " + adsfile.getConsentStatus());
                // formError is dereferenced without a check, which relies on the UMP SDK always
                // passing a non-null error to this callback.
                AdMessageLog.log(AdMessageLog.consentFormShowFailed + " with error:"  + formError.getMessage());

            }
        };
    }


    /**
     * Facebook banner listener: an error logs the message and code and starts CounterReloadAds
     * when it is non-null, while the other events only log.
     */
    public static com.facebook.ads.AdListener facebookAdListener(CountDownTimer CounterReloadAds){
        return new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                AdMessageLog.log(AdMessageLog.facebookBannerError
                        + adError.getErrorMessage()
                        + " error code = " + adError.getErrorCode()
                );
                if(CounterReloadAds != null){CounterReloadAds.start();}

            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdMessageLog.log(AdMessageLog.facebookBannerLoaded);
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdMessageLog.log(AdMessageLog.facebookBannerClicked);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdMessageLog.log(AdMessageLog.facebookBannerImpression);
            }
        };
    }

    /**
     * Process-wide static state shared by the methods above and by the app's activities. Values
     * live as long as the process and are visible to every caller.
     */
    public static class Global1 {
        public static final int REQ_CODE = 100;
        public static final Integer ACCESS_NETWORK_STAT  = 1;
        public static final Integer WRITE_EXST  = 3;
        public static final Integer READ_EXST  = 4;
        public static String [] TheTitles ;
        public static String [] EnglishList ;
        public static String langue1;
        static String[] list111;
        static String[] list1_;
        static String[] list222;
        static String[] list333;
        static String[] listLangues;
        static Integer numLangue;
        public static Integer int1;
        public static Integer int2;
        public static Integer valeur1;
        public static Integer valeur2;
        static Integer kkk;
        /**
         * Context used by warnUnknownNetwork for its toast; it must be set before any banner call
         * with an unknown network.
         */
        public static Context mContext;
        public static Activity activity_Main_;
        public static Activity activity_Splash;
        public static Activity activity_2;
        public static Activity activity_3;
        public static Uri uri1;
        public static Uri uri2;
        public static Uri uri3;
        public static Uri uri4;
        public static Uri uri5;
        public static Uri uri2014;
        public static Uri uri2016;
        public static Uri uri2018;
        public static Uri uri2019;
        public static Intent intent_main;
        public static Intent intent_main2;
        public static Intent intent_main3;
        public static String MyAppName;
        public static String str1 ;
        public static Integer type1;
        public static File folder1 ;
        public static File folder2 ;
        public static Integer idSoundFile;
        public static String filename;
        public static File SendToLaptop_file;
        static boolean SendToLaptop;
        public static String BigTitle;
        public static String st1;
        public static String st2;
        public static String IP_Address;
        public static Boolean ShowADS;
        public static Integer balance;
        public static Integer compteur;
        /**
         * Per-network readiness flags, all starting false. loadInterstitial resets them, and ad
         * listeners set them once an ad is ready.
         */
        public static Boolean google_loaded=false,fb_loaded=false,unity_loaded=false,google_rewarded_loaded=false,irons_loaded=false,iron_rewarded_loaded=false ;
        public static String space_ = " ";
        public static String permission1;
        public static String action1;
        /**
         * Left null until set, which every check in this class treats the same as false.
         */
        public static Boolean testMode;
        public static String PACKAGE_NAME;
        static Boolean stop_=false;
        public static Boolean SecondActivityShowed =false;

        static boolean MobileAdsinitialized ;
        static Boolean continuePlayingRingtones=false;
        static ListView ListView11;
        static TextToSpeech tts1,tts2;
        static MediaPlayer mediaPlayer1 ;
        static SeekBar songProgressBar;
        static CountDownTimer counter1,counter2,counter3,counter4, timer1 , timer2;
        static boolean PlayerPlaying;
        /**
         * Must be assigned before getConsentStatus or either consent listener logs the status.
         */
        static ConsentInformation consentInformation55;
        static ConsentInformation.OnConsentInfoUpdateSuccessListener consentSuccessListener;
        static ConsentInformation.OnConsentInfoUpdateFailureListener consentFailureListener;




        static InterstitialAd inter_google00 = null;
        static RewardedAd rewarded_google00 = null;
        public static boolean isLoadingAd00 = false;
        public static boolean isShowingAd00 = false;
        /**
         * Set to true only by the consent success path after the form is dismissed without an
         * error.
         */
        public  static boolean YouCanShowOpenAPP_ADS = false;


    }



    /**
     * This does something only when testMode is true; a null testMode counts as false.
     */
    public static void useTestAdUnits(){
        if(Global1.testMode != null && Global1.testMode){
            // Overwrites four Google ids in LesVariables with test units; nothing in this class
            // restores the previous values afterward.
            LesVariables.interstitial1GOOGLE = "ca-app-pub-3940256099942544/1033173712";
            LesVariables.banner1GOOGLE =       "ca-app-pub-3940256099942544/6300978111";
            LesVariables.rewarded1GOOGLE = "ca-app-pub-3940256099942544/5224354917";
            LesVariables.appOpen1GOOGLE = "ca-app-pub-3940256099942544/9257395921";
        }
    }


    /**
     * Returns the UMP consent status as an int. It throws a NullPointerException if
     * consentInformation55 has not been assigned yet.
     */
    public static int getConsentStatus (){
       return Global1.consentInformation55.getConsentStatus()  ;

    }
}
