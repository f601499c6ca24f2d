/*
 * Lets scripts report errors through ErrorReporter. logError builds an identifier from the task
 * name, a decoded constant and the hex hash of the message. It then reads optional extras and a
 * fatal flag from the remaining arguments. decryptText keeps its key and position in static fields
 * of XorCipherState, which is why it holds that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.view.KeyEvent;

import java.util.List;

import org.json.JSONObject;

public final class LogBridgeFunctions extends JsBridgeBase {

    // XOR key for decryptText
    private static long cipherKey = 4918786713834926647L;

    // Decodes an encoded string by XOR with the position-scaled key and cipherKey
    private static String decryptText(String encoded, int key) {
        // A null input reaches input.length and throws NullPointerException. The lock is needed
        // because the key and position are shared static fields.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[input.length];
            XorCipherState.position = 0;
            while (true) {
                int index = XorCipherState.position;
                if (index >= input.length) {
                    return new String(output);
                }
                // Multiplication binds first, so each char is XORed with key times its index and
                // then with cipherKey, and the cast keeps the low 16 bits. At index 0 only
                // cipherKey applies.
                output[index] = (char) (input[index] ^ XorCipherState.key * index ^ cipherKey);
                XorCipherState.position++;
            }
        }
    }

    public static Object logError(final AdTask task, final List<Object> args) {
        final String message = getArg(args, 0, String.class);
        // The message must be non-null because its hashCode is taken. The identifier is the task
        // name, then the decoded text, then the lowercase hex of that hash.
        final String id = task.getName() + decryptText("", KeyEvent.getDeadChar(0, 0) + 3137).intern()
                + Integer.toHexString(message.hashCode());
        final Throwable throwable = getArg(args, 1, Throwable.class);
        // With three or more arguments, the third decides the form. It may be a JSONObject of
        // extras, optionally followed by a Boolean fatal flag, or a Boolean fatal flag alone.
        // Anything else reports with no extras and non-fatal.
        if (args.size() > 2) {
            final JSONObject extras;
            final boolean fatal;

            if (hasArg(args, 2, JSONObject.class)) {
                extras = getArg(args, 2, JSONObject.class);
                fatal = args.size() > 3 && hasArg(args, 3, Boolean.class) && getArg(args, 3, Boolean.class);
            } else if (hasArg(args, 2, Boolean.class)) {
                extras = null;
                fatal = getArg(args, 2, Boolean.class);
            } else {
                extras = null;
                fatal = false;
            }
            ErrorReporter.report(task.getName(), message, id, throwable, extras, fatal);
        } else {
            ErrorReporter.report(task.getName(), message, id, throwable, null, false);
        }

        return null;
    }

}
