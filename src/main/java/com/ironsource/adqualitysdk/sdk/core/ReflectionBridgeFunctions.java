/*
 * Gives scripts reflective access. It can construct an instance from an argument list and optional
 * parameter types, call a named method and test its result for null, convert a number to a char,
 * and get the array class of a component type. When construction throws, the failure goes to
 * ExceptionLogger and null is returned. The log message is built from decoded text, the class
 * name, the arguments and any types. The decoding helper copies slices of charTable under
 * ShiftCipherState.lock, since its loop position is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionBridgeFunctions extends JsBridgeBase {

    // Lookup table for decryptText
    private static char[] charTable = {};

    /**
     * Builds a new instance of the class in args[0] through ReflectionUtils.newInstance, using
     * args[1] as constructor arguments. When args[2] is present it gives the exact parameter
     * types. The result is the instance, or null after the failure is logged.
     */
    public static Object invokeMethod(final AdTask task, final List<Object> args) {
        // Starts as an empty list, so newInstance and the log message still get a list when no
        // second argument is passed.
        List arguments = new ArrayList<>();
        List<Class<?>> types = null;
        Exception exception = null;

        final Class<?> type = getArg(args, 0, Class.class);

        if (args.size() > 1) {
            arguments = getArg(args, 1, List.class);
        }

        if (args.size() > 2) {
            types = getArg(args, 2, List.class);
        }

        try {
            if (null != types) {
                // The type list is copied into a Class array because this newInstance overload
                // takes the parameter types as an array.
                final Class[] typesArray = new Class[types.size()];
                types.toArray(typesArray);

                return ReflectionUtils.newInstance(type, arguments, typesArray);
            } else {
                return ReflectionUtils.newInstance(type, arguments);
            }
        } catch (Exception error) {
            exception = error;
        }

        final String tag = task.getManager().getUserId();
        // The first segment decodes with reversal on and the later ones with it off. The message
        // appends the class name, then the argument list, then the types only when they were
        // given.
        String message = decryptText("", new int[]{}, true).intern() + type.getName();
        message += decryptText("", new int[]{}, false).intern() + arguments;

        if (null != types) {
            message += decryptText("", new int[]{}, false).intern() + types;
        }

        ExceptionLogger.log(tag, message, exception);

        return null;
    }

    public static boolean isResultNonNull(final List<Object> args) {
        // Calls the method named by args[1] on the target in args[0] with the args[2] list. Only
        // whether the result is non-null is returned, not the value itself.
        return null != ReflectionUtils.invoke(getArg(args, 0, Object.class), getArg(args, 1, String.class), getArg(args, 2, List.class));
    }

    public static char toChar(final List<Object> args) {
        // The number is truncated through intValue and then keeps its low 16 bits, so 3.9 becomes
        // char 3 and 65601 becomes 'A' (65).
        return (char) getArg(args, 0, Number.class).intValue();
    }

    public static Class getArrayClass(final List<Object> args) {
        // A zero-length array is created only to read its class; String.class gives the class of
        // String[].
        return Array.newInstance(getArg(args, 0, Class.class), 0).getClass();
    }

    // Decodes a slice of charTable: optional bit unpacking, rotation, reversal and offset
    private static String decryptText(String encoded, int[] params, boolean reverse) {
        try {
            // When present, the encoded string's bytes act as one flag per char in the unpacking
            // step, so there must be at least length of them.
            byte[] bits = encoded != null ? encoded.getBytes("") : null;
            String result;
            synchronized (ShiftCipherState.lock) {
                // params holds start, length, offset and rotation in that order. start plus length
                // must lie within charTable or arraycopy throws.
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    ShiftCipherState.position = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ShiftCipherState.position;
                        if (index >= length) {
                            break;
                        }
                        // Each unpacked char is twice the table char minus the previous unpacked
                        // char, plus one when the flag is 1. Table chars 3 and 5 with flags 1 and
                        // 0 give 7, then 10 minus 7 = 3.
                        if (bits[index] == 1) {
                            unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unpacked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unpacked[index];
                        index++;
                        ShiftCipherState.position = index;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation, moving the first rotation chars to the end, so
                    // "abcde" with rotation 2 becomes "cdeab". The rotation must not exceed
                    // length.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.position = 0;
                    while (true) {
                        int index = ShiftCipherState.position;
                        if (index >= length) {
                            break;
                        }
                        // Mirrors the array, so index 0 takes the last char.
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ShiftCipherState.position = index;
                    }
                    chars = reversed;
                }
                if (offset > 0) {
                    ShiftCipherState.position = 0;
                    while (true) {
                        int index = ShiftCipherState.position;
                        if (index >= length) {
                            break;
                        }
                        // Subtracts offset from every char, with char arithmetic wrapping modulo
                        // 65536.
                        chars[index] -= offset;
                        index++;
                        ShiftCipherState.position = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, including the checked exception getBytes declares, leaves unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
