package com.belredex.allysian.altazo;

import com.belredex.allysian.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A user without an Altazo account gets one linked through the SDK, and the analytics the
 * screens send carry it, at the tenant's Altazo service.
 */
@RunWith(RobolectricTestRunner.class)
public class AltazoManagerTest {

    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn(); // the tenant's settings set up the SDK with its app key
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void accountIsLinkedAndAnalyticsCarryIt() throws Exception {
        AltazoManager altazo = AltazoManager.getInstance();
        altazo.checkAltazoId(); // as the splash does while no account is known

        assertTrue(TestSession.waitFor(() -> altazo.getAltazoAccountId() != 0));
        long account = altazo.getAltazoAccountId();
        assertEquals(String.valueOf(account), session.api().checkAltazoId("101").toBlocking().first().altazoAccountId);

        altazo.sendAnalytics("Usage", "Home", "Loaded"); // as the main screen does when it shows
        assertTrue(TestSession.waitFor(() -> session.server.records("analytics").stream()
                .anyMatch(a -> a.contains("\"ceo-money_Usage_Home_Loaded\"") && a.contains("\"" + account + "\""))));
    }
}
