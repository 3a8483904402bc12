/*
 * Tests the chat home, conversation, room info and compose screens against the ChatSession test
 * server, where user 101 holds room 801. Screens are built by hand from the intents Robolectric
 * records, since nothing is launched on its own: openRoom builds the home, taps its first row and
 * builds the conversation from the recorded intent. Results are read back through the API, such as
 * room 801's history for lastMessage or the room count after an explosion, or from the server's
 * records of rooms and messages. Room actions ask first in a dialog, which confirm accepts through
 * its btnSubscribe button.
 */
package com.belredex.allysian.ui.chat;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.ChatSession;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.AddContactsRequest;
import com.belredex.allysian.data.api.models.GetChatHistoryResponse;
import com.belredex.allysian.ui.chat.compose.ComposeChatActivity;
import com.belredex.allysian.ui.chat.conversations.ConversationActivitySkylab;
import com.belredex.allysian.ui.chat.details.one2one.ChatInfoOneToOneActivity;
import com.belredex.allysian.ui.main.AppSession;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older chat screens on the server's rooms: the rooms home lists Ann's room with Ben and opens
 * its conversation, which sends a message the server then holds; a snoozed room is under the Snoozed
 * filter and explodes; the room's info mutes the room and clears its history;
 * composing to two contacts makes a room with its first message.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatHomeActivityTest {

    /**
     * Chat test session giving the API client, the server and the application; replaced before
     * each test and closed after it.
     */
    private ChatSession session;

    @Before
    public void signIn() throws Exception {
        session = ChatSession.signIn();
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void roomsHomeListsTheRoomWithItsLastMessage() throws Exception {
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        RecyclerView rooms = home.findViewById(R.id.rvHomeChat);
        // Exactly one row: at the start the user has only this room, titled with both members and
        // showing its last message as the summary.
        assertTrue(ChatSession.waitFor(() -> rooms.getChildCount() == 1));
        assertEquals("Ann & Ben", ((TextView) rooms.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Hi Ann, lunch today?", ((TextView) rooms.getChildAt(0).findViewById(R.id.tvSummary)).getText().toString());
    }

    @Test
    public void snoozedRoomIsListedUnderSnoozedAndExplodes() throws Exception {
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        RecyclerView rooms = home.findViewById(R.id.rvHomeChat);
        assertTrue(ChatSession.waitFor(() -> rooms.getChildCount() == 1));
        // Snoozing asks first; confirm shows the dialog and accepts it.
        rooms.getChildAt(0).findViewById(R.id.tvSnooze).performClick();
        confirm();
        // the row shows the room snoozed once the app's reload after the snooze is drawn
        assertTrue(ChatSession.waitFor(() -> rooms.getChildAt(0).findViewById(R.id.imvSnoozed).isShown()));
        // an empty filter first, so the Snoozed one is seen to load
        home.findViewById(R.id.layoutGroup).performClick();
        // Waiting for zero rows first means the later wait for one row passes only once the
        // Snoozed filter has loaded its own rows.
        assertTrue(ChatSession.waitFor(() -> rooms.getChildCount() == 0));
        home.findViewById(R.id.layoutSnoozed).performClick();
        assertTrue(ChatSession.waitFor(() -> rooms.getChildCount() == 1));

        rooms.getChildAt(0).findViewById(R.id.layoutExplode).performClick();
        confirm();
        // The exploded room is gone: the paged room list, queried with 20 and three empty strings,
        // reports a count of 0.
        assertTrue(ChatSession.waitFor(() -> session.api().getChatRoomsPaging("101", 20, "", "", "").toBlocking().first().count == 0));
    }

    /** Confirms the dialog a room action asks with. */
    private void confirm() {
        // The dialog is shown only after the looper runs. The latest dialog is taken, so it must
        // be the one the action just opened, and its confirm button carries the id btnSubscribe
        // even for room actions.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe).performClick();
    }

    @Test
    public void conversationSendsAMessageTheServerHolds() throws Exception {
        ConversationActivitySkylab conversation = openRoom();
        ((TextView) conversation.findViewById(R.id.edtNewMsg)).setText("See you at noon");
        conversation.findViewById(R.id.btn_send_message).performClick();
        // Sending is checked on the server: the last entry of room 801's history must be the new
        // text.
        assertTrue(ChatSession.waitFor(() -> "See you at noon".equals(lastMessage())));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        ConversationActivitySkylab conversation = openRoom();
        conversation.findViewById(R.id.btn_send_message).performClick();
        // The condition never holds, so the wait's result is ignored; it only gives a wrongly sent
        // message time to reach the server before the last message is read, which must still be
        // the one the room already had.
        ChatSession.waitFor(() -> false, 10);
        assertEquals("Hi Ann, lunch today?", lastMessage());
    }

    @Test
    public void draftIsKeptWhenTheAppIsLeftWithHome() throws Exception {
        Intent room = openRoom().getIntent();
        // openRoom's screen only supplies the room intent; the draft is typed into a second
        // instance built from it and driven through its lifecycle.
        ActivityController<ConversationActivitySkylab> left = Robolectric.buildActivity(ConversationActivitySkylab.class, room).setup();
        ((TextView) left.get().findViewById(R.id.edtNewMsg)).setText("See you at");
        // Home: the screen pauses and stops, and is gone when the user comes back
        left.pause().stop();
        // A fresh instance on the same intent stands for the return, so the draft must come back
        // from outside the stopped instance.
        ConversationActivitySkylab back = Robolectric.buildActivity(ConversationActivitySkylab.class, room).setup().get();
        assertEquals("See you at", ((TextView) back.findViewById(R.id.edtNewMsg)).getText().toString());
    }

    @Test
    public void roomInfoMutesTheRoomAndClearsItsHistory() throws Exception {
        ConversationActivitySkylab conversation = openRoom();
        conversation.findViewById(R.id.conversation_info).performClick();
        // The info screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        Intent info = shadowOf(conversation).getNextStartedActivityForResult().intent;
        ChatInfoOneToOneActivity activity = Robolectric.buildActivity(ChatInfoOneToOneActivity.class, info).setup().get();
        TextView name = activity.findViewById(R.id.tvName);
        assertTrue(ChatSession.waitFor(() -> "Ben Brooks".equals(name.getText().toString())));
        // The switch turns on do-not-disturb, which must show as true in the room detail's
        // notdisturb setting.
        activity.findViewById(R.id.swDisturb).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ChatSession.waitFor(() -> session.api().getChatRoomDetail("101", "801").toBlocking().first().room.settings.notdisturb));

        // "delete history" empties the conversation; the room stays
        activity.findViewById(R.id.llDelete).performClick();
        confirm();
        // History is empty while the room detail still returns its title, so only the messages
        // were removed.
        assertTrue(ChatSession.waitFor(() -> session.api().getChatHistory("101", "801").toBlocking().first().results.isEmpty()));
        assertEquals("Ann & Ben", session.api().getChatRoomDetail("101", "801").toBlocking().first().room.title);
    }

    @Test
    public void composeMakesARoomWithItsFirstMessage() throws Exception {
        // Contact 103 is added first so the compose list offers a second contact to pick along
        // with the existing one.
        session.api().callAddContacts("101", new AddContactsRequest(Arrays.asList("103"))).toBlocking().first();
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        RecyclerView rooms = home.findViewById(R.id.rvHomeChat);
        // The wait's result is ignored; it only lets the home load before the add menu is used.
        ChatSession.waitFor(() -> rooms.getChildCount() > 0);
        home.findViewById(R.id.imgAdd).performClick();
        ShadowLooper.idleMainLooper();
        // llPeople chooses composing to people, which the home starts for a result.
        home.findViewById(R.id.llPeople).performClick();
        ComposeChatActivity compose = Robolectric.buildActivity(ComposeChatActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // Starts recorded so far are dropped, so the next started activity read below is the one
        // the send makes.
        shadowOf(session.app).clearNextStartedActivities();
        RecyclerView contacts = compose.findViewById(R.id.rvContacts);
        assertTrue(ChatSession.waitFor(() -> AppSession.findText(contacts, "Cleo Cruz") != null && AppSession.findText(contacts, "Ben Brooks") != null));
        // Picking two contacts makes a group, which is why a group name is set.
        ChatSession.row(contacts, "Ben Brooks").performClick();
        ChatSession.row(contacts, "Cleo Cruz").performClick();
        ((TextView) compose.findViewById(R.id.edtGroupName)).setText("Lunch club");
        ((TextView) compose.findViewById(R.id.edtNewMsg)).setText("Noon at the cafe?");
        compose.findViewById(R.id.btn_send_message).performClick();
        Intent next = shadowOf(compose).getNextStartedActivity();
        assertEquals(ConversationActivitySkylab.class.getName(), next.getComponent().getClassName());
        // The conversation is built from the intent the send started, so any work left to that
        // screen for the new room runs before the message is looked for in the server's records.
        Robolectric.buildActivity(ConversationActivitySkylab.class, next).setup();
        assertTrue(ChatSession.waitFor(() -> session.server.records("messages").toString().contains("Noon at the cafe?")));
        // The new room is found in the rooms records by its group name.
        assertTrue(session.server.records("rooms").toString().contains("Lunch club"));
    }

    /**
     * Returns the conversation of the home's first room, built from the intent the row tap
     * started. The waits' results are ignored, so rooms and then messages load before the caller
     * acts.
     */
    private ConversationActivitySkylab openRoom() throws Exception {
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        RecyclerView rooms = home.findViewById(R.id.rvHomeChat);
        ChatSession.waitFor(() -> rooms.getChildCount() > 0);
        rooms.getChildAt(0).findViewById(R.id.layoutContent).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConversationActivitySkylab.class.getName(), next.getComponent().getClassName());
        ConversationActivitySkylab conversation = Robolectric.buildActivity(ConversationActivitySkylab.class, next).setup().get();
        RecyclerView messages = conversation.findViewById(R.id.conversation_messages);
        ChatSession.waitFor(() -> messages.getAdapter().getItemCount() > 0);
        return conversation;
    }

    /**
     * Reads room 801's history from the server and takes the entry at the last index as the newest
     * message, which the tests rely on.
     */
    private String lastMessage() {
        GetChatHistoryResponse history = session.api().getChatHistory("101", "801").toBlocking().first();
        return history.results.get(history.results.size() - 1).message;
    }
}
