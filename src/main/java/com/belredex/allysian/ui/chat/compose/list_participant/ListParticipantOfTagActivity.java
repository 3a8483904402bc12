/*
 * Shows the users that match a set of tag ids, a tag operator and a non-friend restriction, paging
 * them in and optionally filtering them by a typed query. The activity reads those three values
 * from its intent extras and hands them to the injected presenter. The presenter calls back into
 * the ListParticipantOfTagView methods here to toggle the refresh spinner and deliver each page.
 * currentPage, isSearch and text_search together decide what the next load-more request asks for,
 * and a new query, the cancel button or a resume with text present resets paging to page 1. Chat
 * and avatar taps on a row open a one-to-one conversation or the user's profile.
 */
package com.belredex.allysian.ui.chat.compose.list_participant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.details.group.ParticipantAdapter;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ListParticipantOfTagActivity extends BaseActivity implements ListParticipantOfTagView{

    private static final String ARG_SELECTED_TAGS_ID = "selected_tags_id";
    private static final String NON_FRIEND_RESTRICT = "non_friend_restrict";
    private static final String ARG_SELECTED_OPERATOR = "operator";
    private ParticipantAdapter participantAdapter;
    private EndlessRecyclerAdapterParticipant adapter;

    @Inject protected ListParticipantOfTagPresenter presenter;
    @BindView(R.id.swipeContainer) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvParts) RecyclerView rvParts;
    @BindView(R.id.tvEdit) TextView tvEdit;
    @BindView(R.id.ivBackArrow) ImageButton ivBackArrow;
    @BindView(R.id.edtSearch) EditText edtSearch;
    @BindView(R.id.lnSearch) LinearLayout lnSearch;
    @BindView(R.id.lnEdiText) LinearLayout lnEdiText;


    /**
     * Tag ids passed in by the caller; the same list is sent with every page and search request.
     */
    private List<Integer> tags_id;
    private boolean isNonFriendRestrict;
    private String operator;
    private List<UserEntity> users;
    /**
     * 1-based page of the next request; page 1 replaces the shown list, higher pages append to it.
     */
    private int currentPage = 1;
    /**
     * Mode of the last delivered page, as reported by the presenter; load-more uses it to choose
     * between plain and search paging.
     */
    private boolean isSearch = false;
    /**
     * Last non-empty query; search pages after the first resend it.
     */
    private String text_search = "";

    public static Intent getCallingIntent(Context context, List<Integer> tags_id , String operator,boolean isNonFriendRestrict) {
        Intent intent = new Intent(context, ListParticipantOfTagActivity.class);
        // Copied into an ArrayList, which is Serializable, so it can go into the intent; onCreate
        // casts it back to ArrayList<Integer>.
        intent.putExtra(ARG_SELECTED_TAGS_ID, new ArrayList<>(tags_id));
        intent.putExtra(ARG_SELECTED_OPERATOR,operator);
        intent.putExtra(NON_FRIEND_RESTRICT,isNonFriendRestrict);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_participant);
        // Injection must run before the presenter is used below.
        SkylabApplication.getAppComponent().getParticipantTagComponent()
                .inject(this);

        Bundle bundle = getIntent().getExtras();
        tags_id = (ArrayList<Integer>)bundle.get(ARG_SELECTED_TAGS_ID);
        isNonFriendRestrict = bundle.getBoolean(NON_FRIEND_RESTRICT);
        operator = bundle.getString(ARG_SELECTED_OPERATOR);
        // setupUI creates the adapters before the first request, since updateParticipantList
        // writes into them; bindView likewise comes first, because the presenter reads its view
        // when each request starts.
        setupUI();
        presenter.bindView(this);
        presenter.getParticipantsOfTag(tags_id,operator,currentPage,isNonFriendRestrict);

        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String query) {
                // Empty queries are ignored, so clearing the box does not reload by itself;
                // onResume and onClickCancel reload explicitly. The presenter check drops searches
                // after onDestroy has cleared it.
                if (query == null || StringUtil.isEmptyString(query) || presenter == null) {
                    return;
                }
                // Passes hasMore false to the endless adapter until the first search page arrives
                // and supplies the real value.
                adapter.onDataReady(false);
                currentPage = 1;
                presenter.searchParticipantsOfTag(tags_id,operator,currentPage,isNonFriendRestrict,query);
                rvParts.scrollToPosition(0);
                // Saved for onLoadMoreRequested, which resends it with later page numbers.
                text_search = query;
            }
        });

        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {


                UIUtils.hideSoftKeyboard(this);

                // Returning false leaves the IME action to the default handling once the keyboard
                // is hidden.
                return false;
            }
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the search box on resume. The watcher ignores empty text, so a present query is
        // cleared here and the unfiltered list reloaded from page 1.
        if (edtSearch.getText().length() > 0) {
            edtSearch.setText("");
            currentPage = 1;
            presenter.getParticipantsOfTag(tags_id,operator,currentPage,isNonFriendRestrict);
        }
    }

    private void setupUI() {
        settingWhiteLabel();
        tvEdit.setVisibility(View.GONE);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvParts.setLayoutManager(linearLayoutManager);
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(this);
        // The white-label calling flag goes into ParticipantAdapter, and
        // EndlessRecyclerAdapterParticipant wraps it as the adapter the RecyclerView actually
        // shows.
        participantAdapter = new ParticipantAdapter(getLayoutInflater(), this, this,whiteLabelRepository.callingFeatureAvailable());
        adapter = new EndlessRecyclerAdapterParticipant(this,participantAdapter, this);
        rvParts.setAdapter(adapter);

        UIUtils.hideSoftKeyboard(this);
    }

    private void settingWhiteLabel() {
        // The white-label presenter is a static that may be null; the back arrow is tinted only
        // when it and its main color are present. Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            String color_main = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            if (color_main != null) {
                ivBackArrow.setColorFilter(Color.parseColor(color_main));
            }
        }
    }

    @Override
    public void showLoadingProgress() {
        // Runs on the UI thread whatever thread calls it, then posts again so setRefreshing runs
        // in a later pass of the message queue; both null checks cover the view binding having
        // been cleared meanwhile.
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    public void hideLoadingProgress() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void updateParticipantList(List<UserEntity> partItems, boolean hasMore, boolean isSearch) {
        this.isSearch = isSearch;
        // With 10 per page: page 1 shows its 10 users, then page 2 appends 10 more to the same
        // list, so the adapter gets all 20. this.users holds page 1's list itself, so later pages
        // add to that list.
        if (currentPage ==1) {
            this.users = partItems;
            participantAdapter.setDataSource(partItems);
        } else {
            this.users.addAll(partItems);
            participantAdapter.setDataSource(this.users);
        }
        // hasMore comes from the response's next link and tells the endless adapter whether
        // another page can be asked for.
        adapter.onDataReady(hasMore);
    }

    @Override
    public void showParticipantListError(Throwable throwable) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openChatRoom(ChatRoomItem roomItem) {
        if (roomItem != null) {
            Navigator.openConversation(this, roomItem);
        }
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Both branches advance the page and reuse the stored filters; isSearch cannot change
        // between the two checks, so exactly one request is sent.
        if (!isSearch) {
            currentPage += 1;

            presenter.getParticipantsOfTag(tags_id,operator,currentPage,isNonFriendRestrict);
        }

        if (isSearch) {
            currentPage += 1;
            presenter.searchParticipantsOfTag(tags_id,operator,currentPage,isNonFriendRestrict,text_search);
        }
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        // The presenter opens a chat with the first element, so the user is wrapped in a
        // one-element list.
        presenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(user));
    }

    @Override
    public void onClickAvatar(Context context, UserEntity user) {
        Navigator.openUserProfile(this, user.user_id);
    }

    @Override
    public void onRemoveParticipant(UserEntity user) {

    }

    @OnClick(R.id.ivBackArrow)
    public void onClickBack() {
        UIUtils.hideSoftKeyboard(this);
        super.onBackPressed();
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch(){
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this,edtSearch);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel(){
        // Clearing the text triggers no search, so page 1 of the unfiltered list is requested
        // here.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        currentPage = 1;
        presenter.getParticipantsOfTag(tags_id,operator,currentPage,isNonFriendRestrict);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy and nulling the field makes the search watcher's
        // presenter check drop any late query.
        if (presenter != null) {
            presenter.unbindView(this);
            presenter = null;
        }
        super.onDestroy();
    }
}
