/*
 * Lets the user pick phone contacts to invite. The presenter reads the contacts, filters them by
 * search and ticks or unticks them all, passing each resulting list to showContentUsersUi, and
 * Next hands the chosen contacts to the message screen. The ticks themselves live on the Contact
 * objects and are set by the adapter's check boxes.
 */
package com.belredex.allysian.ui.contacts.invite_friends;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Contact;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts to invite by SMS: tick some (or all), then Next writes the message to them.
 */
public class InviteFriendsActivity extends BaseActivity implements InviteFriendsPresenter.View {

    private InviteFriendsPresenter presenter;
    private InviteFriendsAdapter adapter;
    /**
     * The list last shown; Next takes the selection from it.
     */
    private List<Contact> shownContacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        RecyclerView recyclerUsers = findViewById(R.id.recyclerUsers);
        recyclerUsers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new InviteFriendsAdapter(getLayoutInflater(), this);
        recyclerUsers.setAdapter(adapter);

        presenter = new InviteFriendsPresenter();
        // The presenter is bound before any listener is set or load is started, so its callbacks
        // have a view to reach.
        presenter.bindView(this);

        findViewById(R.id.txtCancel).setOnClickListener(v -> finish());
        TextView txtSelectAll = findViewById(R.id.txtSelectAll);
        txtSelectAll.setOnClickListener(v -> {
            // The view's selected state acts as the toggle: each tap flips it, swaps the label and
            // passes the new state to the presenter.
            txtSelectAll.setSelected(!txtSelectAll.isSelected());
            txtSelectAll.setText(txtSelectAll.isSelected() ? R.string.txt_deselect_all : R.string.txt_select_all);
            presenter.setCheckedListUser(txtSelectAll.isSelected());
        });
        findViewById(R.id.txtApply).setOnClickListener(v -> onClickNext());
        EditText edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String keyword) {
                presenter.searchContacts(keyword);
            }
        });

        // Loading starts last, once the view is bound and the listeners are set.
        presenter.takeAllContact(getContentResolver());
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        super.onDestroy();
    }

    private void onClickNext() {
        List<Contact> selected = presenter.getUserListSelected(shownContacts);
        // With nothing ticked, the user gets a toast and stays on this screen.
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.message_empty_select_user, Toast.LENGTH_SHORT).show();
            return;
        }
        UserDBEntity user = UserDBEntity.get();
        // The share is only recorded when a user is stored, but the message screen opens either
        // way.
        if (user != null) {
            presenter.setSharedContent(user.user_id, selected.size(), "contacts_share", "sms");
        }
        Navigator.openNewMessage(this, selected);
    }

    @Override
    public void showContentUsersUi(List<Contact> contacts) {
        shownContacts = contacts;
        adapter.setDataSource(contacts);
    }

    /**
     * Nothing to do here, because the adapter has already written the tick onto the Contact.
     */
    @Override
    public void onContactChecked(Contact contact) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
