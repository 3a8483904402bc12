/*
 * Exercises the contacts screen of the signed-in user, each test on a new ChatSession. It covers
 * the one-contact list and a search that empties it, and the block and delete actions confirmed
 * through a dialog. It covers a private tag applied from the tag picker the screen starts. It
 * covers invites through a shared link and through SMS to a phone contact served by PhoneBook.
 * Activities the screen starts are not launched by Robolectric, so each test builds the next
 * screen itself from the recorded intent. Server state is checked afterwards through the session's
 * API or the server's records.
 */
package com.belredex.allysian.ui.contacts;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.ChatSession;
import com.belredex.allysian.FixedRowsProvider;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.UnassignTagRequest;
import com.belredex.allysian.ui.contacts.invite_friends.InviteFriendsActivity;
import com.belredex.allysian.ui.contacts.invite_friends.NewMessageActivity;
import com.belredex.allysian.ui.contacts.invite_friends.SelectPrivateTagsActivity;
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
import org.robolectric.shadows.ShadowSmsManager;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ann's contacts: the list with its search, blocking and deleting a contact, a private tag put on
 * a contact, inviting friends by a referral link and by SMS.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactsActivityTest {

    /**
     * Opened before each test and closed after it, so every test starts signed in with its own
     * session.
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
    public void listsTheContactsAndSearchesThem() throws Exception {
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView users = contacts.findViewById(R.id.recyclerUsers);
        // getChildCount counts attached rows, so a count of one means the single contact's row is
        // bound and can be read.
        assertTrue(ChatSession.waitFor(() -> users.getChildCount() == 1));
        assertEquals("Ben Brooks", name(users));
        ((TextView) contacts.findViewById(R.id.edtSearch)).setText("Cleo");
        // No contact matches the search text, so the filtered adapter drops to zero items.
        assertTrue(ChatSession.waitFor(() -> users.getAdapter().getItemCount() == 0));
    }

    @Test
    public void blocksAContactAfterConfirming() throws Exception {
        RecyclerView users = contactsList();
        users.getChildAt(0).findViewById(R.id.layoutBlock).performClick();
        // Idling lets the confirmation dialog show. On the next line its negative button is the
        // one that carries out the block.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The only row belongs to user 102, so that user's friend status on the server is polled
        // until it reads blocked.
        assertTrue(ChatSession.waitFor(() -> session.api().getFriendStatus("102").toBlocking().first().isBlocked));
    }

    @Test
    public void deletesAContactAfterConfirming() throws Exception {
        RecyclerView users = contactsList();
        users.getChildAt(0).findViewById(R.id.layoutDelete).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Deleting must both end the friendship on the server and remove the row, so the two are
        // awaited in turn.
        assertTrue(ChatSession.waitFor(() -> !session.api().getFriendStatus("102").toBlocking().first().isFriend));
        assertTrue(ChatSession.waitFor(() -> users.getAdapter().getItemCount() == 0));
    }

    @Test
    public void privateTagIsPutOnAContact() throws Exception {
        // The tag is unassigned first, so the final check can only pass if the picker assigns tag
        // 76 again.
        session.api().callUnassignTag(new UnassignTagRequest("102", 76)).toBlocking().first();
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView users = contacts.findViewById(R.id.recyclerUsers);
        assertTrue(ChatSession.waitFor(() -> users.getChildCount() == 1));
        users.getChildAt(0).findViewById(R.id.layoutTag).performClick();
        // Tapping the tag button starts the picker for a result. The picker is built from that
        // recorded intent, since Robolectric does not open it.
        ShadowActivity.IntentForResult open = shadowOf(contacts).getNextStartedActivityForResult();
        SelectPrivateTagsActivity tags = Robolectric.buildActivity(SelectPrivateTagsActivity.class, open.intent).setup().get();
        View flow = tags.findViewById(R.id.flowLayout);
        assertTrue(ChatSession.waitFor(() -> AppSession.findText(flow, "My crew") != null));
        ChatSession.row((ViewGroup) flow, "My crew").performClick();
        tags.findViewById(R.id.txtApply).performClick();
        // The picker's result is never passed back to the contacts screen, so this passes only if
        // applying in the picker itself assigns tag 76 to user 102 on the server.
        assertTrue(ChatSession.waitFor(() -> session.api().getTagsAssigned("102", "10", "0").toBlocking().first().results.stream()
                .anyMatch(tag -> tag.tagId == 76)));
    }

    @Test
    public void inviteLinkIsSharedAndCounted() throws Exception {
        ContactsActivity contacts = inviteOption("More Options");
        // The link is made asynchronously, so the test waits until an activity has been started.
        assertTrue(ChatSession.waitFor(() -> shadowOf(contacts).peekNextStartedActivity() != null));
        // The started intent is a chooser, which carries the actual send intent under
        // EXTRA_INTENT.
        Intent send = shadowOf(contacts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must hold the server's link URL followed by "l/".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(session.server.branchUrl() + "l/"));
        // The server must also log the share under the contacts_share source.
        assertTrue(ChatSession.waitFor(() -> session.server.records("shares").toString().contains("contacts_share")));
    }

    /** The phone's contacts: one number. */
    public static class PhoneBook extends FixedRowsProvider {
        /**
         * The first array names the columns and the second is the single row, with values in the
         * same column order.
         */
        public PhoneBook() {
            super(new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    new Object[]{"Dora Diaz", "+1 415-555-0101"});
        }
    }

    @Test
    public void phoneContactIsInvitedBySms() throws Exception {
        // Registered under ContactsContract.AUTHORITY, so the invite screen's phone-contacts query
        // returns the one PhoneBook row.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        ContactsActivity contacts = inviteOption("Invite by SMS");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, shadowOf(contacts).getNextStartedActivity()).setup().get();
        RecyclerView phoneBook = invite.findViewById(R.id.recyclerUsers);
        assertTrue(ChatSession.waitFor(() -> phoneBook.getChildCount() == 1));
        // Ticking the row's checkbox selects the phone contact, and apply then hands the selection
        // to the message screen.
        phoneBook.getChildAt(0).findViewById(R.id.cbUser).performClick();
        invite.findViewById(R.id.txtApply).performClick();
        NewMessageActivity message = Robolectric.buildActivity(NewMessageActivity.class, shadowOf(invite).getNextStartedActivity()).setup().get();
        assertEquals("Dora Diaz", ((TextView) message.findViewById(R.id.txtListUser)).getText().toString());
        ((TextView) message.findViewById(R.id.txtMessage)).setText("Join me on Allysian");
        message.findViewById(R.id.txtSend).performClick();
        // The SMS manager shadow records the last text sent, so the destination and body can be
        // checked without a radio.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // The number arrives exactly as stored in the phone book, spaces and dash included.
        assertEquals("+1 415-555-0101", sms.getDestinationAddress());
        assertEquals("Join me on Allysian", sms.getText());
        // The SMS invite must also be logged as a share of type sms on the server.
        assertTrue(ChatSession.waitFor(() -> session.server.records("shares").toString().contains("sms")));
    }

    /** The add button's "Invite friends", then one of its share options. */
    private ContactsActivity inviteOption(String option) {
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // The add button opens a list dialog, and its item at position 0 is clicked on the next
        // line.
        contacts.findViewById(R.id.imgAdd).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Idling lets the share-options dialog replace the first one, so getLatestDialog returns
        // it.
        ShadowLooper.idleMainLooper();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each item is compared with the option by equals, so the items must be the label strings
        // themselves. Every match is clicked, and no match means no click, so the caller's later
        // waits fail.
        for (int i = 0; i < share.getListView().getAdapter().getCount(); i++) {
            if (option.equals(share.getListView().getAdapter().getItem(i))) share.getListView().performItemClick(null, i, i);
        }
        // Runs the work the clicked option posted before the screen is handed back.
        ShadowLooper.idleMainLooper();
        return contacts;
    }

    private RecyclerView contactsList() throws Exception {
        // Builds a fresh contacts screen and waits for its single row, which the block and delete
        // tests act on.
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView users = contacts.findViewById(R.id.recyclerUsers);
        assertTrue(ChatSession.waitFor(() -> users.getChildCount() == 1));
        return users;
    }

    private static String name(RecyclerView list) {
        // Reads the name on the first attached row only.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString();
    }
}
