/*
 * Tests the card details screen against the test server that TestSession signs in to before each
 * test and closes after it. Each test opens a card the way a feed would: it fetches the activity
 * item from the API, passes it wrapped with Parcels under the "arg_activity_obj" extra, and waits
 * until the author's name is drawn. The test then taps views and checks the result through the
 * same API or through the activities and dialogs Robolectric records. Looper mode is paused, so
 * tasks a tap posts to the main thread run only when a test idles the main looper, which is why
 * most clicks are followed by ShadowLooper.idleMainLooper().
 */
package com.belredex.allysian.ui.card;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.ui.channel.details.ChannelDetailsActivity;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.main.AppSession;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An activity card is liked and commented on; its link to a post or lesson opens
 * it only when the user may read it; its photo opens full screen, where it is reported.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardDetailsActivityTest {
    /**
     * Signed-in session for one test, giving the API client and the test server; it is replaced
     * before each test and closed after it.
     */
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void stop() {
        session.close();
    }

    /**
     * Returns the screen only once the author's name is non-empty, so later lookups see bound
     * views; the assert fails the test if the name never appears.
     */
    private CardDetailsActivity open(String userId, String activityId) throws Exception {
        // toBlocking().first() blocks the test thread until the API call emits, so the item is
        // complete before it is wrapped into the intent.
        ActivityItem item = session.api().getActivityDetails(userId, activityId).toBlocking().first();
        Intent intent = new Intent().putExtra("arg_activity_obj", Parcels.wrap(item));
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist when it returns.
        CardDetailsActivity card = Robolectric.buildActivity(CardDetailsActivity.class, intent).setup().get();
        TextView name = card.findViewById(R.id.card_detail_name);
        assertTrue(TestSession.waitFor(() -> name.getText().length() > 0));
        return card;
    }

    @Test
    public void cardIsLikedAndCommentedOn() throws Exception {
        CardDetailsActivity card = open("102", "201");
        assertEquals("Ben Brooks", ((TextView) card.findViewById(R.id.card_detail_name)).getText().toString());

        // The like is checked on the server: the likes count of activity 201 must read "1"
        // afterwards, the value the second test shows it does not already have.
        card.findViewById(R.id.card_detail_cbx_like).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(TestSession.waitFor(() -> "1".equals(session.api().getActivityDetails("102", "201").toBlocking().first().likes)));

        ((EditText) card.findViewById(R.id.card_detail_new_comment)).setText("Good habit");
        // The comment is found by its text among every comment the API returns for the activity,
        // so other comments already on it do not affect the check.
        card.findViewById(R.id.btnPostComment).performClick();
        assertTrue(TestSession.waitFor(() -> {
            for (Comment c : session.api().getActivityComments("102", "201").toBlocking().first().comments) {
                if ("Good habit".equals(c.text)) return true;
            }
            return false;
        }));
    }

    @Test
    public void cardLikedAfterASecondCardWasOpenedLikesItsOwnActivity() throws Exception {
        CardDetailsActivity first = open("103", "202");
        // A second card is opened and finished before the first is tapped, so anything the two
        // screens share was last set for activity 201; the like must still go to 202 and leave 201
        // at "0".
        open("102", "201").finish();
        first.findViewById(R.id.card_detail_cbx_like).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(TestSession.waitFor(() -> "1".equals(session.api().getActivityDetails("103", "202").toBlocking().first().likes)));
        assertEquals("0", session.api().getActivityDetails("102", "201").toBlocking().first().likes);
    }

    @Test
    public void photoOpensFullScreenAndIsReported() throws Exception {
        CardDetailsActivity card = open("103", "202");
        card.findViewById(R.id.card_detail_cover).performClick();
        // getNextStartedActivity takes the viewer's intent off Robolectric's queue; the viewer is
        // then built by hand from it, since Robolectric does not launch started activities.
        Intent viewerIntent = shadowOf(card).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());

        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, viewerIntent).setup().get();
        viewer.findViewById(R.id.card_detail_iv_photo_option).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog flagging = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(flagging.isShowing());
        // Selects item 0 with no view and id 0; the photo counts as reported once the server's
        // bad_flagged_by_me for activity 202 reads true.
        flagging.getListView().performItemClick(null, 0, 0);
        assertTrue(TestSession.waitFor(() -> session.api().getActivityDetails("103", "202").toBlocking().first().bad_flagged_by_me));
    }

    /** A card of Ann recommending a channel's post or a training tier's lesson, as the post screens create it. */
    private String recommended(String channelId, String levelId, String tierId, String postId) {
        // Only the ids of the linked target are filled: a channel post passes channelId and a
        // lesson passes level and tier, leaving the rest null. The activity is created for user
        // "101" with the single type "recommendPost", and the id of the first returned activity is
        // the card to open.
        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        data.channelId = channelId;
        data.level_id = levelId;
        data.tier_id = tierId;
        data.post_id = postId;
        return session.api().createActivity("101", new CreateActivityRequest(Collections.singletonList("recommendPost"), data))
                .toBlocking().first().activities.get(0).activityId;
    }

    /** Taps the card's link, shown with its label. */
    private void tapLink(CardDetailsActivity card) {
        TextView link = card.findViewById(R.id.card_detail_link_details);
        // isShown is true only when the link and all its parents are visible, so a card without a
        // linked target fails here.
        assertTrue(link.isShown());
        assertEquals("View details", link.getText().toString());
        link.performClick();
    }

    @Test
    public void linkedPostOpensOnlyWhenReadable() throws Exception {
        CardDetailsActivity card = open("101", recommended("11", null, null, "401"));
        tapLink(card);
        // The start is awaited instead of read at once, so it may come after any asynchronous work
        // the tap begins; peek leaves the intent queued for the get below.
        assertTrue(TestSession.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null));
        Intent channel = shadowOf(card).getNextStartedActivity();
        assertEquals(ChannelDetailsActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("11", channel.getStringExtra("channelid"));

        // a post of a paid channel Ann has not subscribed to
        CardDetailsActivity paid = open("101", recommended("12", null, null, "404"));
        tapLink(paid);
        // A post that may not be read shows a dialog and starts nothing; getNextStartedActivity
        // returns null when no start was recorded.
        assertTrue(TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertNull(shadowOf(paid).getNextStartedActivity());

        // a free lesson of a published tier opens
        CardDetailsActivity lesson = open("101", recommended(null, "21", "31", "501"));
        // The lesson card carries level and tier but no channel, and must open the lesson screen
        // with the post id under "post_id".
        tapLink(lesson);
        assertTrue(TestSession.waitFor(() -> shadowOf(lesson).peekNextStartedActivity() != null));
        Intent lessonScreen = shadowOf(lesson).getNextStartedActivity();
        assertEquals(TrainingPostDetailActivity.class.getName(), lessonScreen.getComponent().getClassName());
        assertEquals("501", lessonScreen.getStringExtra("post_id"));
    }

    @Test
    public void commentDeletedByItsAuthorLeavesTheOpenCard() throws Exception {
        CardDetailsActivity card = open("101", "203");
        View comments = card.findViewById(R.id.card_detail_rv_comments);
        // The wait also needs the socket manager connected, so the deletion made by another
        // account on the server can reach the card while it is open.
        assertTrue(TestSession.waitFor(() -> AppSession.findText(comments, "Looking great!") != null
                && Dependencies.getSocketManager().connected()));

        // Ben deletes his comment while Ann has the card open
        AppSession.sendAs(session.server, "ben@allysian.test", "DELETE", "comments/activity/203/301", null);
        // The comment must vanish from the open list with no reload or other user action.
        assertTrue(TestSession.waitFor(() -> AppSession.findText(comments, "Looking great!") == null));
    }

    @Test
    public void memberFlaggingAPostIsNotOfferedItsDeletion() throws Exception {
        String post = recommended("11", null, null, "401");
        // Ben, no admin, signs in on this device, as the login screen does: Ann's token goes first
        Auth.get().delete();
        // Signing in as another member replaces the stored token, so the card below is opened, and
        // its flag dialog built, for a non-admin user viewing a card created by user 101.
        AppSession.signIn(session.server, "ben@allysian.test");
        CardDetailsActivity card = open("101", post);
        View flag = card.findViewById(R.id.card_detail_action_flag);
        assertTrue(flag.isShown());
        flag.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog flagging = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(flagging.isShowing());
        // The first entry must be the report choice and no entry may be the delete choice; entries
        // are compared with the string resources, so the check follows the app's wording.
        ListAdapter items = flagging.getListView().getAdapter();
        assertEquals(card.getString(R.string.dialog_report_content), items.getItem(0));
        for (int i = 0; i < items.getCount(); i++) {
            assertNotEquals(card.getString(R.string.dialog_delete_content), items.getItem(i));
        }
    }
}
