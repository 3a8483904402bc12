package com.belredex.allysian.ui.chat_v2;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicommons.people.channel.Channel;
import com.belredex.allysian.ChatSession;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.AddContactsRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a group chat from the contacts: two ticked contacts and a name make a group, which
 * opens; nothing ticked is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateChatActivityTest {

    private ChatSession session;

    @Before
    public void signIn() throws Exception {
        session = ChatSession.signIn();
        session.api().callAddContacts("101", new AddContactsRequest(Arrays.asList("103"))).toBlocking().first();
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void twoContactsAndANameMakeAGroupThatOpens() throws Exception {
        CreateChatActivity create = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        RecyclerView contacts = create.findViewById(R.id.rvContacts);
        assertTrue(ChatSession.waitFor(() -> contacts.getChildCount() == 2));
        contacts.getChildAt(0).performClick();
        contacts.getChildAt(1).performClick();
        ((TextView) create.findViewById(R.id.edtGroupName)).setText("Lunch club");
        create.findViewById(R.id.txtDone).performClick();
        assertTrue(ChatSession.waitFor(() -> lunchClub() != null));
        Channel group = lunchClub();
        Intent chat = shadowOf(session.app).getNextStartedActivity();
        assertEquals(SkylabConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals((int) group.getKey(), chat.getIntExtra("groupId", 0));
    }

    private Channel lunchClub() {
        for (Channel channel : ChannelService.getInstance(session.app).getChannelList()) {
            if ("Lunch club".equals(channel.getName())) return channel;
        }
        return null;
    }

    @Test
    public void nothingTickedIsRefused() throws Exception {
        CreateChatActivity create = Robolectric.buildActivity(CreateChatActivity.class).setup().get();
        create.findViewById(R.id.txtDone).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("To create a chat, select at least one contact", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(session.app).getNextStartedActivity());
    }
}
