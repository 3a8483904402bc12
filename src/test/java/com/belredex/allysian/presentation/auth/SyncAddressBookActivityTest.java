/*
 * Drives SyncAddressBookActivity under Robolectric with a paused main looper. Each test starts
 * from a signed-in TestSession, with a contacts provider registered under the ContactsContract
 * authority that serves two fixed phone numbers. The activity is launched with IS_VIEW set to
 * ARG_SIGN. The sync helper types a phone number and taps the address-book button. The tests then
 * check either that MainActivity is started and the number is stored on the local user, or that a
 * too-short number is flagged on the field and nothing is started.
 */
package com.belredex.allysian.presentation.auth;

import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.belredex.allysian.FixedRowsProvider;
import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.database.user.UserDBEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's address book goes to the server and the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SyncAddressBookActivityTest {
    private TestSession session;
    private SyncAddressBookActivity activity;

    /** The phone's contacts: two numbers. */
    public static class Contacts extends FixedRowsProvider {
        /**
         * The only column is the phone NUMBER of the contacts data table, and each following array
         * is one row, so the provider answers any query with two rows.
         */
        public Contacts() {
            super(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, new Object[]{"+1 415-555-0101"}, new Object[]{"+1 512-555-0199"});
        }
    }

    @Before
    public void open() throws Exception {
        session = TestSession.signIn();
        // This must run before the activity is built, so that any contacts query the activity
        // makes is answered by Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Intent intent = new Intent(session.app, SyncAddressBookActivity.class).putExtra("IS_VIEW", "ARG_SIGN");
        activity = Robolectric.buildActivity(SyncAddressBookActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        // Closes the session that open() signed in, so every test begins from its own sign-in.
        session.close();
    }

    private void sync(String phone) {
        ((EditText) activity.findViewById(R.id.edtPhoneNumber)).setText(phone);
        activity.findViewById(R.id.btAddressBook).performClick();
        // With the looper paused, the work the click posts runs only when the main looper is idled
        // here.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void contactsAreSentAndTheAppOpens() throws Exception {
        sync("(415) 555-0100");

        // The next activity starts only after an asynchronous answer, so this polls with waitFor.
        // peek leaves the intent in place for the get below.
        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("com.belredex.allysian.ui.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The number is stored exactly as typed, brackets and spaces included.
        assertEquals("(415) 555-0100", UserDBEntity.get().phone);
    }

    @Test
    public void shortPhoneIsRefused() {
        // Three digits are refused on the device, so the field gets an error and no activity is
        // started.
        sync("555");

        assertEquals(activity.getString(R.string.message_error_phone_number),
                ((EditText) activity.findViewById(R.id.edtPhoneNumber)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
