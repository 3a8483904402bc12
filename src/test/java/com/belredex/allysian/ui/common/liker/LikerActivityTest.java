/*
 * Opens the likers screen for activity 203 of user 101 and checks that its single liker is listed
 * by name, with the chat icon shown because the liker is a contact of the signed-in user.
 */
package com.belredex.allysian.ui.common.liker;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Who liked an activity, with a chat icon for a contact.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LikerActivityTest {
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
    public void likersAreListed() throws Exception {
        Intent intent = new Intent().putExtra("arg_user_id", "101").putExtra("arg_activity_id", "203");
        LikerActivity activity = Robolectric.buildActivity(LikerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.liker_rv_users);
        // The adapter can still be null while the likers load, so it is null-checked before its
        // count is read.
        assertTrue(TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // The list is measured and laid out by hand in a 1080 by 1920 frame so that a row view is
        // attached; without it, getChildAt(0) has no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Ben Brooks", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        // Ben is Ann's contact: she may chat with him from the list
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivChat).getVisibility());
    }
}
