/*
 * Search screen for existing users. Each text change restarts the search at page 1, and the
 * endless adapter around UserAdapter asks for further pages while the server reports more.
 * currentPage and text are shared between onTextChanged and onLoadMoreRequested, and
 * showContentUsersUi reads currentPage to choose between replacing and appending rows. Row clicks
 * update the presenter's selection and the count badge. The badge opens the review screen, whose
 * result is fed back through onActivityResult, and done sends the add-contacts request.
 */
package com.belredex.allysian.ui.contacts.find_existing_users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.ui.tags.edit.UserAdapter;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ExistingUsersActivity extends BaseActivity implements ExistingUserPresenter.View {
    @BindView(R.id.recyclerUsers)
    RecyclerView recyclerUsers;
    @BindView(R.id.txtCountPerson)
    TextView txtCountPerson;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.pgUser)
    ProgressBar pgUser;

    private EndlessRecyclerAdapterContacts adapter;
    private UserAdapter userAdapter;
    private ExistingUserPresenter existingUserPresenter;

    /**
     * Page 1 means the next response replaces the rows, and any higher page means it appends.
     */
    private int currentPage = 1;
    /**
     * The last query, reused so that load-more pages ask for the same text as page 1.
     */
    private String text = "";
    /**
     * Taken from the "contacts" extra when present, otherwise an empty list.
     */
    private ArrayList<String> contacts = new ArrayList<>();
    /**
     * Copied from each response and checked by onLoadMoreRequested.
     */
    private boolean isNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_existing_users);
        if ((getIntent() != null) && getIntent().hasExtra("contacts")) {
            contacts = getIntent().getStringArrayListExtra("contacts");
        }
        // The adapters must exist before any text change, because onTextChanged calls
        // adapter.onDataReady.
        setupRecyclerView();
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContactsDataRepository contactsDataRepository = new ContactsDataRepository(serverAPI);
        existingUserPresenter = new ExistingUserPresenter(contactsDataRepository);
        existingUserPresenter.bindView(this);

        // Enter key-down or the Done action only hides the keyboard and consumes the event. The
        // search itself is driven by text changes.
        edtSearch.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                handled = true;
            }
            if (actionId == EditorInfo.IME_ACTION_DONE || handled) {
                UIUtils.hideSoftKeyboard(ExistingUsersActivity.this);
                return true;
            }
            return false;
        });
    }

    @OnTextChanged(R.id.edtSearch)
    void onTextChanged(CharSequence cs) {
        try {
            new Thread();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Load-more is switched off and the page reset to 1, so the coming response replaces the
        // rows instead of appending to the old query's results.
        adapter.onDataReady(false);
        currentPage = 1;
        text = cs.toString();
        existingUserPresenter.searchAllUser(cs, currentPage);
        recyclerUsers.scrollToPosition(0);
    }

    @OnClick(R.id.txtDone)
    public void onClickDone() {
        // Passes the presenter's selection list, which is null if nothing was ever picked, so the
        // presenter then only shows a toast.
        existingUserPresenter.callAddContact(existingUserPresenter.getUserListSelected());
    }

    @OnClick(R.id.imgBack)
    public void onClickBack() {
        super.onBackPressed();
    }

    @OnClick(R.id.txtCountPerson)
    public void onClickCountPerson() {
        Navigator.openAddContacts(this, existingUserPresenter.getUserListSelected());
    }

    private void setupRecyclerView() {
        LinearLayoutManager liner = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerUsers.setLayoutManager(liner);
        userAdapter = new UserAdapter(getLayoutInflater(), this);
        adapter = new EndlessRecyclerAdapterContacts(this, userAdapter, this);
        recyclerUsers.setAdapter(adapter);
    }

    @Override
    public void showContentUsersUi(List<UserEntity> list, boolean isNext) {
        this.isNext = isNext;
        UserAdapter ua = ((UserAdapter) adapter.getWrappedAdapter());
        // For example, after load-more raises currentPage to 2, the new page is appended under
        // page 1's rows.
        if (currentPage > 1) {
            ua.appendItems(list);
        } else {
            userAdapter.setDataSource(list);
        }
        // Lets the endless adapter request another page only when one exists
        adapter.onDataReady(isNext);
    }

    @Override
    public void showAddContactsUi(List<UserEntity> list) {
        if (pgUser != null) pgUser.setVisibility(View.GONE);
        // Only users still flagged isSelected are handed to the result screen.
        Navigator.openResultUsers(this, existingUserPresenter.getUserListSelected(list));
    }

    @Override
    public void showLoadingAddContactUi() {
        if (pgUser != null) pgUser.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorAddContactUi(Throwable throwable) {
        if (pgUser != null) pgUser.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == Navigator.REQUEST_ADD_CONTACTS) {
            // The presenter hands back only its last page, which replaces the list.
            currentPage = 1;
            // Re-shows the presenter's current page with the flags that came back from the review
            // screen.
            existingUserPresenter.getIntentUsers(data);
        }
    }

    @Override
    public void onUserClick(UserEntity userEntity, boolean isSelect) {
        if (isSelect) {
            existingUserPresenter.setUserListSelected(userEntity);
        } else {
            existingUserPresenter.unUserSelect(userEntity);
        }
        // Shows the selection size and hides the badge at zero. For example, picking two users
        // shows "2", and unpicking both hides it.
        int countSelected = existingUserPresenter.getUserListSelected().size();
        txtCountPerson.setText(String.valueOf(countSelected));
        txtCountPerson.setVisibility(countSelected > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // A page is requested only when the last response reported another one. The stored text
        // keeps later pages on the same query.
        if (isNext) {
            currentPage += 1;
            existingUserPresenter.searchAllUser(text, currentPage);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
