/*
 * Writes a preference, reads it back through a second instance opened on the same `test` name,
 * then removes it and checks the default is returned.
 */
package com.valderia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's smoke test: first-commit code of the earlier app on the Robolectric host. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {
    @Test
    public void writtenValueIsReadBackAndRemoved() {
        PreferenceUtils prefs = new PreferenceUtils(RuntimeEnvironment.getApplication(), "test");
        assertTrue(prefs.putPreference("token", "abc"));
        // A separate instance reads the value, so the check passes only if the write reached the
        // shared store, not just the first object.
        assertEquals("abc", new PreferenceUtils(RuntimeEnvironment.getApplication(), "test").getPreference("token", ""));
        assertTrue(prefs.remove("token"));
        assertEquals("", prefs.getPreference("token", ""));
    }
}
