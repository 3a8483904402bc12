package com.belredex.allysian.live_stream;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.adapter.EmojiRecyclerViewAdapter;
import com.belredex.allysian.live_stream.adapter.FetchLiveChatRecyclerAdapter;
import com.belredex.allysian.live_stream.adapter.PaidUserListAdapter;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The admin's running broadcast, in the orientation chosen for it, with its chat (when chat is on)
 * and pinned paid chats (when super chat is on). Sending the camera's video to the RTMP address is
 * the device's work, which this project does not rebuild. End, or back, hands the broadcast id back
 * to LiveStreamActivity, which ends the broadcast.
 */
public class YoutubeLiveStreamActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.txt_end)
    AppCompatTextView txtEnd;
    @BindView(R.id.rv_paid_users)
    RecyclerView rvPaidUsers;
    @BindView(R.id.rv_live_chat)
    RecyclerView rvLiveChat;
    @BindView(R.id.rv_emoji)
    RecyclerView rvEmoji;

    private final List<SendMessageBean> messages = new ArrayList<>();
    private final List<ModifiedPaidChatLiveStream> paidChats = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean landscape = getResources().getStringArray(R.array.orientation_array)[1]
                .equals(intent.getStringExtra(Constants.KEY_ORIENTATION));
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_youtube_live_stream);
        txtTitle.setText(intent.getStringExtra("live_stream_title"));

        rvLiveChat.setLayoutManager(new LinearLayoutManager(this));
        rvLiveChat.setAdapter(new FetchLiveChatRecyclerAdapter(messages, this, landscape ? 2 : 1));
        rvPaidUsers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPaidUsers.setAdapter(new PaidUserListAdapter(paidChats, this,
                landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        rvEmoji.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvEmoji.setAdapter(new EmojiRecyclerViewAdapter(Arrays.asList(getResources().getStringArray(R.array.live_emoji_array)), this));

        boolean chat = intent.getBooleanExtra(Constants.IS_CHAT, false);
        rvLiveChat.setVisibility(chat ? View.VISIBLE : View.GONE);
        rvEmoji.setVisibility(chat ? View.VISIBLE : View.GONE);
        rvPaidUsers.setVisibility(intent.getBooleanExtra(Constants.IS_SuperCHAT, false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the emoji to the chat as a message of the admin who started the stream.
     */
    public void sendEmoji(String emoji) {
        ViewLiveStreamActivity.sendEmoji(messages, rvLiveChat, emoji, true);
    }

    public void showPopup(SendMessageBean bean, View anchor) {
        ViewLiveStreamActivity.showPopup(messages, rvLiveChat, bean, anchor);
    }

    /**
     * A pinned paid chat whose show time is over; the list adapter unpins it itself, and its
     * message stays in the chat.
     */
    public void passdataForDelete(ModifiedPaidChatLiveStream expired) {
    }

    @OnClick(R.id.txt_end)
    public void endLiveStream() {
        setResult(RESULT_OK, new Intent().putExtra(Constants.BROADCAST_ID_KEY, getIntent().getStringExtra(Constants.BROADCAST_ID_KEY)));
        finish();
    }

    @Override
    public void onBackPressed() {
        endLiveStream();
    }
}
