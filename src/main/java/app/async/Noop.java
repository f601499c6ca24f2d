/*
 * Offers a static method that takes no arguments and does nothing.
 */
package app.async;

public abstract class Noop {

    public static void doNothing() {}
}
