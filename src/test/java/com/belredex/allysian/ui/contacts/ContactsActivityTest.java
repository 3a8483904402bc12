package com.belredex.allysian.ui.contacts;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.ChatSession;
import com.belredex.allysian.R;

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

/**
 * Ann's contacts: the list with its search, blocking and deleting a contact.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactsActivityTest {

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
    public void listsTheContactsAndSearchesThem() throws Exception {
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView users = contacts.findViewById(R.id.recyclerUsers);
        assertTrue(ChatSession.waitFor(() -> users.getChildCount() == 1));
        assertEquals("Ben Brooks", name(users));
        ((TextView) contacts.findViewById(R.id.edtSearch)).setText("Cleo");
        assertTrue(ChatSession.waitFor(() -> users.getAdapter().getItemCount() == 0));
    }

    @Test
    public void blocksAContactAfterConfirming() throws Exception {
        RecyclerView users = contactsList();
        users.getChildAt(0).findViewById(R.id.layoutBlock).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(ChatSession.waitFor(() -> session.api().getFriendStatus("102").toBlocking().first().isBlocked));
    }

    @Test
    public void deletesAContactAfterConfirming() throws Exception {
        RecyclerView users = contactsList();
        users.getChildAt(0).findViewById(R.id.layoutDelete).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(ChatSession.waitFor(() -> !session.api().getFriendStatus("102").toBlocking().first().isFriend));
        assertTrue(ChatSession.waitFor(() -> users.getAdapter().getItemCount() == 0));
    }

    private RecyclerView contactsList() throws Exception {
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView users = contacts.findViewById(R.id.recyclerUsers);
        assertTrue(ChatSession.waitFor(() -> users.getChildCount() == 1));
        return users;
    }

    private static String name(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString();
    }
}
