/*
 * Reads typed values out of a script's argument list by position, giving null instead of throwing
 * on a missing argument or a wrong type.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.List;

/**
 * Reads the arguments a script hands to a bridge function.
 */
public abstract class JsBridgeBase {

    /**
     * The argument at {@code index} if there is one of that type, else null.
     */
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        // The type check happens first, so the cast cannot fail.
        return hasArg(args, index, type) ? type.cast(args.get(index)) : null;
    }

    public static boolean hasArg(List<Object> args, int index, Class type) {
        // An index past the end or a null element gives false, since isInstance(null) is false.
        return index < args.size() && type.isInstance(args.get(index));
    }

    @SuppressWarnings("unchecked")
    public static List<Object> getList(List<Object> args, int index) {
        // Unchecked: the list's element types are not checked.
        return getArg(args, index, List.class);
    }
}
