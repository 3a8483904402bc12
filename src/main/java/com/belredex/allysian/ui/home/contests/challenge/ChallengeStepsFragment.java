/*
 * Shows the steps of one challenge, chosen by the challenge_id argument, with data and completion
 * state taken from the shared ChallengeManager while ChallengeStepsPresenter loads steps and
 * uploads photos. For a selfie step, dialogAction stores the step and offers last photo, camera or
 * gallery; each path ends in uploadImage, which marks the step, sets isUploading and starts the
 * upload, and completeSuccess or hideLoadUI clear the flag and redraw. While isUploading is set,
 * step actions and claims are refused with a toast. Manager updates arrive through the update
 * methods, which redraw via showData.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.api.models.challenges.DataImageSelfie;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.common.CameraActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.ImagePickerUtil;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import java.io.File;
import java.util.ArrayList;

import org.parceler.Parcels;

import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.MediaPickerActivity;

public class ChallengeStepsFragment extends NewBaseFragment implements ChallengeStepsPresenter.View {
    @BindView(R.id.contentUiRecyclerView)
    RecyclerView rvScavenger;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * The step whose action is in progress; set by dialogAction and read later by uploadImage and
     * showPostInstagramApp.
     */
    private ChallengeStep challengeStep;
    private int postion;
    private String challengeCategory_id;
    private String color_branding_link_color;
    private String type_action = "";
    /**
     * Key into the manager's step lists for this screen; updateRedeemChallenge also parses it as
     * an int.
     */
    private String chalenge_id;
    private Dialog dialog;
    private RedeemChallengeLayout redeemChallengeLayout;
    /**
     * Completion state read from the manager in onViewCreated and refreshed in
     * updateRedeemChallenge; showData requires it to be non-null.
     */
    private ChallengeCompletion challengeCompletion;
    private HeaderStep headerStep;

    /**
     * callbacks is kept only on this instance, not in the arguments bundle; a fragment recreated
     * after rotation takes them in onAttach from a host that implements UploadCallbacks.
     */
    public static ChallengeStepsFragment newInstance(Context context, Bundle data, ProgressRequestBody.UploadCallbacks callbacks) {
        ChallengeStepsFragment fragment = (ChallengeStepsFragment) Fragment.instantiate(context, ChallengeStepsFragment.class.getName());
        fragment.callbacks = callbacks;
        if (data != null)
            fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Callbacks passed to newInstance take precedence; the host activity is used only when
        // none were given.
        if (callbacks == null && context instanceof ProgressRequestBody.UploadCallbacks) {
            callbacks = (ProgressRequestBody.UploadCallbacks) context;
        }
    }

    private ChallengeManager challengeManager;
    private ChallengeStepsPresenter challengeStepsPresenter;
    private ImageLoader imageLoader;

    private ChallengeStepsAdapter adapter;
    private int showWidth;
    private int showHeight;

    private void showLoading() {
        // The dialog is built once and reused; onDestroy nulls it, so a later call builds a new
        // one.
        if (dialog == null) {
            dialog = DialogFactory.createSimpleLoadingDialog(this.getActivity());
        }
        if (this.getActivity() != null) {
            // Posting through runOnUiThread lets presenter callbacks call this from any thread;
            // with no activity nothing is shown.
            this.getActivity().runOnUiThread(() -> {
                if (dialog != null) {
                    dialog.show();
                }
            });
        }
    }

    /**
     * Also stops the swipe spinner.
     */
    private void hideLoading() {
        if (this.getActivity() != null) {
            this.getActivity().runOnUiThread(() -> {
                refreshLayout.setRefreshing(false);
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
            });
        }
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_challenge_completion;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingWhiteLabel();
        Bundle data = getArguments();
        if (data != null) {
            chalenge_id = data.getString("challenge_id");
        }
        this.challengeManager = ChallengeManager.getInstance();
        challengeCompletion = challengeManager.challengeCompletion;
        ServerAPI api = Dependencies.getServerAPI();
        ChallengesDataRepository challengesDataRepository = new ChallengesDataRepository(api);

        challengeStepsPresenter = new ChallengeStepsPresenter(challengeCategory_id, challengesDataRepository);
        challengeStepsPresenter.bindView(this);
        setupRecyclerView(savedInstanceState);
        // With steps already cached for this challenge the list draws at once; otherwise the
        // loading dialog stays up until the presenter reports content or an error.
        if (challengeManager != null) {
            if (challengeManager.getChallengeStepList(chalenge_id) != null
                    && challengeManager.getChallengeStepList(chalenge_id).size() > 0) {
                showContentChallengeSteps();
            } else if (challengeManager != null) {
                if (challengeManager.getChallengeStepList(chalenge_id) == null
                        || challengeManager.getChallengeStepList(chalenge_id).size() == 0)
                    showLoading();
            }
        }
        if (challengeManager != null){
            // Registration lets the manager push step and completion changes to this fragment;
            // onDestroy undoes it with unRegisterStep.
            challengeManager.registerStep(this);
        }
    }

    @Override
    protected void work() {
        challengeStepsPresenter.getChallengeSteps(challengeCategory_id, chalenge_id);
    }

    private void setupRecyclerView(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);

        int paddingContent = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_right);
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_bottom);
        // Image target height is 110 dp in pixels, e.g. 220 at density 2; width is half the screen
        // minus the side padding, e.g. 1080 / 2 - 32 = 508.
        this.showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 110, this.getActivity().getResources().getDisplayMetrics());
        this.showWidth = (UIUtils.getScreenWidth(this.getActivity().getApplicationContext()) / 2) - paddingContent;
        this.imageLoader = ImageLoaderManager.getInstance().getImageLoader();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(rvScavenger.getContext(), LinearLayoutManager.VERTICAL, false);
        this.rvScavenger.setLayoutManager(mLayoutManager);
        // The fragment itself serves as both adapter listeners.
        this.adapter = new ChallengeStepsAdapter(LayoutInflater.from(getContext()), this, this);
        this.rvScavenger.setAdapter(this.adapter);

        // Header views are inflated against the list for layout parameters but not attached, so
        // the adapter can place them as rows 0 and 1.
        this.redeemChallengeLayout = (RedeemChallengeLayout) inflater.inflate(R.layout.layout_redeem_challenge, rvScavenger, false);
        this.adapter.setRedeemChallengeLayout(redeemChallengeLayout);

        this.headerStep = (HeaderStep) inflater.inflate(R.layout.layout_header_steps, rvScavenger, false);
        this.adapter.setHeaderStep(headerStep);

        this.rvScavenger.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    @Override
    public void showContentChallengeSteps() {
        this.hideLoading();
        showData();
    }

    @Override
    public void updateChallengeStepUI(ChallengeStep challengeStep) {
        adapter.updateChallengeStep(challengeStep);
    }

    @Override
    public void showError() {
        this.hideLoading();
        refreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
    }


    @Override
    public void updateChallengeStepCount() {
    }

    @Override
    public void showLoadUI() {
        showLoading();
    }

    @Override
    public void hideLoadUI() {
        // Ends an upload without completing the step: callbacks must be non-null here, and
        // updateStep with false drops the uploading mark that uploadImage set.
        callbacks.onError();
        challengeManager.isUploading = false;
        challengeManager.updateStep(chalenge_id,challengeStep,false);
        showData();
    }

    @Override
    public void showErrorComplete(Throwable cause) {
        // Only shows a toast; isUploading keeps its value, since just hideLoadUI and
        // completeSuccess clear it.
        Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void completeSuccess(ChallengeStep challengeStep) {
        // Same teardown as hideLoadUI, except the manager records the step as completed.
        callbacks.onError();
        challengeManager.isUploading = false;
        challengeManager.completeStep(chalenge_id, challengeStep);
        showData();
    }

    private void showData(){
        // The redeem row shows the completion only once the challenge is completed; the list is
        // then reset from the manager's current steps for this challenge.
        if (challengeCompletion.is_completed){
            redeemChallengeLayout.showData(challengeCompletion, challengeCategory_id);
        }else {
            redeemChallengeLayout.hideLayout();
        }
        adapter.setDataSource(challengeManager.challengeSteps.get(chalenge_id));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // release needs the adapter, presenter and image loader set up in onViewCreated.
        release();
        this.redeemChallengeLayout.clear();
    }


    @Override
    public Context getContext() {
        // Returns the application context, so the toasts, string lookups and content resolver here
        // use it; calling it while no activity is attached throws.
        return this.getActivity().getApplicationContext();
    }

    @Override
    public void onRefresh() {
        challengeStepsPresenter.getChallengeSteps(challengeCategory_id, chalenge_id);
    }

    @Override
    public void showImage(String url, ImageView imgAvatar, float aspecRatio) {
        // Images are scaled to the showWidth and showHeight computed in setupRecyclerView.
        this.imageLoader.DisplayImage(url, imgAvatar, aspecRatio, showWidth, showHeight);
    }

    @Override
    public void dialogAction(ChallengeStep reward, int postion, String type_action) {
        // A new action is refused while the manager reports an upload in progress.
        if (challengeManager.isUploading){
            Toast.makeText(getContext(), getContext().getString(R.string.wait_until_image_upload),
                    Toast.LENGTH_LONG).show();
        }else {
            this.challengeStep = reward;
            this.postion = postion;
            this.type_action = type_action;

            // Only selfie steps have a branch; other action types are stored but start nothing.
            switch (challengeStep.type_of_action) {
                case "selfie":
                    DialogFactory.showChoosePhotoDialog(this.getActivity(), actionType -> handlePhotoDialog(actionType));
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (challengeManager != null){
            challengeManager.unRegisterStep(this);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private Uri fileUpload;
    private ProgressRequestBody.UploadCallbacks callbacks;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == ImagePickerUtil.CAMERA_REQUEST_CODE) {
                // fileUpload is set in openCamera before the camera starts; a null or empty path
                // refuses the upload with a toast.
                if (fileUpload == null || TextUtils.isEmpty(fileUpload.getPath())) {
                    Toast.makeText(getContext(), getContext().getString(R.string.error_upload_photo), Toast.LENGTH_LONG).show();
                    return;
                }
                uploadImage(fileUpload.getPath());
            } else if (requestCode == ImagePickerUtil.GALLERY_REQUEST_CODE) {
                ArrayList<MediaItem> mediaItems = result.getParcelableArrayListExtra("selectedMedia");
                // Only the first picked item is used: its MediaStore id is appended to the
                // external images URI, e.g. id 42 adds /42, and that URI is resolved to a file
                // path.
                if (mediaItems.size() >= 1) {
                    Uri targetUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(mediaItems.get(0).id));
                    String path = GeneralHelper.getRealPathFromURI(getContext(), targetUri);
                    uploadImage(path);
                }
            }
        }
    }

    private void uploadImage(String path) {
        // The file sent comes from FileUtils.getImageToUpload, while the step keeps the original
        // path for display; if that file does not exist nothing happens.
        String pathUpload = FileUtils.getImageToUpload(getContext(), path);
        File mImageFile = new File(pathUpload);
        if (mImageFile.exists()) {
            DataImageSelfie dataImageSelfie = new DataImageSelfie();
            dataImageSelfie.image_path = path;
            challengeStep.data = dataImageSelfie;
            // Marking the step and setting isUploading before showData lets the list draw the
            // pending photo and makes dialogAction and onClickClaim refuse until the presenter
            // answers.
            challengeManager.updateStep(chalenge_id,challengeStep,true);
            challengeManager.isUploading = true;
            showData();
            challengeStepsPresenter.uploadImage(mImageFile, challengeCategory_id, chalenge_id, String.valueOf(challengeStep.id), callbacks);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The camera request checks two grants, at indexes 0 and 1, and the storage request one; a
        // denial does nothing.
        if (requestCode == ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else if (requestCode == ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }

    private void handlePhotoDialog(int position) {
        // Positions follow the choose photo dialog: 0 last photo, 1 camera, 2 gallery; any other
        // value does nothing.
        switch (position) {
            case 0:
                openLastPhoto();
                break;
            case 1:
                checkCameraPermision();
                break;
            case 2:
                checkGalleryPermision();
                break;
        }
    }

    @Override
    public void openLastPhoto() {
        // Asks only for image ids, newest DATE_TAKEN first, so the first row is the latest photo;
        // the cursor is closed on both branches, and an empty result uploads nothing.
        String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};
        Cursor cursor = getContext().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                        MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            int imageId = cursor.getInt(0);
            cursor.close();
            Uri targetUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId);
            String path = GeneralHelper.getRealPathFromURI(getContext(), targetUri);
            uploadImage(path);
        } else if (cursor != null) {
            cursor.close();
        }


    }

    @Override
    public void openCamera() {
        // The output file's URI is kept in fileUpload so onActivityResult can find the shot; with
        // no file a toast is shown and the camera is not started.
        File photoFile = ImagePickerUtil.getOutputMediaFile(getContext());
        if (photoFile != null) {
            fileUpload = Uri.fromFile(photoFile);
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUpload);
            startActivityForResult(intent, ImagePickerUtil.CAMERA_REQUEST_CODE);
        } else {
            Toast.makeText(getContext(), getString(R.string.message_error_occur), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void openGallery() {
        Intent pickerIntent = new Intent(getContext(), MediaPickerActivity.class);
        // Picker extras allow one image at most, images only, tinted with the white label color,
        // which stays null when settingWhiteLabel found no presenter.
        pickerIntent.putExtra("max", 1);
        pickerIntent.putExtra("type", "IMAGE");
        pickerIntent.putExtra("color_main", color_branding_link_color);
        pickerIntent.putExtra("MediaPickerActivity.MODE_KEY", 1);
        startActivityForResult(pickerIntent, ImagePickerUtil.GALLERY_REQUEST_CODE);
    }

    private void settingWhiteLabel() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            this.color_branding_link_color = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
        }
    }

    @Override
    public void openFaceBook() {
        ImagePickerUtil.openApp("com.facebook.katana", "https://www.facebook.com/", "facebook", null);
    }

    @Override
    public void openYelp() {
        ImagePickerUtil.openApp("com.yelp.android", "http://www.yelp.com/", "yelp", null);
    }

    @Override
    public void showShareApp() {
        createDeepLinkShowShareApp();
    }

    private void createDeepLinkShowShareApp() {
    }

    @Override
    public void showPostInstagramApp() {
        // When Instagram is installed, a dialog built from the step title and the contest image
        // fields is shown; otherwise a toast and a web view of the Instagram site.
        boolean isInstagramAppInstalled = challengeStepsPresenter.isAppInstalled(this.getContext(), "com.instagram.android");
        if (isInstagramAppInstalled) {
            String displayMessage = getString(R.string.msg_open_app, challengeStep.title, getString(R.string.instagram_app));
            DialogFactory.createOpenAppDialog(getActivity(), displayMessage,
                    getString(R.string.do_not_allow), getString(R.string.dialog_ok_button_title),
                    imagePath, imageName, 204).show();
        } else {
            Toast.makeText(this.getContext(), this.getString(R.string.message_app_not_install_please_install_it), Toast.LENGTH_SHORT).show();
            Navigator.openSkyLabWebView(getActivity(), "https://www.instagram.com/");
        }
    }


    private String imagePath = "assets/contest/";
    private String imageName = "2584a1dd-a71e-4b88-a58c-dc00729b3fad.jpg";

    private void release() {
        // Drops the adapter's event listener, detaches the presenter from this view and empties
        // the image cache.
        this.adapter.remove();
        this.challengeStepsPresenter.unbindView(this);
        this.imageLoader.clearCache();
    }


    @Override
    public void onClickClaim(ChallengeStep step, int position) {
        // Claims are refused during an upload; otherwise the step and both ids go to
        // RedeemRewardFragment, shown as a dialog.
        if (challengeManager.isUploading){
            Toast.makeText(getContext(), getContext().getString(R.string.wait_until_image_upload), Toast.LENGTH_LONG).show();
        }else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("HUNT_STEP_OBJ_ARG", Parcels.wrap(step));
            bundle.putString("challengeCategory_id",challengeCategory_id);
            bundle.putString("challenge_id", chalenge_id);
            RedeemRewardFragment redeemRewardFragment = RedeemRewardFragment.newInstance(bundle);
            redeemRewardFragment.show(this.getActivity().getFragmentManager(), "fragment_dialog");
        }
    }

    @Override
    public void gotoDetailPhoto(ChallengeStep challengeStep) {
        // Only a step holding photo data opens the detail dialog, which gets that data under the
        // key photo.
        if (challengeStep.data != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("photo", challengeStep.data);
            DialogFactory.showPhotoDetailDialog(this.getActivity().getSupportFragmentManager(), bundle);
        }
    }

    @Override
    public void updateRedeemStep(ChallengeStep step, String promocode) {
        // Both arguments are ignored; the list is simply reloaded from the manager.
        if (adapter != null){
            adapter.setDataSource(challengeManager.challengeSteps.get(chalenge_id));
        }
    }

    @Override
    public void updateRedeemChallenge(Challenge challenge, String promocode) {
        // chalenge_id must parse as an int here; the refreshed completion replaces the field
        // showData reads, and the promo code is shown only once the challenge is completed.
        challengeCompletion = challengeManager.getChallengeCompletionId(Integer.parseInt(chalenge_id));
        if (challengeCompletion.is_completed){
            redeemChallengeLayout.setPromocodeSocket(challenge, promocode);
        }
    }
    //update socket
    @Override
    public void updateChallengeComplete(Challenge challenge) {
        // Both socket updates ignore their argument and redraw from the manager once the adapter,
        // manager and step map exist.
        if (adapter != null && challengeManager != null && challengeManager.challengeSteps != null){
            showData();
        }
    }

    @Override
    public void updateStepSocket(ChallengeStep challengeStep) {
        if (adapter != null && challengeManager != null && challengeManager.challengeSteps != null){
            showData();
        }
    }
}
