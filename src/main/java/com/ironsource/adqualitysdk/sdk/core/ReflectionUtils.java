/*
 * Finds a public constructor or method by name and argument list and calls it. Matching checks the
 * argument count, then each argument's type, with primitive parameters matched by their boxed
 * class.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Builds objects and calls methods by reflection for scripts.
 */
public final class ReflectionUtils {

    /**
     * Builds an instance with the first public constructor that takes the arguments.
     */
    public static Object newInstance(Class<?> type, List<?> args) throws Exception {
        // getConstructors returns no fixed order, so when several constructors accept the
        // arguments, which one is used is not defined.
        for (Constructor<?> constructor : type.getConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                return constructor.newInstance(args.toArray());
            }
        }
        // Reached when no public constructor has a matching count and types.
        throw new NoSuchMethodException(type.getName());
    }

    public static Object newInstance(Class<?> type, List<?> args, Class<?>[] types) throws Exception {
        // Exact-type lookup: only the given parameter types are matched, with no boxing logic.
        return type.getConstructor(types).newInstance(args.toArray());
    }

    /**
     * Calls the first public method of that name that takes the arguments and
     * returns what it returns.
     */
    public static Object invoke(Object target, String name, List<?> args) {
        // getMethods includes inherited public methods; overloads are tried in the order
        // getMethods returns.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                try {
                    return method.invoke(target, args.toArray());
                } catch (Exception e) {
                    // Any failure of the call, including an exception the method throws, comes
                    // back wrapped as IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
        }
        // No public method had this name with fitting arguments.
        throw new IllegalArgumentException(name);
    }

    /**
     * Whether each argument fits its parameter type (a primitive one by its box, and never null).
     */
    private static boolean accepts(Class<?>[] types, List<?> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            Class<?> type = types[i].isPrimitive()
                    ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
            // A null argument fits any reference parameter but no primitive one.
            if (arg == null ? types[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
