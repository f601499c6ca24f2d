/*
 * Checks AdTaskManager.initialize against fixtures that supply an AdResult and a StateBundle. The
 * StateBundle's flags decide whether the result is also written to the static AdUtils.savedResult
 * and what isConnected reports. initialize is run through a helper that stops at a
 * RuntimeException, so only the effects that come before that point are checked. savedResult is
 * static, so each test clears it before it runs.
 */
package com.ironsource.adqualitysdk.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTaskManagerTest {

    /** Runs initialize as far as its result step; past it, it stops on a hidden string. */
    private static void initialize(AdTaskManager manager) {
        try {
            manager.initialize();
        } catch (RuntimeException hiddenKey) {
            // the encoded key of the init event cannot be read in this build
        }
    }

    /** Job 1: initialize applies and saves the config's result; the getters answer from config and state. */
    @Test
    public void initializeAppliesAndSavesTheResult() {
        AdResult result = new AdResult();
        // Both flags are true here, and both are false in the next test. The first value of the
        // bundle is what getAppId returns.
        AdTaskManager manager = Fixture.manager(result, new StateBundle("", "device-1", true, true));
        // Cleared first, so the check below can only pass if this run saved the result.
        AdUtils.savedResult = null;
        initialize(manager);
        // The result is applied in both tests; only whether it is saved and whether the manager is
        // connected depend on the flags.
        assertSame(result, manager.getLastResult());
        assertSame(result, AdUtils.savedResult);
        assertEquals(Arrays.asList("key-1", "user-1", "", "device-1", "9.9", "App", "session-1"),
                Arrays.asList(manager.getAppKey(), manager.getUserId(), manager.getAppId(),
                        manager.getDeviceId(), manager.getSdkVersion(), manager.getAppName(),
                        manager.getSessionKey()));
        assertTrue(manager.isConnected());
        assertNull(manager.getSourceUrl());
    }

    @Test
    public void resultIsAppliedButNotSavedWhenTheStateDoesNotAskToCache() {
        AdResult result = new AdResult();
        AdTaskManager manager = Fixture.manager(result, new StateBundle("", "device-1", false, false));
        AdUtils.savedResult = null;
        initialize(manager);
        assertSame(result, manager.getLastResult());
        assertNull(AdUtils.savedResult);
        assertFalse(manager.isConnected());
    }
}
