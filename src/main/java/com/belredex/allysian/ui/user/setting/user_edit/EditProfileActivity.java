/*
 * Lets the user edit first and last name, phone with a country code, bio, avatar, location and
 * profile tags, and saves them through EditProfilePresenter. onCreate binds the presenter, which
 * answers through the View callbacks here: showUserDetails fills the text fields, showPhones fills
 * the phone, and showContentUiTags builds tag chips in layoutFlow, grouped by tag group. Chip taps
 * update shared selection state: mapTagSelected, the required-group counters and the per-group
 * chip lists. A tag from an ecosystem group becomes experienceTag, and updateTagGroups uses it to
 * decide which experience-linked groups stay visible. Done runs saveUserDetail first and
 * saveUserChoseTag only if that validation passed, while a picked photo goes to crop or, for a
 * GIF, straight to upload, and the resulting path is handed back to the caller as a result extra.
 */
package com.belredex.allysian.ui.user.setting.user_edit;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.presentation.auth.newsignup.CustomSpinnerAdapter;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.PhoneUtils;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.belredex.allysian.utils.downloadimage.ImageUtils;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;
import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.utils.FileCache;

/**
 * PermissionsDispatcher generates EditProfileActivityPermissionsDispatcher from this annotation;
 * the location refresh reaches updateUserLocation only through that generated class.
 */
@RuntimePermissions
public class EditProfileActivity extends BaseActivity implements EditProfilePresenter.View, SyncAddressBookPresenter.View, DialogInterface.OnClickListener, AdapterView.OnItemSelectedListener,
        ProgressRequestBody.UploadCallbacks {

    private static final int REQUEST_ADDRESS_BOOK = 1;

    /**
     * Result-extra key under which the new profile image path goes back to the launching screen,
     * from setResult (cropped path) or onBackPressed (uploaded GIF path).
     */
    public static final String IMAGE_PATH_USER_PROFILE = "EditProfileActivity.imagePathUserProfile";

    private EditProfilePresenter editProfilePresenter;

    /**
     * Read from the "arg_is_edit_mode" extra, defaulting to true; when false, valid() refuses to
     * save until a cropped image path exists.
     */
    private boolean isEditMode;

    @BindView(R.id.edtFirstName)
    EditText edtFirstName;

    @BindView(R.id.user_settings_photo)
    ImageView ivPhoto;

    @BindView(R.id.countryCodeSpinner)
    Spinner countryCodeSpinner;

    @BindView(R.id.edtLastName)
    EditText edtLastName;

    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @BindView(R.id.edtTypeSomething)
    EditText edtTypeSomething;

    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;

    @BindView(R.id.layoutLocationFlow)
    FlowLayout layoutLocationFlow;

    @BindView(R.id.profileHolder)
    ScrollView profileHolder;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.profile_edit_progressbar)
    ProgressBar profileTagsProgress;

    /**
     * Created in onCreate with the change-environment message and shown while saving or switching
     * environment; GIF uploads retitle it, and onPause and onDestroy dismiss it.
     */
    private ProgressDialog loadingProgressDialog;

    /**
     * Generic loading dialog, dismissed in showSaveUserDetailsSuccessful if it is still showing.
     */
    private Dialog loadingDialog;

    private Dialog permissionDialog;

    /**
     * The four *Temp fields mirror what is typed, through the watchers in eventKeyBoard;
     * showUserDetails prefers them over stored user values, so reloading after a child edit screen
     * returns keeps unsaved edits. Save and cancel reset them to null.
     */
    private String firstNameTemp;
    private String lastNameTemp;
    private String phoneTemp;
    private String bioTemp = null;
    private boolean isShowDialogSyncContact = true;
    /**
     * Outcome of the last saveUserDetail call; onDoneClick saves tags only when it is true.
     */
    private boolean isValidUserInfo = true;

    /**
     * Titles of required groups, filled by addDataGroupTitle and used only to add the red asterisk
     * to a group header.
     */
    private List<String> listTitleRequire = new ArrayList<>();
    /**
     * Id of every tag group that had at least one chip drawn, sent with the selected tag ids in
     * saveUserChoseTag.
     */
    private List<Integer> listGroupId = new ArrayList<>();
    /**
     * For each required group title, a count of its selected tags: single-choice groups keep it at
     * 0 or 1, while multiple-choice groups count up and down with each tap. LinkedHashMap keeps
     * groups in first-seen order.
     */
    private Map<String, Integer> mapGroupIsRequire = new LinkedHashMap<>();

    /**
     * The current selection keyed by tag id; saveUserChoseTag sends its values and
     * isRequiredGroupsSet checks it group by group.
     */
    private Map<Integer, TagForSignUp> mapTagSelected = new HashMap<>();

    /**
     * For single-choice groups only, maps a group title to the background layouts and title views
     * of all its chips, so selecting one chip can repaint the rest of its group as unselected.
     */
    private Map<String, List<LinearLayout>> mapLayout = new HashMap<>();
    private Map<String, List<TextView>> mapTextView = new HashMap<>();

    private List<TagForSignUp> tagsList = new ArrayList<>();
    /**
     * Buffers for the chips of the single-choice group now being built; addTagChild and
     * updateTagsUI flush them into mapLayout and mapTextView under titleSave.
     */
    private List<LinearLayout> layouts = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();

    /**
     * Title of the single-choice group whose chips the buffers now hold; an empty string means no
     * group has been buffered yet.
     */
    private String titleSave = "";
    /**
     * Chip background colors for unselected and selected tags, from the white-label settings or
     * from fixed green defaults.
     */
    private String smartTagColor;
    private String smartTagSelectedColor;

    /**
     * Selected tag of the ecosystem group; its tagId is matched against each group's experience
     * value to decide visibility, required-group checks and which selections survive.
     */
    private TagForSignUp experienceTag = null;

    /**
     * Path returned by the crop screen; a non-null value makes setResult return it and finish, and
     * it satisfies the image check in valid().
     */
    private String returnedPath = null;

    /**
     * Location parts shown as chips; saveUserDetail passes them as three separate fields only when
     * there are exactly three entries.
     */
    private List<String> listInfoAddr = new ArrayList<>();

    /**
     * Request codes for the child edit screens; a RESULT_OK from any of them reloads both user
     * details and tags.
     */
    public final static int EDIT_INTEREST_REQUEST_CODE = 103;
    public final static int EDIT_IDENTITY_REQUEST_CODE = 104;
    public final static int EDIT_LOCATION_REQUEST_CODE = 105;

    /**
     * Public static maps, so they outlive any single instance and are shared with every class that
     * uses them.
     */
    public static Map<String, Tags> mapTagSelectedInterests = new HashMap<>();
    public static Map<String, Tags> mapTagSelectedLocation = new HashMap<>();
    public static Map<String, Tags> mapTagSelectedPerformance = new HashMap<>();
    public static Map<String, Tags> mapTagSelectedIdentity = new HashMap<>();

    @BindView(R.id.locationUpdate)
    ImageView locationUpdate;

    /**
     * Set when an ecosystem tag is tapped and reset in onCreate; changeUserEnv checks it, together
     * with HomeActivity's flag, to reload the white-label environment.
     */
    public static boolean isChangeUserEnv = false;

    /**
     * File URI in the cache directory, named by current milliseconds, that the camera writes into;
     * onActivityResult reads its path back for REQUEST_CAMERA.
     */
    private Uri imageURI;

    /**
     * Last user loaded by showUserDetails; showContentUiTags reads user.location, so it relies on
     * this having been set first.
     */
    private UserDBEntity user;
    /**
     * Local path of a GIF uploaded without cropping; together with isUserSaved it makes
     * onBackPressed return that path as the result.
     */
    private String uploadedImagePath = null;
    /**
     * Country codes delivered through showPhones and passed back to the presenter in
     * showUserDetails.
     */
    private String[] phoneNumbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Colors must be known before any chip is painted, so they are read before the views are
        // set up and the presenter starts loading.
        getColorFromWhiteLabelSetting();
        initUI();
        AltazoManager.getInstance().sendAnalytics("Usage", "Edit Profile", "Loaded");
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TagsDataRepository tagsDataRepository = new TagsDataRepository(serverAPI);
        editProfilePresenter = new EditProfilePresenter(tagsDataRepository);
        // Binding before the load calls lets their callbacks reach this view.
        editProfilePresenter.bindView(this);
        editProfilePresenter.getPhoneNumberArray();
        editProfilePresenter.loadUserDetails();
        editProfilePresenter.loadOnboardingSelfTagging();
        ContactsDataRepository contactsDataRepository = new ContactsDataRepository(serverAPI);
        syncAddressBookPresenter = new SyncAddressBookPresenter(contactsDataRepository);
        syncAddressBookPresenter.bindView(this);
        syncAddressBookPresenter.getIntentUsers(getIntent());
        eventKeyBoard();
        // Clears any flag left by an earlier instance, so only a tap on an ecosystem tag in this
        // screen can trigger an environment reload.
        isChangeUserEnv = false;
        loadingProgressDialog = DialogFactory.createLoadingDialog(this, getString(R.string.dialog_content_change_system_evn));
    }

    private void getColorFromWhiteLabelSetting() {
        // White-label colors are used only when the shared presenter exists and has a main color;
        // otherwise both chip colors fall back to the fixed defaults.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null && WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain() != null) {
            smartTagColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter.smartTagsColor();
            smartTagSelectedColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter.smartTagsSelectedColor();
        } else {
            smartTagColor = "#d0f1dc";
            smartTagSelectedColor = "#00c853";
        }
    }


    private void initUI() {
        isEditMode = getIntent().getBooleanExtra("arg_is_edit_mode", true);
        loadingDialog = DialogFactory.createLoadingDialog(this);
        edtPhone.setOnEditorActionListener((v, actionId, event) -> {
            // IME actions usually arrive with a null event, so the Enter check first requires a
            // non-null event and then a key-down action; either path hides the keyboard and
            // consumes the action.
            boolean isEnterKey = (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN);
            if (actionId == EditorInfo.IME_ACTION_DONE || isEnterKey) {
                UIUtils.hideSoftKeyboard(EditProfileActivity.this);
                return true;
            }
            return false;
        });

        UserDBEntity userDBEntity = UserDBEntity.get();
        String countryCode = null;
        if (userDBEntity != null) {
            countryCode = userDBEntity.country_code;
        }

        // When the stored user has no country code, "+1" is preselected.
        if (StringUtil.isEmptyString(countryCode)) {
            countryCode = "+1";
        }

        ArrayList<String> supportCodes = PhoneUtils.getSupportCountryCodes();
        if (supportCodes != null && supportCodes.size() > 0) {
            String[] phoneNumbers = new String[supportCodes.size()];
            // Index of the entry equal to the user's code; if none matches, the spinner stays on
            // the first entry.
            int selected = 0;
            for (int i = 0; i < supportCodes.size(); i++) {
                phoneNumbers[i] = supportCodes.get(i);
                if (supportCodes.get(i).equals(countryCode)) {
                    selected = i;
                }
            }
            countryCodeSpinner.setOnItemSelectedListener(this);
            countryCodeSpinner.setAdapter(new CustomSpinnerAdapter(getContext(), R.layout.spinner_item, phoneNumbers));
            countryCodeSpinner.setSelection(selected);
        }
    }


    @OnClick(R.id.user_settings_photo)
    public void onSelectPhotoClick() {
        // A new file name is made on every tap, so a later camera shot never overwrites an earlier
        // one.
        FileCache fileCache = new FileCache(this);
        imageURI = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg"));
        // The picker dialog is shown only when the white-label presenter exists, since its accent
        // color is passed in; this activity is the dialog's click listener (see onClick).
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            String colorAccent = WhiteLabelSettingActivity.whiteLabelSettingPresenter.PhotoDialogSelectedColor();
            DialogFactory.createSelectAvatarDialog(this, imageURI, 1, colorAccent, this).show();
        }
    }

    @OnClick(R.id.tv_done)
    public void onDoneClick() {
        // saveUserDetail validates and saves the fields and records the outcome in
        // isValidUserInfo, which gates the tag save.
        saveUserDetail();
        if (!isValidUserInfo) {
            return;
        }
        saveUserChoseTag();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        // Clearing the temps discards unsaved typing before the screen closes.
        bioTemp = null;
        phoneTemp = null;
        lastNameTemp = null;
        firstNameTemp = null;
        finish();
    }

    @Override
    public void setResult() {
        // Acts only after a crop produced a path; it puts that path into the launching intent as
        // the result and closes the screen.
        if (returnedPath != null) {
            Intent intentData = getIntent();
            intentData.putExtra(IMAGE_PATH_USER_PROFILE, returnedPath);
            setResult(RESULT_OK, intentData);
            finish();
        }
    }

    private boolean isUserSaved;

    /**
     * Checks the phone against the chosen country code first, then runs valid(); only when both
     * pass does it hide the keyboard and call the presenter. With exactly three location parts the
     * address is saved as separate fields; otherwise no address is passed.
     */
    private void saveUserDetail() {
        String firstName = edtFirstName.getText().toString().trim();
        String lastName = edtLastName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String bio = edtTypeSomething.getText().toString().trim();
        String codeCountry;
        // With no spinner selection the country code is empty, and that empty code goes both to
        // the phone check and to the save.
        if (countryCodeSpinner.getSelectedItem() != null) {
            codeCountry = countryCodeSpinner.getSelectedItem().toString();
        } else {
            codeCountry = "";
        }
        // An empty phone skips the check, so a profile can be saved without a number.
        if (phone.length() > 0 && !PhoneUtils.isValid(phone, codeCountry)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error),
                    getString(R.string.message_invalid_phone));
            isValidUserInfo = false;
            return;
        }
        isValidUserInfo = valid(firstName, lastName, phone, bio, returnedPath);
        if (isValidUserInfo) {
            UIUtils.hideSoftKeyboard(EditProfileActivity.this);
            if (listInfoAddr != null && listInfoAddr.size() == 3)
                editProfilePresenter.saveUserDetails(firstName, lastName, phone, codeCountry, bio, listInfoAddr.get(0), listInfoAddr.get(1), listInfoAddr.get(2));
            else editProfilePresenter.saveUserDetails(firstName, lastName, phone, codeCountry, bio);

        }
        // The temps are cleared whatever the validation outcome, so a later reload shows the
        // stored values.
        bioTemp = null;
        phoneTemp = null;
        lastNameTemp = null;
        firstNameTemp = null;
    }

    private void saveUserChoseTag() {
        // Tag ids come from a HashMap, so their order in the list is unspecified.
        List<Integer> listTags = new ArrayList<>();
        for (Map.Entry<Integer, TagForSignUp> entry : mapTagSelected.entrySet()) {
            listTags.add(entry.getValue().tagId);
        }
        editProfilePresenter.saveTagsList(listTags, getListGroupId());
    }

    @Override
    public void changeUserEnv() {
        // Runs only when this screen's flag or HomeActivity's flag is set; the loading dialog
        // stays up until the white-label callback reports success or failure.
        if (isChangeUserEnv || HomeActivity.isChangeUserEnv) {
            isShowDialogSyncContact = false;
            showLoadingLoginUi();
            whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
            whiteLabelSettingPresenter.bindView(this);
            whiteLabelSettingPresenter.callWhiteLabelUserEnv(result -> {
                if (result) {
                    Navigator.sendBroadUpdateWL(this);
                    whiteLabelSettingPresenter.s3BucketWLSetting();
                    // Only one flag is cleared per reload: this screen's flag if set, otherwise
                    // HomeActivity's.
                    if (isChangeUserEnv) isChangeUserEnv = false;
                    else if (HomeActivity.isChangeUserEnv) HomeActivity.isChangeUserEnv = false;
                    hideLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The camera gives the prepared file, an avatar gives
        // a URL string, and the gallery gives the first picked item, resolved through its
        // MediaStore id to a file path.
        if (resultCode == RESULT_OK) {
            String strImagePath = "";
            String strPath = "";
            switch (requestCode) {
                case DialogFactory.REQUEST_CAMERA:
                    strPath = imageURI.getPath();
                    break;
                case DialogFactory.REQUEST_AVATAR:
                    strImagePath = data.getStringExtra("selectedMedia");
                    break;
                case DialogFactory.REQUEST_GALLERY:
                    ArrayList<MediaItem> selected = data.getParcelableArrayListExtra("selectedMedia");
                    strPath = GeneralHelper.getRealPathFromURI(this,
                            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(selected.get(0).id)));
                    break;
            }

            // An avatar URL has to be fetched before it can be cropped, so it takes the async
            // path; a local file goes straight to imageProcess.
            if (!TextUtils.isEmpty(strImagePath)) {
                imageProcessChooseAvatar(strImagePath);
            } else if (!TextUtils.isEmpty(strPath)) {
                imageProcess(strPath, strPath);
            }
        }

        if (requestCode == EDIT_INTEREST_REQUEST_CODE && resultCode == RESULT_OK) {
            editProfilePresenter.loadUserDetails();
            editProfilePresenter.loadOnboardingSelfTagging();
        } else if (requestCode == EDIT_IDENTITY_REQUEST_CODE && resultCode == RESULT_OK) {
            editProfilePresenter.loadUserDetails();
            editProfilePresenter.loadOnboardingSelfTagging();
        } else if (requestCode == EDIT_LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {
            editProfilePresenter.loadUserDetails();
            editProfilePresenter.loadOnboardingSelfTagging();
        }

        // The crop screen returns its output under "path"; the upload starts only if that file
        // exists.
        if (resultCode == RESULT_OK && requestCode == Navigator.REQUEST_CROP) {
            Bundle extras = data.getExtras();
            returnedPath = extras.getString("path");
            Toast.makeText(this, R.string.upload_your_photo_profile, Toast.LENGTH_SHORT).show();
            File fileUri = new File(returnedPath);
            if (fileUri.exists()) {
                editProfilePresenter.uploadImage(fileUri, this);
            }
        }

    }


    private void imageProcess(String strPath, String strImagePath) {
        // Non-GIF images always go to the crop screen. A GIF is never cropped: over 10 MB it is
        // refused with a dialog, for example 12.5 MB; at 3 MB it is uploaded as it is and
        // remembered for the back-press result.
        if (!FileUtil.isGifExtension(strPath)) {
            Navigator.openCropImage(this, strImagePath);
        } else {
            if (FileUtil.getFileSizeMb(strImagePath) > 10.0F) {
                Dialog dialog = DialogHelper.constructAlertDialogWithOkButton(this, getString(R.string.gif_error_title),
                        getString(R.string.gif_image_is_too_big_message), (dialog1, which) -> dialog1.dismiss());
                dialog.show();
            } else {
                File fileUri = new File(strImagePath);
                uploadedImagePath = strImagePath;
                if (fileUri.exists()) {
                    Toast.makeText(this, R.string.upload_your_photo_profile, Toast.LENGTH_SHORT).show();
                    // The shared loading dialog is retitled so that any later showing of it refers
                    // to the GIF upload.
                    loadingProgressDialog.setTitle(getString(R.string.cool_gif_title));
                    loadingProgressDialog.setMessage(getString(R.string.optimizing_image_message));
                    editProfilePresenter.uploadImage(fileUri, this);
                }
            }
        }
    }


    private void imageProcessChooseAvatar(String strUrlImage) {
        // Resolves the URL to a local file off the calling path. The GIF test uses the URL's
        // extension and the size test uses the local file, and the upload gets both file and URL;
        // failures are only printed.
        ImageUtils.getPathImageFromUrlAsync(this, strUrlImage).subscribe(strImagePath -> {
            if (!FileUtil.isGifExtension(strUrlImage)) {
                Navigator.openCropImage(this, strImagePath);
            } else {
                if (FileUtil.getFileSizeMb(strImagePath) > 10.0F) {
                    Dialog dialog = DialogHelper.constructAlertDialogWithOkButton(this, getString(R.string.gif_error_title),
                            getString(R.string.gif_image_is_too_big_message), (dialog1, which) -> dialog1.dismiss());
                    dialog.show();
                } else {
                    File fileUri = new File(strImagePath);
                    uploadedImagePath = strImagePath;
                    if (fileUri.exists()) {
                        Toast.makeText(this, R.string.upload_your_photo_profile, Toast.LENGTH_SHORT).show();
                        loadingProgressDialog.setTitle(getString(R.string.cool_gif_title));
                        loadingProgressDialog.setMessage(getString(R.string.optimizing_image_message));
                        editProfilePresenter.uploadImage(fileUri, strUrlImage, this);
                    }
                }
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void showUserDetails(UserDBEntity userDBEntity) {
        // Stored for showContentUiTags and showPhones, which both read it later.
        user = userDBEntity;
        //clear cache
        Picasso.with(this).invalidate(AWSUtils.getUri(user.image_path, user.image_name));

        if (ivPhoto != null) {
            Glide.with(this).load(AWSUtils.getUri(user.image_path, user.image_name))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icn_empty_avatar)
                            .fitCenter()
                            .error(R.drawable.icn_empty_avatar)
                            .apply(RequestOptions.circleCropTransform())).into(ivPhoto);

        }
        UIUtils.showAvatarUI(this, user, ivPhoto, R.drawable.icn_empty_avatar);

        // Asks the presenter to resolve the user's country code, passing the typed phone so an
        // unsaved edit can be used.
        if (editProfilePresenter != null) editProfilePresenter.getUserContryCode(phoneNumbers, user, phoneTemp);

        // Each field shows the typed temp value when there is one, and otherwise the stored value,
        // with null shown as empty.
        if (firstNameTemp == null)
            edtFirstName.setText(user.first_name == null ? "" : user.first_name);
        else edtFirstName.setText(firstNameTemp);

        if (lastNameTemp == null)
            edtLastName.setText(user.last_name == null ? "" : user.last_name);
        else edtLastName.setText(lastNameTemp);

        if (bioTemp == null)
            edtTypeSomething.setText(user.bio == null ? "" : user.bio);
        else edtTypeSomething.setText(bioTemp);

    }

    @Override
    public void showUploadSuccess(UserDBEntity userDBEntity) {
        UIUtils.showAvatarUI(this, userDBEntity, ivPhoto, R.drawable.bg_gray_place_holder_circle);
    }

    @Override
    public void updateLocationTags() {
        editProfilePresenter.loadOnboardingSelfTagging();
    }

    @Override
    public void showContentUiLocation(List<String> list) {
        // Posts to the UI thread so the presenter can call this from any thread; the list replaces
        // the current parts and the chips are rebuilt.
        runOnUiThread(() -> {
            listInfoAddr = list;
            setupLocationLayout();
        });
    }

    @Override
    public void stopLocationAnimation() {
        runOnUiThread(() -> {
            locationUpdate.clearAnimation();
        });
    }

    private void setupLocationLayout() {
        // Clears the flow first, so each call shows exactly the current listInfoAddr.
        layoutLocationFlow.removeAllViews();
        for (String location : listInfoAddr) {
            addLocationTagChild(location);
        }
    }


    private void addLocationTagChild(String addr) {
        View viewLocationLabel = getLayoutInflater().inflate(R.layout.item_fragment_login_new_fourth_tag, layoutLocationFlow, false);
        TextView txtTitle = viewLocationLabel.findViewById(R.id.txtTitle);
        // Location chips are always painted in the selected color and get no click listener, so
        // they are display-only.
        updateTagItemUiLocation(viewLocationLabel);
        txtTitle.setText(addr);
        layoutLocationFlow.addView(viewLocationLabel);
    }

    private void updateTagItemUiLocation(View view) {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        LinearLayout lnTags = view.findViewById(R.id.lnTags);
        txtTitle.setTextColor(getResources().getColor(R.color.white));
        settingWhiteLabelTags(lnTags, true);
    }

    @Override
    public void showContentUiTags(List<TagForSignUp> tagsList) {
        // Called when the tags arrive; it hides progress, derives location parts from the stored
        // user when none exist yet, wires the refresh button and rebuilds the chips.
        hideLoadingUI();
        this.tagsList = tagsList;
        //setup location field
        if (listInfoAddr.size() == 0 && !user.location.isEmpty()) {
            // the location reads "city, state, country"; the list holds country, state, city, as
            // decodeLocation fills it and saveUserDetails takes it
            listInfoAddr = new ArrayList<>(Arrays.asList(user.location.split(", ")));
            // For example, "Austin, Texas, USA" becomes ["USA", "Texas", "Austin"].
            Collections.reverse(listInfoAddr);
        }
        setupLocationLayout();
        // Routed through the generated dispatcher so updateUserLocation runs only after location
        // permission is granted.
        locationUpdate.setOnClickListener(v -> EditProfileActivityPermissionsDispatcher.updateUserLocationWithPermissionCheck(this));

        // Derived before the chips are built so that updateTagGroups, run at the end of
        // updateTagsUI, hides the groups of other experiences straight away.
        experienceTag = getExperienceTag();
        updateTagsUI();
    }

    @NeedsPermission(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    protected void updateUserLocation() {
        // The refresh icon keeps spinning until the presenter calls stopLocationAnimation.
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
        locationUpdate.startAnimation(rotation);
        editProfilePresenter.getLocation();
    }

    /**
     * Runs when the user has chosen never to be asked again; the only way to grant the permission
     * is then the app's system settings page.
     */
    @OnNeverAskAgain(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    protected void neverAskCameraPermissionsSelected() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.location_permission_dialog_title))
                .setMessage(getString(R.string.location_permission_dialog_message))
                .setPositiveButton(getString(R.string.dialog_allow_button_title), (dialog, which) -> {
                    Navigator.openDeviceAppSetting(this);
                })
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher must see the result for the annotated methods to run.
        EditProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Rebuilds all tag chips. Each group title, in group order, gets a header; then every tag of
     * that group, in tag order, is drawn, recorded and, if already tagged, selected. Tags of
     * groups not shown on profile are never drawn, so their tagged state never enters
     * mapTagSelected.
     */
    private void updateTagsUI() {
        profileTagsProgress.setVisibility(View.VISIBLE);
        layoutFlow.removeAllViews();

        List<String> listGroupTitle = addDataGroupTitle(tagsList);
        if (listGroupTitle != null) {
            for (String strGroup : listGroupTitle) {
                View tagGroup = LayoutInflater.from(getContext()).inflate(R.layout.item_title_tag, null, false);
                tagGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView tvGroupTags = tagGroup.findViewById(R.id.tv_title_group_tag);
                String strGroupTitle = strGroup.toUpperCase();
                // The generation group gets a longer title from resources in place of its own.
                if (strGroupTitle.equals(getString(R.string.generation))) strGroupTitle = getString(R.string.generation_birth_year);
                for (int i = 0; i < listTitleRequire.size(); i++) {
                    if (strGroup.equals(listTitleRequire.get(i))) {
                        // Html.fromHtml renders this as a red asterisk after the title of a
                        // required group.
                        strGroupTitle += " <font color='#FA450D'>*</font>";
                        break;
                    }
                }
                tvGroupTags.setText(Html.fromHtml(strGroupTitle));
                tvGroupTags.setTextSize(16);
                layoutFlow.addView(tagGroup);
                int countIndex = 0;
                for (int i = 0; i < tagsList.size(); i++) {
                    if (tagsList.get(i).tag_group.title.equals(strGroup)) {
                        if (!listGroupId.contains(tagsList.get(i).tag_group.id))
                            listGroupId.add(tagsList.get(i).tag_group.id);
                        // Seeds a zero counter for a required group once; tagged tags then add one
                        // each.
                        if (tagsList.get(i).tag_group.is_required && !mapGroupIsRequire.containsKey(tagsList.get(i).tag_group.title)) {
                            mapGroupIsRequire.put(tagsList.get(i).tag_group.title, 0);
                        }

                        if (tagsList.get(i).tagged) {
                            mapTagSelected.put(tagsList.get(i).tagId, tagsList.get(i));
                            tagsList.get(i).isChecked = tagsList.get(i).tagged;
                            if (tagsList.get(i).tag_group.is_required)
                                mapGroupIsRequire.put(tagsList.get(i).tag_group.title, mapGroupIsRequire.get(tagsList.get(i).tag_group.title) + 1);
                        }
                        countIndex++;
                        addTagChild(tagsList.get(i));
                        // The header carries the experience id of its first linked tag as an
                        // Integer, so updateTagGroups can hide the header along with the chips.
                        if (tagsList.get(i).tag_group.experience != 0 && tagGroup.getTag() == null)
                            tagGroup.setTag(tagsList.get(i).tag_group.experience);

                    }
                }
                // addTagChild flushes the buffer only when the next single-choice group starts, so
                // the last group's chips are flushed here.
                if (layouts != null && textViews != null && layouts.size() > 0 && textViews.size() > 0) {
                    mapLayout.put(titleSave, layouts);
                    mapTextView.put(titleSave, textViews);

                    layouts = new ArrayList<>();
                    textViews = new ArrayList<>();
                }
                // A group whose tags all failed the title match would leave a bare header, so that
                // header is removed.
                if (countIndex == 0) layoutFlow.removeView(tagGroup);
            }

            createWorkaround();
            updateTagGroups();
        }
    }

    /**
     * A workaround to make sure a last child was placed at top.
     */
    private void createWorkaround() {
        // Measures after layout: if the last child starts at or below the flow's height, a spacer
        // of (child top - flow height + child height) is added; for example height 800, top 820
        // and child height 40 give a 60 px spacer.
        layoutFlow.post(() -> {
            View view = layoutFlow.getChildAt(layoutFlow.getChildCount() - 1);
            if (view != null && view.getTop() >= layoutFlow.getHeight()) {
                int height = view.getTop() - layoutFlow.getHeight() + view.getHeight();
                View spacing = new View(getContext());
                spacing.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                layoutFlow.addView(spacing);
            }
        });
    }

    /**
     * Returns the first tagged tag of an ecosystem group, or null, in which case updateTagGroups
     * leaves every group visible.
     */
    private TagForSignUp getExperienceTag() {
        for (TagForSignUp tagItem : tagsList) {
            if (tagItem.tag_group != null && tagItem.tag_group.is_ecosystem_group && tagItem.tagged) return tagItem;
        }
        return null;
    }

    private void updateTagItemUI(TagForSignUp tag, View view) {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        LinearLayout lnTags = view.findViewById(R.id.lnTags);
        // Paints the chip from isChecked; a checked chip is also added to the selection, while
        // removal is left to the callers.
        if (!tag.isChecked) {
            txtTitle.setTextColor(getResources().getColor(R.color.brownish_grey));
            settingWhiteLabelTags(lnTags, false);
        } else {
            txtTitle.setTextColor(getResources().getColor(R.color.white));
            settingWhiteLabelTags(lnTags, true);
            mapTagSelected.put(tag.tagId, tag);
        }
    }

    private void settingWhiteLabelTags(LinearLayout lnTags, boolean isSmartTags) {
        // Selected chips use smartTagSelectedColor and the others use smartTagColor.
        if (isSmartTags)
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), smartTagSelectedColor));
        else lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), smartTagColor));
    }

    private void addTagChild(TagForSignUp tag) {
        View tagView = LayoutInflater.from(getContext()).inflate(R.layout.item_fragment_login_new_fourth_tag, layoutFlow, false);
        LinearLayout lnTags = tagView.findViewById(R.id.lnTags);
        TextView txtTitle = tagView.findViewById(R.id.txtTitle);
        // Chips of experience-linked groups carry {tagId, experience}, which updateTagGroups reads
        // to show or hide them one by one.
        if(tag.tag_group.experience != 0) tagView.setTag(new int[] {tag.tagId, tag.tag_group.experience});
        // Only single-choice groups are buffered, because only they need their sibling chips
        // repainted on selection. A new title flushes the previous group's chips and starts a
        // fresh buffer; the same title appends.
        if (!tag.tag_group.is_multiple) {
            if (titleSave.equals("") || !titleSave.equals(tag.tag_group.title)) {
                if (!titleSave.equals(tag.tag_group.title)) {
                    if (layouts != null && textViews != null && layouts.size() > 0 && textViews.size() > 0) {
                        mapLayout.put(titleSave, layouts);
                        mapTextView.put(titleSave, textViews);
                    }
                }
                layouts = new ArrayList<>();
                textViews = new ArrayList<>();

                layouts.add(lnTags);
                textViews.add(txtTitle);

                titleSave = tag.tag_group.title;
            } else if (titleSave.equals(tag.tag_group.title)) {
                layouts.add(lnTags);
                textViews.add(txtTitle);
            }
        }
        tagView.setOnClickListener(view1 -> {
            if (!tag.tag_group.is_multiple) {
                // A single-choice required group counts as filled by the tap that selects and
                // empty by the tap that deselects, so its counter is set to 1 or 0 outright.
                if (tag.tag_group.is_required) {
                    if (tag.isChecked) mapGroupIsRequire.put(tag.tag_group.title, 0);
                    else mapGroupIsRequire.put(tag.tag_group.title, 1);
                }
                if (!tag.verification_required) {
                    for (Map.Entry<String, List<LinearLayout>> entry : mapLayout.entrySet()) {
                        if (tag.tag_group.title.equals(entry.getKey())) {
                            if (tag.isChecked) {
                                // A chip in the group titled "Experience" cannot be unselected by
                                // tapping it again; it changes only when another chip in that
                                // group is chosen.
                                if (!tag.tag_group.title.equalsIgnoreCase("Experience")) {
                                    updateTagItemUI(tagView, entry.getValue(), mapTextView.get(entry.getKey()), tag, true);
                                    tag.isChecked = false;
                                }
                            } else {
                                updateTagItemUI(tagView, entry.getValue(), mapTextView.get(entry.getKey()), tag, false);
                                tag.isChecked = true;
                            }
                        }
                    }
                } else {
                    // Without a verification code the tap changes nothing. With one, unselecting
                    // is immediate, but selecting waits for the code dialog and
                    // showResultVerifyCodeForNotMultiple.
                    if (tag.verification_code != null) {
                        if (tag.isChecked) {
                            mapTagSelected.remove(tag.tagId);
                            tag.isChecked = false;
                            updateTagItemUI(tag, tagView);
                        } else {
                            if (tag.tag_group.is_required)
                                mapGroupIsRequire.put(tag.tag_group.title, 0);
                            showDialogVerificationCode(tagView, tag, false);
                        }
                    }
                }
            } else {
                // Multiple-choice chips toggle independently; the counter of a required group
                // moves by one with each toggle, a missing counter counting as 0.
                if (tag.isChecked) {
                    mapTagSelected.remove(tag.tagId);
                    tag.isChecked = false;
                    if (tag.tag_group.is_required) {
                        Integer countIsTag = mapGroupIsRequire.get(tag.tag_group.title);
                        mapGroupIsRequire.put(tag.tag_group.title, countIsTag != null ? countIsTag - 1 : 0);
                    }
                } else {
                    if (tag.tag_group.is_required) {
                        Integer countIsTag = mapGroupIsRequire.get(tag.tag_group.title);
                        mapGroupIsRequire.put(tag.tag_group.title, (countIsTag != null ? countIsTag : 0) + 1);
                    }
                    if (!tag.verification_required) {
                        mapTagSelected.put(tag.tagId, tag);
                        tag.isChecked = true;
                    } else {
                        if (tag.verification_code != null) {
                            // The counter goes back down after the increment above, because the
                            // selection is not final until the code is verified;
                            // showResultVerifyCodeForMultiple adds it back on success.
                            if (tag.tag_group.is_required) {
                                Integer countIsTag = mapGroupIsRequire.get(tag.tag_group.title);
                                mapGroupIsRequire.put(tag.tag_group.title, countIsTag != null ? countIsTag - 1 : 0);
                            }
                            showDialogVerificationCode(tagView, tag, true);
                        }
                    }
                }
            }
            // An ecosystem tag becomes the experience, flags an environment reload for
            // changeUserEnv, and refreshes group visibility at once unless a code check is still
            // pending.
            if (tag.tag_group.is_ecosystem_group) {
                experienceTag = tag;
                isChangeUserEnv = true;
                if (!tag.verification_required) updateTagGroups();
            }
            // Repaints this chip from its new isChecked value after whatever branch ran.
            updateTagItemUI(tag, tagView);
        });
        updateTagItemUI(tag, tagView);
        txtTitle.setText(tag.title);
        layoutFlow.addView(tagView);
    }

    /**
     * Shows only the tags and tag groups that belong to the selected experience tag.
     */
    private void updateTagGroups() {
        // Hides chips and headers tied to another experience and shows those tied to the selected
        // one; with no experienceTag everything linked stays visible. A header that moves from
        // hidden to shown becomes the scroll target, and the last such header wins.
        View scrollTarget = null;
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            if(layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof int[]) {
                int idTags[] = (int[]) layoutFlow.getChildAt(i).getTag();
                if(idTags.length == 2 && idTags[1] != 0) {
                    if (experienceTag != null && idTags[1] != experienceTag.tagId) {
                        layoutFlow.getChildAt(i).setVisibility(View.GONE);
                    } else {
                        layoutFlow.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            } else if (layoutFlow.getChildAt(i).getTag() != null) {
                if (experienceTag != null && ((Integer) layoutFlow.getChildAt(i).getTag()).intValue() != experienceTag.tagId) {
                    layoutFlow.getChildAt(i).setVisibility(View.GONE);
                } else {
                    if(layoutFlow.getChildAt(i).getVisibility() == View.GONE) {
                        layoutFlow.getChildAt(i).setVisibility(View.VISIBLE);
                        scrollTarget = layoutFlow.getChildAt(i);
                    }
                }
            }
        }
        final View finalScrollTarget = scrollTarget;
        if(finalScrollTarget != null) scrollTarget.post(() -> {
            final int[] scrollHolder = new int[2];
            final int[] targetPosition = new int[2];
            layoutFlow.getLocationInWindow(scrollHolder);
            finalScrollTarget.getLocationInWindow(targetPosition);
            // Window y of the target minus window y of the flow, plus the flow's top, gives the
            // target's offset in the scroll view: for example 900 - 300 + 120 = 720. No scroll
            // happens when the target already sits at the flow's top.
            int scrollTareget = targetPosition[1] - scrollHolder[1] + layoutFlow.getTop();
            if(scrollTareget != layoutFlow.getTop()) profileHolder.smoothScrollTo(0, scrollTareget);
        });
        // Selected tags of groups tied to a different experience are dropped, so they are neither
        // saved nor counted by isRequiredGroupsSet.
        for(TagForSignUp tag: tagsList) {
            if(!tag.tag_group.is_ecosystem_group
                    && experienceTag != null
                    && tag.tag_group.experience != 0
                    && tag.tag_group.experience != experienceTag.tagId
                    && (mapTagSelected.containsKey(tag.tagId)))
                mapTagSelected.remove(tag.tagId);
        }
        profileTagsProgress.setVisibility(View.GONE);

    }

    private void updateTagItemUI(View view, List<LinearLayout> layouts, List<TextView> textViews, TagForSignUp tag, boolean isUnchecking) {
        // Works on copies so the stored group lists in mapLayout and mapTextView keep all their
        // chips.
        List<LinearLayout> listLayouts = new ArrayList<>(layouts);
        List<TextView> listTextviews = new ArrayList<>(textViews);
        // When selecting, this chip is removed from the copies and painted selected, so the loop
        // below greys only its siblings; when unselecting, every chip of the group is greyed.
        if (!isUnchecking) {
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            LinearLayout lnTags = view.findViewById(R.id.lnTags);

            listTextviews.remove(txtTitle);
            listLayouts.remove(lnTags);

            //set new view textview and linearlayout reset previous against current idea
            txtTitle.setTextColor(getResources().getColor(R.color.white));
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), smartTagSelectedColor));
        }

        for (LinearLayout lnTags : listLayouts) {
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), smartTagColor));
        }
        for (TextView tvTitle : listTextviews) {
            tvTitle.setTextColor(getResources().getColor(R.color.brownish_grey));
        }

        if (!isUnchecking) {
            // Selecting clears isChecked and the selection for every tag whose group title
            // matches, then adds only this tag, which keeps one selection per group.
            for (TagForSignUp tagForSignUp : tagsList) {
                if (tagForSignUp.tag_group.title.equals(tag.tag_group.title)) {
                    mapTagSelected.remove(tagForSignUp.tagId);
                    tagForSignUp.isChecked = false;
                }
            }
            mapTagSelected.put(tag.tagId, tag);
        } else mapTagSelected.remove(tag.tagId);
    }

    /**
     * Sorts the given list in place; the caller passes the field itself. Tags are sorted by title,
     * then by group order, and because Collections.sort is stable each group keeps its
     * alphabetical order. Group titles are then collected in that order, skipping null titles,
     * duplicates and groups not shown on profile. A final stable sort by tag order leaves equal
     * orders in alphabetical order for drawing.
     */
    private List<String> addDataGroupTitle(List<TagForSignUp> tagsList) {
        List<String> listGroupTitle = new ArrayList<>();
        sortByAlphabetically();
        Collections.sort(tagsList, (tag1, tag2) -> Integer.valueOf(tag1.tag_group.order).compareTo(tag2.tag_group.order));
        for (TagForSignUp tagForSignUp : tagsList) {
            if (tagForSignUp.tag_group != null && tagForSignUp.tag_group.title != null
                    && !listGroupTitle.contains(tagForSignUp.tag_group.title) && tagForSignUp.tag_group.show_on_profile) {
                if (tagForSignUp.tag_group.is_required) listTitleRequire.add(tagForSignUp.tag_group.title);
                listGroupTitle.add(tagForSignUp.tag_group.title);
            }
        }
        Collections.sort(tagsList, (tag1, tag2) -> Integer.valueOf(tag1.order).compareTo(tag2.order));
        return listGroupTitle;
    }

    private void sortByAlphabetically() {
        Collections.sort(tagsList, (tag1, tag2) -> tag1.title.compareToIgnoreCase(tag2.title));
    }

    private TagForSignUp tagVerify;
    private View viewVerify;

    /**
     * On Apply, the tag and its chip are stored in fields so the async verify result knows which
     * chip to select; isMultiple picks which result callback the presenter uses. Cancel leaves the
     * selection unchanged.
     */
    private void showDialogVerificationCode(View view, TagForSignUp tag, boolean isMultiple) {
        DialogFactory.createVerificationCodeDialog(this, new ListenerVerificationCode() {
            @Override
            public void onApplyButtonListener(DialogInterface dialog, String strCode) {
                tagVerify = tag;
                viewVerify = view;
                VerifyTagRequest verifyTagRequest = new VerifyTagRequest(tag.tagId, strCode);
                editProfilePresenter.verifyTagCode(verifyTagRequest, isMultiple);
                dialog.dismiss();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
            }
        }).show();
    }

    private boolean isRequiredGroupsSet() {
        Map<Integer, String> mapGroup = new HashMap<>();
        for (TagForSignUp tagForSignUp : tagsList) {
            // Collects, by group id, every required group that has no experience link or belongs
            // to the current experience; groups with any selected tag are then removed from it.
            if (tagForSignUp.tag_group.is_required && (!mapGroup.containsValue(tagForSignUp.tag_group.id))) {
                if (tagForSignUp.tag_group.experience == 0 || (experienceTag != null && tagForSignUp.tag_group.experience == experienceTag.tagId))
                    mapGroup.put(tagForSignUp.tag_group.id, tagForSignUp.tag_group.title);
            }
        }
        for (Map.Entry<Integer, TagForSignUp> entry : mapTagSelected.entrySet()) {
            mapGroup.remove(entry.getValue().tag_group.id);
        }

        // Any group left over fails the check; the dialog names one of them, picked by HashMap
        // iteration order. For example, required groups 3 and 7 with a selection only in 3 leave
        // group 7 and return false.
        if (mapGroup.size() > 0) {
            DialogFactory.showSimpleDialog(
                    this.getContext(),
                    this.getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                    this.getString(R.string.fragment_login_new_fourth_on_next_dialog_message, mapGroup.entrySet().iterator().next().getValue()),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }
            );
        }

        return mapGroup.size() == 0;
    }

    /**
     * Returns the group ids collected while the chips were drawn.
     */
    private List<Integer> getListGroupId() {
        for (Map.Entry<Integer, TagForSignUp> entry : mapTagSelected.entrySet()) {
        }
        return listGroupId;
    }

    @Override
    public void showResultVerifyCodeForMultiple(boolean isSuccess) {
        // On success the stored tag is selected, its required counter goes up by one, the chip is
        // repainted and visibility refreshed in case it is an ecosystem tag; on failure only a
        // toast appears and the chip stays unselected.
        if (isSuccess) {
            if (tagVerify != null && viewVerify != null) {
                mapTagSelected.put(tagVerify.tagId, tagVerify);
                tagVerify.isChecked = true;
                if (tagVerify.tag_group.is_required)
                    mapGroupIsRequire.put(tagVerify.tag_group.title, 1 + ((mapGroupIsRequire.get(tagVerify.tag_group.title) != null) ? mapGroupIsRequire.get(tagVerify.tag_group.title) : 0));
                updateTagItemUI(tagVerify, viewVerify);
                updateTagGroups();
                Toast.makeText(getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResultVerifyCodeForNotMultiple(boolean isSuccess) {
        if (isSuccess) {
            if (tagVerify != null && viewVerify != null) {
                // A verified single-choice tag fills its required group, so the counter is set to
                // 1, and selection goes through the group's chip lists so its siblings are
                // cleared.
                if (tagVerify.tag_group.is_required)
                    mapGroupIsRequire.put(tagVerify.tag_group.title, 1);
                for (Map.Entry<String, List<LinearLayout>> entry : mapLayout.entrySet()) {
                    if (tagVerify.tag_group.title.equals(entry.getKey())) {
                        updateTagItemUI(viewVerify, entry.getValue(), mapTextView.get(entry.getKey()), tagVerify, false);
                        tagVerify.isChecked = true;
                    }
                }
                updateTagGroups();
                Toast.makeText(getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingSaveUserDetail() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

        if (loadingProgressDialog != null && !loadingProgressDialog.isShowing()) {
            loadingProgressDialog.show();
        }
    }

    @Override
    protected void onPause() {
        // Dismissed here so the dialog is not left showing while the activity is paused.
        if (loadingProgressDialog != null) loadingProgressDialog.dismiss();
        super.onPause();
    }

    @Override
    public void showContentSyncUi() {

    }

    @Override
    public void showLoadingSyncUi() {
    }


    @Override
    public void showSaveUserDetailsSuccessful() {
        // setResult closes the screen only when a crop path exists; onBackPressed then returns an
        // uploaded GIF path if there is one, or else performs the normal animated back.
        Toast.makeText(this, R.string.fragment_login_new_fifth_profile_updated_successful, Toast.LENGTH_SHORT).show();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        isUserSaved = true;
        setResult();
        onBackPressed();
    }

    @Override
    public void showSaveUserDetailErrors() {
        Toast.makeText(this, R.string.fragment_login_new_third_upload_error, Toast.LENGTH_SHORT).show();
        // Keeps onBackPressed from reporting an uploaded image after a failed save.
        isUserSaved = false;
    }

    @Override
    public void showErrorLoadingUI(Throwable throwable) {
        hideLoadingUI();
        Toast.makeText(this, R.string.load_tag_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorSyncUi(Throwable throwable) {
    }

    /**
     * True only for non-empty input of at least 14 characters; for example, a 10-digit number
     * written with parentheses, a space and a dash is exactly 14.
     */
    public boolean isValid(String mobile) {
        boolean valid = false;
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() >= 14) valid = true;
        }
        return valid;
    }

    @Override
    public void showUploadImageError() {

    }

    @Override
    public void showLoadingUI() {
        runOnUiThread(() -> {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void hideLoadingUI() {
        runOnUiThread(() -> {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        });
    }

    @Override
    public void updateChecked(String tagId, boolean isChecked, boolean isMultiple) {
    }

    @Override
    public void showProgressUpload(int progress) {
    }

    @Override
    public void showPhones(String[] numbers, int countryPosition, ArrayList<String> arrContryCode) {
        // The number shown is the user's stored phone, or the typed temp when none is stored, with
        // the country code removed and then formatted.
        phoneNumbers = numbers;
        if (user != null) {
            String strPhoneNumber = user.phone != null ? user.phone : phoneTemp;
            strPhoneNumber = PhoneUtils.formatNumber(PhoneUtils.removeCountryCodeFromPhoneNumber(strPhoneNumber, arrContryCode));
            edtPhone.setText(strPhoneNumber);
            // When the field loses focus with text in it, that text is formatted again.
            edtPhone.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus && !edtPhone.getText().toString().isEmpty()) {
                    edtPhone.setText(PhoneUtils.formatNumber(edtPhone.getText().toString()));
                }
            });
        }
    }

    @Override
    public void updateProgress(int percent) {
    }


    @Override
    protected void onUpdateWL() {
    }

    @Override
    protected void onDestroy() {
        // Unbinding first keeps late presenter callbacks from reaching a destroyed activity.
        if (editProfilePresenter != null) editProfilePresenter.unbindView(this);
        if (syncAddressBookPresenter != null) syncAddressBookPresenter.unbindView(this);
        if (loadingProgressDialog != null) loadingProgressDialog.dismiss();
        super.onDestroy();
    }

    private SyncAddressBookPresenter syncAddressBookPresenter;

    /**
     * Checks, in order, first name, last name, the image (only when not in edit mode) and then the
     * required groups; the first failure shows its own dialog and returns false, so only one error
     * appears at a time.
     */
    private boolean valid(String firstname, String lastname, String phone, String bio, String imagePath) {
        if (TextUtils.isEmpty(firstname)) {
            // Writes the trimmed value back, so a name of only spaces is cleared in the field.
            edtFirstName.setText(firstname);
            DialogFactory.showSimpleDialog(this,
                    getString(R.string.title_popup_error),
                    getString(R.string.errors_form_first_name_empty));
            return false;
        }
        if (TextUtils.isEmpty(lastname)) {
            edtLastName.setText(lastname);
            DialogFactory.showSimpleDialog(this,
                    getString(R.string.title_popup_error),
                    getString(R.string.errors_form_last_name_empty));
            return false;
        }
        if (TextUtils.isEmpty(imagePath) && (!isEditMode)) {
            DialogFactory.showSimpleDialog(this,
                    getString(R.string.title_popup_error),
                    getString(R.string.errors_form_image_empty));
            return false;
        }
        if (!isRequiredGroupsSet()) return false;
        return true;
    }

    @Override
    public void onBackPressed() {
        // Only a GIF upload followed by a successful save returns its path here; anything else is
        // a normal back with the slide animation.
        if (uploadedImagePath != null && isUserSaved) {
            Intent intentData = getIntent();
            intentData.putExtra(IMAGE_PATH_USER_PROFILE, uploadedImagePath);
            setResult(RESULT_OK, intentData);
            finish();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left,
                    R.anim.slide_out_right);
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void ignore() {
    }

    private void saveRequiredAccessAddressBook(String hasRequired) {
        // Stores the contacts-sync answer in the private "ENVIRONMENT" preferences; the reader
        // below falls back to "NOT_ASKED" when nothing is stored.
        SharedPreferences sharedPreferences = this.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("is_allowed_sync_contact", hasRequired);
        editor.apply();
    }

    private String getAllowedAccessBookStatus() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        return sharedPreferences.getString("is_allowed_sync_contact", "NOT_ASKED");
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this);
    }

    /**
     * Click callback from the avatar picker dialog: it takes the most recent image by DATE_TAKEN
     * and opens it in the crop screen. The cursor is closed on both branches, and an empty gallery
     * does nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String[] projection = {MediaStore.Images.Media._ID};
        Cursor mImageCursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (mImageCursor != null && mImageCursor.moveToFirst()) {
            int mImageId = mImageCursor.getInt(0);
            mImageCursor.close();
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + mImageId);
            String strPath = GeneralHelper.getRealPathFromURI(this, uri);
            Navigator.openCropImage(this, strPath);
        } else if (mImageCursor != null) {
            mImageCursor.close();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Selection changes need no handling, because saveUserDetail reads the spinner's current item
     * when saving.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Copies every change of the four fields into the matching temp field; once registered,
     * programmatic setText calls fire these watchers too.
     */
    private void eventKeyBoard() {
        edtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                firstNameTemp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastNameTemp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneTemp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtTypeSomething.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bioTemp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void hideLoadingDialog() {
        // Dismisses only a dialog that is showing, so it can run in both branches of the
        // environment callback.
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
    }

    private void showLoadingLoginUi() {
        loadingProgressDialog.show();
        UIUtils.hideSoftKeyboard(this);
    }

    /**
     * Upload progress dialog, created once in initProgress and reused for later uploads.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onProgressUpdate(int percentage) {
        if (progressDialog != null) {
            // The first percentage turns the bar from indeterminate to determinate.
            progressDialog.setIndeterminate(false);
            progressDialog.setProgress(percentage);
        }
    }

    @Override
    public void onError() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(100);
            progressDialog.dismiss();
        }
    }

    @Override
    public void initProgress() {
        // Built lazily and not cancelable; every start shows it as indeterminate at 0 until
        // progress arrives.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Image processing...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
        }
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        progressDialog.setProgress(0);
    }

    @Override
    public void hideProgressUpload() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishProgressUpload() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Jumps to 100 before closing, so the bar never ends partly filled.
            progressDialog.setProgress(100);
            progressDialog.dismiss();
        }
    }

    @Override
    public void goToGooglePlay() {

    }


}
