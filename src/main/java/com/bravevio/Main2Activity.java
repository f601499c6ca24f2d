/*
 * Builds the main screen. It loads the three letter lists into static fields of
 * SplashActivity.Global and binds them through a CustomList adapter to the list view. It then
 * starts the ad SDK, shows a banner in the banner container, and wires the Rate and Share buttons.
 * Shared state lives in static fields of adsfile.Global1 and SplashActivity.Global, and each of
 * those fields is filled before the code that reads it runs.
 */
package com.bravevio;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.io.File;

/**
 * Main screen: the list of letters, each row playing its two sounds, a banner and the Rate and
 * Share buttons.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // The package id goes into a static field first, ahead of every other step in onCreate.
        adsfile.Global1.PACKAGE_NAME = getPackageName();
        // A new player is stored each time onCreate runs, replacing whatever the static field held
        // before.
        adsfile.Global1.mediaPlayer1 = new MediaPlayer();

        // A teacher's own lists lie in the RECORDED_FILES folder that Functions.copy_file uses.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                + File.separator + "RECORDED_FILES" + File.separator;
        // Each list comes from a string-array resource plus a same-named .txt path in that folder.
        // All three loads must finish before the adapter below is built from them.
        SplashActivity.Global.AlphabetList = Functions.File_To_ArrayStrings(this,
                R.array.alphabet_letters, folder + "alphabet_letters.txt");
        SplashActivity.Global.OriginalListe = Functions.File_To_ArrayStrings(this,
                R.array.alphabet_names, folder + "alphabet_names.txt");
        SplashActivity.Global.EnglishList = Functions.File_To_ArrayStrings(this,
                R.array.alphabet_sounds, folder + "alphabet_sounds.txt");

        // The adapter takes the lists in the order letters, names, sounds, which matches the three
        // loads above.
        SplashActivity.Global.adapter1 = new CustomList(this, SplashActivity.Global.AlphabetList,
                SplashActivity.Global.OriginalListe, SplashActivity.Global.EnglishList);
        adsfile.Global1.ListView11 = findViewById(R.id.listView1);
        adsfile.Global1.ListView11.setAdapter(SplashActivity.Global.adapter1);

        // The SDK is started with the app key and "BANNER" before the banner layout is created and
        // shown, so keep this call ahead of the next lines.
        adsfile.initIronSource(getApplicationContext(), LesVariables.unityGameID1, "BANNER");
        IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        LinearLayout container = findViewById(R.id.bannerContainer);
        // The "iron" network is chosen and the four null slots are left unused. The layout created
        // above and its listener are handed in together.
        adsfile.showBanner(LesVariables.iron1Banner, "iron", container, null, null, null, null,
                banner, adsfile.ironBannerListener(null));

        findViewById(R.id.buttonRate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Main2Activity.this is needed because inside the anonymous listener a plain this
                // would be the listener, not the activity.
                adsfile.rateApp(Main2Activity.this, LesVariables.URL1);
            }
        });
        findViewById(R.id.buttonShare).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adsfile.shareApp(Main2Activity.this, LesVariables.URL1, LesVariables.BigTitle);
            }
        });
    }
}
