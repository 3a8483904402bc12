package com.belredex.allysian.ui.home.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

import static com.belredex.allysian.ui.home.HomeSession.click;
import static com.belredex.allysian.ui.home.HomeSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily actions dashboard at the top of the home feed, HomeActivity being a tab of a host
 * screen that holds mainContainer (as MainActivity does).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActionsDashboardTest {

    private StandInServer server;
    private HomeActivity home;
    private RecyclerView feed;

    @Before
    public void openHome() throws Exception {
        server = HomeSession.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.mainContainer);
        host.setContentView(container);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).setParent(host);
        feed = home.findViewById(R.id.rvActions);
        HomeSession.waitFor(() -> find(feed, "Daily") != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tickedTaskIsCompletedOnTheServer() throws Exception {
        click(feed.findViewById(R.id.txtDailyValue));
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("fragment_dialog");
        assertNotNull(dialog);
        View tasks = dialog.getView();
        HomeSession.waitFor(() -> find(tasks, "Drink water") != null);
        click(find(tasks, "Drink water"));
        click(tasks.findViewById(R.id.btApply));
        HomeSession.waitFor(() -> dailyCompletions() > 0);
        assertEquals(1, dailyCompletions());
    }

    private int dailyCompletions() {
        return Dependencies.getServerAPI().getTasks(HomeSession.USER_ID).toBlocking().first().getCategoryById(2).completions.count;
    }

    @Test
    public void brainTrainingOpensThePartnerPage() throws Exception {
        home.onTrainingViewClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.cognifit.com/?email=" + HomeSession.EMAIL, opened.getDataString());
    }
}
