/*
 * Checks the screen for finding existing users. A name search shows one user, ticking that row and
 * pressing done makes user 103 a contact on the server, and that user is not blocked.
 */
package com.belredex.allysian.ui.contacts.find_existing_users;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Finding users by name from the contacts and adding the ticked ones as contacts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExistingUsersActivityTest {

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
    public void findsAUserAndAddsThemAsAContact() throws Exception {
        // The activity reads a string list under "contacts"; an empty list is passed here.
        Intent find = new Intent().putStringArrayListExtra("contacts", new java.util.ArrayList<>());
        ExistingUsersActivity existing = Robolectric.buildActivity(ExistingUsersActivity.class, find).setup().get();
        ((TextView) existing.findViewById(R.id.edtSearch)).setText("Cleo");
        RecyclerView found = existing.findViewById(R.id.recyclerUsers);
        // the list shows its loading row until the search answers: wait for a user's row
        assertTrue(ChatSession.waitFor(() -> found.getChildCount() == 1 && found.getChildAt(0).findViewById(R.id.tvName) != null));
        assertEquals("Cleo Cruz", ((TextView) found.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // Clicking the row ticks the user, and done then adds every ticked user.
        found.getChildAt(0).performClick();
        existing.findViewById(R.id.txtDone).performClick();
        // Runs the main-thread work queued by done before the server is polled.
        ShadowLooper.idleMainLooper();
        assertTrue(ChatSession.waitFor(() -> session.api().getFriendStatus("103").toBlocking().first().isFriend));
        // Adding must not leave the new contact blocked; read once, since the friend check above
        // has already waited for the server.
        assertFalse(session.api().getFriendStatus("103").toBlocking().first().isBlocked);
    }

}
