/*
 * Tests the helpers in Functions and the numbering in AdMessageLog under Robolectric. File helpers
 * read and write real files in a temporary folder, and their results depend on the static
 * SplashActivity.Global.UserType. For that reason tearDown always sets the type back to student
 * and switches logging off. Toasts, views and the receiver list are checked through Robolectric's
 * shadows and the static fields they change.
 */
package com.bravevio;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Jobs 8 (Functions) and 9 (AdMessageLog). */
@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {
    /**
     * Gives each test a fresh directory, which is deleted when the test ends.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();

    @Before public void setUp() {
        adsfile.Global1.mContext = app;
        AdMessageLog.logEnabled = false;
    }

    @After public void tearDown() {
        // Some tests switch to the teacher path; putting student back keeps the static type from
        // leaking into later tests.
        SplashActivity.Global.UserType = "student";
        AdMessageLog.logEnabled = false;
    }

    /**
     * Writes the text as UTF-8 into a new empty file in the temporary folder and returns that
     * file.
     */
    File file(String text) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test public void choixDuLangue() {
        adsfile.Global1.langue1 = "French";
        // Language names are mapped to short codes, so French gives "fr".
        assertEquals("fr", Functions.ChoixDuLangue());
        String[][] codes = {{"Estonian", "et"}, {"Czech", "cs"}, {"Croatian", "hr"}};
        for (String[] code : codes) {
            adsfile.Global1.langue1 = code[0];
            assertEquals(code[0], code[1], Functions.ChoixDuLangue());
        }
        adsfile.Global1.langue1 = "Klingon";
        // An unknown name gives null rather than a default code.
        assertNull(Functions.ChoixDuLangue());
        adsfile.Global1.langue1 = null; // String.valueOf gives "null", no NPE
        assertNull(Functions.ChoixDuLangue());
    }

    @Test public void fileToArrayStrings() throws Exception {
        String f = file("A\nB").getPath();
        // a student gets the resource even when the file exists
        assertEquals(28, Functions.File_To_ArrayStrings(app, R.array.alphabet_letters, f).length);
        SplashActivity.Global.UserType = "teacher";
        // Three pieces come from "A\nB": each later piece keeps the newline that came before it,
        // and the list ends with a lone newline.
        assertArrayEquals(new String[] {"A", "\nB", "\n"},
                Functions.File_To_ArrayStrings(app, R.array.alphabet_letters, f));
        // teacher without the file: resource; with an empty file: null
        assertEquals(28, Functions.File_To_ArrayStrings(app, R.array.alphabet_letters, f + "x").length);
        assertNull(Functions.File_To_ArrayStrings(app, R.array.alphabet_letters, file("").getPath()));
    }

    @Test public void changeALineInATextFile() throws Exception {
        File f = file("A\nB\n");
        Functions.changeALineInATextFile(f.getPath(), "X", 2);
        assertEquals("A\nX\n", read(f));
        Functions.changeALineInATextFile(f.getPath(), "Y", 1);
        assertEquals("Y\nX\n", read(f));
        File missing = new File(tmp.getRoot(), "none");
        // A missing file raises nothing and is not created.
        Functions.changeALineInATextFile(missing.getPath(), "X", 1);
        assertFalse(missing.exists());
        // A line number past the end raises ArrayIndexOutOfBoundsException instead of appending a
        // line.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> Functions.changeALineInATextFile(f.getPath(), "Z", 4));
    }

    @Test public void copyFile() throws Exception {
        // The target lies under Robolectric's simulated public music directory, so the test writes
        // no real device storage.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "RECORDED_FILES");
        File target = new File(dir, "a1.wav");
        Functions.copy_file(app, R.raw.a1, target.getPath()); // student: no folder made, no copy
        assertFalse(dir.exists());
        SplashActivity.Global.UserType = "teacher";
        Functions.copy_file(app, R.raw.a1, target.getPath());
        // The copy must match the raw resource byte for byte.
        try (InputStream in = app.getResources().openRawResource(R.raw.a1)) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(target.toPath()));
        }
        Files.write(target.toPath(), "old".getBytes());
        Functions.copy_file(app, R.raw.a1, target.getPath()); // never overwrites
        assertEquals("old", read(target));
        File unwritable = new File(dir, "none/a1.wav"); // its folder is missing: nothing is copied
        Functions.copy_file(app, R.raw.a1, unwritable.getPath());
        assertFalse(unwritable.exists());
    }

    @Test public void loadTextToTextView() {
        TextView tv = new TextView(app);
        // The whole stream becomes the view's text.
        Functions.LoadTextToTextView(tv, new ByteArrayInputStream("hello".getBytes()));
        assertEquals("hello", tv.getText().toString());
        // A null stream puts a fixed error message in the view instead of throwing.
        Functions.LoadTextToTextView(tv, null);
        assertEquals("Error: can't load file to TextView", tv.getText().toString());
    }

    @Test public void checkFileExist() throws Exception {
        Functions.Check_file_exist(file("x").getPath());
        // No toast has been shown, so the latest toast text is null.
        assertNull(ShadowToast.getTextOfLatestToast());
        Functions.Check_file_exist(tmp.getRoot() + "/none");
        assertEquals("No recorded file exist !!", ShadowToast.getTextOfLatestToast());
    }

    @Test public void isReceiverRegistered() {
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) {}
        };
        assertFalse(Functions.isReceiverRegistered(r));
        SplashActivity.Global.receivers.add(r);
        assertTrue(Functions.isReceiverRegistered(r));
        SplashActivity.Global.receivers.remove(r);
    }

    @Test public void adMessageLog() {
        // logCounter is static, so it is set here to make the numbers predictable. While logging
        // is off, nothing is written and the counter stays at 1.
        AdMessageLog.logCounter = 1;
        AdMessageLog.log("off");
        assertTrue(ShadowLog.getLogsForTag(AdMessageLog.logTag).isEmpty());
        assertEquals(1, AdMessageLog.logCounter);
        AdMessageLog.logEnabled = true;
        AdMessageLog.log("a");
        AdMessageLog.log("b");
        // Each message is written as the counter in parentheses, a colon and the text, and the
        // counter goes up once per written message.
        assertEquals("(1):a", ShadowLog.getLogsForTag(AdMessageLog.logTag).get(0).msg);
        assertEquals("(2):b", ShadowLog.getLogsForTag(AdMessageLog.logTag).get(1).msg);
    }
}
