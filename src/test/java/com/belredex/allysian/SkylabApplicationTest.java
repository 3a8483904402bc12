package com.belredex.allysian;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rollout.android.Rox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The application registers its remote flags when it starts; without a configuration that
 * turns them on, the live stream and the paid chat stay off, and a stored configuration turns them
 * on.
 */
@RunWith(RobolectricTestRunner.class)
public class SkylabApplicationTest {

    @Test
    public void remoteFlagsAreRegisteredAndOffByDefault() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SkylabApplication);
        assertFalse(SkylabApplication.liveStreamFeature());
        assertFalse(SkylabApplication.paidChatFlag());
    }

    @Test
    public void storedConfigurationTurnsTheFlagsOn() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("rox", Context.MODE_PRIVATE).edit().putString("configuration",
                "{\"flags\": {\"AndroidliveStream.AndroidliveStream\": true, \"AndroidPaidChat.AndroidPaidChat\": true}}").commit();

        Rox.setup(app); // as the application's start reads it

        assertTrue(SkylabApplication.liveStreamFeature());
        assertTrue(SkylabApplication.paidChatFlag());
    }
}
