/*
 * Runs the splash screen: it fills shared ad and app state, asks the consent SDK for updated
 * consent information, and animates a loading text until a button appears that opens
 * Main2Activity. onCreate builds timer2 and passes it to the consent success listener from
 * adsfile. When timer2 finishes, it calls initializeMobileAdsSdk. That method builds timer1, sets
 * up IronSource and its interstitial listener, clears the loaded flags and requests interstitials
 * through adsfile.loadInterstitial. timer1 is handed to the IronSource listener, and when it
 * finishes, Display_Interstitials chooses which networks to show from the loaded flags. Back, stop
 * and destroy all run Destroy_Interstitial to release the Facebook ad and the IronSource listener.
 */
package com.bravevio;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    /**
     * The views are static so the static text helper and the anonymous timers can reach them. They
     * are reassigned from the layout on each onCreate.
     */
    public static ProgressBar prg2;
    public static Button btn2;
    /**
     * The tick counter shared by both splash countdowns. onCreate resets it to 0 before either
     * timer starts.
     */
    static Integer int200;
    static Integer int201;
    public static TextView txt1;
    /**
     * Holds the system language code during the locale step, and later the "( n / 2 )" text in the
     * short countdown.
     */
    String str1;
    String[] listLangues;
    /**
     * Static so the static display and teardown methods can reach the Facebook interstitial
     * without an activity instance.
     */
    private static InterstitialAd inter_facebook1;
    private static InterstitialAdListener fb_inter_Listener1;
    /**
     * Built in initializeMobileAdsSdk from timer1 and set to null again in Destroy_Interstitial.
     */
    public static LevelPlayInterstitialListener iron_listener1;

    public SplashActivity() {
    }

    // ==========================================================================================================================
    public static void Display_Interstitial_iron() {
        // The flag is cleared before showing, so the first branch of Display_Interstitials will
        // not pick IronSource again until something sets irons_loaded true once more.
        adsfile.Global1.irons_loaded = false;
        IronSource.showInterstitial(adsfile.Global1.activity_Splash);
    }

    // ==========================================================================================================================
    public static void Display_Interstitial_google() {
        // Shows the Google interstitial only when it has reported loaded and the ad object exists,
        // using the splash activity stored in Global1.
        if (adsfile.Global1.google_loaded && adsfile.Global1.inter_google00 != null) {
            adsfile.Global1.inter_google00.show(adsfile.Global1.activity_Splash);
        }
    }

    // ==========================================================================================================================
    public static void Display_Interstitial_fb() {
        // Shows the Facebook interstitial only after fb_loaded has been set true.
        if (adsfile.Global1.fb_loaded) {
            inter_facebook1.show();
        }
    }

    // ==========================================================================================================================
    public static void Display_Interstitials() {
        // Chooses from the three flags: Facebook not loaded and IronSource loaded shows
        // IronSource; Facebook loaded and Unity not loaded shows Facebook; Facebook and Unity both
        // loaded shows IronSource and then Facebook. The branches are independent ifs, and the
        // Google flag is never consulted here. With all flags false, nothing is shown.
        if (!adsfile.Global1.fb_loaded && adsfile.Global1.irons_loaded) {// only IronSource loaded

            Display_Interstitial_iron();
        }
        if (adsfile.Global1.fb_loaded && !adsfile.Global1.unity_loaded) {

            Display_Interstitial_fb();
        }
        if (adsfile.Global1.fb_loaded && adsfile.Global1.unity_loaded) {

            Display_Interstitial_iron();
            Display_Interstitial_fb();
        }
    }

    // ==========================================================================================================================
    public static void generate_floating_text(int nombre1) {

        // The remainder cycles through 0 to 4, giving zero to four dots. For example, nombre1 = 7
        // gives r1 = 2 and the text "Loading files . .". A negative argument would give a negative
        // remainder and leave the text unchanged.
        int r1 = (nombre1 % 5);

        if (r1 == 0) {
            txt1.setText("Loading files");
        }
        if (r1 == 1) {
            txt1.setText("Loading files .");
        }
        if (r1 == 2) {
            txt1.setText("Loading files . .");
        }
        if (r1 == 3) {
            txt1.setText("Loading files . . .");
        }
        if (r1 == 4) {
            txt1.setText("Loading files . . . .");
        }
    }
    // ==========================================================================================================================

    public static void initializeMobileAdsSdk() {
        // Shows the loaded interstitials once it finishes
        adsfile.Global1.timer1 =
                new CountDownTimer(100, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    // Only the finish matters, because onTick is empty. The timer is not started
                    // in this method; it is passed to adsfile.ironInterstitialListener, and when
                    // it finishes it runs Display_Interstitials.
                    public void onFinish() {
                        Display_Interstitials();
                    }
                };

        // .............................................Unity..........................................................................
        adsfile.initIronSource(adsfile.Global1.mContext, LesVariables.unityGameID1,
                "INTERSTITIAL");
        // -----------------------setting Listeners------------------------------------------------------
        iron_listener1 = adsfile.ironInterstitialListener(adsfile.Global1.timer1, null, null,
                null);
        // The flags are cleared after the listener is built and before the load request, so each
        // round of loading starts with every network marked as not loaded.
        adsfile.Global1.google_loaded = false;
        adsfile.Global1.fb_loaded = false;
        adsfile.Global1.irons_loaded = false;
        // .............................................Ads intersutitial..........................................................................
        adsfile.loadInterstitial(LesVariables.interstitial1GOOGLE, adsfile.Global1.mContext,
                "iron_only",
                adsfile.Global1.inter_google00, null, inter_facebook1, fb_inter_Listener1, null,
                iron_listener1);

    }

    // ==========================================================================================================================
    @Override
    @SuppressLint("MissingInflatedId")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Locks the splash screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // this line is for Hide UpperBar
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the hide call is
        // guarded.
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // ----------- this "Global1" class is for containing  global variables -------------------------------------------------
        adsfile.Global1.activity_Splash = this;
        // Stores the device language code, such as "en" or "fr", for use by the rest of the app
        // through Global.
        Global.LanguageSytem = Locale
                .getDefault()
                .getLanguage();//We are taking the language of the system
        // The static field receives the application context rather than the activity, so it does
        // not refer to this splash instance.
        adsfile.Global1.mContext = getApplicationContext();
        adsfile.Global1.intent_main2 = new Intent(this, Main2Activity.class);
        Global.UserType = "student";
        Global.Make_Screenshots = false;

        // These are starting values. ShowADS is recomputed from canRequestAds below and is set
        // true again when timer2 finishes.
        adsfile.Global1.ShowADS = true;
        adsfile.Global1.testMode = false;
        adsfile.Global1.YouCanShowOpenAPP_ADS = false;
        adsfile.Global1.MobileAdsinitialized = false;

        adsfile.useTestAdUnits();

        // Logging follows testMode, so with testMode false here, AdMessageLog.log writes nothing
        // for the rest of the run. The counter is reset so numbering restarts on each splash
        // start.
        AdMessageLog.logEnabled = adsfile.Global1.testMode;
        AdMessageLog.logCounter = 1;
        // ............................................................................
        adsfile.Global1.compteur = 1;
        adsfile.Global1.balance = 2;

        // consent-----------------------------------------------------------------------
        // Create a ConsentRequestParameters object.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();
        adsfile.Global1.consentInformation55 = UserMessagingPlatform.getConsentInformation(this);
        // The check below joins the two comparisons with a non-short-circuit |, so
        // getConsentStatus is called twice. A status of OBTAINED or NOT_REQUIRED allows app-open
        // ads from the start.
        AdMessageLog.log("consentstatus = " + adsfile.getConsentStatus());
        // Consent already obtained or not required
        if ((adsfile.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED)
                | (adsfile.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED)) {
            //..............................
            adsfile.Global1.YouCanShowOpenAPP_ADS = true;
        }
        // ............................... timer2................................
        adsfile.Global1.timer2 =
                new CountDownTimer(100, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    // Sets ShowADS true even if canRequestAds returned false in onCreate, then
                    // starts the SDK setup and interstitial loading.
                    public void onFinish() {
                        adsfile.Global1.ShowADS = true;
                        initializeMobileAdsSdk();

                    }
                };

        // timer2 goes only to the success listener. The failure listener receives no timer, so
        // this code does not start ad loading on the failure path.
        adsfile.Global1.consentSuccessListener =
                adsfile.consentUpdateSuccessListener(adsfile.Global1.activity_Splash,
                        adsfile.Global1.timer2);
        adsfile.Global1.consentFailureListener = adsfile.consentUpdateFailureListener();

        // ........................................................................
        // Request an update to the consent information on every start; its success listener
        // starts timer2, which loads the ads.
        adsfile.Global1.consentInformation55.requestConsentInfoUpdate(
                adsfile.Global1.activity_Splash,
                params,
                adsfile.Global1.consentSuccessListener,
                adsfile.Global1.consentFailureListener);
        // requestConsentInfoUpdate completes asynchronously, so this check reflects consent
        // already stored from earlier sessions, not the result of the request just made.
        if (adsfile.Global1.consentInformation55.canRequestAds()) {
            adsfile.Global1.ShowADS = true;
        } else {
            adsfile.Global1.ShowADS = false;
        }
        // consent-----------------------------------------------------------------------
        //-----------------------------------------------------------------------------------------
        int200 = 0;
        int201 = 0;
        txt1 = findViewById(R.id.textViewSplash);
        btn2 = findViewById(R.id.button2);
        prg2 = findViewById(R.id.progressBar2);
        // Copies the chosen language from LesVariables into the shared ad state.
        adsfile.Global1.langue1 = LesVariables.ChoixDuLangue;
        // ----------------------------------------------------------------------------------------------------------------------------------
        Resources res1 = getResources();

        // Change locale settings in the app.
        Configuration conf1 = res1.getConfiguration();
        Locale locale1 = conf1.locale;

        str1 = Locale
                .getDefault()
                .getLanguage();

        // Applies the system language as the locale and then, below, restores the saved one. The
        // resources therefore end on the locale they had before this step.
        conf1.locale = new Locale(str1);
        res1.updateConfiguration(conf1, null);

        // reset configuration

        conf1.locale = locale1;
        res1.updateConfiguration(conf1, null);
        //----------------------------------------------------------------------------------------------------------------------------------
        //----------------------------------------------------------------------------------------------------------------------------------
        if (adsfile.Global1.ShowADS) {
            // The long path runs for 7 s with a tick every 200 ms, about 35 ticks, so int200 stays
            // below 40 and every tick redraws the dots. Ticks 1 to 4 show one to four dots, tick 5
            // shows none, and the cycle repeats.
            new CountDownTimer(7000, 200) {
                public void onTick(long millisUntilFinished) {
                    int200++;
                    if (int200 < 40) {
                        generate_floating_text(int200);
                    }
                }

                public void onFinish() {

                    // The continue button appears and the spinner hides only when the countdown
                    // ends, so the user cannot leave the splash earlier through this button.
                    btn2.setVisibility(View.VISIBLE);
                    prg2.setVisibility(View.INVISIBLE);
                    txt1.setText("Files loaded.");
                }
            }.start();
        } else {
            // The short path runs for 2 s with a tick about every second. The first tick fires at
            // start, so the text goes "( 1 / 2 )" and then "( 2 / 2 )" before "Files loaded.".
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                    int200++;
                    if (int200 < 10) {
                        str1 = "(" + " " + int200.toString() + " / " + 2 + " " + ")";
                        txt1.setText(str1);
                    }

                }

                public void onFinish() {
                    btn2.setVisibility(View.VISIBLE);
                    prg2.setVisibility(View.INVISIBLE);
                    txt1.setText("Files loaded.");
                }
            }.start();
        }
        //----------------------------------------------------------------------------------------------------------------------------------

        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The only way forward from the splash is this button, which opens the main
                // screen.
                ShowMainForm();
            }
        });

    }
    // ==========================================================================================================================

    // ==========================================================================================================================
    protected void Destroy_Interstitial() {
        // Teardown runs only while ShowADS is true. It can run several times, because back, stop
        // and destroy all call it.
        if (adsfile.Global1.ShowADS) {
            //-----------------------------
            if (inter_facebook1 != null) {
                inter_facebook1.destroy();
            }
            // Detaches the IronSource interstitial listener, so IronSource callbacks no longer
            // reach the display timer.
            IronSource.removeInterstitialListener();

            if (iron_listener1 != null) {
                iron_listener1 = null;
            }
            //-----------------------------
        }
    }

    // ==========================================================================================================================
    public void End_application() {

        finish();
        // Terminates the whole process right after finishing the activity.
        System.exit(0);

    }

    // ==========================================================================================================================
    public void ShowMainForm() {

        // Finishing after starting Main2Activity removes the splash from the back stack, so Back
        // on the main screen does not return here.
        startActivity(new Intent(this, Main2Activity.class));
        finish();

    }

    // ==========================================================================================================================
    @Override
    public void onBackPressed() {

        // Releases the ads before the app is ended by End_application.
        Destroy_Interstitial();

        End_application();
        super.onBackPressed();

    }

    // ==========================================================================================================================
    @Override
    protected void onDestroy() {
        Destroy_Interstitial();
        super.onDestroy();
    }
    // ==========================================================================================================================

    // ==========================================================================================================================
    @Override
    protected void onStop() {

        // Stop also tears down the ads, so they are released when the splash leaves the screen,
        // including after ShowMainForm finishes it.
        Destroy_Interstitial();
        super.onStop();
    }
    // ==========================================================================================================================

    // ==========================================================================================================================
    @Override
    public void onPause() {
        super.onPause();

    }
    // ==========================================================================================================================

    static public class Global {
        /**
         * Static, app-wide values shared with other screens. In this file, onCreate sets only
         * LanguageSytem, UserType and Make_Screenshots.
         */
        static String[] OriginalListe;
        static String[] AlphabetList;
        static String[] EnglishList;
        static MediaPlayer mediaPlayer1;
        static String permission1;
        static CustomList adapter1;
        static Boolean Make_Screenshots;
        /**
         * Starts as "student", and onCreate assigns the same value again on every splash start.
         */
        static String UserType = "student";
        static String LanguageSytem;
        static String file_name;
        /**
         * Starts as an empty list shared through the static class.
         */
        public static List<BroadcastReceiver> receivers = new ArrayList<>();
    }

}
