/*
 * Covers the tag menu: the tags listed per tab, the members of a tag and a broadcast to them, the
 * empty state of a tab without tags, and giving a tag to a contact. Each test waits on lists
 * filled from the network, then reads the screen's state or queries the test server through
 * session.api() to confirm what was saved. Clicks and tab switches are followed by idling the
 * paused main looper where their effect is checked at once.
 */
package com.belredex.allysian.ui.tags;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My tags by tab, a tag's members and a broadcast to them, a tag given to a contact.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TagMenuActivityTest {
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
    public void identityTabShowsMyTagsAndATagOpensItsMembers() throws Exception {
        TagMenuActivity activity = Robolectric.buildActivity(TagMenuActivity.class).setup().get();
        assertTrue(TestSession.waitFor(() -> {
            RecyclerView groups = activity.findViewById(R.id.recycler_Tags);
            return groups != null && groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0;
        }));
        // The first fragment in the manager is taken to be the identity tab.
        TagsFragment identity = (TagsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Sales", identity.getTags().get(0).title);

        // The click handler is called directly with the first tag, rather than through a row.
        activity.onTagClick(identity.getTags().get(0));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TagDetailsActivity.class.getName(), details.getComponent().getClassName());
        TagDetailsActivity members = Robolectric.buildActivity(TagDetailsActivity.class, details).setup().get();
        RecyclerView users = members.findViewById(R.id.tag_details_users);
        // The members list fills after the screen opens, so two rows are awaited.
        assertTrue(TestSession.waitFor(() -> users.getAdapter().getItemCount() == 2));

        // Broadcast to the tag's members: the server makes the chat and it opens.
        members.findViewById(R.id.tag_details_broadcast).performClick();
        // The chat is started from the application context, so the intent is queued on the
        // application rather than on either activity.
        assertTrue(TestSession.waitFor(() -> shadowOf(session.app).peekNextStartedActivity() != null));
        assertEquals("Sales", shadowOf(session.app).getNextStartedActivity().getStringExtra("groupName"));
        // The first request recorded for groups must carry the broadcast type in its body.
        assertTrue(session.server.records("groups").get(0).contains("\"type\":\"broadcast\""));
    }

    @Test
    public void aTabWithoutTagsShowsTheEmptyState() throws Exception {
        // Ann took her habit tag (Runner) off her profile, so her Performance tab has no tags
        session.api().editAssignSelfTagging(new AssignTagRequestForSignUp(new ArrayList<>(), Collections.singletonList(3)))
                .toBlocking().subscribe();
        TagMenuActivity activity = Robolectric.buildActivity(TagMenuActivity.class).setup().get();
        assertTrue(TestSession.waitFor(() -> {
            RecyclerView groups = activity.findViewById(R.id.recycler_Tags);
            return groups != null && groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0;
        }));
        View empty = activity.findViewById(R.id.tagsEmpty);
        // The first tab shown has tags, so the empty view starts hidden.
        assertEquals(View.GONE, empty.getVisibility());

        activity.findViewById(R.id.rbPerformance).performClick();
        ShadowLooper.idleMainLooper();
        // Going back to the identity tab must hide the view again, so it follows the tab shown
        // rather than staying on once set.
        assertEquals(View.VISIBLE, empty.getVisibility());

        activity.findViewById(R.id.rbIdentity).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void tagIsGivenToTheTickedContact() throws Exception {
        Tags runner = null;
        for (Tags tag : session.api().getTags("101").toBlocking().first().results) {
            // The tag with id 74 is picked from the tags returned for "101".
            if (tag.tagId == 74) runner = tag;
        }
        // The tag is passed as a Parceler-wrapped ArrayList under arg_tag_obj.
        Intent intent = new Intent().putExtra("arg_tag_obj", Parcels.wrap(new ArrayList<>(Collections.singletonList(runner))));
        AssignTagActivity activity = Robolectric.buildActivity(AssignTagActivity.class, intent).setup().get();
        RecyclerView contacts = activity.findViewById(R.id.assign_tag_users);
        // One contact is expected; the list is then laid out so that its row exists.
        assertTrue(TestSession.waitFor(() -> contacts.getAdapter().getItemCount() == 1));
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1080, 1920);
        contacts.getChildAt(0).performClick();
        // The click goes to the row, not to the checkbox itself, and must still tick it.
        assertTrue(((CheckBox) contacts.getChildAt(0).findViewById(R.id.cbSelect)).isChecked());

        activity.findViewById(R.id.assign_tag_done).performClick();
        ShadowLooper.idleMainLooper();
        // The assignment completes asynchronously, so the server's users for tag 74 are read
        // inside the wait until user 102 appears.
        assertTrue(TestSession.waitFor(() -> {
            for (UserEntity user : session.api().getUsers("101", "74", 1).toBlocking().first().results) {
                if ("102".equals(user.user_id)) return true;
            }
            return false;
        }));
    }
}
