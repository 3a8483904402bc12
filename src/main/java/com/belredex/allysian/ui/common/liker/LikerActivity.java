/*
 * Shows the users who liked an activity in a refreshable list and lets the viewer start a
 * one-to-one chat with one of them. onCreate injects the LikerPresenter, binds the views and sets
 * up TopUserAdapter with this activity as its chat-click listener. It then binds itself to the
 * presenter and asks it to load likers from the intent extras. The presenter calls back into the
 * LikerPresenter.View methods to toggle the refresh spinner, fill the list or show error toasts,
 * and onDestroy unbinds before the activity goes away.
 */
package com.belredex.allysian.ui.common.liker;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.top_user.TopUserAdapter;
import com.belredex.allysian.utils.Navigator;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LikerActivity extends BaseActivity implements LikerPresenter.View {

    @BindView(R.id.liker_rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.liker_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.pgUser)
    ProgressBar pgUser;

    @Inject
    protected LikerPresenter likerPresenter;

    private TopUserAdapter topUserAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills likerPresenter, so it must come before any use of the presenter below.
        SkylabApplication.getAppComponent()
                .getLikerComponent()
                .inject(this);
        setContentView(R.layout.activity_likers);
        // Binds the annotated view fields and the back-button click; the adapter setup right after
        // depends on rvUsers already being set.
        ButterKnife.bind(this);

        topUserAdapter = new TopUserAdapter(getLayoutInflater(), R.layout.item_liker, null);
        rvUsers.setAdapter(topUserAdapter);
        rvUsers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvUsers.setHasFixedSize(true);
        // Registering the activity here is what routes chat-icon taps in the rows to
        // onChatIconClick.
        topUserAdapter.setOnChatClickListener(this);

        // The view is bound before loadUsers so that the presenter's loading, content and error
        // callbacks have somewhere to go.
        likerPresenter.bindView(this);
        likerPresenter.loadUsers(getIntent().getExtras());
    }

    @OnClick(R.id.liker_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        likerPresenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public void showLoadingUi() {
        // The thread hop and the post both defer setRefreshing, and each step re-checks
        // refreshLayout in case the field has been cleared before the runnable runs.
        runOnUiThread(() -> {
            if (refreshLayout != null) {
                refreshLayout.post(() -> {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    public void showContentUi(List<UserEntity> users) {
        // Unlike showLoadingUi, this touches refreshLayout directly, so it expects the main thread
        // and bound views.
        refreshLayout.setRefreshing(false);
        topUserAdapter.setDataSource(users);
    }

    @Override
    public void showErrorUi() {
        Toast.makeText(this, R.string.error_get_like, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openChatRoom(ChatRoomItem chatRoomItem) {
        if (chatRoomItem != null) {
            Navigator.openConversation(this, chatRoomItem);
        }
    }

    @Override
    public void showChatErrorMessage() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        // Wraps the single tapped user in a list; the presenter opens a chat with its first entry.
        likerPresenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(user));
    }

    @Override
    public void showLoadingUserUi() {
        // Any exception from updating the progress bar is swallowed, so a missing or cleared view
        // leaves the screen unchanged.
        try {
            pgUser.setVisibility(View.VISIBLE);
        } catch (Exception ignore) {
        }

    }

    @Override
    public void hideLoadingUserUi() {
        try {
            pgUser.setVisibility(View.GONE);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the spinner when leaving the screen so that it is not still refreshing on return.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }
}
