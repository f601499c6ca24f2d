/*
 * Static helpers that map a language name to a language code, load strings from a resource or an
 * editable text file, rewrite one line of such a file, and copy a raw resource into a
 * Music/RECORDED_FILES folder. Text files go through one pipeline: readFile4 returns the content
 * prefixed with "null" and with a newline after each line, numberOfLinesInFile counts newlines
 * plus one, and turnFileIntoArrayOfStrings splits that layout, so each later line keeps its
 * leading newline. editLineInContent depends on that layout to rebuild the file by plain
 * concatenation before writeToFile saves it. Several helpers read state from adsfile.Global1 and
 * SplashActivity.Global.
 */
package com.bravevio;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class Functions extends Application {
    static final Integer ACCESS_NETWORK_STAT =1;
    static final Integer WRITE_EXST = 3;
    static final Integer READ_EXST = 4;

    /**
     * Shows a long toast through adsfile.Global1.mContext and returns nothing, so the caller goes
     * on whether or not the file exists.
     */
    static void Check_file_exist(String file_name){
        if (!new File(file_name).exists())
            Toast.makeText(adsfile.Global1.mContext, "No recorded file exist !!", Toast.LENGTH_LONG).show();
    }

    /**
     * Runs every check independently against adsfile.Global1.langue1; String.valueOf turns a null
     * name into "null", so no check matches and null is returned, as it is for any unlisted name.
     * Example: "Indonesian" gives "in" and "Filipino" gives "fil".
     */
    public static String ChoixDuLangue(){
        String language1 = null;
        if (String.valueOf(adsfile.Global1.langue1).equals("Danish"))
            language1 = "da";
        if (String.valueOf(adsfile.Global1.langue1).equals("Finnish"))
            language1 = "fi";
        if (String.valueOf(adsfile.Global1.langue1).equals("Swedish"))
            language1 = "sv";
        if (String.valueOf(adsfile.Global1.langue1).equals("Norwegian"))
            language1 = "nb";
        if (String.valueOf(adsfile.Global1.langue1).equals("Ukrainian"))
            language1 = "uk";
        if (String.valueOf(adsfile.Global1.langue1).equals("Polish"))
            language1 = "pl";
        if (String.valueOf(adsfile.Global1.langue1).equals("Dutch"))
            language1 = "nl";

        if (String.valueOf(adsfile.Global1.langue1).equals("German"))
            language1 = "de";
        if (String.valueOf(adsfile.Global1.langue1).equals("French"))
            language1 = "fr";
        if (String.valueOf(adsfile.Global1.langue1).equals("Portuguese"))
            language1 = "pt";
        if (String.valueOf(adsfile.Global1.langue1).equals("Spanish"))
            language1 = "es";
        if (String.valueOf(adsfile.Global1.langue1).equals("Italian"))
            language1 = "it";
        if (String.valueOf(adsfile.Global1.langue1).equals("Bulgarian"))
            language1= "bg";
        if (String.valueOf(adsfile.Global1.langue1).equals("Turkish"))
            language1 = "tr";
        if (String.valueOf(adsfile.Global1.langue1).equals("Russian"))
            language1 = "ru";
        if (String.valueOf(adsfile.Global1.langue1).equals("Japanese"))
            language1 = "ja";//jpn
        if (String.valueOf(adsfile.Global1.langue1).equals("Korean"))
            language1 = "ko";

        if (String.valueOf(adsfile.Global1.langue1).equals("Malay"))
            language1 = "ms";
        if (String.valueOf(adsfile.Global1.langue1).equals("Indonesian"))
            language1 = "in";
        if (String.valueOf(adsfile.Global1.langue1).equals("Filipino"))
            language1 = "fil";
        if (String.valueOf(adsfile.Global1.langue1).equals("Arabic"))
            language1 = "ar";
        if (String.valueOf(adsfile.Global1.langue1).equals("Serbian"))
            language1 = "sr";
        if (String.valueOf(adsfile.Global1.langue1).equals("English"))
            language1 = "en";
        if (String.valueOf(adsfile.Global1.langue1).equals("Romanian"))
            language1 = "ro";
        if (String.valueOf(adsfile.Global1.langue1).equals("Croatian"))
            language1 = "hr";
        if (String.valueOf(adsfile.Global1.langue1).equals("Thai"))
            language1 = "th";//tha
        if (String.valueOf(adsfile.Global1.langue1).equals("Estonian"))
            language1 = "et";
        if (String.valueOf(adsfile.Global1.langue1).equals("Hungarian"))
            language1 = "hu";//hun
        if (String.valueOf(adsfile.Global1.langue1).equals("Czech"))
            language1 = "cs";
        if (String.valueOf(adsfile.Global1.langue1).equals("Vietnamese"))
            language1 = "vi"; //vie
        return language1;
    }
    
    /**
     * On the file path the text is read, counted and split, and an empty or unreadable file makes
     * readFile4 return null, so this method returns null too. Otherwise the strings come from the
     * resource array RAW_RES_ID.
     */
    static String[] File_To_ArrayStrings(Context mContext, int RAW_RES_ID, String file_name){
        String [] contents = null ;
        if ( new File(file_name).exists() & (SplashActivity.Global.UserType == "teacher") ) {//*** USER is Teacher ***
            String file_contents = new String(); file_contents = "";
            file_contents = readFile4(file_name);
            if (file_contents == null)
                ;
            else {
                int numberOfLines = numberOfLinesInFile(file_contents);
                contents = new String[numberOfLines];
                contents = turnFileIntoArrayOfStrings(file_contents, numberOfLines);
            }
        } else
            contents = mContext.getResources().getStringArray(RAW_RES_ID);
        return contents;
    }

    /**
     * The buffer is sized from available() and filled by one read, then decoded with the platform
     * default charset; any exception puts a fixed error text in the view instead.
     */
    static void LoadTextToTextView(final TextView TV, final InputStream TE){
        int size = 0;
        String text="";
        try {
            size = TE.available();
            byte[] buffer = new byte[size];
            TE.read(buffer);
            text = new String(buffer);
            TV.setText(text);
        } catch (Exception e) {
            TV.setText("Error: can't load file to TextView");
        }
    }
    /**
     * Rewrites the whole file; SLineNumber is 1-based. A missing, empty or unreadable file makes
     * readFile4 return null, editLineInContent passes null on, and writeToFile then writes
     * nothing.
     */
    public static void changeALineInATextFile(String fileName, String S, int SLineNumber){
        String file_contents = new String(); file_contents = "";
        file_contents = readFile4(fileName);
        file_contents = editLineInContent( file_contents, S, SLineNumber);
        writeToFile(fileName, file_contents);
    }

    /**
     * Encodes to UTF-8 bytes and decodes them again. Every Java platform must support UTF-8, so
     * neither catch branch is expected to run.
     */
    static String convert2unicode(String s)
    {
        byte[] utf8bytes = null;
                try { utf8bytes=s.getBytes("UTF-8"); }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                System.exit(-1);
                Log.e("error 1 : "," UnsupportedEncodingException ", e);
            }
        String s1 = null;
            try { s1 = new String(utf8bytes,"UTF-8"); }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Log.e("error 2 : "," UnsupportedEncodingException ", e);
            }
        return s1;
    }
    /**
     * The RECORDED_FILES folder under the public Music directory is created only for the teacher
     * user type. The copy runs only when the target file is missing and that folder exists, so an
     * existing target is never overwritten.
     */
    static void copy_file(Context mContext, int RAW_RES_ID, String CIBLE_PATH_FILE_NAME){
        File cible = new File(CIBLE_PATH_FILE_NAME );
        File fp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator + "RECORDED_FILES" );
        if ((!fp.exists()) & (SplashActivity.Global.UserType == "teacher"))
            fp.mkdir();

        if ((!cible.exists())&&(fp.exists())) {
            FileOutputStream outputStream = null;
            // The raw stream is opened before the output file, which is why the early return below
            // must close it.
            InputStream in = adsfile.Global1.mContext.getApplicationContext().getResources().openRawResource(RAW_RES_ID);
            try {
                outputStream = new FileOutputStream(CIBLE_PATH_FILE_NAME);
            } catch (FileNotFoundException e3) {
                e3.printStackTrace();
                Log.e("error 0 : ", "Exception while creating cible file", e3);
                try { in.close(); } catch (IOException e) { e.printStackTrace(); }
                return;
            }
            int read = 0;
            // Copies in 1024-byte chunks; read() returns -1 at end of stream, and the <= 0 test
            // stops the loop there.
            byte[] bytes = new byte[1024];
            try {
                while (true) {
                    try {
                        read = in.read(bytes);
                        if (read <= 0)
                            break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("error 1 : ", "Exception while reading input stream", e);
                    }
                    try {
                        outputStream.write(bytes, 0, read);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("error 2 : ", "Exception while writing output stream", e);
                    }
                }
            } finally {
                try {
                    in.close();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("error 3 :", "Exception while closing input and output streams", e);
                }
            }
        }
    }

    private static String editLineInContent(String FileContent, String LineContent, int lineID){
        String contents = FileContent;
        if (contents != null) {
            int numberOfLines = numberOfLinesInFile(contents); // 1- Get Number OF Lines in File
            String[] lines = new String[numberOfLines];
            lines = turnFileIntoArrayOfStrings(FileContent, numberOfLines);
            //*** Edit content of selected Line ****
            if (lineID != 1)
                lines[lineID - 1] = "\n" + LineContent;
            else
                lines[lineID - 1] = LineContent;
            //*** change the file content ***
            String initial = new String();
            initial = "";
            for (int i = 0; i < numberOfLines; i++) {
                initial = initial + lines[i];
            }
            contents = initial;
        }
        return contents;
    }
    /**
     * Counts newline characters and adds one, so readFile4 output gets one extra slot for its
     * trailing newline; null gives 0 and an empty string gives 1.
     */
    private static int numberOfLinesInFile(String contents){
        int LineArraySize = 0;
        if (contents != null) {
            final int size = contents.length() - 1;
            int h = 0;
            for (int j = 0; j <= size; j++)
                if (contents.charAt(j) == '\n')
                    h = h + 1;
            LineArraySize = h + 1;
        }
        return LineArraySize;
    }

    /**
     * Reads the whole file in one read, with the buffer sized by file.length() and the platform
     * default charset, then passes the text through convert2unicode.
     */
    private static String readFile1(final String file_name){
        File file = new File(file_name);
        char[] buffer;
        Reader reader = null;
        String content = null ;
        try {
            reader = new FileReader(file);
            buffer = new char[(int) file.length()];
            reader.read(buffer);
            content = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return convert2unicode(content);
    }
    /**
     * str starts as null, and string concatenation renders it as "null", so lines ab and cd give
     * "nullab\ncd\n". An empty, missing or unreadable file leaves str null, and only a message is
     * printed.
     */
    private static String readFile4(final String fname){
        String str = null;
        try {
            File ff = new File(fname);
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(ff), "UTF-8"));
            String temp;
            while ((temp = br.readLine())!=null)
                str = str + temp + "\n";
            br.close();
        } catch (UnsupportedEncodingException ue) {
            System.out.println(ue.getMessage());
        } catch (IOException io) {
            System.out.println(io.getMessage());
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return str;
    }

    /**
     * Each newline closes the segment that runs from h up to it, and h then moves to that newline,
     * so every later line begins with "\n"; the last index closes one more segment. Trace for
     * "nullab\ncd\n": p=6 gives "ab", p=9 gives "\ncd", and p=9, as the last index, also gives
     * "\n", which fills all three slots.
     */
    private static String[] turnFileIntoArrayOfStrings(String contents, int LinesToArraySize){//convert from file to array of strings
        // 2- Turn File Into Array Of strings
        String TextLinesArray[] ;
        TextLinesArray = new String[LinesToArraySize]; String line ;
        if (contents != null) {
            final int size = contents.length() - 1;
            int n = 0;
            // skip the leading "null" that readFile4 puts before the first line
            int h = 4;
            for (int p = 0; p <= size; p++) {
                if (contents.charAt(p) == '\n') {
                    n++;
                    line = "";
                    for (int m = 0; m < (p - h) ; m++) {
                        line = line + contents.charAt(h + m);
                    }
                    TextLinesArray[n - 1] = line;
                    h = p;
                }
                if (p == size) {
                    n++;
                    line = "";
                    for (int m = 0; m < (p - h + 1) ; m++) {
                        line = line + contents.charAt(h + m);
                    }
                    TextLinesArray[n - 1] = line;
                }
            }
        }
        return TextLinesArray;
    }



    /**
     * Overwrites the whole file in UTF-8. Try-with-resources closes the writer, failures are only
     * printed, and null content writes nothing.
     */
    private static void writeToFile(String fileName, String FileContent){
        if (FileContent != null) {
            try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"))) {
                writer.write(FileContent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                // File was not found
                e.printStackTrace();
            } catch (IOException e) {
                // Something went wrong writing to the file
                e.printStackTrace(); }
        }
    }

    /**
     * Membership test against SplashActivity.Global.receivers, using that collection's contains.
     */
    public static boolean isReceiverRegistered(BroadcastReceiver receiver) { return SplashActivity.Global.receivers.contains(receiver); }
}
