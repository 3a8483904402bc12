/*
 * Runs the home screen against the test server. Before each test, openHome signs in, builds
 * HomeActivity and waits for a known card so the wall is loaded. The tests then act on a card, a
 * header widget or a popup, and wait for the wall or the server's state to change. card finds a
 * card by its summary text, and onServer reads an activity back through the server API. Work on
 * other accounts is done with HomeSession.as, so the wall must pick up changes it did not make
 * itself.
 */
package com.belredex.allysian.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.ChatSession;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.ui.home.contests.badges.detail.BadgeDetailDialog;
import com.belredex.allysian.ui.main.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import android.graphics.Bitmap;

import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.services.PostSelfieService;
import com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static com.belredex.allysian.ui.home.HomeSession.click;
import static com.belredex.allysian.ui.home.HomeSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed against the stand-in server: the wall of activity cards and what the user does
 * with a card, and the market widget.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {

    /**
     * Returned by HomeSession.signIn and stopped after each test.
     */
    private StandInServer server;
    private HomeActivity home;
    /**
     * The wall's RecyclerView. It is reassigned whenever a test builds a new HomeActivity.
     */
    private RecyclerView wall;

    @Before
    public void openHome() throws Exception {
        server = HomeSession.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        wall = home.findViewById(R.id.rvActions);
        // Every test starts only once activity 201's card is on the wall.
        HomeSession.waitFor(() -> card("Ben Brooks completed Drink water") != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The card holding the given summary, scrolled into view; null when the wall has none.
     */
    private View card(String summary) {
        // Only attached children are searched, so the wall is first scrolled to its last item. A
        // card outside the attached rows reads as null.
        wall.scrollToPosition(wall.getAdapter().getItemCount() - 1);
        for (int i = 0; i < wall.getChildCount(); i++) {
            View child = wall.getChildAt(i);
            // The summary view must be present, so a header or widget holding the same text is
            // never taken for a card.
            if (child.findViewById(R.id.activity_card_summary_text_view) != null && find(child, summary) != null) return child;
        }
        return null;
    }

    private ActivityItem onServer(String activityId) {
        // Reads the activity as HomeSession.USER_ID, blocking on the first emission.
        return Dependencies.getServerAPI().getActivityDetails(HomeSession.USER_ID, activityId).toBlocking().first();
    }

    @Test
    public void showsTheWallAndTheWidget() throws Exception {
        assertNotNull(card("Cleo Cruz completed Read a post"));
        // The market widget sits among the headers at the top, so the wall is scrolled back to
        // position 0 before it is looked for.
        wall.scrollToPosition(0);
        HomeSession.waitFor(() -> find(wall, "Bitcoin") != null);
        assertNotNull(find(wall, "Crypto market:"));
        assertNotNull(find(wall, "+2.5%"));
    }

    @Test
    public void pullingTheWallDownRefreshesIt() throws Exception {
        // Ben's account is deactivated on the server; the wall drops his cards once it loads again.
        HomeSession.as(server, "ben@allysian.test", "POST", "users/102/deactivate", "{}");
        wall.scrollToPosition(0);
        SwipeRefreshLayout layout = home.findViewById(R.id.swipeRefreshLayout);
        // The pull is only tried once the swipe layout is enabled; pulling a disabled layout would
        // not refresh.
        HomeSession.waitFor(layout::isEnabled);
        AppSession.pullDown(layout);
        // The wait needs the refresh to be finished and the wall rebuilt, not just the deactivated
        // account's card gone, because an emptied wall would also have none.
        HomeSession.waitFor(() -> !layout.isRefreshing() && card("Ben Brooks completed Drink water") == null
                && card("Cleo Cruz completed Read a post") != null);
        assertNull(card("Ben Brooks completed Drink water"));
        assertNotNull(card("Cleo Cruz completed Read a post"));
    }

    @Test
    public void anotherUsersLikeReachesTheWall() throws Exception {
        // The like is made as another user directly on the server, so the count reaching the card
        // shows the wall picks up changes it did not make.
        HomeSession.as(server, "ben@allysian.test", "POST", "users/102/activities/202/likes", "{\"activity_id\": \"202\"}");
        HomeSession.waitFor(() -> find(card("Cleo Cruz completed Read a post"), "1 likes") != null);
        assertNotNull(find(card("Cleo Cruz completed Read a post"), "1 likes"));
    }

    @Test
    public void wallFilteredByTags() throws Exception {
        // Position HEADER_SIZE is the first one past the headers, where the filter row is
        // expected.
        wall.scrollToPosition(HomeAdapter.HEADER_SIZE);
        HomeSession.waitFor(() -> wall.findViewById(R.id.tv_recognition_wall_filter) != null);
        click(wall.findViewById(R.id.tv_recognition_wall_filter));
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        // The picker is started for a result with request code 18, and that code is checked before
        // the result is delivered back.
        assertEquals(18, picker.requestCode);
        // The picker offers Ann's tags: her team (Sales), picked, and her office on the Location tab.
        SelectingTagsActivity tags = Robolectric.buildActivity(SelectingTagsActivity.class, picker.intent).setup().get();
        ViewGroup flow = tags.findViewById(R.id.layoutFlow);
        HomeSession.waitFor(() -> find(flow, "Sales") != null);
        // isShown also needs every ancestor visible, so a chip held on a hidden tab fails here.
        assertTrue(find(flow, "Sales").isShown());
        click(ChatSession.row(flow, "Sales"));
        click(tags.findViewById(R.id.rbLocation));
        HomeSession.waitFor(() -> find(flow, "Austin office") != null);
        assertTrue(find(flow, "Austin office").isShown());
        click(tags.findViewById(R.id.tvApply));
        // Robolectric does not deliver results on its own, so the picker's result code and intent
        // are handed to home here.
        shadowOf(home).receiveResult(picker.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        // The wall empties while the filtered page loads, so wait for Ben's card to be back too.
        HomeSession.waitFor(() -> card("Cleo Cruz completed Read a post") == null && card("Ben Brooks completed Drink water") != null);
        assertNull(card("Cleo Cruz completed Read a post"));
        assertNotNull(card("Ben Brooks completed Drink water"));
    }

    @Test
    public void likeIsHeldByTheServer() throws Exception {
        // Tapping the like count likes the card's activity, 201, as the signed-in user.
        click(card("Ben Brooks completed Drink water").findViewById(R.id.rlLikeCount));
        // userLiked reads 1 once the server has stored the like.
        HomeSession.waitFor(() -> onServer("201").userLiked == 1);
        assertEquals(1, onServer("201").userLiked);
    }

    @Test
    public void reportIsHeldByTheServer() throws Exception {
        // The report button opens a list dialog whose first item reports the card.
        click(card("Cleo Cruz completed Read a post").findViewById(R.id.ivReportButton));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // bad_flagged_by_me turns true on the server once the report is held.
        HomeSession.waitFor(() -> onServer("202").bad_flagged_by_me);
        assertTrue(onServer("202").bad_flagged_by_me);
        // the reported card stays off the wall when it loads again
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The new activity's wall replaces the old reference, since card() searches the wall
        // field.
        wall = home.findViewById(R.id.rvActions);
        // The wall has loaded once the other card is back, so the reported card's absence now
        // means something.
        HomeSession.waitFor(() -> card("Ben Brooks completed Drink water") != null);
        assertNull(card("Cleo Cruz completed Read a post"));
    }

    @Test
    public void ownCardIsDeleted() throws Exception {
        // The signed-in user's own photo card may bind later than the first card, so it is awaited
        // before its button is used.
        HomeSession.waitFor(() -> card("Ann Avery posted a photo") != null);
        // On the user's own card the same button's menu has a second item, at position 1, which
        // deletes the card.
        click(card("Ann Avery posted a photo").findViewById(R.id.ivReportButton));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        HomeSession.waitFor(() -> card("Ann Avery posted a photo") == null);
        assertNull(card("Ann Avery posted a photo"));
    }

    @Test
    public void nextLessonOpens() throws Exception {
        // Called directly rather than through a view, then the started activity's class is
        // compared by name.
        home.onNextAvailableLesson();
        HomeSession.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("com.belredex.allysian.ui.training.post.TrainingPostDetailActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voteForTheLeaderIsHeldByTheServer() throws Exception {
        // Position 4 is where the selfie leader widget is expected, and it must be attached and
        // visible before its like button is clicked.
        wall.scrollToPosition(4);
        HomeSession.waitFor(() -> wall.findViewById(R.id.llChildSelfieLeader) != null
                && wall.findViewById(R.id.llChildSelfieLeader).getVisibility() == View.VISIBLE);
        click(wall.findViewById(R.id.llChildSelfieLeader).findViewById(R.id.iv_Like));
        // The vote is confirmed through the server's leaderboard, not through the widget.
        HomeSession.waitFor(() -> leader().voted);
        assertEquals(1, leader().votes);
        assertTrue(leader().voted);
    }

    private SelfieContestPhoto leader() {
        // Takes the first result of contest 91's leaderboard, which the test treats as the leader.
        return Dependencies.getServerAPI().getLeaderBoardSelfie("91", 1).toBlocking().first().results.get(0);
    }

    @Test
    public void wonPrizeBadgeShowsItsPopup() throws Exception {
        // Four task-water completions are set for the signed-in user on the server, which must end
        // with the prize badge popup opening on home.
        HomeSession.as(server, HomeSession.EMAIL, "PUT", "users/101/tasks",
                "{\"tasks\": [\"task-water\", \"task-water\", \"task-water\", \"task-water\"]}");
        HomeSession.waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BadgeDetailDialog));
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BadgeDetailDialog));
        // the badge strip, loaded before without prizes, now shows its prizes tab
        wall.scrollToPosition(HomeAdapter.HEADER_SIZE - 1);
        HomeSession.waitFor(() -> wall.findViewById(R.id.rbRewards) != null && wall.findViewById(R.id.rbRewards).isShown());
        assertTrue(wall.findViewById(R.id.rbRewards).isShown());
    }

    @Test
    public void selfieTaskPhotoIsUploadedAndCompletesTheTask() throws Exception {
        // Storage and camera permissions are granted up front, so the photo flow reaches its
        // dialog instead of asking for them.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // The photo dialog takes its colour from the white-label presenter the sign-in screen
        // leaves behind (LoginActivity.initWL).
        WhiteLabelSettingPresenter whiteLabel = new WhiteLabelSettingPresenter();
        // The presenter is bound to a view whose context is home, and its success callbacks do
        // nothing.
        whiteLabel.bindView(new WhiteLabelSettingPresenter.View() {
            @Override public Context getContext() { return home; }
            @Override public void showSuccessUi() { }
            @Override public void showSuccessUpdate() { }
        });
        // The static presenter is set only for this block, and the finally clause resets it to
        // null so later tests do not see it.
        WhiteLabelSettingActivity.whiteLabelSettingPresenter = whiteLabel;
        try {
            WhiteLabelSettingResponse.LinktoData selfieTask = new WhiteLabelSettingResponse.LinktoData();
            // Task type 62 is the id the upload must later carry as task_type_id.
            selfieTask.value = 62;
            // The dialog already latest is kept, so the wait can tell a new one apart from it.
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            home.onSelfieClick(selfieTask);
            // The task asks for a photo: the camera-or-gallery dialog (after a loading one).
            HomeSession.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
            List<Object> choices = new ArrayList<>();
            // The dialog's items are gathered so the failure message lists every option offered.
            for (int i = 0; i < choice.getListView().getAdapter().getCount(); i++) choices.add(choice.getListView().getAdapter().getItem(i));
            assertTrue(choices.toString(), choices.contains(home.getString(R.string.dialog_photo_take)));
            // Dismissed so the dialog stays out of the upload checks that follow.
            choice.dismiss();
        } finally {
            WhiteLabelSettingActivity.whiteLabelSettingPresenter = null;
        }

        // The cropper hands the photo back (request 30); home shows it and starts the upload.
        File photo = new File(home.getCacheDir(), "selfie.png");
        // An 8 by 8 PNG is written to the cache directory as the photo the result points to.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.onActivityResult(30, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
        // The upload is started as a service; Robolectric only records the intent, which is
        // checked and then run by hand.
        Intent upload = shadowOf(home).getNextStartedService();
        assertEquals(PostSelfieService.class.getName(), upload.getComponent().getClassName());
        assertEquals(62, upload.getIntExtra("task_type_id", -1));
        assertEquals("task-selfie", upload.getStringExtra("task_hashkey_id"));

        // Flags 0 and start id 1 pass the recorded intent to the service's start command.
        Robolectric.buildService(PostSelfieService.class, upload).create().startCommand(0, 1);
        // The upload completes once the server logs a completed selfie-task activity.
        HomeSession.waitFor(() -> server.records("activities").stream().anyMatch(a -> a.contains("completed Post a selfie")));
        // the upload names the task by its hashkey and by its id: it is completed once
        assertEquals(1, server.records("activities").stream().filter(a -> a.contains("completed Post a selfie")).count());
    }
}
