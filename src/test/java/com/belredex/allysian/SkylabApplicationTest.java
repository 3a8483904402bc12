package com.belredex.allysian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 9: the application registers its remote flags when it starts; without a configuration that
 * turns them on, the live stream and the paid chat stay off.
 */
@RunWith(RobolectricTestRunner.class)
public class SkylabApplicationTest {

    @Test
    public void remoteFlagsAreRegisteredAndOffByDefault() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SkylabApplication);
        assertFalse(SkylabApplication.liveStreamFeature());
        assertFalse(SkylabApplication.paidChatFlag());
    }
}
