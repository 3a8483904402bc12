package com.belredex.allysian.ui.home.dashboard;

import android.content.Intent;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard asks the tenant's Altazo service (through the SDK the splash set up) for
 * its mission ad and shows it; a tap opens the mission's offer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActionsDashboardAdTest {

    @Test
    public void showsTheMissionAdAndOpensItsOffer() throws Exception {
        TestSession session = TestSession.signIn();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestSession.waitFor(() -> home.findViewById(R.id.ivAltazoAd) != null);
            View ad = home.findViewById(R.id.ivAltazoAd);
            // the ad takes the mission's own link once the answer is shown
            TestSession.waitFor(() -> !(shadowOf(ad).getOnClickListener() instanceof DebouncingOnClickListener));
            assertEquals(View.VISIBLE, ad.getVisibility());
            ad.performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://offers.allysian.test/spring", opened.getDataString());
        } finally {
            session.close();
        }
    }
}
