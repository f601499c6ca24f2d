/*
 * Hands out new, incomplete CompletableFutures; callers must complete each themselves.
 */
package app.async;

import java.util.concurrent.CompletableFuture;

public abstract class Futures {

    public static <T> CompletableFuture<T> create() {
        return new CompletableFuture<T>();
    }
}
