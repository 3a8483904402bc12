/*
 * Exercises contest screens that open from home, or directly, against the test server. Server
 * state is usually seeded first with HomeSession.as, then home is started, the needed header is
 * scrolled into view, and the contest screen is built from the intent home recorded. The helpers
 * cover the repeated steps: header cycles the header rows, clickUntilStarted retries a click while
 * lists rebind, and shownInList and findList search the visible list of a tabbed contest screen.
 * Each test then checks text on the screen, a dialog's code or the server's records.
 */
package com.belredex.allysian.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.contests.appsharing.AppSharingContestActivity;
import com.belredex.allysian.ui.home.contests.badges.detail.BadgeDetailDialog;
import com.belredex.allysian.ui.home.contests.badges.seeall.BadgesActivity;
import com.belredex.allysian.ui.home.contests.badges.seeall.group.BadgeGroupActivity;
import com.belredex.allysian.ui.home.contests.challenge.ChallengeStepActivity;
import com.belredex.allysian.ui.home.contests.voting.VotingContestActivity;
import com.belredex.allysian.ui.main.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import static com.belredex.allysian.ui.home.HomeSession.click;
import static com.belredex.allysian.ui.home.HomeSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's contests against the stand-in server: the selfie contest screen, the
 * app-sharing contest, the badge dashboard and a prize badge's redemption, and a challenge's steps.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeContestsTest {

    /**
     * Started by HomeSession.signIn and stopped after each test.
     */
    private StandInServer server;
    private HomeActivity home;
    /**
     * The home list, set by startHome; null until a test calls it.
     */
    private RecyclerView wall;

    @Before
    public void openHome() throws Exception {
        // Home is not built here, so tests can seed the server before startHome loads the wall.
        server = HomeSession.signIn();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void startHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        wall = home.findViewById(R.id.rvActions);
    }

    /**
     * Scrolls the home list one header at a time until a view with the id shows, and returns it.
     */
    private View header(int id) throws Exception {
        // A one-element array, so the lambda can advance the position between polls.
        int[] position = {0};
        HomeSession.waitFor(() -> {
            View found = wall.findViewById(id);
            if (found != null && found.getVisibility() == View.VISIBLE) return true;
            // The position cycles from 0 through HEADER_SIZE and back to 0; with a HEADER_SIZE of
            // 5, the seventh scroll uses position 6 mod 6, which is 0.
            wall.scrollToPosition(position[0]++ % (HomeAdapter.HEADER_SIZE + 1));
            return false;
        });
        // Looked up again once the wait is over, so the view returned is the one found visible.
        return wall.findViewById(id);
    }

    /** The screen home started last, created from its intent. */
    private <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each intent can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks the nearest ancestor of the view that has a click listener until the activity starts
     * a screen (lists may rebind while they load), and returns the screen's intent.
     */
    private static Intent clickUntilStarted(Activity from, java.util.function.Supplier<View> target) throws Exception {
        // Holds the intent found by the lambda, since a lambda cannot assign a local.
        Intent[] started = new Intent[1];
        HomeSession.waitFor(() -> {
            View view = target.get();
            while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            // The click is repeated on every poll until an intent appears, because a rebind can
            // replace the view between polls.
            if (view != null) view.performClick();
            // The assignment and the null test share one expression, so the intent taken off the
            // queue is also the one returned.
            return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        assertNotNull(started[0]);
        return started[0];
    }

    private static <T extends Activity> T create(Class<T> screen, Intent intent) {
        // The intent's target is checked before the screen is built from it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Scrolls the contest's list to its end and looks for the text there. */
    private static boolean shownInList(Activity contest, String text) {
        // Searches the contest container for its shown list, so the list of the current tab is
        // used.
        RecyclerView list = findList(contest.findViewById(R.id.voting_contest_container));
        // A missing, unbound or empty list reads as false, so the caller's wait simply polls
        // again.
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return false;
        // Scrolls to the last item so that rows near the end are attached before the search.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return find(list, text) != null;
    }

    private static RecyclerView findList(View view) {
        // Depth-first: the first shown RecyclerView wins, and hidden lists of other tabs are
        // skipped.
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View root(Activity activity) {
        // The decor view, so text anywhere in the window, toolbar included, can be found.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void selfieContestOpensOnItsLeaderboardAndSwitchesTabs() throws Exception {
        startHome();
        // The current-leader header opens the voting contest screen.
        click(header(R.id.fl_Current_Leader));
        VotingContestActivity contest = open(home, VotingContestActivity.class);
        // The contest's title is the first check that the right contest opened.
        assertEquals("Best desk", ((TextView) contest.findViewById(R.id.voting_contest_title)).getText().toString());
        // Ben leads (the first photo when the votes tie) and Cleo's row follows below the header.
        HomeSession.waitFor(() -> find(root(contest), "Ben Brooks") != null && shownInList(contest, "Cleo Cruz"));
        assertTrue(shownInList(contest, "Cleo Cruz"));

        // My photos: Ann has none in this contest.
        click(contest.findViewById(R.id.voting_contest_tab_my_photos));
        // The wait needs both names absent, because a list still holding the leaderboard rows
        // would match one of them.
        HomeSession.waitFor(() -> !shownInList(contest, "Ben Brooks") && !shownInList(contest, "Cleo Cruz"));
        assertTrue(!shownInList(contest, "Ben Brooks") && !shownInList(contest, "Cleo Cruz"));

        // Most recent: Cleo's newer photo first, then Ben's.
        click(contest.findViewById(R.id.voting_contest_tab_most_recent));
        HomeSession.waitFor(() -> shownInList(contest, "Ben Brooks"));
        assertTrue(shownInList(contest, "Ben Brooks"));
    }

    @Test
    public void sharingContestListsWhoShared() throws Exception {
        // The share is made as another user before home loads, so the contest lists that user
        // among those who shared.
        HomeSession.as(server, "ben@allysian.test", "POST", "shares", "{\"share_type\": \"share\", \"content_type\": \"app\"}");
        startHome();
        // Scrolls the contest header into view before it is clicked.
        header(R.id.app_share_contest_view);
        AppSharingContestActivity sharing = create(AppSharingContestActivity.class,
                clickUntilStarted(home, () -> wall.findViewById(R.id.app_share_contest_view)));
        HomeSession.waitFor(() -> find(root(sharing), "Ben") != null);
        assertNotNull(find(root(sharing), "Ben"));

        // the contest's terms open in the in-app web view on their page
        click(sharing.findViewById(R.id.txt_term_conditions));
        // The terms open through an activity given the server base URL plus v3/terms/ under the
        // url extra.
        assertEquals(server.baseUrl() + "v3/terms/", shadowOf(sharing).getNextStartedActivity().getStringExtra("url"));

        // Share: the app's link, made by Branch's stand-in, goes to the chooser, the dialog closes, and the
        // share made is counted.
        click(sharing.findViewById(R.id.flShare));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The chooser is started for a result once the link is made, which takes a while, so the
        // test polls for it.
        HomeSession.waitFor(() -> (started[0] = shadowOf(sharing).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult chooser = started[0];
        // The chooser's EXTRA_INTENT holds the send intent, whose text carries the link.
        String text = ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Join me on") && text.contains(server.branchUrl() + "l/"));
        // By the time the chooser starts, the share dialog must have closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The chooser's success is delivered by hand, and only then is the home_share record
        // awaited on the server.
        shadowOf(sharing).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        HomeSession.waitFor(() -> server.records("shares").toString().contains("home_share"));
        assertTrue(server.records("shares").toString().contains("home_share"));
    }

    @Test
    public void badgeDashboardShowsThePrizeBadge() throws Exception {
        // Opened directly on the prizes tab for HomeSession.USER_ID, with no home screen involved.
        Activity badges = Robolectric.buildActivity(BadgesActivity.class,
                BadgesActivity.getCallingIntent(RuntimeEnvironment.getApplication(), BadgesActivity.TAB_POSITION_PRIZES, HomeSession.USER_ID)).setup().get();
        HomeSession.waitFor(() -> find(root(badges), "Daily hero") != null);
        assertNotNull(find(root(badges), "Daily hero"));

        // The prizes row's arrow opens its badge group, which lists the badge again.
        View row = find(root(badges), "Daily hero");
        while (row.findViewById(R.id.badge_see_all_arrow) == null) row = (View) row.getParent();
        // The walk up the tree stops at the first ancestor holding the arrow, so the arrow of the
        // badge's own row is clicked.
        click(row.findViewById(R.id.badge_see_all_arrow));
        // The badge group screen is built from the intent the dashboard recorded.
        Activity group = open(badges, BadgeGroupActivity.class);
        HomeSession.waitFor(() -> find(root(group), "Daily hero") != null);
        assertNotNull(find(root(group), "Daily hero"));
    }

    @Test
    public void wonPrizeBadgeIsRedeemedForItsCode() throws Exception {
        // Home is started first, so the badge won by the tasks below raises its popup on a screen
        // already open.
        startHome();
        HomeSession.as(server, HomeSession.EMAIL, "PUT", "users/101/tasks",
                "{\"tasks\": [\"task-water\", \"task-water\", \"task-water\", \"task-water\"]}");
        BadgeDetailDialog[] popup = new BadgeDetailDialog[1];
        // Polls until the popup fragment exists, has a view and shows its redeem button, keeping
        // the fragment for the clicks below.
        HomeSession.waitFor(() -> (popup[0] = (BadgeDetailDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BadgeDetailDialog).findFirst().orElse(null)) != null
                && popup[0].getView() != null && popup[0].getView().findViewById(R.id.badge_detail_redeem_button).isShown());
        click(popup[0].getView().findViewById(R.id.badge_detail_redeem_button));
        // Redeeming shows the badge's code in the popup.
        HomeSession.waitFor(() -> find(popup[0].getView(), "COFFEE-82") != null);
        assertNotNull(find(popup[0].getView(), "COFFEE-82"));
        // The server must also log a redemption naming badge 82.
        assertTrue(server.records("redemptions").stream().anyMatch(r -> r.contains("82")));
    }

    @Test
    public void challengeShowsItsStepsAndAClaimedStepsCode() throws Exception {
        // Step 982 of challenge 98 in category 9 is completed on the server before home loads, so
        // the step can be claimed.
        HomeSession.as(server, HomeSession.EMAIL, "POST", "challenges/categories/9/challenges/98/steps/982/complete", "{}");
        startHome();
        // Brings the challenge header into view, so the challenge's name can be found on the wall.
        header(R.id.txt_scavenger_hunt_name_details);
        ChallengeStepActivity steps = create(ChallengeStepActivity.class, clickUntilStarted(home, () -> find(wall, "Healthy week")));
        RecyclerView list = steps.findViewById(R.id.contentUiRecyclerView);
        HomeSession.waitFor(() -> find(list, "Walk 5k steps") != null);
        assertNotNull(find(list, "Walk 5k steps"));
        // Scrolling to the end is repeated on each poll, since rows keep arriving while the steps
        // load.
        HomeSession.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, "Cook a healthy meal") != null;
        });

        // The completed step's row offers its claim.
        View row = find(list, "Cook a healthy meal");
        while (row.findViewById(R.id.rlClaim) == null) row = (View) row.getParent();
        // The claim button belongs to the completed step's own row, found by walking up from its
        // text.
        click(row.findViewById(R.id.rlClaim));
        // The claim dialog is a framework DialogFragment tagged fragment_dialog, so it is looked
        // up through the platform fragment manager.
        HomeSession.waitFor(() -> steps.getFragmentManager().findFragmentByTag("fragment_dialog") != null);
        View dialog = ((android.app.DialogFragment) steps.getFragmentManager().findFragmentByTag("fragment_dialog")).getDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.btnRedeem));
        // Redeeming shows the step's code inside the same dialog.
        HomeSession.waitFor(() -> find(dialog, "SNACK-982") != null);
        assertNotNull(find(dialog, "SNACK-982"));
    }

    @Test
    public void challengeOpenedAgainStopsItsSpinnerAfterAPull() throws Exception {
        // The challenge is opened twice from one home, and the second opening is the one under
        // test.
        startHome();
        header(R.id.txt_scavenger_hunt_name_details);
        ChallengeStepActivity first = create(ChallengeStepActivity.class, clickUntilStarted(home, () -> find(wall, "Healthy week")));
        HomeSession.waitFor(() -> find(first.findViewById(R.id.contentUiRecyclerView), "Walk 5k steps") != null);
        // The back button closes the first challenge screen before the challenge is opened again.
        click(first.findViewById(R.id.challenge_ic_back));

        // Opened again, the steps show at once from the first visit; pulling the list down loads them again.
        ChallengeStepActivity steps = create(ChallengeStepActivity.class, clickUntilStarted(home, () -> find(wall, "Healthy week")));
        SwipeRefreshLayout swipe = steps.findViewById(R.id.swipeRefreshLayout);
        // Both the steps and an enabled swipe layout are awaited, since pulling a disabled layout
        // does nothing.
        HomeSession.waitFor(() -> find(steps.findViewById(R.id.contentUiRecyclerView), "Walk 5k steps") != null && swipe.isEnabled());
        AppSession.pullDown(swipe);
        // The spinner must start at once on the pull, so its later stop shows the reload finished.
        assertTrue(swipe.isRefreshing());
        // The spinner must stop once the reload answers; a spinner stuck on is what this test
        // rules out.
        HomeSession.waitFor(() -> !swipe.isRefreshing());
        assertFalse(swipe.isRefreshing());
    }
}
