/*
 * Reads every phone number from the device contacts and uploads them with the stored user's id and
 * phone. takeContacts fills phoneNumbers from the ContentResolver and then calls sendContacts, so
 * the list is always fresh before an upload. sendContacts shows the loading state and sends the
 * request only when UserDBEntity holds a phone that PhoneUtils accepts. The result goes to
 * showContentSyncUi on success, or to a toast and showErrorSyncUi on error. getIntentUsers stores
 * the IS_VIEW extra that the activity uses to decide where closing leads. checkUpdate is separate:
 * it asks the server for device update info and passes the current, alert and required values to
 * updateChecked, ignoring errors. The requests run on the io scheduler and deliver on the main
 * thread, and their subscriptions go into the inherited subscriptions.
 */
package com.belredex.allysian.presentation.auth;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.api.models.SyncAddressBookRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.dialog.CheckedUpdateDialog;
import com.belredex.allysian.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncAddressBookPresenter extends Presenter<SyncAddressBookPresenter.View> {
    /**
     * Only assigned by takeContacts, so calling sendContacts first would send whatever was
     * collected before, or null.
     */
    private List<String> phoneNumbers;
    /**
     * The default makes onClickClose treat a launch without an IS_VIEW extra as a login flow.
     */
    private String isView = "ARG_LOGIN";
    private ServerAPI serverAPI;

    private ContactsRepository contactsRepository;

    public SyncAddressBookPresenter(ContactsRepository contactsRepository) {
        serverAPI = Dependencies.getServerAPI();
        this.contactsRepository = contactsRepository;
    }

    public void takeContacts(ContentResolver contentResolver) {
        phoneNumbers = takeAllContact(contentResolver);
        sendContacts();
    }

    void sendContacts() {
        // The view is read once here, and both callbacks use this reference.
        View view = view();

        if (view != null) {
            view.showLoadingSyncUi();
            view.hideSoftKeyboard();
        }

        UserDBEntity userDBEntity = UserDBEntity.get();
        // Without a stored user the method returns with no request and no success or error
        // callback.
        if (userDBEntity == null) return;
        String phone = userDBEntity.phone;

        boolean isValid = PhoneUtils.isValid(phone);

        // If the stored phone fails validation, no request is made and no callback follows the
        // loading state.
        if (isValid) {

            // getUserId may return null if the user row is gone by now; it is passed through as
            // is.
            subscriptions.add(contactsRepository.sendContactsList(getUserId(), phone, new SyncAddressBookRequest(phoneNumbers))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        if (view != null) {
                            view.showContentSyncUi();
                        }
                    }, throwable -> {
                        if (view != null) {
                            Toast.makeText(view.getContext(), R.string.message_error_address_book, Toast.LENGTH_SHORT).show();
                            view.showErrorSyncUi(throwable);
                        }
                    }));
        }
    }

    public void getIntentUsers(Intent intent) {
        View view = view();
        if (view != null) {
            // Extras are read only while a view is bound; if IS_VIEW is absent, the "ARG_LOGIN"
            // default stays.
            Bundle b = intent.getExtras();
            if (b != null) {
                if (b.containsKey("IS_VIEW")) {
                    isView = b.getString("IS_VIEW");
                }
            }
        }
    }

    private List<String> takeAllContact(ContentResolver cr) {
        List<String> listContact = new ArrayList<>();
        // try-with-resources closes the cursor; a null cursor makes requireNonNull throw, the
        // outer catch takes it, and an empty list is returned.
        try (Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)) {
            int indexNumber = Objects.requireNonNull(phones).getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // With no rows, the first getString throws and the outer catch returns the list as
            // built so far, which is empty.
            phones.moveToFirst();
            do {
                String numberPhone;
                if (!TextUtils.isEmpty(phones.getString(indexNumber))) {
                    numberPhone = phones.getString(indexNumber);
                    // Each raw number gets a country code from the supported set, must validate
                    // for that code, and is then formatted and converted to E.164.
                    String countryCode = PhoneUtils.getCountryCodeFromPhoneNumber(numberPhone, PhoneUtils.getSupportCountryCodes());
                    boolean isPhoneValid = PhoneUtils.isValid(numberPhone, countryCode);
                    if (isPhoneValid) {
                        try {
                            String phoneE164 = PhoneUtils.convertPhoneNumberToE164(PhoneUtils.formatNumber(numberPhone, countryCode), countryCode);
                            listContact.add(phoneE164);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } while (phones.moveToNext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return listContact;
    }

    String getIsView() {
        return isView;
    }

    private String getUserId() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        // Returns null when no user is stored.
        return userDBEntity != null ? userDBEntity.user_id : null;
    }

    /**
     * The view must also act as an update-dialog listener, so implementers must provide the dialog
     * callbacks.
     */
    public interface View extends MvpView, CheckedUpdateDialog.UpdateDialogListener {
        void showLoadingSyncUi();

        void showErrorSyncUi(Throwable e);

        void hideSoftKeyboard();

        void showContentSyncUi();

        void updateChecked(String current, boolean alert, boolean required);
    }

    public void checkUpdate(CheckUpdateRequest checkUpdateRequest) {
        subscriptions.add(serverAPI.checkDeviceUpdate(checkUpdateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkUpdateSubscriber -> {
                    // Unlike sendContacts, this reads the view when the result arrives, so a view
                    // unbound in the meantime gets nothing.
                    final View view = view();
                    if (view != null) {
                        view.updateChecked(checkUpdateSubscriber.current, checkUpdateSubscriber.alert, checkUpdateSubscriber.required);
                    }
                }, throwable -> {

                }));
    }
}
