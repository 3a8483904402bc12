/*
 * Collects the user's phone number, saves it on the stored user, then lets the presenter read
 * device contacts and upload them. While the presenter works, showLoadingSyncUi, showContentSyncUi
 * and showErrorSyncUi switch between the spinner and the input field. A successful upload opens
 * the main or profile screen. The close button chooses where to go from the presenter's IS_VIEW
 * value: "ARG_LOGIN" (the default) goes to the main or profile screen, "ARG_SIGN" goes to the main
 * screen as a new task, and any other value goes back. The update-check callbacks from the View
 * interface are empty here.
 */
package com.belredex.allysian.presentation.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.PhoneTextWatcher;
import com.belredex.allysian.utils.UIUtils;

public class SyncAddressBookActivity extends BaseActivity implements SyncAddressBookPresenter.View {
    @BindView(R.id.edtPhoneNumber)
    AppCompatEditText edtPhoneNumber;
    @BindView(R.id.btAddressBook)
    Button btAddressBook;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private SyncAddressBookPresenter syncAddressBookPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_address_book);
        // Sets listeners on the bound fields, which exist once setContentView has returned.
        initUI();
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContactsRepository contactsRepository = new ContactsDataRepository(serverAPI);
        this.syncAddressBookPresenter = new SyncAddressBookPresenter(contactsRepository);
        // Binding must come before getIntentUsers, because that method reads the extras only when
        // a view is bound.
        this.syncAddressBookPresenter.bindView(this);
        this.syncAddressBookPresenter.getIntentUsers(getIntent());

    }

    private void initUI() {
        // Formats the number as the user types; the length check in isValid counts the formatted
        // text.
        edtPhoneNumber.addTextChangedListener(new PhoneTextWatcher(edtPhoneNumber));
        edtPhoneNumber.setOnEditorActionListener((v, actionId, keyEvent) -> {
                    // Also accepts a hardware Enter key-down, which arrives with a non-null
                    // KeyEvent.
                    boolean isActionCode = (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN);
                    if (actionId == EditorInfo.IME_ACTION_DONE || isActionCode) {
                        UIUtils.hideSoftKeyboard(SyncAddressBookActivity.this);
                        return true;
                    }
                    return false;
                }
        );

    }

    @OnClick(R.id.btAddressBook)
    public void onClickAddressBook() {
        String phoneNumber = edtPhoneNumber.getText().toString();
        // If the number is valid but no user is stored, the click does nothing.
        UserDBEntity user = UserDBEntity.get();
        if (!isValid(phoneNumber)) {
            edtPhoneNumber.setError(getString(R.string.message_error_phone_number));
        } else if (user != null) {
            // sendContacts sends the stored user's phone.
            user.phone = phoneNumber;
            // Saved before takeContacts, because sendContacts reads the phone from
            // UserDBEntity.get() and not from this field.
            user.save();
            syncAddressBookPresenter.takeContacts(getContentResolver());
        }
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        // isView is "ARG_LOGIN" unless the launching intent's IS_VIEW extra replaced it.
        switch (syncAddressBookPresenter.getIsView()) {
            case "ARG_LOGIN":
                Navigator.openMainOrSettingProfile(SyncAddressBookActivity.this, new Intent());
                break;
            case "ARG_SIGN":
                Navigator.openMainNewTask(SyncAddressBookActivity.this);
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    public boolean isValid(String phoneNumber) {
        return !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 14;
    }

    @Override
    public void showErrorSyncUi(Throwable e) {
        // After an error the spinner is hidden and the field comes back, so the user can retry.
        progressBar.setVisibility(View.GONE);
        edtPhoneNumber.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentSyncUi() {
        progressBar.setVisibility(View.GONE);
        edtPhoneNumber.setVisibility(View.VISIBLE);
        // A successful upload leaves this screen for the main or profile screen.
        Navigator.openMainOrSettingProfile(SyncAddressBookActivity.this, new Intent());
    }

    @Override
    public void showLoadingSyncUi() {
        progressBar.setVisibility(View.VISIBLE);
        // The field is hidden while loading, so the number cannot be edited during the upload.
        edtPhoneNumber.setVisibility(View.GONE);
    }

    @Override
    public void updateChecked(String current, boolean alert, boolean required) {
    }

    @Override
    public void close() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void ignore() {
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(SyncAddressBookActivity.this);
    }

    @Override
    public void goToGooglePlay() {
    }

}
