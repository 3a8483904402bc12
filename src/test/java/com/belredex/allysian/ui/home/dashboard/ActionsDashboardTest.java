/*
 * Drives the home tab's action dashboard end to end against StandInServer: each test signs the
 * seeded user in, starts the app from the splash, takes the Home child activity of MainActivity
 * and waits for the feed's daily ring to show a value before acting. Taps and waits go through
 * HomeSession.click and HomeSession.waitFor, which idle the paused main looper while server
 * answers arrive on other threads. Outcomes are read back from the server through the app's own
 * ServerAPI, or from the fragment manager, dialog shadows, the root task repository and started
 * intents. restartWith pushes new tenant settings and relaunches, so layout tests see the buttons
 * rebuilt.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.event_bus.rxbus.RxBus;
import com.belredex.allysian.event_bus.rxbus.events.ActionChanged;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.HomeSession;
import com.belredex.allysian.ui.main.AppSession;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.view.ActionDashBoardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static com.belredex.allysian.ui.home.HomeSession.click;
import static com.belredex.allysian.ui.home.HomeSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily actions dashboard at the top of the home feed, on the home tab of the main screen
 * reached from the start: the tenant's settings lay out its buttons.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActionsDashboardTest {

    /**
     * One server per test: started in openHome and stopped in stop.
     */
    private StandInServer server;
    private HomeActivity home;
    /**
     * The home feed list; dashboard buttons and the daily ring are looked up inside it rather than
     * across the whole activity.
     */
    private RecyclerView feed;

    @Before
    public void openHome() throws Exception {
        server = StandInServer.start();
        // Sign-in comes before the splash so the splash starts with the seeded user's session
        // already in place.
        AppSession.signIn(server, HomeSession.EMAIL);
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        // MainActivity hosts each tab as a child activity of its LocalActivityManager; the cast
        // assumes the id Home holds a HomeActivity.
        home = (HomeActivity) main.getLocalActivityManager().getActivity("Home");
        feed = home.findViewById(R.id.rvActions);
        // the tasks are in once the built-in rings (hidden under the tenant's buttons) show their counts
        HomeSession.waitFor(() -> feed.findViewById(R.id.txtDailyValue) != null
                && ((TextView) feed.findViewById(R.id.txtDailyValue)).length() > 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tickedTaskIsCompletedOnTheServer() throws Exception {
        // Button 1 is checked to be Daily first, so a settings change that reorders the buttons
        // fails here rather than at a later step.
        ActionDashBoardView daily = feed.findViewById(R.id.item_action_dashboard_button_1);
        assertEquals("Daily", daily.txtDashboard.getText().toString());
        click(daily.ivBackgroundDashBoard);
        // The task list opens as an ActionsDashboardFragment; it is found by type, without relying
        // on its tag.
        Fragment dialog = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActionsDashboardFragment).findFirst().orElse(null);
        assertNotNull(dialog);
        View tasks = dialog.getView();
        // The tasks load from the server after the dialog shows, so the row is awaited before the
        // tap.
        HomeSession.waitFor(() -> find(tasks, "Drink water") != null);
        click(find(tasks, "Drink water"));
        click(tasks.findViewById(R.id.btApply));
        // Waiting for any count above zero and then asserting exactly one catches a tick that was
        // sent more than once.
        HomeSession.waitFor(() -> dailyCompletions() > 0);
        assertEquals(1, dailyCompletions());
    }

    @Test
    public void rootTasksAreCompletedAsOftenAsTheirOwnCount() throws Exception {
        // Work out on the daily list opens Workout, whose Cardio opens Cardio, where two tasks are ticked:
        // each root is completed as often as it counts, Work out once, Cardio once and once per tick
        click(((ActionDashBoardView) feed.findViewById(R.id.item_action_dashboard_button_1)).ivBackgroundDashBoard);
        // Each tap waits for its dashboard to appear under that tag, since a task that links to
        // another list opens a new dashboard tagged after that task.
        tap("", "Work out");
        tap("task-workout", "Cardio");
        tap("task-cardio", "Run");
        tap("task-cardio", "Cycle");
        // Apply is pressed on the innermost dashboard, the one shown last.
        click(dashboard("task-cardio").findViewById(R.id.btApply));
        // A completion on Run marks that the apply request has been handled; the other counts are
        // then read once.
        HomeSession.waitFor(() -> completions(6, "Run") > 0);
        assertEquals(1, completions(6, "Cycle"));
        assertEquals(3, completions(5, "Cardio"));
        assertEquals(1, completions(2, "Work out"));
    }

    @Test
    public void aClosedDashboardNoLongerReactsToActionChanges() throws Exception {
        click(((ActionDashBoardView) feed.findViewById(R.id.item_action_dashboard_button_1)).ivBackgroundDashBoard);
        // The first level is looked up by the same tag tap uses for it.
        HomeSession.waitFor(() -> dashboard("") != null);
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("");
        // Closing must detach the fragment, which the wait checks by its activity becoming null.
        click(dialog.getView().findViewById(R.id.txtClose2));
        HomeSession.waitFor(() -> dialog.getActivity() == null);
        // what onBackClick sends to the dashboards still open: none is, so no root task is counted
        RxBus.getInstance().send(new ActionChanged());
        // The message prints the counted root tasks when the list is not empty.
        assertTrue(ActionTasksUpdateRepository.getInstance().getRootTaskCount().toString(),
                ActionTasksUpdateRepository.getInstance().getRootTaskCount().isEmpty());
    }

    /** Taps the task of this title on the dashboard shown under this tag, once it is there. */
    private void tap(String tag, String title) throws InterruptedException {
        // The dashboard and the row are looked up again on each poll, since the dialog and its
        // rows can appear on a later looper pass.
        HomeSession.waitFor(() -> dashboard(tag) != null && find(dashboard(tag), title) != null);
        // find returns the text view itself; the tap goes to the row that contains the title.
        click((View) find(dashboard(tag), title).getParent());
    }

    private View dashboard(String tag) {
        // Null until a fragment with this tag is added, which lets callers poll for it.
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    private int completions(int categoryId, String title) {
        // Reads the current tasks straight from the server for the seeded user, through the same
        // ServerAPI the app uses.
        for (Category.Task task : Dependencies.getServerAPI().getTasks(HomeSession.USER_ID).toBlocking().first().getCategoryById(categoryId).tasks) {
            if (title.equals(task.title)) return task.completions.count;
        }
        // -1 means no task with that title in the category; no assertion expects it, so a renamed
        // task fails instead of matching a zero count.
        return -1;
    }

    private int dailyCompletions() {
        // The category's own completion count, not a single task's.
        return Dependencies.getServerAPI().getTasks(HomeSession.USER_ID).toBlocking().first().getCategoryById(2).completions.count;
    }

    /**
     * Changes the tenant's settings on the server and starts the app again from the splash, which
     * loads them; the home tab once its tasks are in.
     */
    private HomeActivity restartWith(String wlItems) throws InterruptedException {
        // wlItems is spliced raw into the payload, so it must be valid JSON on its own and needs
        // no escaping.
        server.operatorEvent(null, "wl-setting-change", "{\"wl_items\": " + wlItems + "}");
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        HomeActivity reopened = (HomeActivity) main.getLocalActivityManager().getActivity("Home");
        RecyclerView list = reopened.findViewById(R.id.rvActions);
        // Same readiness check as openHome, now on the reopened list.
        HomeSession.waitFor(() -> list.findViewById(R.id.txtDailyValue) != null
                && ((TextView) list.findViewById(R.id.txtDailyValue)).length() > 0);
        return reopened;
    }

    @Test
    public void rowPaddingWithoutAlignmentPadsTheButtons() throws Exception {
        HomeActivity reopened = restartWith("{\"actions_action_dashboard_button_row_padding\": {\"value\": \"12\"}}");
        RecyclerView list = reopened.findViewById(R.id.rvActions);
        ActionDashBoardView daily = list.findViewById(R.id.item_action_dashboard_button_1);
        assertEquals("Daily", daily.txtDashboard.getText().toString());
        // no alignment set: the buttons sit at the bottom, padded below
        assertEquals(12, list.findViewById(R.id.llActionDashBoard).getPaddingBottom());
    }

    @Test
    public void selfieButtonNamingNoListedTaskAsksTheServerForItsPhoto() throws Exception {
        // Storage and camera permissions are granted up front so the photo flow is not stopped at
        // a permission check.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // the button names its task by another title than the task list's; its task type is 62
        HomeActivity reopened = restartWith("{\"actions_dashboard_buttons_3\": {\"id\": 24, \"title\": \"Selfie\", \"order\": 3, \"active\": true,"
                + " \"linkto\": {\"title\": \"Task type\", \"value\": \"task_type\"},"
                + " \"linkto_data\": {\"title\": \"actions/Daily/Selfie of the day\", \"value\": 62}}}");
        ActionDashBoardView selfie = reopened.findViewById(R.id.rvActions).findViewById(R.id.item_action_dashboard_button_3);
        assertEquals("Selfie", selfie.txtDashboard.getText().toString());
        click(selfie.ivBackgroundDashBoard);
        // The wait requires an AlertDialog that is showing and has a list, since the photo choice
        // is offered as a list dialog.
        HomeSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(choice.getListView());
        List<Object> choices = new ArrayList<>();
        // The adapter items are gathered so that a failing assertion lists what was offered.
        for (int i = 0; i < choice.getListView().getAdapter().getCount(); i++) choices.add(choice.getListView().getAdapter().getItem(i));
        assertTrue(choices.toString(), choices.contains(reopened.getString(R.string.dialog_photo_take)));
    }

    @Test
    public void brainTrainingOpensThePartnerPage() throws Exception {
        // The click handler is called directly, not through a view.
        home.onTrainingViewClick();
        Intent opened = AppSession.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected link carries the email exactly as stored, with no encoding.
        assertEquals("https://www.cognifit.com/?email=" + HomeSession.EMAIL, opened.getDataString());
    }
}
