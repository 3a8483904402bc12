/*
 * Lists a group chat's participants page by page, with pull-to-refresh. onCreate reads the channel
 * key and client group id from the intent, then asks the presenter for the channel info and the
 * first page. setChannelInfo builds the adapter from the channel's admin key and name.
 * updateParticipantList replaces or extends the shown rows depending on currentPage, which
 * load-more, refresh and removal all steer.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applozic.mobicommons.people.channel.Channel;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * All participants of a group chat, opened from its info screen. The room's owner can remove a
 * participant; anyone can open a one-to-one chat or the profile of one.
 */
public class ParticipantListAvtivity extends BaseActivity implements ParticipantListPresenter.View {

    @Inject
    ParticipantListPresenter participantListPresenter;

    /**
     * Defaults to 0 when the intent has no CHANNEL_KEY.
     */
    private Integer channelKey;
    private String clientGroupId;
    private ChatRoomItem room;
    private ParticipantAdapterNew adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<UserEntity> users = new ArrayList<>();
    /**
     * Page to request next, starting at 1; page 1 results replace the list, and later pages are
     * appended.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getParticipantListComponent().inject(this);
        setContentView(R.layout.activity_list_participant);
        channelKey = getIntent().getIntExtra("CHANNEL_KEY", 0);
        clientGroupId = getIntent().getStringExtra("CLIENT_GROUP_ID");

        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh restarts at page 1 so the reply replaces the list instead of adding to it.
            currentPage = 1;
            participantListPresenter.getListParticipant(clientGroupId, currentPage);
        });
        findViewById(R.id.tvEdit).setVisibility(View.GONE);
        findViewById(R.id.lnSearch).setVisibility(View.GONE);
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> finish());

        participantListPresenter.bindView(this);
        participantListPresenter.getChannelInfo(channelKey);
        participantListPresenter.getListParticipant(clientGroupId, currentPage);
    }

    @Override
    protected void onDestroy() {
        participantListPresenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public void setChannelInfo(Channel channel) {
        room = new ChatRoomItem();
        room.room_id = clientGroupId;
        if (channel != null) {
            room.owner = channel.getAdminKey();
            room.title = channel.getName();
        }
        RecyclerView rvParts = findViewById(R.id.rvParts);
        rvParts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is built here rather than in onCreate since it takes the room with the
        // channel's owner and title; when the channel is null, the room carries only its id.
        adapter = new ParticipantAdapterNew(getLayoutInflater(), this, this, room,
                new WhiteLabelDataRepository(this).callingFeatureAvailable());
        rvParts.setAdapter(adapter);
    }

    @Override
    public void updateParticipantList(List<UserEntity> contacts, boolean hasMoreElements, int totalParticipant) {
        // Example: page 1 returns 20 users, giving 20 rows; load-more asks for page 2, which
        // returns 5 and gives 25. Page 1 is copied so later appends do not alter the list passed
        // in.
        if (currentPage == 1) {
            users = new ArrayList<>(contacts);
        } else {
            users.addAll(contacts);
        }
        adapter.setDataSource(users);
        adapter.onDataReady(hasMoreElements);
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        participantListPresenter.getListParticipant(clientGroupId, currentPage);
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        // Asks for a one-to-one room holding only this user.
        participantListPresenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(user));
    }

    @Override
    public void onRemoveParticipant(UserEntity user) {
        participantListPresenter.removeUserFromGroup(user, channelKey, clientGroupId);
        // Reset after the removal call so the next list result replaces the rows.
        currentPage = 1;
    }

    @Override
    public void onClickAvatar(Context context, UserEntity user) {
        // Uses this activity, not the given context.
        Navigator.openUserProfile(this, user.user_id);
    }

    @Override
    public void openChatRoom(ChatRoomItem room) {
        Navigator.openConversation(this, room);
    }

    @Override
    public void showLoadingProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadingContactsError(Throwable e) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(Throwable e) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    /**
     * The chat was locked while this screen was open.
     */
    @Override
    public void onListener() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
