package com.belredex.allysian.ui.inapp_purchase;

import android.view.View;

import com.belredex.allysian.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * The purchase screen. Billing is not part of this build, so an upgrade never completes
 * and the screen stays on the free state; a product the billing service reports as bought shows
 * as premium.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseActivityTest {

    @After
    public void tearDown() {
        InAppPurchaseActivity.purchases.clear();
    }

    @Test
    public void upgradeStaysUnpaid() {
        InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        screen.findViewById(R.id.upgrade_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.screen_main).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.upgrade_button).getVisibility());
        assertEquals(R.drawable.in_app_free, org.robolectric.Shadows.shadowOf(((android.widget.ImageView) screen.findViewById(R.id.free_or_premium)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void boughtPremiumShowsPremium() {
        InAppPurchaseActivity.purchases.add(InAppPurchaseActivity.SKU_PREMIUM);
        InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();

        assertEquals(View.GONE, screen.findViewById(R.id.upgrade_button).getVisibility());
    }
}
