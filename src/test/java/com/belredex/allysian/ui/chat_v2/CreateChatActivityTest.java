/*
 * Drives the group-chat screens through Robolectric with a paused main looper; each test gets a
 * fresh signed-in session that is closed afterwards. makeLunchClub is the shared path: it ticks
 * the two listed contacts on the create screen, names the group "Lunch club", presses Done and
 * returns the conversation intent that was started. Tests then find the group again by that name
 * in the chat service's channel list (lunchClub) and read its members with memberIds, so those
 * helpers only work once such a group exists. Each later screen is built by hand from the intent
 * the previous screen recorded, because Robolectric records started activities rather than
 * launching them.
 */
package com.belredex.allysian.ui.chat_v2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.channel.ChannelUserMapper;
import com.belredex.allysian.ChatSession;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.AddContactsRequest;
import com.belredex.allysian.ui.chat.details.group.EditParticipantActivity;
import com.belredex.allysian.ui.chat_v2.group_info.GroupInfoActivity;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group chats: two ticked contacts and a name make a group, which opens (nothing ticked is
 * refused); its info removes and adds members; its admin explodes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateChatActivityTest {

    /**
     * Assigned in signIn before each test and closed in close after it.
     */
    private ChatSession session;

    @Before
    public void signIn() throws Exception {
        session = ChatSession.signIn();
        // Adds user 103 as a contact of user 101 and blocks for the first result, so the create
        // screen's waits for two contact rows can succeed before any test runs.
        session.api().callAddContacts("101", new AddContactsRequest(Arrays.asList("103"))).toBlocking().first();
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void twoContactsAndANameMakeAGroupThatOpens() throws Exception {
        Intent chat = makeLunchClub();
        // getIntExtra falls back to 0, so an intent without groupId only matches if the channel
        // key is 0; lunchClub() returns null when no channel has the name, which would throw here.
        assertEquals(SkylabConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals((int) lunchClub().getKey(), chat.getIntExtra("groupId", 0));
    }

    @Test
    public void groupInfoRemovesAMemberAndAddsThemBack() throws Exception {
        SkylabConversationActivity chat = Robolectric.buildActivity(SkylabConversationActivity.class, makeLunchClub()).setup().get();
        // Clicking Info only records the next started intent on the application; the info screen
        // is built from that intent on the next line.
        AppSession.findText(chat.findViewById(android.R.id.content), "Info").performClick();
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, shadowOf(session.app).getNextStartedActivity()).setup().get();
        RecyclerView members = info.findViewById(R.id.rvParts);
        // The member list fills asynchronously, so its row count is polled until it reaches three.
        assertTrue(ChatSession.waitFor(() -> members.getChildCount() == 3));
        ChatSession.row(members, "Cleo Cruz").findViewById(R.id.layoutRemove).performClick();
        // Both checks must hold together: the chat service's member list no longer holds user 103
        // and the visible list has shrunk to two rows.
        assertTrue(ChatSession.waitFor(() -> !memberIds().contains("103") && members.getChildCount() == 2));

        info.findViewById(R.id.llAddContact).performClick();
        // The add button starts the participant editor for a result; this recorded request is used
        // both to build the editor and later to deliver the result back to the info screen.
        ShadowActivity.IntentForResult add = shadowOf(info).getNextStartedActivityForResult();
        EditParticipantActivity edit = Robolectric.buildActivity(EditParticipantActivity.class, add.intent).setup().get();
        RecyclerView contacts = edit.findViewById(R.id.recyclerUsers);
        assertTrue(ChatSession.waitFor(() -> AppSession.findText(contacts, "Cleo Cruz") != null));
        ChatSession.row(contacts, "Cleo Cruz").performClick();
        edit.findViewById(R.id.txtApply).performClick();
        // The editor signals success only through its result code, which is polled because the add
        // completes asynchronously.
        assertTrue(ChatSession.waitFor(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK));
        // The editor's result is fed to the info screen by hand, with the same request intent and
        // null data.
        shadowOf(info).receiveResult(add.intent, Activity.RESULT_OK, null);
        // Membership is checked straight after the result, while the visible list is still polled
        // back to three rows.
        assertTrue(memberIds().contains("103"));
        assertTrue(ChatSession.waitFor(() -> members.getChildCount() == 3));
    }

    @Test
    public void adminExplodesAGroupFromItsInfo() throws Exception {
        makeLunchClub();
        Channel group = lunchClub();
        // Opens info directly by channel key under CHANNEL_KEY, narrowed to int, instead of going
        // through the chat's Info entry.
        Intent open = new Intent(session.app, GroupInfoActivity.class).putExtra("CHANNEL_KEY", (int) group.getKey());
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, open).setup().get();
        // For the group's creator the explode-or-leave label reads Explode, so the click below
        // takes the explode path.
        assertEquals("Explode", ((TextView) info.findViewById(R.id.tvExplodeOrLeave)).getText().toString());
        info.findViewById(R.id.llExplode).performClick();
        // The confirmation dialog is queued on the paused main looper, so the looper is drained
        // before the latest dialog is looked up.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe).performClick();
        assertTrue(ChatSession.waitFor(info::isFinishing));
        // Once the info screen finishes, the fake server must hold no group records at all.
        assertTrue(session.server.records("groups").isEmpty());
    }

    @Test
    public void aContactTickedBeforeASearchStaysInTheGroup() throws Exception {
        CreateChatActivity create = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        RecyclerView contacts = create.findViewById(R.id.rvContacts);
        assertTrue(ChatSession.waitFor(() -> contacts.getChildCount() == 2));
        // Ticks the row for user 102 while the list is still unfiltered.
        ChatSession.row(contacts, "Ben Brooks").performClick();
        ((TextView) create.findViewById(R.id.edtSearch)).setText("Cleo");
        // Typing into the search box narrows the list to the single matching row; the earlier tick
        // has to survive this filtering.
        assertTrue(ChatSession.waitFor(() -> contacts.getChildCount() == 1 && AppSession.findText(contacts, "Cleo Cruz") != null));
        ChatSession.row(contacts, "Cleo Cruz").performClick();
        // The count reads 2, one contact ticked before the search and one after, which shows the
        // first pick was kept.
        assertEquals("2", ((TextView) create.findViewById(R.id.txtCountPerson)).getText().toString());
        ((TextView) create.findViewById(R.id.edtGroupName)).setText("Lunch club");
        create.findViewById(R.id.txtDone).performClick();
        assertTrue(ChatSession.waitFor(() -> shadowOf(session.app).peekNextStartedActivity() != null));
        // containsAll only requires the two ticked users to be members; any other members do not
        // affect the check.
        assertTrue(memberIds().containsAll(Arrays.asList("102", "103")));
    }

    /** Ticks both contacts, names the group and makes it; hands back the chat it opens. */
    private Intent makeLunchClub() throws Exception {
        CreateChatActivity create = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        RecyclerView contacts = create.findViewById(R.id.rvContacts);
        assertTrue(ChatSession.waitFor(() -> contacts.getChildCount() == 2));
        // Rows are ticked by position, not name, so both listed contacts join the group whatever
        // order the list shows them in.
        contacts.getChildAt(0).performClick();
        contacts.getChildAt(1).performClick();
        ((TextView) create.findViewById(R.id.edtGroupName)).setText("Lunch club");
        create.findViewById(R.id.txtDone).performClick();
        // the group is in the local store before the chat service is told of it and its chat opens
        assertTrue(ChatSession.waitFor(() -> shadowOf(session.app).peekNextStartedActivity() != null));
        // peek only looked at the intent; getNextStartedActivity takes it off the queue, so
        // callers get the chat intent and a later read sees whatever was started after it.
        return shadowOf(session.app).getNextStartedActivity();
    }

    /**
     * Maps the chat service's member records for the Lunch club channel to user keys; throws if no
     * such channel exists, since lunchClub then returns null.
     */
    private List<String> memberIds() {
        List<String> ids = new ArrayList<>();
        for (ChannelUserMapper user : ChannelService.getInstance(session.app).getListOfUsersFromChannelUserMapper(lunchClub().getKey())) {
            ids.add(user.getUserKey());
        }
        return ids;
    }


    /**
     * Linear search by exact name over the chat service's channels: the first match wins, and null
     * means no channel carries the name.
     */
    private Channel lunchClub() {
        for (Channel channel : ChannelService.getInstance(session.app).getChannelList()) {
            if ("Lunch club".equals(channel.getName())) return channel;
        }
        return null;
    }

    @Test
    public void nothingTickedIsRefused() throws Exception {
        CreateChatActivity create = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        // With nothing ticked, Done refuses to create a group and shows a toast instead.
        create.findViewById(R.id.txtDone).performClick();
        // The toast is posted through the paused looper, so it is only readable after idling.
        ShadowLooper.idleMainLooper();
        assertEquals("To create a chat, select at least one contact", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the queue of started intents is empty.
        assertNull(shadowOf(session.app).getNextStartedActivity());
    }
}
