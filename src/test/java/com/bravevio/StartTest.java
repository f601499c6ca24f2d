/*
 * Starts the app the way the launcher would, by building whatever activity the manifest names for
 * the launch intent. It runs the splash screen twice and then opens the main screen from the
 * splash button. SplashActivity keeps its text view and button in static fields, so each check
 * reads the views of the splash built most recently. The looper is moved on by 7 seconds so that
 * either splash path, with or without ads, reaches "Files loaded." before the button is pressed.
 */
package com.bravevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 1: the app started as Android starts it, printing what each screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class has to be Functions.
        assertTrue(app instanceof Functions);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is looked up by its name in the manifest, so the test follows whatever the
        // manifest declares as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // First start: consent is still being asked for when the splash picks its timer, so it
        // counts without ads; the next start knows that consent is not required and loads ads.
        Activity splash = null;
        // The first start shows the "( 1 / 2 )" counter and the second shows "Loading files .", as
        // the comment above explains.
        for (String loading : new String[] {"( 1 / 2 )", "Loading files ."}) {
            splash = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("splash: " + SplashActivity.txt1.getText());
            assertEquals(loading, SplashActivity.txt1.getText().toString());
            // The button stays hidden until loading has finished.
            assertEquals(View.INVISIBLE, SplashActivity.btn2.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            System.out.println("splash: " + SplashActivity.txt1.getText() + " [" + SplashActivity.btn2.getText() + "]");
            assertEquals("Files loaded.", SplashActivity.txt1.getText().toString());
            assertEquals(View.VISIBLE, SplashActivity.btn2.getVisibility());
        }

        // txt1 and btn2 now belong to the second splash, so this click acts on that instance.
        SplashActivity.btn2.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        // The splash closes itself when it opens the main screen.
        assertTrue(splash.isFinishing());
        // The main screen is built from the intent the splash started, so any extras it carries
        // reach it.
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
        ListView list = main.findViewById(R.id.listView1);
        assertEquals(28, list.getAdapter().getCount());
        System.out.println("main: " + main.getTitle() + ", " + list.getAdapter().getCount() + " rows, first: "
                + list.getAdapter().getItem(0));
    }
}
