/*
 * Tests that Rox flags take their configured values. The first test seeds a stored configuration
 * in the "rox" preferences before register and setup, then checks a listed flag is on and an
 * unlisted one off. The second starts StandInServer after the application's own setup and polls
 * SkylabApplication's flag accessors until the fetched values apply.
 */
package io.rollout.configuration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.belredex.allysian.SkylabApplication;

import io.rollout.android.Rox;
import io.rollout.flags.RoxFlag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** Flags registered through the project's Register take the configured values, fetched by its ConfigurationFetcher. */
@RunWith(RobolectricTestRunner.class)
public class RoxConfigurationTest {

    /**
     * Registered under a namespace, each field's flag name becomes namespace plus field name, for
     * example "local.On"; a flag missing from the configuration stays disabled.
     */
    public static class Container implements RoxContainer {
        public final RoxFlag On = new RoxFlag();
        public final RoxFlag Off = new RoxFlag();
    }

    @Test
    public void flagsFollowTheLocalSettingAndStayOffOtherwise() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("rox", Context.MODE_PRIVATE).edit()
                .putString("configuration", "{\"flags\":{\"local.On\":true}}").apply();
        Container container = new Container();
        Rox.register("local", container);
        // setup runs after register, so the container's flags are present when the stored
        // configuration is applied.
        Rox.setup(app);

        assertTrue(container.On.isEnabled());
        assertFalse(container.Off.isEnabled());
    }

    @Test
    public void theStandInsFlagsAreFetchedAppliedAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start().pointApp(app); // after the application's Rox.setup, as in the start
        try {
            // Polls up to 100 times at 50 ms each while the fetched configuration arrives and is
            // applied.
            for (int i = 0; i < 100 && !SkylabApplication.liveStreamFeature(); i++) Thread.sleep(50);
            assertTrue(SkylabApplication.liveStreamFeature());
            assertFalse(SkylabApplication.paidChatFlag());
            // The fetched configuration is also written back to the "rox" preferences, as the
            // stored key shows.
            assertTrue(app.getSharedPreferences("rox", Context.MODE_PRIVATE).getString("configuration", "")
                    .contains("\"AndroidliveStream.AndroidliveStream\":true"));
        } finally {
            server.stop();
        }
    }
}
