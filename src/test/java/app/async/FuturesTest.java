/*
 * Checks that Futures.create returns a new incomplete future on each call, and that stages chained
 * onto it wait until it is completed.
 */
package app.async;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

/** Job 10. */
public class FuturesTest {
    @Test public void createWaitsUntilCompleted() throws Exception {
        CompletableFuture<String> f = Futures.create();
        assertNotSame(f, Futures.create());
        // Noop::doNothing only gives thenRun a Runnable; the stage it makes completes after f
        // does.
        CompletableFuture<Void> after = f.thenRun(Noop::doNothing);
        // A timed get on an incomplete future throws TimeoutException after 50 ms instead of
        // blocking.
        assertThrows(TimeoutException.class, () -> f.get(50, TimeUnit.MILLISECONDS));
        assertFalse(after.isDone());
        f.complete("x");
        assertEquals("x", f.get());
        after.get(1, TimeUnit.SECONDS);
    }
}
