/*
 * Lets the user pick contacts to receive one or more tags, then reports success to the caller and
 * closes. onCreate sets up the list and search box, creates AssignTagPresenter with tag and
 * contact repositories, binds it, hands it the launching Intent and starts loading contacts. The
 * presenter answers through the View callbacks: showTagIntentUi titles the screen, the users
 * callbacks drive the spinner and list, and showAssignTagUi ends the screen. Search text goes to
 * the presenter on every change, and Done sends the selected contacts only when some are selected.
 */
package com.belredex.allysian.ui.tags;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.tags.edit.UserAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag editor: assigns the tags handed in (extra arg_tag_obj) to the contacts the user ticks.
 */
public class AssignTagActivity extends BaseActivity implements AssignTagPresenter.View {

    @BindView(R.id.assign_tag_title)
    TextView txtTitle;
    @BindView(R.id.assign_tag_search)
    EditText edtSearch;
    @BindView(R.id.assign_tag_users)
    RecyclerView rvUsers;
    @BindView(R.id.assign_tag_progress)
    ProgressBar progressBar;

    /**
     * Created in onCreate and unbound in onDestroy; every user action goes through it.
     */
    private AssignTagPresenter presenter;
    private UserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_tag);
        // The activity is passed to UserAdapter along with the inflater.
        adapter = new UserAdapter(getLayoutInflater(), this);
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        rvUsers.setAdapter(adapter);
        // The watcher is added before presenter is created, but it only fires when the text
        // changes, which happens after onCreate has finished.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the whole current text, so the presenter sees the full query
                // every time.
                presenter.searchTabs(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        presenter = new AssignTagPresenter(new TagsDataRepository(Dependencies.getServerAPI()),
                new ContactsDataRepository(Dependencies.getServerAPI()));
        // Bound before getIntentData and callContacts so the presenter has a view to report to.
        presenter.bindView(this);
        presenter.getIntentData(getIntent());
        presenter.callContacts();
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the activity is destroyed so no callbacks reach it afterwards.
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.assign_tag_back)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.assign_tag_done)
    public void onDoneClick() {
        // Tapping Done does nothing until the contact list has loaded and at least one contact is
        // selected.
        if (presenter.getUserList() != null && !presenter.getUserListSelected().isEmpty()) {
            presenter.callAssignTags(presenter.getUserListSelected());
        }
    }

    @Override
    public void onUserClick(UserEntity user, boolean isSelect) {
    }

    @Override
    public void showTagIntentUi(List<Tags> tags) {
        // The title lists the tag names, e.g. tags "Team" and "VIP" give "Team, VIP".
        List<String> titles = new ArrayList<>();
        for (Tags tag : tags) {
            titles.add(tag.title);
        }
        txtTitle.setText(TextUtils.join(", ", titles));
    }

    @Override
    public void showLoadingUserUi() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentUsersUi(List<UserEntity> userList) {
        progressBar.setVisibility(View.GONE);
        // A null list is shown as an empty list rather than passed to the adapter.
        adapter.setDataSource(userList != null ? userList : new ArrayList<>());
    }

    @Override
    public void showErrorUsersUi(Throwable error) {
        // On a load error only the spinner is hidden; no message is shown here.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAssignTagUi(List<UserEntity> selectedUserList, List<Tags> tagList) {
        progressBar.setVisibility(View.GONE);
        // RESULT_OK tells the caller the tags were assigned; finish then closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
