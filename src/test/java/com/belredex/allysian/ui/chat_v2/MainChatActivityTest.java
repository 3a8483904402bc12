package com.belredex.allysian.ui.chat_v2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.belredex.allysian.ChatSession;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.contacts.ContactsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat list: a one-to-one chat started from the contacts, then listed after a sync with its
 * contact's name and last message, and its history deleted from the row's swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainChatActivityTest {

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
        assertEquals("102", chat.getIntent().getStringExtra("userId"));
        sendInChat(chat, "Lunch at noon");
        assertEquals("Lunch at noon", new MessageDatabaseService(session.app).getConversationMessages("102", null).get(0).getMessage());
    }

    @Test
    public void chatListShowsTheConversationAfterSync() throws Exception {
        sendInChat(chatWithBenFromContacts(), "Lunch at noon");
        MainChatActivity list = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        list.onRefresh();
        RecyclerView chats = list.findViewById(R.id.main_chat_recycler_view);
        assertTrue(ChatSession.waitFor(() -> chats.getChildCount() == 1));
        assertEquals("Ben Brooks", text(chats, R.id.tvTitle));
        assertEquals("Lunch at noon", text(chats, R.id.tvSummary));
    }

    @Test
    public void deletingTheHistoryEmptiesTheList() throws Exception {
        sendInChat(chatWithBenFromContacts(), "Lunch at noon");
        MainChatActivity list = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        list.onRefresh();
        RecyclerView chats = list.findViewById(R.id.main_chat_recycler_view);
        ChatSession.waitFor(() -> chats.getChildCount() == 1);
        chats.getChildAt(0).findViewById(R.id.layoutDelete).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnSubscribe).performClick();
        View empty = list.findViewById(R.id.layout_no_conversation);
        assertTrue(ChatSession.waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertTrue(new MessageDatabaseService(session.app).getConversationMessages("102", null).isEmpty());
    }

    /** Ann's contacts screen lists Ben; his chat icon opens the one-to-one chat. */
    private SkylabConversationActivity chatWithBenFromContacts() throws Exception {
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView users = contacts.findViewById(R.id.recyclerUsers);
        assertTrue(ChatSession.waitFor(() -> users.getChildCount() > 0));
        users.getChildAt(0).findViewById(R.id.ivMessage).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(session.app).getNextStartedActivity();
        assertEquals(SkylabConversationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SkylabConversationActivity.class, next).setup().get();
    }

    /** Types into the chat screen's send box and presses Send. */
    static void sendInChat(SkylabConversationActivity chat, String text) {
        ViewGroup root = (ViewGroup) chat.findViewById(android.R.id.content);
        find(root, EditText.class).setText(text);
        find(root, Button.class).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && !"Info".contentEquals(((TextView) view).getText())) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
