/*
 * Opens ViewLiveStreamActivity on a live stream and checks two lists. The live chat is filled by
 * tapping an emoji. The pinned paid-chat list is filled through its PaidUserListAdapter, and each
 * entry drops off after its show time. Setup first has the server start the stream, because the
 * stream data passed to the screen is fetched by its video id. The main looper is paused, so the
 * tests idle it and lay lists out by hand before reading child views.
 */
package com.belredex.allysian.live_stream;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.live_stream.adapter.PaidUserListAdapter;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat of a live stream being watched, with its pinned paid chats.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ViewLiveStreamActivityTest {
    private TestSession session;
    private ViewLiveStreamActivity activity;

    @Before
    public void open() throws Exception {
        session = TestSession.signIn();
        // The stream must be live on the server before `deeplinkVideo` can return it for
        // "kickoff701".
        session.server.operatorEvent(null, "live-stream-start", "{\"id\":701,\"video_id\":\"kickoff701\"}");
        FetchLiveStreamResponse stream = session.api().deeplinkVideo("kickoff701").toBlocking().first();
        activity = Robolectric.buildActivity(ViewLiveStreamActivity.class, new Intent().putExtra("live_stream_data", stream)).setup().get();
    }

    @After
    public void stop() {
        session.close();
    }

    /**
     * Children of a RecyclerView exist only after a layout pass. This gives it a 1000×1000 frame
     * so `getChildAt` returns views; without it, `getChildAt(0)` would be null.
     */
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
    }

    @Test
    public void anEmojiSentShowsInTheChatUnderTheUsersName() {
        assertEquals("Monday kickoff", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView emoji = activity.findViewById(R.id.rv_emoji);
        layOut(emoji);
        // The first emoji is sent, and it must show as "👍" in the chat below under the signed-in
        // user's name.
        emoji.getChildAt(0).performClick();

        RecyclerView chat = activity.findViewById(R.id.rv_live_chat);
        layOut(chat);
        assertEquals(1, chat.getChildCount());
        assertEquals("👍", ((TextView) chat.getChildAt(0).findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("Ann Avery", ((TextView) chat.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void aPaidChatStaysPinnedForItsShowTime() throws Exception {
        RecyclerView pinned = activity.findViewById(R.id.rv_paid_users);
        ModifiedPaidChatLiveStream paid = new Gson().fromJson("{\"name\":\"Ben\",\"amount\":\"5\",\"text\":\"Great talk\","
                + "\"color_f\":\"#1565C0\",\"color_s\":\"#42A5F5\",\"show_time\":2,\"start_time\":" + System.currentTimeMillis() + "}",
                ModifiedPaidChatLiveStream.class);
        ((PaidUserListAdapter) pinned.getAdapter()).addProductList(paid);
        // Runs the adapter update posted to the paused main looper before the list is laid out.
        ShadowLooper.idleMainLooper();
        layOut(pinned);
        // The name view shows the amount with a "$" before it, so "5" reads as "$5", rather than
        // "Ben".
        assertEquals("$5", ((TextView) pinned.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());

        // With `show_time` 2 counted from `start_time`, the entry has to drop out on its own, so
        // the count is polled until it reaches 0.
        assertTrue(TestSession.waitFor(() -> pinned.getAdapter().getItemCount() == 0));
    }

    /**
     * Builds a paid chat with the given name, amount and show time, starting now; colors and text
     * are fixed.
     */
    private static ModifiedPaidChatLiveStream paid(String name, String amount, int showTime) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"amount\":\"" + amount + "\",\"text\":\"Great talk\","
                + "\"color_f\":\"#1565C0\",\"color_s\":\"#42A5F5\",\"show_time\":" + showTime + ",\"start_time\":" + System.currentTimeMillis() + "}",
                ModifiedPaidChatLiveStream.class);
    }

    @Test
    public void tappingAPaidChatAfterAnEarlierOneWentShowsIt() throws Exception {
        RecyclerView pinned = activity.findViewById(R.id.rv_paid_users);
        ((PaidUserListAdapter) pinned.getAdapter()).addProductList(paid("Ben", "5", 1));
        ((PaidUserListAdapter) pinned.getAdapter()).addProductList(paid("Cleo", "20", 60));
        ShadowLooper.idleMainLooper();
        layOut(pinned);
        // Ben's `show_time` of 1 runs out first, which leaves only Cleo's entry with 60.
        assertTrue(TestSession.waitFor(() -> pinned.getAdapter().getItemCount() == 1));
        // Moves the paused looper's clock on by one second to run the removal's follow-up work
        // before a fresh layout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layOut(pinned);

        // The only child is now Cleo's. Her popup must show "$20", so a tap after an earlier
        // removal opens the entry that is still shown, not the removed one.
        pinned.getChildAt(0).performClick();
        TextView price = shadowOf(session.app).getLatestPopupWindow().getContentView().findViewById(R.id.tvPrice);
        assertEquals("$20", price.getText().toString());
    }
}
