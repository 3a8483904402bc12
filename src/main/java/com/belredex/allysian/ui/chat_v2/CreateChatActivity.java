/*
 * Runs the contact picker for a new chat. onCreate wires the views, binds the injected presenter
 * and asks it for page 1; the presenter answers through the ICreateChatView methods, and
 * showContactsToUI either replaces or extends the list. Picks are kept in selectedUsers, keyed by
 * user_id and apart from the visible rows, so they outlast searches and refreshes, and each row's
 * checked flag is rebuilt from that map as pages arrive. Paging state is currentPage plus the last
 * isNext flag. bindView must come before getContacts, and unbindView runs in onDestroy.
 */
package com.belredex.allysian.ui.chat_v2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.chat.compose.ContactsAdapter;
import com.belredex.allysian.utils.listener.SearchTextWatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Picks contacts for a new chat: one contact opens a one-to-one chat, two or more make a group
 * with the name typed above the list. The list pages and follows the search text.
 */
public class CreateChatActivity extends BaseActivity implements ICreateChatView, ContactsAdapter.Listener,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Left non-private so the members injector can assign it; it is filled by the inject call in
     * onCreate, before any use.
     */
    @Inject
    ICreateChatPresenter composeChatPresenter;

    private TextView txtCountPerson;
    private TextView txtDone;
    private EditText edtGroupName;
    private EditText edtSearch;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvContacts;
    private ContactsAdapter adapter;
    private EndlessRecyclerViewAdapter endlessAdapter;
    /**
     * Shared with the adapter through setDataSource: page 1 swaps in a new list, and later pages
     * append to the current one.
     */
    private List<ChatContactItem> contacts = new ArrayList<>();
    /**
     * Insertion order is kept, so the presenter receives users in the order they were picked;
     * selecting the same user_id twice overwrites the entry instead of adding a duplicate.
     */
    private final Map<String, UserEntity> selectedUsers = new LinkedHashMap<>();
    /**
     * One-based; onRefresh resets it to 1 and onLoadMoreRequested advances it.
     */
    private int currentPage = 1;
    /**
     * The more-pages flag from the latest response; it gates onLoadMoreRequested.
     */
    private boolean isNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because every later step here reaches composeChatPresenter.
        SkylabApplication.getAppComponent().getHomeChatComponent().inject(this);
        setContentView(R.layout.activity_create_chat);
        txtCountPerson = findViewById(R.id.txtCountPerson);
        txtDone = findViewById(R.id.txtDone);
        edtGroupName = findViewById(R.id.edtGroupName);
        edtSearch = findViewById(R.id.edtSearch);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        rvContacts = findViewById(R.id.rvContacts);

        adapter = new ContactsAdapter(getLayoutInflater(), this);
        // The endless wrapper shows ContactsAdapter's rows and calls onLoadMoreRequested when the
        // user scrolls near the end.
        endlessAdapter = new EndlessRecyclerViewAdapter(this, adapter, this);
        rvContacts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvContacts.setAdapter(endlessAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> finish());
        // Passes a copy of the current picks and the trimmed group name; with a single pick the
        // name field is hidden, but its text is still sent.
        txtDone.setOnClickListener(v -> composeChatPresenter.createChatWithUUIDS(getSelectedUsers(),
                edtGroupName.getText().toString().trim()));
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String keyword) {
                // Each search keyword restarts paging at page 1; the presenter reads the keyword
                // back through getSearchKey.
                onRefresh();
            }
        });

        // The view is bound before the first request so the presenter has somewhere to send the
        // results.
        composeChatPresenter.bindView(this);
        composeChatPresenter.getContacts(currentPage);
    }

    @Override
    protected void onDestroy() {
        // Detaches the view before the activity is torn down, so the presenter stops holding the
        // destroyed screen.
        composeChatPresenter.unbindView();
        super.onDestroy();
    }

    private List<UserEntity> getSelectedUsers() {
        // Returns a fresh list, so callers cannot change the selection map through it.
        return new ArrayList<>(selectedUsers.values());
    }

    private void updateSelectedCount() {
        int count = getSelectedUsers().size();
        // With 0 picks the label text shows; with 3 it shows "3" and the group name field appears;
        // with exactly 1 the field stays hidden.
        txtCountPerson.setText(count > 0 ? String.valueOf(count) : getString(R.string.chat_label_people));
        edtGroupName.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContactsToUI(List<UserEntity> users, int totalItem, boolean isNext) {
        this.isNext = isNext;
        // Page 1 starts a new list, which drops the rows of an earlier search; any other page
        // appends to it.
        if (currentPage == 1) contacts = new ArrayList<>();
        for (UserEntity user : users) {
            ChatContactItem item = new ChatContactItem();
            item.user = user;
            // Restores check marks from the map, so a user picked before a new search shows as
            // selected when that user appears again.
            item.isSelected = selectedUsers.containsKey(user.user_id);
            contacts.add(item);
        }
        adapter.setDataSource(contacts);
        // Tells the endless wrapper whether to keep offering more pages after this batch.
        endlessAdapter.onDataReady(isNext);
        updateSelectedCount();
    }

    @Override
    public void selectedContact(ChatContactItem contact) {
        selectedUsers.put(contact.user.user_id, contact.user);
        updateSelectedCount();
    }

    @Override
    public void unSelectedContact(ChatContactItem contact) {
        selectedUsers.remove(contact.user.user_id);
        updateSelectedCount();
    }

    @Override
    public void clearSelectedUser() {
        selectedUsers.clear();
        for (ChatContactItem contact : contacts) {
            contact.isSelected = false;
        }
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    @Override
    public void enableUserCount(boolean enable) {
        txtDone.setEnabled(enable);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Turns load-more off while page 1 is requested again, until the response brings its own
        // flag.
        endlessAdapter.onDataReady(false);
        composeChatPresenter.getContacts(currentPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // Does nothing once the server reports no further pages, so currentPage never goes past
        // the last page.
        if (isNext) {
            currentPage++;
            composeChatPresenter.getContacts(currentPage);
        }
    }

    @Override
    public String getSearchKey() {
        return edtSearch.getText().toString().trim();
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
    public void showLoadingContactsError(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        handleErrors(throwable);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
