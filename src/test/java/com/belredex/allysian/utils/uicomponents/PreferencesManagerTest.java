/*
 * Checks that setBaseURL writes the address under "base_url" in the "allysian" preferences file,
 * the same key SplashActivityTest writes directly, and that getBaseURL reads it back.
 */
package com.belredex.allysian.utils.uicomponents;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesManagerTest {

    @Test
    public void backendAddressIsKeptInTheAppPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesManager.setBaseURL(context, "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", context.getSharedPreferences("allysian", Context.MODE_PRIVATE)
                .getString("base_url", null));
        assertEquals("http://127.0.0.1:8080/", PreferencesManager.getBaseURL(context));
    }
}
