/*
 * Checks the leaderboard card in the home feed and the screens its tiles start. openHome signs in
 * through HomeSession.signIn, builds HomeActivity and waits until the card's list has items and a
 * user's name is shown. Under Robolectric a tap only records a started intent; open checks that
 * the intent targets the expected screen and builds that activity from it, so the new screen
 * receives the same extras. Screens fetch their data from the server on other threads, so every
 * check on their text waits through HomeSession.waitFor first.
 */
package com.belredex.allysian.ui.leaderboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.HomeSession;
import com.belredex.allysian.ui.rankings.view.RankingsActivity;
import com.belredex.allysian.ui.top_user.TopUserActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The leaderboard card of the home feed and the screens it opens: spotlight, rankings and their
 * detail, and the top users.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LeaderBoardLayoutTest {

    private StandInServer server;
    private HomeActivity home;
    /**
     * The leaderboard's inner list, found inside the feed only after the feed has bound it.
     */
    private RecyclerView card;

    @Before
    public void openHome() throws Exception {
        server = HomeSession.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.rvActions);
        HomeSession.waitFor(() -> feed.findViewById(R.id.leaderboard_rv) != null);
        card = feed.findViewById(R.id.leaderboard_rv);
        // Waiting for a user's name as well as an item count means the server's leaderboard answer
        // has been shown, not only the card's rows.
        HomeSession.waitFor(() -> card.getAdapter().getItemCount() > 0 && find(feed, "Cleo Cruz") != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private Activity open(Class<? extends Activity> screen) throws InterruptedException {
        // The activity is not started for real; its intent is taken from the home activity's
        // queue, and a null there fails at getComponent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from that same intent so its extras reach the screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void spotlightOpensWithTheFeaturedUser() throws Exception {
        // the spotlight opens only once it has loaded
        HomeSession.waitFor(() -> home.findViewById(R.id.leaderboard_spotlight_progress_bar).getVisibility() != View.VISIBLE);
        click(home.findViewById(R.id.leaderboard_spotlight_view));
        Activity spotlight = open(SpotlightActivity.class);
        // The featured user's text arrives after the screen loads, so it is awaited before both
        // checks.
        HomeSession.waitFor(() -> find(spotlight.getWindow().getDecorView(), "Cleo scores") != null);
        assertNotNull(find(spotlight.getWindow().getDecorView(), "Cleo Cruz"));
        assertNotNull(find(spotlight.getWindow().getDecorView(), "Cleo scores"));
    }

    @Test
    public void rankingsOpenAndACardOpensItsDetail() throws Exception {
        click(home.findViewById(R.id.leaderboard_rankings_view));
        Activity rankings = open(RankingsActivity.class);
        RecyclerView list = rankings.findViewById(R.id.rankings_rv);
        // the periods rank apart: Ben leads this week (a task on 29 April), Cleo this month
        HomeSession.waitFor(() -> find(list, "1. Cleo Cruz  15") != null && find(list, "1. Ben Brooks  20") != null);
        assertNotNull(find(list, "1. Ben Brooks  20"));
        assertNotNull(find(list, "1. Cleo Cruz  15"));
        // The first pass lists the cards without users (a click opens nothing) and may land after
        // a card's users, and a full reload follows: click until the loaded card opens its detail.
        Intent[] started = new Intent[1];
        HomeSession.waitFor(() -> {
            View week = find(list, "This week");
            // The click goes to the row that holds the period title; a miss leaves started empty
            // and the poll repeats.
            if (week != null) ((View) week.getParent()).performClick();
            started[0] = shadowOf(rankings).getNextStartedActivity();
            return started[0] != null;
        });
        Intent detail = started[0];
        assertNotNull(detail);
        // The detail intent is replayed into a new activity, since nothing starts it on its own.
        Activity details = Robolectric.buildActivity(com.belredex.allysian.ui.rankings.view.RankingsDetailActivity.class, detail).setup().get();
        // You is awaited because the detail rows load from the server after the screen is built.
        HomeSession.waitFor(() -> find(details.getWindow().getDecorView(), "You") != null);
        assertNotNull(find(details.getWindow().getDecorView(), "This week"));
        assertNotNull(find(details.getWindow().getDecorView(), "You"));
    }

    @Test
    public void topFiftyTileOpensTheTopUsers() throws Exception {
        // The Top 50 tile is the card's last item, and a RecyclerView only holds views for items
        // on screen, so the list scrolls there before findViewById can see it.
        card.scrollToPosition(card.getAdapter().getItemCount() - 1);
        HomeSession.waitFor(() -> card.findViewById(R.id.bgTop50) != null);
        click(card.findViewById(R.id.bgTop50));
        Activity top = open(TopUserActivity.class);
        RecyclerView users = top.findViewById(R.id.top_user_rv);
        HomeSession.waitFor(() -> users.getAdapter().getItemCount() == 3);
        assertEquals(3, users.getAdapter().getItemCount());
        // The Top 50 tile belongs to the home card only, not to the top users list.
        assertTrue(users.findViewById(R.id.bgTop50) == null);
    }
}
