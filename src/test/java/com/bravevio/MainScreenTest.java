/*
 * Starts Main2Activity under Robolectric after setting the static values that the splash screen
 * would set, then checks the letter list and its two-sound playback, the banner container, and the
 * Rate and Share intents. Sounds are played by ShadowMediaPlayer from media info the test
 * registers, and the clock is moved on with the main looper so that one sound's completion can
 * start the next. Intents are read back from the shadow application in the order they were
 * started.
 */
package com.bravevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Jobs 3 to 5: the main screen's list and sounds, its banner, Rate and Share. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String STORE = "play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
    private Application app;
    private Main2Activity main;

    @Before
    public void startMainScreen() {
        app = RuntimeEnvironment.getApplication();
        // What SplashActivity sets before it opens the main screen.
        adsfile.Global1.mContext = app;
        adsfile.Global1.testMode = false;
        AdMessageLog.logEnabled = true;
        // setup runs create, start and resume, so the list, the banner and the button listeners
        // exist before each test.
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private DataSource sound(String name) {
        // ShadowMediaPlayer only plays sources it has media info for. Here each sound lasts 500 ms
        // and has no preparation delay.
        DataSource source = DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/raw/" + name));
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(500, 0));
        return source;
    }

    @Test
    public void rowsShowTheLettersAndPlayTheirTwoSounds() {
        ListView list = main.findViewById(R.id.listView1);
        ListAdapter adapter = list.getAdapter();
        assertEquals(28, adapter.getCount());
        View row = adapter.getView(2, null, list);
        TextView letter = row.findViewById(R.id.text000);
        assertEquals("ت", letter.getText().toString());
        // Centred in its column, so that the letter does not touch its name.
        assertEquals(Gravity.CENTER_HORIZONTAL, letter.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals("Ta", ((TextView) row.findViewById(R.id.text111)).getText().toString());
        assertEquals("t", ((TextView) row.findViewById(R.id.text222)).getText().toString());
        assertEquals("Ya", ((TextView) adapter.getView(27, null, list).findViewById(R.id.text111)).getText().toString());

        DataSource first = sound("aa3");
        DataSource second = sound("a3");
        // All rows share the single static mediaPlayer1, so the shadow's data source shows which
        // sound is loaded.
        MediaPlayer player = adsfile.Global1.mediaPlayer1;
        row.findViewById(R.id.imageButton65).performClick();
        assertEquals(first, shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // 600 ms passes the first sound's 500 ms end; its completion loads and starts the second
        // sound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(second, shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The second sound's end starts nothing more.
        assertEquals(second, shadowOf(player).getDataSource());
        // After the second sound ends, the player stays on that source in the completed state.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player).getState());
    }

    @Test
    public void bannerShowsTheIronSourceLayoutAndWarnsOfAnUnknownCompany() {
        LinearLayout container = main.findViewById(R.id.bannerContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        // On start the container's first child is the IronSource banner, and no toast is shown.
        assertTrue(container.getChildAt(0) instanceof IronSourceBannerLayout);
        assertTrue(ShadowLog.getLogsForTag(AdMessageLog.logTag).stream()
                .anyMatch(log -> log.msg.endsWith(AdMessageLog.ironSourceBannerLoaded)));
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // A company name built at runtime, with testMode never set, still shows Google's banner.
        adsfile.Global1.testMode = null;
        // new String makes a separate instance, so the company branch has to be chosen with
        // equals; testMode is set back right after the call.
        adsfile.showBanner("id", new String("google"), container, new AdView(app), null, null, null, null, null);
        adsfile.Global1.testMode = false;
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The Google AdView is added as a second child, so showBanner appends to the container
        // rather than replacing what is there.
        assertTrue(container.getChildAt(1) instanceof AdView);

        // An unknown company only shows a warning toast; the child count stays at 2.
        adsfile.showBanner("id", "unity", container, null, null, null, null, null, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please choose whichcompany"));
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void rateOpensTheStoreLinkAndShareSendsIt() {
        main.findViewById(R.id.buttonRate).performClick();
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate first tries the market scheme with the app's own package id.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, rate.getDataString());

        main.findViewById(R.id.buttonShare).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Share sends plain text carrying the https store link, with the app's name and id as the
        // subject.
        assertEquals("https://" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Arabic alphabet pronunciation(" + BuildConfig.APPLICATION_ID + ")",
                share.getStringExtra(Intent.EXTRA_SUBJECT));

        // With no store app, the web page is opened.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        // Only the http browser intent resolves. With checkActivities on, starting the market
        // intent fails, and rateApp falls back to opening the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
        shadowOf(app).checkActivities(true);
        adsfile.rateApp(main, LesVariables.URL1);
        assertEquals(browser.getData(), shadowOf(app).getNextStartedActivity().getData());
    }
}
