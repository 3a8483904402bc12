/*
 * Robolectric test of the training screen, run against a signed-in session. It builds
 * TrainingActivityNew and waits, with the main looper paused, for the level tabs and then the tier
 * list to fill from the server. Each test gets a fresh session from signIn, and stop closes it, so
 * nothing carries over between tests.
 */
package com.belredex.allysian.ui.training;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The training levels as tabs, a level's published tiers in its tab.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrainingActivityNewTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void levelTabListsItsTiers() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        TrainingActivityNew activity = Robolectric.buildActivity(TrainingActivityNew.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tabs are added only after the levels load, so the count is polled, and the result of
        // waitFor is asserted so the test fails if it never reaches exactly one tab.
        assertTrue(TestSession.waitFor(() -> tabs.getTabCount() == 1));
        assertEquals("Onboarding", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());

        // The RecyclerView is looked up afresh on each poll and null-checked, so the poll keeps
        // trying while the view is not yet in the hierarchy or its adapter has fewer than two
        // tiers.
        assertTrue(TestSession.waitFor(() -> {
            RecyclerView tiers = activity.findViewById(R.id.recyclerTraining);
            return tiers != null && tiers.getAdapter().getItemCount() == 2;
        }));
        // The list is fetched again after the wait because the lambda's local is out of scope;
        // getDataSource keeps the order the adapter shows.
        TrainingTierAdapter tiers = (TrainingTierAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerTraining)).getAdapter();
        assertEquals("Basics", tiers.getDataSource().get(0).title);
    }
}
