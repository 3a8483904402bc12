/*
 * Runs the profile form where a user fills in first name, last name, location and a photo, either
 * on first setup or when editing later. In onCreate, the UserSettingsPresenter hands over the
 * stored user. Typed values are written onto that same object, the presenter sends it to the
 * server, and the presenter then calls back into the show and hide methods here. Picking a photo
 * goes through a picker dialog, then onActivityResult, an optional crop step and an upload. During
 * the upload the photo button stays disabled and saving is refused. A second presenter for the
 * address book is bound too, but its view callbacks here do nothing.
 */
package com.belredex.allysian.ui.user.setting;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.utils.FileCache;

public class UserSettingsActivity extends BaseActivity implements UserSettingsPresenter.View, SyncAddressBookPresenter.View {

    private final static int REQUEST_ADDRESS_BOOK = 1;

    @BindView(R.id.user_settings_first_name)
    AppCompatEditText edtFirstName;
    @BindView(R.id.user_settings_last_name)
    AppCompatEditText edtLastName;
    @BindView(R.id.user_settings_location)
    AppCompatEditText edtLocation;
    @BindView(R.id.user_settings_photo)
    ImageView ivPhoto;
    @BindView(R.id.user_settings_title)
    AppCompatTextView txtWelcomeTitle;
    @BindView(R.id.user_settings_header)
    View header;
    @BindView(R.id.user_settings_select_photo)
    AppCompatButton btnSelectPhoto;

    private UserSettingsPresenter settingsPresenter;
    private SyncAddressBookPresenter syncAddressBookPresenter;

    /**
     * Read once in initUI. It is true when editing an existing profile, which is also the default
     * when the extra is absent, and false for first setup, where a photo is required and finishing
     * opens the main screen.
     */
    private boolean isEditMode;
    private Dialog loadingDialog;
    private Dialog permissionDialog;

    /**
     * File URI in the app cache that the camera is asked to write to; onActivityResult reads its
     * path back for REQUEST_CAMERA.
     */
    private Uri imageURI;
    /**
     * Local path of the last image sent for upload. It stays null until one is picked, which fails
     * validation in setup mode, and it is the file shown after a successful upload.
     */
    private String returnedPath = null;
    /**
     * The same object the presenter holds, set by showUserDetails; saveUserDetail writes the form
     * values into it.
     */
    private UserDBEntity user;

    @BindView(R.id.user_settings_save)
    AppCompatButton userSettingsSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        setContentView(R.layout.activity_user_settings);

        // initUI runs before the presenters so that edit mode and the loading dialog exist before
        // any callback arrives.
        initUI();

        settingsPresenter = new UserSettingsPresenter();
        // Binding comes before loadUserDetails because the presenter hands the user only to a
        // bound view, and saveUserDetail relies on the user field that this call sets.
        settingsPresenter.bindView(this);
        settingsPresenter.loadUserDetails();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContactsDataRepository contactsRepository = new ContactsDataRepository(serverAPI);
        syncAddressBookPresenter = new SyncAddressBookPresenter(contactsRepository);
        syncAddressBookPresenter.bindView(this);
        syncAddressBookPresenter.getIntentUsers(getIntent());
    }

    private void initUI() {
        isEditMode = getIntent().getBooleanExtra("arg_is_edit_mode", true);

        // Edit mode shows the header and hides the welcome title and bottom save button; setup
        // mode does the reverse, and the photo button gets the select label instead of the edit
        // one.
        txtWelcomeTitle.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        userSettingsSave.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        header.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        btnSelectPhoto.setText(isEditMode ? R.string.btn_edit_photo : R.string.btn_select);

        loadingDialog = DialogFactory.createLoadingDialog(this);

        // In the location field, a hardware Enter key-down or the keyboard's Done action saves the
        // form the same way the save buttons do.
        edtLocation.setOnEditorActionListener((TextView v, int actionId,
                                               KeyEvent event) -> {
            if ((event != null)
                    && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                // the user is done typing.
                saveUserDetail();
                return true; // consume.
            }
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveUserDetail();
                return true;
            }
            return false; // pass on to other listeners.
        });
    }

    @Override
    public void showUserDetails(UserDBEntity user) {
        this.user = user;
        // A null field is shown as an empty field.
        edtFirstName.setText(user.first_name == null ? "" : user.first_name);
        edtLastName.setText(user.last_name == null ? "" : user.last_name);
        edtLocation.setText(user.location == null ? "" : user.location);
        // Loads the remote photo from the stored path and name, cropped to a circle, with the
        // default user image shown while loading and on error.
        Picasso.with(this).load(AWSUtils.getUri(user.image_path, user.image_name))
                .placeholder(R.drawable.user_image)
                .error(R.drawable.user_image)
                .transform(new CropCircleTransformation())
                .fit()
                .centerCrop()
                .into(ivPhoto);
    }

    @Override
    public void showUploadImageError() {
        // Posted to the UI thread. It re-enables the photo button that onActivityResult disabled,
        // so saving is allowed again after a failed upload.
        runOnUiThread(() -> {
            btnSelectPhoto.setVisibility(View.VISIBLE);
            btnSelectPhoto.setText(R.string.btn_edit_photo);
            btnSelectPhoto.setEnabled(true);
            Toast.makeText(this, R.string.error_upload_photo, Toast.LENGTH_SHORT).show();

        });
    }

    @Override
    public void showUploadSuccess(UserDBEntity user) {
        // Skips all UI work once the bound views have been cleared, which the binding's unbind
        // does by setting them to null.
        if (btnSelectPhoto != null && ivPhoto != null) {
            btnSelectPhoto.setVisibility(View.VISIBLE);
            btnSelectPhoto.setText(R.string.btn_edit_photo);
            btnSelectPhoto.setEnabled(true);
            // Drops Picasso's cached copy for the remote URI, then shows the local file that was
            // just uploaded instead of downloading it.
            Picasso.with(this).invalidate(AWSUtils.getUri(user.image_path, user.image_name));
            Picasso.with(this)
                    .load(new File(returnedPath))
                    .placeholder(R.drawable.bg_gray_place_holder_circle)
                    .error(R.drawable.bg_gray_place_holder_circle)
                    .transform(new CropCircleTransformation())
                    .fit()
                    .centerCrop()
                    .into(ivPhoto);
            Toast.makeText(this, R.string.successfully_upload_photo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingSaveUserDetail() {
        loadingDialog.show();
    }

    @Override
    public void showSaveUserDetailsSuccessful() {
        Toast.makeText(this, getString(R.string.profile_update_success), Toast.LENGTH_SHORT).show();
        // Dismisses through hideLoadingSaveUserDetail only while the dialog is still showing, then
        // leaves the screen via finishedEdit.
        if (loadingDialog.isShowing()) {
            hideLoadingSaveUserDetail();
        }
        finishedEdit();
    }

    @Override
    public void showSaveUserDetailErrors() {
        Toast.makeText(this, R.string.fragment_login_new_fifth_profile_update_error, Toast.LENGTH_SHORT).show();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoadingSaveUserDetail() {
        loadingDialog.dismiss();
    }

    @OnClick({R.id.user_settings_save, R.id.user_settings_save_top})
    public void onSaveButtonClick() {
        saveUserDetail();
    }

    private void saveUserDetail() {
        // The photo button is disabled only while an upload runs, so a save waits until the upload
        // has succeeded or failed.
        if (btnSelectPhoto.isEnabled()) {
            // Fields are trimmed first, so a field holding only spaces counts as empty; for
            // example, a first name of three spaces fails with the first-name error.
            if (valid(edtFirstName.getText().toString().trim(), edtLastName.getText().toString().trim(),
                    edtLocation.getText().toString().trim(), returnedPath)) {
                UIUtils.hideSoftKeyboard(UserSettingsActivity.this);
                // The presenter saves the user it handed to showUserDetails, so the typed values
                // go there.
                user.first_name = edtFirstName.getText().toString().trim();
                user.last_name = edtLastName.getText().toString().trim();
                user.location = edtLocation.getText().toString().trim();
                settingsPresenter.saveUserDetails();
            }
        } else {
            Toast.makeText(this, R.string.wait_upload, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.user_settings_select_photo, R.id.user_settings_photo})
    public void onSelectPhotoClick() {
        // Each tap names a fresh cache file after the current time in milliseconds, so a new
        // capture does not overwrite an earlier one.
        FileCache fileCache = new FileCache(this);
        imageURI = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg"));
        // The picker dialog's color comes from the white-label settings presenter held statically
        // in WhiteLabelSettingActivity.
        String colorTheme = WhiteLabelSettingActivity.whiteLabelSettingPresenter.PhotoDialogSelectedColor();
        DialogFactory.createSelectPhotoDialogChatConversation(this, imageURI, 1, colorTheme).show();
    }

    @OnClick(R.id.user_settings_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results skip both the picking and the crop handling below.
        if (resultCode == RESULT_OK) {
            String image = "";
            switch (requestCode) {
                case DialogFactory.REQUEST_CAMERA:
                    // The camera wrote to the URI prepared in onSelectPhotoClick, so its path is
                    // the picked image.
                    image = imageURI.getPath();
                    break;
                case DialogFactory.REQUEST_GALLERY:
                    // Only the first selected item is used: its id is appended to the external
                    // images content URI and resolved to a file path.
                    ArrayList<MediaItem> selected = data.getParcelableArrayListExtra("selectedMedia");
                    image = GeneralHelper.getRealPathFromURI(this, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(selected.get(0).id)));
                    break;
                // Any other request code leaves image empty, so the branch below does nothing for
                // it.
                default:
                    break;
            }

            // A GIF skips cropping and is uploaded as is; any other picked image is opened for
            // cropping first. The cropper's own result (code 30, no image here) is handled below.
            if (TextUtils.isEmpty(image)) {
                // nothing picked here
            } else if (FileUtil.isGifExtension(image)) {
                returnedPath = image;
                Toast.makeText(this, R.string.upload_your_photo_profile, Toast.LENGTH_SHORT).show();
                settingsPresenter.uploadImage(new File(image));
                btnSelectPhoto.setText(R.string.btn_uploading);
                // Disabling the button blocks saving until showUploadSuccess or
                // showUploadImageError enables it again.
                btnSelectPhoto.setEnabled(false);
            } else {
                Navigator.openCropImage(this, image);

            }

        }

        // The crop screen returns the cropped file under the "path" extra; that file is uploaded
        // and becomes returnedPath.
        if (resultCode == RESULT_OK && requestCode == Navigator.REQUEST_CROP) {
            returnedPath = data.getExtras().getString("path");
            Toast.makeText(this, R.string.upload_your_photo_profile, Toast.LENGTH_SHORT).show();
            settingsPresenter.uploadImage(new File(returnedPath));
            btnSelectPhoto.setText(R.string.btn_uploading);
            btnSelectPhoto.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds from the settings presenter, then dismisses a loading dialog still on screen
        // before calling super.onDestroy.
        settingsPresenter.unbindView(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(UserSettingsActivity.this);
    }

    /**
     * Checks first name, last name, location and then the photo, in that order, and stops at the
     * first empty one with an error dialog. The photo is required only in setup mode, and writing
     * the trimmed value back clears a field that held only spaces.
     */
    private boolean valid(String firstName, String lastName, String location, String imagePath) {
        if (TextUtils.isEmpty(firstName)) {
            edtFirstName.setText(firstName);
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.errors_form_first_name_empty));
            return false;
        } else if (TextUtils.isEmpty(lastName)) {
            edtLastName.setText(lastName);
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.errors_form_last_name_empty));
            return false;
        } else if (TextUtils.isEmpty(location)) {
            edtLocation.setText(location);
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.errors_form_location_empty));
            return false;
        } else if (TextUtils.isEmpty(imagePath) && !isEditMode) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.errors_form_image_empty));
            return false;
        }

        return true;
    }

    /**
     * Edit mode returns to the previous screen; setup mode opens the main screen as a new task.
     */
    private void finishedEdit() {
        if (isEditMode) {
            onBackPressed();
        } else {
            Navigator.openMainNewTask(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Address book sync callbacks from here down to goToGooglePlay have no effect on this screen.
     */
    @Override
    public void showLoadingSyncUi() {

    }

    @Override
    public void showContentSyncUi() {

    }

    @Override
    public void showErrorSyncUi(Throwable e) {

    }

    @Override
    public void updateChecked(String name, boolean checked, boolean isFinish) {

    }

    @Override
    public void close() {

    }

    @Override
    public void ignore() {

    }

    @Override
    public void goToGooglePlay() {

    }

    /**
     * Stores the address book sync status as a string under is_allowed_sync_contact in the private
     * ENVIRONMENT preferences; apply writes it to disk in the background.
     */
    private void saveRequiredAccessAddressBook(String status) {
        SharedPreferences preferences = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("is_allowed_sync_contact", status);
        editor.apply();
    }

    /**
     * Reads the same key and returns NOT_ASKED when nothing has been stored yet.
     */
    private String getAllowedAccessBookStatus() {
        SharedPreferences preferences = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        return preferences.getString("is_allowed_sync_contact", "NOT_ASKED");
    }

    private void requestAddressBookPermission() {

    }

    /**
     * Bound to taps on the location field; its body is empty, so a tap only does what the edit
     * text does by itself.
     */
    @OnClick(R.id.user_settings_location)
    public void onLocationClick() {

    }
}
