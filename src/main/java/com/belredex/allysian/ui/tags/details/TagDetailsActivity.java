/*
 * Drives the tag members screen as the view half of TagDetailsPresenter. onCreate wires the list,
 * scroll paging, the search box and the admin-only buttons, then binds itself to the presenter and
 * lets it read the launching intent. It asks for the first page only when that leaves the
 * presenter with no members. The presenter then calls back through the View methods to show
 * progress, the count, the title and rows, while taps on group, broadcast and chat are handed back
 * to it. The presenter is released in onDestroy.
 */
package com.belredex.allysian.ui.tags.details;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Members of one tag (extras arg_tag_obj, arg_list_tag_obj, is_profile, or arg_user_obj for a
 * given list), paged as the list scrolls, with search, call and chat per member; admins can open a
 * group or broadcast chat with the members.
 */
public class TagDetailsActivity extends BaseActivity implements TagDetailsPresenter.View, TagsUserAdapter.ContactListener {

    @Inject
    TagDetailsPresenter tagDetailsPresenter;

    @BindView(R.id.tag_details_title)
    TextView txtTitle;
    @BindView(R.id.tag_details_count)
    TextView txtCount;
    @BindView(R.id.tag_details_search)
    EditText edtSearch;
    @BindView(R.id.tag_details_users)
    RecyclerView rvUsers;
    @BindView(R.id.tag_details_progress)
    ProgressBar progressBar;
    @BindView(R.id.tag_details_group)
    View btnGroup;
    @BindView(R.id.tag_details_broadcast)
    View btnBroadcast;

    private TagsUserAdapter adapter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_details);
        // The presenter field is filled here, so nothing above this line may touch it.
        SkylabApplication.getAppComponent().getTagDetailsComponent().inject(this);

        adapter = new TagsUserAdapter(getLayoutInflater(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvUsers.setLayoutManager(layoutManager);
        rvUsers.setAdapter(adapter);
        rvUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, and only once the last row is on screen; with 20
                // rows that means position 19 is visible. Each further scroll step at the bottom
                // calls loadMoreUsers again.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    tagDetailsPresenter.loadMoreUsers();
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the text, including deletions, so the presenter receives
                // each intermediate query.
                tagDetailsPresenter.searchTabs(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        UserDBEntity user = UserDBEntity.get();
        // A missing local user counts as not an admin, so both buttons are hidden.
        boolean admin = user != null && user.isAdmin();
        btnGroup.setVisibility(admin ? View.VISIBLE : View.GONE);
        btnBroadcast.setVisibility(admin ? View.VISIBLE : View.GONE);
        loadingDialog = DialogFactory.createLoadingDialog(this);

        // The view is bound before the intent is read, so the presenter already holds it for any
        // callback that follows.
        tagDetailsPresenter.bindView(this);
        tagDetailsPresenter.getIntentData(getIntent());
        // A member list handed in by the caller is shown as it is; otherwise the members are paged
        // in from the server.
        if (tagDetailsPresenter.getUsers() == null || tagDetailsPresenter.getUsers().isEmpty()) {
            tagDetailsPresenter.callUsers();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super lets the presenter drop this activity before it is destroyed.
        tagDetailsPresenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.tag_details_back)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.tag_details_group)
    public void onGroupClick() {
        openRoomWithMembers(RoomMode.GROUP.getValue());
    }

    @OnClick(R.id.tag_details_broadcast)
    public void onBroadcastClick() {
        openRoomWithMembers(RoomMode.BROADCAST.getValue());
    }

    private void openRoomWithMembers(String mode) {
        List<UserEntity> users = tagDetailsPresenter.getUsers();
        // Nothing is opened when there are no members.
        if (users == null || users.isEmpty()) return;
        List<Integer> userIds = new ArrayList<>();
        for (UserEntity user : users) {
            userIds.add(Integer.valueOf(user.user_id));
        }
        UserDBEntity me = UserDBEntity.get();
        // Builds the current user's full name: a first_name of A and a last_name of B give "A B".
        // It is an empty string when no user is stored.
        String userName = me != null ? String.format("%s %s", me.first_name, me.last_name) : "";
        Tags tag = tagDetailsPresenter.getTags();
        // The tag title falls back to an empty string when the presenter holds no tag. The
        // presenter receives both the member objects and their ids.
        tagDetailsPresenter.checkExistRoomWith(users, mode, tag != null ? tag.title : "", userIds, userName);
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        tagDetailsPresenter.openOneToOneChat(user);
    }

    @Override
    public void showLoadingUserUi() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateUsersCount(int count) {
        txtCount.setText(String.valueOf(count));
    }

    @Override
    public void showContentUsersUi(List<UserEntity> users) {
        progressBar.setVisibility(View.GONE);
        // Replaces the adapter's rows with the list given; the count is set separately through
        // updateUsersCount.
        adapter.setDataSource(users);
    }

    @Override
    public void showErrorUsersUi(Throwable error) {
        // Errors only stop the spinner; no message is shown.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContentEditTagNameUi() {
    }

    @Override
    public void showDoneAddTag() {
    }

    @Override
    public void showTagsUi(Tags tags) {
        txtTitle.setText(tags.title);
    }

    @Override
    public void showDataIntentEditTagUi(List<UserEntity> users, String title) {
        // The title comes from the presenter's tag, not from the title argument, and stays
        // unchanged when there is no tag.
        Tags tag = tagDetailsPresenter.getTags();
        if (tag != null) {
            txtTitle.setText(tag.title);
        }
        // The count shown is the size of the list handed in, so 12 members show 12.
        updateUsersCount(users.size());
        showContentUsersUi(users);
    }

    @Override
    public void showErrorMessage(Throwable error) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        // the presenter calls it on subscribe, on an IO thread
        runOnUiThread(loadingDialog::show);
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void openChatRoom(ChatRoomItem chatRoomItem) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
