/*
 * Shows the users passed in the starting intent as checkable rows, lets the user check or uncheck
 * each row or all of them at once, and on apply hands on only the users left unchecked. The
 * presenter unwraps the intent list and pushes it into the adapter through showContentUsersUi. Row
 * checkboxes and the select-all toggle both work by setting each UserEntity's isSelected flag.
 * Apply then filters the adapter's current data by that flag.
 */
package com.belredex.allysian.ui.contacts.find_existing_users;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.Navigator;

import java.util.List;

public class AddContactsActivity extends BaseActivity implements AddContactsPresenter.View {

    private AddContactsPresenter addContactsPresenter;
    private AddContactsAdapter addContactsAdapter;
    @BindView(R.id.recyclerUsers)
    RecyclerView recyclerUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);
        // The adapter must exist before getIntentData runs, because that call pushes the list
        // straight into addContactsAdapter through showContentUsersUi.
        setupRecyclerView();

        addContactsPresenter = new AddContactsPresenter();
        addContactsPresenter.bindView(this);
        addContactsPresenter.getIntentData(getIntent());
    }

    private void setupRecyclerView() {
        LinearLayoutManager liner = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerUsers.setLayoutManager(liner);
        addContactsAdapter = new AddContactsAdapter(getLayoutInflater());
        recyclerUsers.setAdapter(addContactsAdapter);
    }

    @OnClick(R.id.txtSelectAll)
    public void onClickSelectAll(View v) {
        TextView txtSelectAll = (TextView) v;
        // The label and the action both follow the state from before this click. From the
        // unselected state the label becomes the select-all text, every user is unchecked, and the
        // view is marked selected. The next click shows the deselect-all text, checks every user
        // and clears the mark.
        String txt = getString(!txtSelectAll.isSelected() ? R.string.txt_select_all : R.string.txt_deselect_all);
        txtSelectAll.setText(txt);
        addContactsPresenter.setCheckedListUser(txtSelectAll.isSelected());
        txtSelectAll.setSelected(!txtSelectAll.isSelected());
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        super.onBackPressed();
    }

    @OnClick(R.id.txtApply)
    public void onClickApply() {
        // Builds a new list of the adapter's rows whose isSelected is false, so checked rows are
        // left out of what is passed on.
        Navigator.openResultContactNewTag(this, addContactsPresenter.getUserListNotSelected(addContactsAdapter.getDataSource()));
    }

    @Override
    public void showContentUsersUi(List<UserEntity> list) {
        addContactsAdapter.setDataSource(list);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
