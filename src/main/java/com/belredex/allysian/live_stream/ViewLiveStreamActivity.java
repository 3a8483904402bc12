package com.belredex.allysian.live_stream;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.adapter.EmojiRecyclerViewAdapter;
import com.belredex.allysian.live_stream.adapter.FetchLiveChatRecyclerAdapter;
import com.belredex.allysian.live_stream.adapter.PaidUserListAdapter;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A user watching a live stream: the video plays at once, with the stream's chat, its pinned paid
 * chats and a row of emoji the user sends to the chat.
 */
public class ViewLiveStreamActivity extends BaseActivity {

    @BindView(R.id.imgCross)
    AppCompatImageView imgCross;
    @BindView(R.id.txt_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.youtube_player)
    YouTubePlayerView youtubePlayer;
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
        setContentView(R.layout.activity_view_live_stream);
        FetchLiveStreamResponse stream = (FetchLiveStreamResponse) getIntent().getSerializableExtra("live_stream_data");
        txtTitle.setText(stream.getTitle());
        youtubePlayer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                youTubePlayer.loadVideo(stream.getVideoId(), 0);
            }
        });

        rvLiveChat.setLayoutManager(new LinearLayoutManager(this));
        rvLiveChat.setAdapter(new FetchLiveChatRecyclerAdapter(messages, this, 1));
        rvPaidUsers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPaidUsers.setAdapter(new PaidUserListAdapter(paidChats, this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        rvEmoji.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvEmoji.setAdapter(new EmojiRecyclerViewAdapter(Arrays.asList(getResources().getStringArray(R.array.live_emoji_array)), this));
    }

    /**
     * Adds the emoji to the chat as a message of the current user.
     */
    public void sendEmoji(String emoji) {
        sendEmoji(messages, rvLiveChat, emoji, false);
    }

    /**
     * Adds the emoji to a live stream's chat as a message of the current user; adminStarted when
     * that user is the admin broadcasting it.
     */
    static void sendEmoji(List<SendMessageBean> messages, RecyclerView chat, String emoji, boolean adminStarted) {
        UserEntity user = DataMapper.getUser();
        messages.add(new SendMessageBean(user.user_id, user.completeName(),
                AWSUtils.getUri(user.image_path, user.image_name).toString(), emoji, adminStarted));
        chat.getAdapter().notifyItemInserted(messages.size() - 1);
        chat.scrollToPosition(messages.size() - 1);
    }

    public void showPopup(SendMessageBean bean, View anchor) {
        showPopup(messages, rvLiveChat, bean, anchor);
    }

    /**
     * Offers to block the author of a long-pressed message, which takes that user's messages out
     * of a live stream's chat.
     */
    static void showPopup(List<SendMessageBean> messages, RecyclerView chat, SendMessageBean bean, View anchor) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        popup.getMenu().add(anchor.getContext().getString(R.string.live_stream_block_user, bean.getName()));
        popup.setOnMenuItemClickListener(item -> {
            for (Iterator<SendMessageBean> it = messages.iterator(); it.hasNext(); ) {
                if (bean.getUserID().equalsIgnoreCase(it.next().getUserID())) it.remove();
            }
            chat.getAdapter().notifyDataSetChanged();
            return true;
        });
        popup.show();
    }

    /**
     * A pinned paid chat whose show time is over; the list adapter unpins it itself, and its
     * message stays in the chat.
     */
    public void passdataForDelete(ModifiedPaidChatLiveStream expired) {
    }

    @OnClick(R.id.imgCross)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        youtubePlayer.release();
        super.onDestroy();
    }
}
