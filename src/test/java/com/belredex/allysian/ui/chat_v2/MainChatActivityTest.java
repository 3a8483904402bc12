/*
 * Exercises the chat list and the screens reachable from it under Robolectric with a paused main
 * looper, each test working in a fresh signed-in session. Chats are seeded three ways: chatPush
 * payloads, groups made directly on the fake server by another account, and the app's own flow of
 * the contacts screen's message icon (chatWithBenFromContacts) followed by typing in the
 * conversation (sendInChat). Each screen the app starts is built by hand from the intent the
 * previous one recorded, and asynchronous loads are polled with ChatSession.waitFor. Assertions
 * read the visible rows, the local message and contact stores, the shadow notification manager and
 * the fake server's group records.
 */
package com.belredex.allysian.ui.chat_v2;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.applozic.mobicomkit.contact.AppContactService;
import com.belredex.allysian.ChatSession;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.SmartBroadcastChatRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity;
import com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity;
import com.belredex.allysian.ui.chat.details.group.ParticipantListAvtivity;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.chat_v2.group_info.GroupInfoActivity;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoActivity;
import com.belredex.allysian.ui.main.AppSession;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.utils.FileUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;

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
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat list: opened from the main screen's chat tab, it syncs and lists the chats by kind, and a
 * finger pulling it down syncs again; a one-to-one chat started from the contacts, then listed with
 * its contact's name and last message, and its history deleted from the row's swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainChatActivityTest {

    /**
     * Assigned in signIn before each test and closed in close after it.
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
    public void contactsChatIconOpensTheOneToOneChatWhichSends() throws Exception {
        SkylabConversationActivity chat = chatWithBenFromContacts();
        // A one-to-one chat names its peer as a String userId extra, while group chats carry an
        // int groupId.
        assertEquals("102", chat.getIntent().getStringExtra("userId"));
        sendInChat(chat, "Lunch at noon");
        // The sent text is read from the local message store for conversation 102; only index 0 is
        // checked, so it must be the first message returned.
        assertEquals("Lunch at noon", new MessageDatabaseService(session.app).getConversationMessages("102", null).get(0).getMessage());
    }

    // After the start, the main screen's chat tab lists the chats the chat service holds, by kind;
    // pulling the list down syncs again, so a message the app was not told of shows.
    @Test
    public void chatTabListsTheChatsAndAPullSyncsAgain() throws Exception {
        // This push has no groupId, so it is a one-to-one message; the next one targets a group,
        // giving one chat of each kind.
        ChatSession.chatPush("{\"to\":\"103\",\"keyString\":\"m-1\",\"message\":\"Hi Ann\"}");
        ChatSession.chatPush("{\"groupId\":" + bensGroupWithAnn("Book club") + ",\"to\":\"102\",\"keyString\":\"m-2\",\"message\":\"Chapter 3?\"}");
        // Pushes are handled away from the test thread, so the notification count is polled until
        // both have posted.
        assertTrue(ChatSession.waitFor(() -> notifications().size() == 2));
        // Signs in through AppSession against the same fake server, then enters the main screen by
        // way of the splash screen.
        AppSession.signIn(session.server, "ann@allysian.test");
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        // The chat tab embeds MainChatActivity in the local activity manager under the id chat,
        // which is how it is fetched next.
        main.getTabHost().findViewById(R.id.flChat).performClick();
        MainChatActivity list = (MainChatActivity) main.getLocalActivityManager().getActivity("chat");
        RecyclerView chats = list.findViewById(R.id.main_chat_recycler_view);
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeContainer);
        // Also waiting for the refresh spinner to stop means the initial sync has finished before
        // tabs are switched.
        assertTrue(ChatSession.waitFor(() -> chats.getChildCount() == 2 && !swipe.isRefreshing()));
        TabLayout kinds = list.findViewById(R.id.main_chat_tabs);
        // Indexed by tab - 1, so tab 1 must show only the one-to-one chat with Cleo Cruz and tab 2
        // only the Book club group.
        String[] shown = {"Cleo Cruz", "Book club"};
        for (int tab = 1; tab <= 2; tab++) {
            kinds.getTabAt(tab).view.performClick();
            assertTrue(ChatSession.waitFor(() -> chats.getChildCount() == 1));
            assertEquals(shown[tab - 1], text(chats, R.id.tvTitle));
        }
        // Back to the first tab, which listed both chats.
        kinds.getTabAt(0).view.performClick();
        // The message goes straight into the local store with the current time as createdAtTime,
        // so no push announces it and the row's summary is expected to show it after the sync.
        new MessageDatabaseService(session.app).createMessage(new Gson().fromJson("{\"to\":\"102\",\"contactIds\":\"102\","
                + "\"keyString\":\"m-3\",\"message\":\"Lunch?\",\"type\":4,\"createdAtTime\":" + System.currentTimeMillis() + "}", Message.class));
        // Pulls the list down to trigger the sync again.
        AppSession.pullDown(swipe);
        assertTrue(ChatSession.waitFor(() -> AppSession.findText(chats, "Ben Brooks") != null));
        // The new conversation's row must carry the inserted text as its summary.
        assertEquals("Lunch?", ((TextView) ChatSession.row(chats, "Ben Brooks").findViewById(R.id.tvSummary)).getText().toString());
    }

    @Test
    public void chatListShowsTheConversationAfterSync() throws Exception {
        sendInChat(chatWithBenFromContacts(), "Lunch at noon");
        // The list is built after sending, so its first sync must already include the new
        // one-to-one conversation.
        MainChatActivity list = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        RecyclerView chats = list.findViewById(R.id.main_chat_recycler_view);
        assertTrue(ChatSession.waitFor(() -> chats.getChildCount() == 1));
        // text reads only the first row, which is enough because exactly one row was awaited.
        assertEquals("Ben Brooks", text(chats, R.id.tvTitle));
        assertEquals("Lunch at noon", text(chats, R.id.tvSummary));
    }

    @Test
    public void deletingTheHistoryEmptiesTheList() throws Exception {
        sendInChat(chatWithBenFromContacts(), "Lunch at noon");
        MainChatActivity list = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        RecyclerView chats = list.findViewById(R.id.main_chat_recycler_view);
        // The wait result is not asserted; if no row appears, getChildAt(0) returns null and the
        // next call throws.
        ChatSession.waitFor(() -> chats.getChildCount() == 1);
        // The row's delete action is clicked directly, without any swipe gesture.
        chats.getChildAt(0).findViewById(R.id.layoutDelete).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // btnSubscribe is the confirm button of this dialog, as in the other confirmation dialogs
        // these tests click.
        confirm.findViewById(R.id.btnSubscribe).performClick();
        View empty = list.findViewById(R.id.layout_no_conversation);
        // The empty-state view must appear and the local store must hold no messages for
        // conversation 102.
        assertTrue(ChatSession.waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertTrue(new MessageDatabaseService(session.app).getConversationMessages("102", null).isEmpty());
    }

    @Test
    public void broadcastByATagIsMadeOnTheServerAndOpens() throws Exception {
        MainChatActivity list = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        list.findViewById(R.id.imgAdd).performClick();
        // The add menu opened by imgAdd is laid out through the looper, so it is drained before
        // the broadcast entry is clicked.
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.llBroadcast).performClick();
        // The tag picker is started for a result; this request builds the picker and later carries
        // its result back.
        ShadowActivity.IntentForResult picker = shadowOf(list).getNextStartedActivityForResult();
        SelectingTagsActivity tags = pickSales(picker.intent);
        tags.findViewById(R.id.tvApply).performClick();
        // Clears intents recorded so far, so the poll below only sees what the broadcast flow
        // starts after the picker's result arrives.
        shadowOf(session.app).clearNextStartedActivities();
        // Passes the picker's own result code and data to the list by hand.
        shadowOf(list).receiveResult(picker.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertTrue(ChatSession.waitFor(() -> shadowOf(session.app).peekNextStartedActivity() != null));
        Intent chat = shadowOf(session.app).getNextStartedActivity();
        assertEquals(SkylabConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Sales", chat.getStringExtra("groupName"));
        // Index 0 is the broadcast just made, which requires the fake server to hold exactly this
        // one group.
        String group = session.server.records("groups").get(0);
        // The raw record is the failure message, so a failing check prints what the server stored.
        assertTrue(group, group.contains("\"group_name\":\"Sales\"") && group.contains("\"type\":\"broadcast\""));
        // Member order is part of the match: 101, the signed-in user, then 102, the one user
        // carrying Sales.
        assertTrue(group, group.contains("\"members\":[\"101\",\"102\"]"));
        // the chat service holds the group the server made: its info opens on it, Ann its admin
        SkylabConversationActivity open = Robolectric.buildActivity(SkylabConversationActivity.class, chat).setup().get();
        AppSession.findText(open.findViewById(android.R.id.content), "Info").performClick();
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, shadowOf(session.app).getNextStartedActivity()).setup().get();
        assertEquals("Sales", ((TextView) info.findViewById(R.id.edtGroupName)).getText().toString());
        // The Explode label shows the signed-in user is admin of the broadcast group.
        assertEquals("Explode", ((TextView) info.findViewById(R.id.tvExplodeOrLeave)).getText().toString());
        // The selected-users icon opens the participant list, built from the recorded intent.
        info.findViewById(R.id.ivNumOfUsersSelected).performClick();
        ParticipantListAvtivity people = Robolectric.buildActivity(ParticipantListAvtivity.class, shadowOf(session.app).getNextStartedActivity()).setup().get();
        RecyclerView rows = people.findViewById(R.id.rvParts);
        assertTrue(ChatSession.waitFor(() -> AppSession.findText(rows, "Ann Avery") != null && AppSession.findText(rows, "Ben Brooks") != null));
    }

    @Test
    public void peopleOfAPickedTagAreListedAndOneIsChattedWith() throws Exception {
        // Starts the picker directly with an empty list of selected tag ids, so nothing is
        // preselected.
        Intent open = new Intent(session.app, SelectingTagsActivity.class)
                .putIntegerArrayListExtra("SelectingTagsActivity.SELECTED_TAGS_IDS", new ArrayList<>());
        SelectingTagsActivity tags = pickSales(open);
        // The user-count label opens the list of people carrying the picked tag.
        tags.findViewById(R.id.tvNumOfUsers).performClick();
        Intent next = shadowOf(tags).getNextStartedActivity();
        ListParticipantOfTagActivity people = Robolectric.buildActivity(ListParticipantOfTagActivity.class, next).setup().get();
        RecyclerView rows = people.findViewById(R.id.rvParts);
        assertTrue(ChatSession.waitFor(() -> rows.getChildCount() > 0 && AppSession.findText(rows, "Ben Brooks") != null));
        // Clicks the message icon of the first row, which must start the one-to-one chat with user
        // 102.
        rows.getChildAt(0).findViewById(R.id.ivMessage).performClick();
        Intent chat = shadowOf(session.app).getNextStartedActivity();
        assertEquals(SkylabConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("102", chat.getStringExtra("userId"));
    }

    @Test
    public void oneToOneInfoBlocksAndMutesTheContact() throws Exception {
        SkylabConversationActivity chat = chatWithBenFromContacts();
        AppSession.findText(chat.findViewById(android.R.id.content), "Info").performClick();
        Intent next = shadowOf(session.app).getNextStartedActivity();
        SingleChatInfoActivity info = Robolectric.buildActivity(SingleChatInfoActivity.class, next).setup().get();
        assertEquals("Ben Brooks", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
        info.findViewById(R.id.llBlock).performClick();
        ShadowLooper.idleMainLooper();
        // Confirms the block in the dialog the block row opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe).performClick();
        // Blocking is checked against the server's friend status for 102, polled because the call
        // is asynchronous.
        assertTrue(ChatSession.waitFor(() -> session.api().getFriendStatus("102").toBlocking().first().isBlocked));
        TextView block = info.findViewById(R.id.tvBlock);
        // The button label flips to Unblock once the block is applied.
        assertTrue(ChatSession.waitFor(() -> "Unblock".contentEquals(block.getText())));
        info.findViewById(R.id.swDisturb).performClick();
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // After that choice, user 102's local contact must report notifications as muted.
        assertTrue(ChatSession.waitFor(() -> new AppContactService(session.app).getContactById("102").isNotificationMuted()));
    }

    @Test
    public void chatPushForANewGroupNotifiesAndItsTapOpensTheGroupFromTheMainScreen() throws Exception {
        int group = bensGroupWithAnn("Lunch club");
        ChatSession.chatPush("{\"groupId\":" + group + ",\"to\":\"102\",\"keyString\":\"m-1\",\"message\":\"Noon?\"}");
        // The group made on the server is only known to this device through the push, and exactly
        // one notification results.
        assertTrue(ChatSession.waitFor(() -> notifications().size() == 1));
        Notification shown = notifications().getAllNotifications().get(0);
        // The notification is titled with the group's name rather than the sender's.
        assertEquals("Lunch club", shadowOf(shown).getContentTitle().toString());
        // getSavedIntent unwraps the PendingIntent to the intent a tap would send; it targets
        // MainActivity, not the conversation.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Starting the main screen from that intent is expected to make it start the group chat
        // itself.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        Intent chat = null;
        // Drains every started intent and keeps the last one aimed at the conversation screen,
        // skipping any without a component; chat stays null if none matches and the next line then
        // throws.
        for (Intent started; (started = shadowOf(session.app).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && SkylabConversationActivity.class.getName().equals(started.getComponent().getClassName())) chat = started;
        }
        assertEquals(group, chat.getIntExtra("groupId", 0));
        assertEquals("Lunch club", chat.getStringExtra("groupName"));
    }

    @Test
    public void tapOnAChatPushForAGroupTheChatServiceNoLongerHoldsOpensTheMainScreen() throws Exception {
        // The group id in this push is not one the test created.
        ChatSession.chatPush("{\"groupId\":1999999,\"to\":\"102\",\"keyString\":\"m-1\",\"message\":\"Noon?\"}");
        assertTrue(ChatSession.waitFor(() -> notifications().size() == 1));
        Intent tap = shadowOf(notifications().getAllNotifications().get(0).contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // Tapping the notification must leave the main screen open instead of finishing it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void groupsExplodedOrLeftFromTheListAreGoneAfterASync() throws Exception {
        // A broadcast group made by the signed-in user through the app's API with 102 as its
        // member; its id is read from the blocking response.
        int mine = session.api().createSmartBroadcastChat(new SmartBroadcastChatRequest(Arrays.asList(102), null, "Sales news", "broadcast"))
                .toBlocking().first().getResponse().getGroupId();
        // Each group gets a push so both appear in the chat list.
        ChatSession.chatPush("{\"groupId\":" + mine + ",\"to\":\"102\",\"keyString\":\"m-1\",\"message\":\"Noted\"}");
        ChatSession.chatPush("{\"groupId\":" + bensGroupWithAnn("Lunch club") + ",\"to\":\"102\",\"keyString\":\"m-2\",\"message\":\"Noon?\"}");
        assertTrue(ChatSession.waitFor(() -> notifications().size() == 2));
        MainChatActivity list = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        RecyclerView chats = list.findViewById(R.id.main_chat_recycler_view);
        assertTrue(ChatSession.waitFor(() -> AppSession.findText(chats, "Sales news") != null && AppSession.findText(chats, "Lunch club") != null));
        String[] titles = {"Sales news", "Lunch club"};
        int[] actions = {R.id.layoutExplode, R.id.layoutLeave}; // Ann is the admin of hers only
        // Index i pairs a title with its action: explode for the group the signed-in user made (i
        // = 0), leave for the group made by another account (i = 1).
        for (int i = 0; i < 2; i++) {
            View action = ChatSession.row(chats, titles[i]).findViewById(actions[i]);
            // The action must be visible on that row before it is clicked, so the row offers the
            // action matching the user's role.
            assertEquals(View.VISIBLE, action.getVisibility());
            action.performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe).performClick();
        }
        // the server dropped her group and her from Ben's
        assertTrue(ChatSession.waitFor(() -> session.server.records("groups").size() == 1
                && session.server.records("groups").get(0).contains("\"members\":[\"102\"]")));
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeContainer);
        // Waits for any running refresh to end, so the pull below starts a new sync.
        assertTrue(ChatSession.waitFor(() -> !swipe.isRefreshing()));
        AppSession.pullDown(swipe);
        View empty = list.findViewById(R.id.layout_no_conversation);
        // After the sync neither group remains in the list, so the empty-state view shows.
        assertTrue(ChatSession.waitFor(() -> empty.getVisibility() == View.VISIBLE));
    }

    @Test
    public void locationTagsAreListedOnce() throws Exception {
        MainChatActivity list = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        list.findViewById(R.id.imgAdd).performClick();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.llBroadcast).performClick();
        SelectingTagsActivity tags = Robolectric.buildActivity(SelectingTagsActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ViewGroup flow = tags.findViewById(R.id.layoutFlow);
        assertTrue(ChatSession.waitFor(() -> AppSession.findText(flow, "Sales") != null));
        // The location option switches the picker to location tags.
        tags.findViewById(R.id.rbLocation).performClick();
        assertTrue(ChatSession.waitFor(() -> AppSession.findText(flow, "Austin office") != null));
        // Counts top-level children of the flow containing the text, so a tag repeated in two
        // children counts 2 and the assertion fails.
        int rows = 0;
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (AppSession.findText(flow.getChildAt(i), "Austin office") != null) rows++;
        }
        assertEquals(1, rows);
    }

    @Test
    public void onlyAdminsStartChatsWhenTheTenantSaysSo() throws Exception {
        // Reads the tenant settings JSON kept in preferences under white_label_setting_server,
        // sets have_ability_to_start_chat.value to admins and writes it back before the screen is
        // built, so the screen sees the changed setting.
        JsonObject settings = JsonParser.parseString(FileUtils.getStringPreference(session.app, "white_label_setting_server")).getAsJsonObject();
        settings.getAsJsonObject("have_ability_to_start_chat").addProperty("value", "admins");
        FileUtils.setStringPreference(session.app, "white_label_setting_server", settings.toString());
        // Marks the stored user as not an admin and saves it; together with the setting, the add
        // button must be GONE, not merely invisible.
        UserDBEntity ann = UserDBEntity.get();
        ann.admin_planet = false;
        ann.save();
        MainChatActivity list = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.imgAdd).getVisibility());
    }

    private ShadowNotificationManager notifications() {
        // Shadow of the system notification manager, which the tests read to count and inspect
        // posted notifications.
        return shadowOf((NotificationManager) session.app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** A group Ben makes with Ann on the server: the chat service holds it, Ann's device does not yet. */
    private int bensGroupWithAnn(String name) throws Exception {
        // Creates the group as another account on the fake server, with user 101 as its listed
        // member, so nothing has yet told this device about it.
        String made = AppSession.sendAs(session.server, "ben@allysian.test", "POST", "chat/groups",
                "{\"users\":[\"101\"],\"title\":\"" + name + "\",\"type\":\"group\"}");
        // Returns response.group_id from the server's JSON reply; throws if either key is absent.
        return JsonParser.parseString(made).getAsJsonObject().getAsJsonObject("response").get("group_id").getAsInt();
    }

    /** The tag picker with Sales ticked: Ben is the one other user who carries it. */
    private SelectingTagsActivity pickSales(Intent intent) throws Exception {
        SelectingTagsActivity tags = Robolectric.buildActivity(SelectingTagsActivity.class, intent).setup().get();
        View flow = tags.findViewById(R.id.layoutFlow);
        // Tags load asynchronously, so Sales is awaited before its row is ticked.
        assertTrue(ChatSession.waitFor(() -> AppSession.findText(flow, "Sales") != null));
        ChatSession.row((ViewGroup) flow, "Sales").performClick();
        TextView count = tags.findViewById(R.id.tvNumOfUsers);
        // The count of users carrying the ticked tag must settle at 1.
        assertTrue(ChatSession.waitFor(() -> "1".contentEquals(count.getText())));
        return tags;
    }

    /** Ann's contacts screen lists Ben; his chat icon opens the one-to-one chat. */
    private SkylabConversationActivity chatWithBenFromContacts() throws Exception {
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView users = contacts.findViewById(R.id.recyclerUsers);
        assertTrue(ChatSession.waitFor(() -> users.getChildCount() > 0));
        // Clicks the message icon of the first contact row, which the following checks expect to
        // be user 102.
        users.getChildAt(0).findViewById(R.id.ivMessage).performClick();
        // Drains the looper so anything queued by the click has run before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(session.app).getNextStartedActivity();
        assertEquals(SkylabConversationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SkylabConversationActivity.class, next).setup().get();
    }

    /** Types into the chat screen's send box and presses Send. */
    static void sendInChat(SkylabConversationActivity chat, String text) {
        ViewGroup root = (ViewGroup) chat.findViewById(android.R.id.content);
        // Takes the first EditText and the first Button met depth-first, relying on them being the
        // send box and Send.
        find(root, EditText.class).setText(text);
        find(root, Button.class).performClick();
        // Drains the looper so work queued by Send has run before callers check the store or the
        // list.
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Skips any view whose text is Info, so a button labelled Info is never taken for Send;
        // the TextView cast holds for EditText and Button, but a matching type that is not a
        // TextView would throw ClassCastException.
        if (type.isInstance(view) && !"Info".contentEquals(((TextView) view).getText())) return type.cast(view);
        if (view instanceof ViewGroup) {
            // Searches children in order, depth-first; the first match in any subtree returns at
            // once, and null means no match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(RecyclerView list, int id) {
        // Reads the given field of the first row only.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
