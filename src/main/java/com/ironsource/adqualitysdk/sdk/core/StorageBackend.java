/*
 * A small persistent string map backed by one JSON file in the app's files folder. The file is
 * read once into memory in the constructor. After that, reads use the in-memory object, and every
 * put or remove rewrites the whole file. All public methods lock on the instance.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps string values by key in a JSON file in the app's files folder; each
 * change is written to the file at once.
 */
public final class StorageBackend {

    private final File file;
    private final JSONObject values;

    /**
     * @param sdkVersion the version of the SDK that writes the file (not read here)
     */
    public StorageBackend(Context context, String sdkVersion, String jsonFileName) {
        // The file sits in the app-private files folder, under the name the caller passes.
        file = new File(context.getFilesDir(), jsonFileName);
        // Loaded once here; later edits to the file by anything else are not read back.
        values = read(file);
    }

    /**
     * The file's object, or an empty one when there is no readable file.
     */
    private static JSONObject read(File file) {
        try {
            // The length is cast to int to size the buffer; a missing file gives 0 and then fails
            // to open below.
            byte[] data = new byte[(int) file.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                // readFully fills the whole buffer or throws, so a short read cannot yield a
                // truncated JSON document.
                in.readFully(data);
            } finally {
                in.close();
            }
            // Decoded as UTF-8, matching the encoding used by write.
            return new JSONObject(new String(data, "UTF-8"));
        } catch (IOException | JSONException e) {
            // A missing, unreadable or malformed file all give an empty store, with no error
            // raised.
            return new JSONObject();
        }
    }

    private void write() {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The whole object is written, replacing the file's previous content.
                out.write(values.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A write failure is only logged, so the in-memory change stays while the file keeps
            // the old content.
            ExceptionLogger.log("StorageBackend", file.getPath(), e);
        }
    }

    public final synchronized String get(String key) {
        // Null when the key is absent.
        return values.optString(key, null);
    }

    /**
     * The value as an int, or 0 when there is none.
     */
    public final synchronized int getInt(String key) {
        return values.optInt(key);
    }

    /**
     * The JSON object stored under the key as a map, empty when there is none;
     * {@code defaultSize} is the map's initial capacity.
     */
    public final synchronized HashMap<String, String> getMap(String key, int defaultSize) {
        HashMap<String, String> map = new HashMap<String, String>(defaultSize);
        try {
            // The stored value is parsed as a JSON object string, and an absent key parses as an
            // empty object. Writing {"a":"1"} under key k makes getMap(k, 4) return {a=1}.
            JSONObject stored = new JSONObject(values.optString(key, "{}"));
            Iterator<String> keys = stored.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                map.put(name, stored.getString(name));
            }
        } catch (JSONException e) {
            // On a parse error the map keeps whatever names were read before it and is still
            // returned.
            ExceptionLogger.log("StorageBackend", key, e);
        }
        return map;
    }

    public final synchronized void remove(String key) {
        values.remove(key);
        // The file is rewritten immediately, even when the key was absent.
        write();
    }

    public final synchronized void put(String key, String value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // Each put costs a full rewrite of the file.
        write();
    }
}
