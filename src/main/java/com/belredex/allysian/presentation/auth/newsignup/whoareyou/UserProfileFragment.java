/*
 * Collects a first name, a last name and a profile photo, and saves them through
 * UserSettingsPresenter, whose view callbacks drive the screen. The photo comes from the camera,
 * the media picker or the avatar chooser, picked in a dialog, and each returns through
 * onActivityResult. Non-GIF images go to CropperActivity (request 30) before upload; GIFs are
 * uploaded directly. isUploadedImage gates Next: saving runs only after an upload succeeds or the
 * loaded user already has an image. A successful save calls the host's nextEvent.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;
import com.belredex.allysian.ui.common.CameraActivity;
import com.belredex.allysian.ui.common.CropperActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.user.setting.UserSettingsPresenter;
import com.belredex.allysian.ui.user.setting.user_edit.ChooseAvatarActivity;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.belredex.allysian.utils.downloadimage.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.MediaPickerActivity;
import ul.helpers.imagepicker.utils.FileCache;

import rx.Subscription;

public class UserProfileFragment extends ParentFragment implements UserSettingsPresenter.View, DialogInterface.OnClickListener {
    @BindView(R.id.et_third_firstname)
    EditText et_third_firstname;
    @BindView(R.id.et_third_lastname)
    EditText et_third_lastname;
    @BindView(R.id.iv_third_photo)
    ImageView iv_third_photo;
    @BindView(R.id.tv_third_tap_photo)
    TextView tv_third_tap_photo;
    @BindView(R.id.iv_third_arrow_next)
    ImageView iv_third_arrow_next;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Host activity cast in onCreate; used only to report that the details were saved.
     */
    private onUserProfileEventListener onUserProfileEventListener;
    private UserSettingsPresenter settingsPresenter;
    /**
     * Becomes true when an upload succeeds or the loaded user already has an image; valid and
     * onButtonNextClick both depend on it.
     */
    private boolean isUploadedImage;

    /**
     * User delivered by the presenter through showUserDetails; null until then, and
     * onButtonNextClick writes the edited names into it before saving.
     */
    private UserDBEntity userUploaded;

    /**
     * Fresh file URI made on each photo tap; the camera writes there and request 10 reads its path
     * back.
     */
    private Uri imageURI;
    /**
     * Path of the cropped image from request 30; valid accepts an empty path only when
     * isUploadedImage is already true.
     */
    private String returnedPath = null;
    /**
     * Kept so onDestroy can unsubscribe a still-running avatar download.
     */
    private Subscription avatarSubscription;

    public static UserProfileFragment newInstance() {

        Bundle args = new Bundle();
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsPresenter = new UserSettingsPresenter();
        settingsPresenter.bindView(this);
        // Loading starts before the view exists; onActivityCreated fills the form only if
        // userUploaded has been set by then.
        settingsPresenter.loadUserDetails();

        // Throws ClassCastException if the host does not implement onUserProfileEventListener.
        onUserProfileEventListener = (onUserProfileEventListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_new_third, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enabled on each resume because onButtonNextClick disables it while a save is in
        // progress.
        iv_third_arrow_next.setClickable(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // String.format with %s renders a null name as the text null rather than throwing.
        if (userUploaded != null) {
            et_third_firstname.setText(String.format("%s", userUploaded.first_name));
            et_third_lastname.setText(String.format("%s", userUploaded.last_name));

            // A user with both an image path and an image name counts as having a photo, so Next
            // does not demand a new upload.
            if (!TextUtils.isEmpty(userUploaded.image_path) && !TextUtils.isEmpty(userUploaded.image_name)) {
                tv_third_tap_photo.setText(R.string.btn_uploading);
                tv_third_tap_photo.setEnabled(false);
                iv_third_photo.setEnabled(false);

                this.tv_third_tap_photo.setText (R.string.fragment_login_new_third_tap_to_upload);
                tv_third_tap_photo.setEnabled(true);
                    iv_third_photo.setEnabled(true);
                    isUploadedImage = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and dropped before the fragment goes away; the avatar download
        // subscription is cancelled next.
        if (settingsPresenter != null) {
            settingsPresenter.unbindView(this);
            settingsPresenter = null;
        }
        if (avatarSubscription != null) {
            avatarSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_third_photo, R.id.tv_third_tap_photo})
    void onButtonPhotoClick() {
        // Each tap names a new JPEG in the cache directory after the current millisecond, so
        // successive captures get distinct files.
        FileCache fileCache = new FileCache(getActivity());
        File tempFile = new File(fileCache.getCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".jpeg");
        imageURI = Uri.fromFile ( tempFile );

        choseAvatarDialog ();
    }

    @OnClick(R.id.iv_third_arrow_next)
    void onButtonNextClick() {
        String first_name = et_third_firstname.getText().toString();
        String last_name = et_third_lastname.getText().toString();

        // valid shows its own error dialog on failure. A cropped path whose upload has not
        // finished passes valid and then gets the wait message from the isUploadedImage check.
        if (valid(first_name, last_name, returnedPath)) {
            if (isUploadedImage) {
                // Stays disabled until showSaveUserDetailErrors or the next onResume re-enables
                // it, blocking repeated saves.
                iv_third_arrow_next.setClickable(false);
                UIUtils.hideSoftKeyboard(getActivity());

                userUploaded.first_name = first_name.trim();
                userUploaded.last_name = last_name.trim();
                // non-empty placeholder phone
                userUploaded.phone = " ";
                // The entity is saved locally first, then the presenter is asked to save;
                // showSaveUserDetailsSuccessful and showSaveUserDetailErrors handle the outcome.
                userUploaded.save();
                settingsPresenter.saveUserDetails();
            } else {
                showToastMessage(getString(R.string.fragment_login_new_third_wait_image_uploading));
            }
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Requests 10 (camera), 20 (media picker) and 100 (avatar chooser) each yield a local file
        // path or a server path. A non-empty server path takes priority, then a non-empty file
        // path; if both are empty nothing happens.
        if (resultCode == Activity.RESULT_OK && ( requestCode == 10 || requestCode == 20 || requestCode == 100 ) ) {
            String filePath = "";
            String serverPath = "";

            switch ( requestCode ) {
                case 10:
                    filePath = imageURI.getPath();
                    break;

                case 20:

                    ArrayList<MediaItem> mediaItems = data.getParcelableArrayListExtra("selectedMedia");
                    // Only the first picked item is used, matching the max of 1 set when the
                    // picker is launched. Its numeric id becomes the last segment of the external
                    // images URI, for example id 42, and is then resolved to a file path.
                    Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(mediaItems.get(0).id));
                    filePath = GeneralHelper.getRealPathFromURI ( getActivity(), contentUri );
                    break;
                case 100:
                    serverPath = data.getStringExtra("selectedMedia");
                    break;
            }

            if (!TextUtils.isEmpty(serverPath)){
                imageProcessChoosAvatar ( serverPath );

            } else {
                if (!TextUtils.isEmpty(filePath)) {
                    // The same path goes in twice: imageProcess tests the GIF extension on the
                    // first argument and crops or uploads the second.
                    imageProcess ( filePath, filePath );
                }
            }
        }

        if ( resultCode == Activity.RESULT_OK && requestCode == 30 ) {

            // Request 30 is the crop result; storing it in returnedPath lets valid see that an
            // image was chosen even before the upload finishes.
            returnedPath = data.getExtras().getString ( "path" );

            uploadingFileProcess ( returnedPath );

        }
    }

    private void imageProcess ( String realPathFromURI, String filePath ) {

        // Non-GIF files are cropped first. GIFs skip cropping and are uploaded directly unless
        // FileUtil.getFileSizeMb reports more than 10; in that case only an alert is shown.
        if (!FileUtil.isGifExtension(realPathFromURI)){
            Intent intent = new Intent(getActivity(), CropperActivity.class);
            intent.putExtra ( "path", filePath );
            startActivityForResult ( intent, 30 );
        } else {
            if (FileUtil.getFileSizeMb(filePath) > 10.0F) {
                DialogHelper.constructAlertDialogWithOkButton(getActivity(),
                        getString(R.string.gif_error_title),
                        getString(R.string.gif_image_is_too_big_message),
                        (dialog, which) -> dialog.dismiss()).show();
            } else {
                uploadingFileProcess(filePath);
            }
        }
    }

    private void imageProcessChoosAvatar(String serverPath) {
        // Downloads the server avatar to a local file asynchronously, then follows the same GIF
        // rule as imageProcess; download errors are only printed. The GIF test uses the server
        // path, while the size check and upload use the downloaded file.
        avatarSubscription = ImageUtils.getPathImageFromUrlAsync(getContext(), serverPath).subscribe(imagePath -> {
            if (!FileUtil.isGifExtension(serverPath)) {
                Intent intent = new Intent(getActivity(), CropperActivity.class);
                intent.putExtra("path", imagePath);
                startActivityForResult(intent, 30);
            } else {

                if (FileUtil.getFileSizeMb(imagePath) > 10.0F) {
                    DialogHelper.constructAlertDialogWithOkButton(getActivity(),
                            getString(R.string.gif_error_title),
                            getString(R.string.gif_image_is_too_big_message),
                            (dialog, which) -> dialog.dismiss()).show();
                } else {

                    showToastMessage(getString(R.string.upload_your_photo_profile));
                    // This upload also passes the server path; its progress callbacks are empty,
                    // so no progress appears here.
                    settingsPresenter.uploadImage(new File(imagePath), serverPath, new ProgressRequestBody.UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(int progress) {
                        }

                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
                    // The photo controls stay disabled until showUploadSuccess or
                    // showUploadImageError re-enables them.
                    tv_third_tap_photo.setText(R.string.btn_uploading);
                    tv_third_tap_photo.setEnabled(false);
                    iv_third_photo.setEnabled(false);
                }
            }
        },Throwable::printStackTrace);
    }

    /**
     * Uploads a local file (a cropped image or a small GIF) and locks the photo controls the same
     * way as the avatar path.
     */
    private void uploadingFileProcess ( String returnedPath ) {

        showToastMessage(getString(R.string.upload_your_photo_profile));
        settingsPresenter.uploadImage(new File(returnedPath));

        tv_third_tap_photo.setText(R.string.btn_uploading);
        tv_third_tap_photo.setEnabled(false);
        iv_third_photo.setEnabled(false);
    }

    @Override
    public void showUserDetails(UserDBEntity user) {
        // Only stores the user; the form is filled from it in onActivityCreated.
        userUploaded = user;
    }

    @Override
    public void showUploadImageError() {
        tv_third_tap_photo.setText (R.string.fragment_login_new_third_tap_to_upload);
        tv_third_tap_photo.setEnabled(true);
        iv_third_photo.setEnabled(true);
        showToastMessage(getString(R.string.fragment_login_new_third_upload_error));
    }

    @Override
    public void showUploadSuccess(UserDBEntity user) {
        tv_third_tap_photo.setText (R.string.fragment_login_new_third_tap_to_upload);
        tv_third_tap_photo.setEnabled(true);
        iv_third_photo.setEnabled(true);
        UIUtils.showAvatarUI(getActivity(), user, iv_third_photo, R.drawable.bg_gray_place_holder_circle);
        // Lets valid and onButtonNextClick proceed without a new image.
        isUploadedImage = true;
        // getString needs an attached fragment; the catch swallows the IllegalStateException it
        // throws when the fragment is detached, so the success state is still applied.
        try {
            showToastMessage(getString(R.string.fragment_login_new_third_uploaded_successful));
        } catch (IllegalStateException exception) {

        }
    }

    @Override
    public void showLoadingSaveUserDetail() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveUserDetailsSuccessful() {
        hideLoadingSaveUserDetail();
        // In UserProfileActivity this opens the who-are-you screen.
        onUserProfileEventListener.nextEvent();
    }

    @Override
    public void showSaveUserDetailErrors() {
        // Re-enables Next so the user can retry after a failed save.
        iv_third_arrow_next.setClickable(true);
        hideLoadingSaveUserDetail();
        Toast.makeText(getActivity(), getString(R.string.error_while_user_details_saving), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoadingSaveUserDetail() {
        progressBar.setVisibility(View.GONE);
    }

    protected void choseAvatarDialog () {
        final AlertDialog.Builder builder = new AlertDialog.Builder
                (getContext());
        ArrayList<String> itemsArray = new ArrayList<>(Arrays.asList(getContext()
                .getResources().getStringArray(R.array.avatar_photo_list)));

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1, itemsArray){
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(itemsArray.get(position));
                // Position 0 is drawn smaller in plain dark gray, unlike the option rows at size
                // 18.
                if (position == 0) {
                    view.setTextSize(16);
                    view.setTypeface(Typeface.DEFAULT);
                    view.setTextColor(Color.DKGRAY);
                } else {
                    view.setTextSize(18);
                }
                return view;
            }
        };

        // Indexes follow R.array.avatar_photo_list: 1 opens the camera after the permission check,
        // 2 the media picker, 3 the avatar chooser; 0 or any other index only dismisses.
        builder.setAdapter(adapter, (dialog, which) -> {

            switch ( which ){
                case 1 :
                    // Goes through the dispatcher so intentToCamera runs only once the CAMERA
                    // permission is held or granted.
                    UserProfileFragmentPermissionsDispatcher.intentToCameraWithPermissionCheck(this, getContext());
                    break;
                case 2 :
                    intentToMediaPicker ();
                    break;
                case 3 :
                    chooseAvatar ();
                    break;
                default :
                    dialog.dismiss();
                    break;
            }
        });

        builder.create();
        builder.show();
    }

    private void chooseAvatar() {

        // Falls back to users/ when there is no stored image path, so the chooser always receives
        // a non-empty path.
        openChooseAvatarActivity(userUploaded != null && !TextUtils.isEmpty(userUploaded.image_path) ? userUploaded.image_path :
                                                                                                "users/");
    }

    private void intentToMediaPicker () {
        Intent intent = new Intent(getContext(), MediaPickerActivity.class);
        // max 1 limits the picker to one image, matching the first-item read in onActivityResult.
        intent.putExtra ( "max", 1 );
        intent.putExtra ( "type", "IMAGE" );
        intent.putExtra ( "MediaPickerActivity.MODE_KEY", 1 );
        startActivityForResult ( intent, 20 );
    }

    /**
     * Reached through the dispatcher. The camera is told to write to imageURI, which request 10
     * reads back, so onButtonPhotoClick must have set it first.
     */
    protected void intentToCamera(Context context) {
        Intent mIntent = new Intent(context, CameraActivity.class);
        mIntent.putExtra( MediaStore.EXTRA_OUTPUT, imageURI);
        startActivityForResult(mIntent, 10);
    }

    /**
     * Called by the dispatcher when the camera permission is denied and no rationale would be
     * shown; Allow opens the app's device settings.
     */
    protected void neverAskCameraPermissionsSelected() {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.camera_permission_details_signup_step))
                .setPositiveButton(getString(R.string.dialog_allow_button_title),
                        (dialog, which) -> Navigator.openDeviceAppSetting(getContext()))
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title),
                        (dialog, which) -> dialog.dismiss())
                .create().show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        UserProfileFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private boolean valid(String firstName, String lastName, String filePath) {
        // Checks first name, last name, then image, showing one error dialog for the first failure
        // only. Whitespace-only names pass here and are trimmed to empty later.
        if (TextUtils.isEmpty(firstName)) {
            DialogFactory.showSimpleDialog(getActivity(), getString(R.string.title_popup_error), getString(R.string.errors_form_first_name_empty));
            return false;
        } else if (TextUtils.isEmpty(lastName)) {
            DialogFactory.showSimpleDialog(getActivity(), getString(R.string.title_popup_error), getString(R.string.errors_form_last_name_empty));
            return false;
        } else if ( TextUtils.isEmpty( filePath ) && !isUploadedImage ) {
            DialogFactory.showSimpleDialog(getActivity(), getString(R.string.title_popup_error), getString(R.string.errors_form_image_empty));
            return false;
        }

        return true;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};
        // Sorts images on external storage by DATE_TAKEN newest first and opens the first one in
        // the crop screen. The cursor is closed on both branches, and an empty result does
        // nothing.
        Cursor thumbnails = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

        if (thumbnails != null && thumbnails.moveToFirst()) {
            int id = thumbnails.getInt(0);

            thumbnails.close();

            Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id+"");

            String realPathFromURI = GeneralHelper.getRealPathFromURI(getActivity(), contentUri);

            Navigator.openCropImage(getActivity(), realPathFromURI);

        } else if (thumbnails != null) {
            thumbnails.close();
        }
    }

    @Override
    protected void setBrandingColor(String colorString) {
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        iv_third_arrow_next.setColorFilter(Color.parseColor(colorString));
    }

    /**
     * Implemented by the host activity; nextEvent is the only way this fragment advances the flow.
     */
    interface onUserProfileEventListener {
        void nextEvent();
    }

    private void openChooseAvatarActivity(String path) {

        Intent intent = new Intent(getActivity(), ChooseAvatarActivity.class);

        // With an empty path the extra is left out; chooseAvatar always supplies one.
        if (!TextUtils.isEmpty(path)){
            intent.putExtra("avatar_path" , path);
        }

        startActivityForResult ( intent, 100 );
    }
}
