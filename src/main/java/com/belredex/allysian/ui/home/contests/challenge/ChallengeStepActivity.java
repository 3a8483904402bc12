/*
 * Shows the steps of one challenge as a list with a progress header and a redeem section, and lets
 * the user attach a photo to a step. The photo can be the newest gallery image, a camera shot or a
 * pick from a media picker. Step lists and completion state are read from the shared
 * ChallengeManager singleton: the activity registers with it in onCreate, redraws from its data in
 * the update callbacks, and unregisters in onDestroy. An upload marks the step in the manager and
 * sets isUploading, which makes photo and claim actions show a wait message until completeSuccess
 * or hideLoadUI clears it. Upload progress drives the thin loading bar at the top.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.Manifest;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.api.models.challenges.DataImageSelfie;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.common.CameraActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.challenge.popup.StepMainPupop;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.ImagePickerUtil;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import io.branch.indexing.BranchUniversalObject;

import java.io.File;
import java.util.ArrayList;

import org.parceler.Parcels;

import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.MediaPickerActivity;

/**
 * Acts as the presenter's view, and is passed to the presenter's uploadImage as the progress
 * listener for the request body.
 */
public class ChallengeStepActivity extends BaseActivity implements ChallengeStepsPresenter.View, ProgressRequestBody.UploadCallbacks {

    @BindView(R.id.contentUiRecyclerView)
    RecyclerView rvScavenger;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.challenge_title_text_view)
    TextView txtTitle;
    private BranchUniversalObject branchUniversalObject;
    /**
     * Read from the "challenge_id" extra and used as the key into the manager's step map;
     * updateRedeemChallenge also parses it as an int.
     */
    private String chalenge_id;
    /**
     * Camera output URI set in openCamera and read back in onActivityResult; it stays null if no
     * camera shot was started by this instance.
     */
    private Uri fileUpload;
    private String challengeCategory_id;
    private ChallengeCompletion challengeCompletion;
    private ChallengeStepsPresenter challengeStepsPresenter;
    private Dialog dialog;
    private ChallengeStepsAdapter adapter;
    /**
     * Step the photo dialog was opened for; uploadImage writes its data and sends its id, so
     * dialogAction must run first.
     */
    private ChallengeStep challengeStep;
    private ChallengeManager challengeManager;
    private ImageLoader imageLoader;
    @BindView(R.id.challenge_ic_back)
    ImageView iv_Back;
    @BindView(R.id.iv_Imformation)
    ImageView iv_Imformation;
    @BindView(R.id.conversation_line_loading)
    ProgressBar lineLoadingUi;

    /**
     * Target pixel size handed to the image loader: half the screen width minus the side spacing,
     * and 110 dp converted to pixels.
     */
    private int showWidth, showHeight;
    private RedeemChallengeLayout redeemChallengeLayout;

    private HeaderStep headerStep;
    private String color_branding_link_color;

    /**
     * The dialog is built once with the activity context and reused. runOnUiThread runs the show
     * directly on the UI thread and posts it from any other thread.
     */
    private void showLoading() {
        if (dialog == null) {
            dialog = DialogFactory.createSimpleLoadingDialog(this);
        }

        runOnUiThread(() -> {
            if (dialog != null) {
                dialog.show();
            }
        });
    }

    /**
     * Also stops the swipe-refresh spinner.
     */
    private void hideLoading() {
        runOnUiThread(() -> {
            refreshLayout.setRefreshing(false);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_step);
        ButterKnife.bind(this);
        settingWhiteLabel();
        // Without an intent chalenge_id stays null, and the step lookups and fetch below get a
        // null key.
        Intent intent = getIntent();
        if (intent != null) {
            chalenge_id = intent.getStringExtra("challenge_id");
        }
        // The completion and contest are dereferenced without null checks here and at the title
        // below, so the manager must hold them before this activity starts.
        challengeManager = ChallengeManager.getInstance();
        challengeCompletion = challengeManager.challengeCompletion;

        challengeCategory_id = String.valueOf(challengeManager.challengeContest.id);

        ServerAPI serverAPI = Dependencies.getServerAPI();

        ChallengesDataRepository challengesDataRepository = new ChallengesDataRepository(serverAPI);

        // The view is bound right after construction so the fetch at the end of onCreate has a
        // view to report to.
        challengeStepsPresenter = new ChallengeStepsPresenter(challengeCategory_id, challengesDataRepository);

        challengeStepsPresenter.bindView(this);

        txtTitle.setText(challengeCompletion.title);

        // Must run after challengeCompletion is read, since the header shows it, and after
        // settingWhiteLabel, whose color the header uses.
        setupRecyclerView();
        // Cached steps are shown at once; with none cached a blocking dialog waits for the
        // presenter. The fetch below runs in both cases to refresh the list.
        if (challengeManager != null && challengeManager.getChallengeStepList(chalenge_id) != null && challengeManager.getChallengeStepList(chalenge_id).size() > 0) {
            showContentChallengeSteps();
        } else if (challengeManager != null && (challengeManager.getChallengeStepList(chalenge_id) == null || challengeManager.getChallengeStepList(chalenge_id).size() == 0)) {
            showLoading();
        }

        if (challengeManager != null) {
            challengeManager.registerStep(this);
        }

        challengeStepsPresenter.getChallengeSteps(challengeCategory_id, chalenge_id);
    }

    private void setupRecyclerView() {
        LayoutInflater layoutInflater = getLayoutInflater();

        // Right-side decoration padding, subtracted from half the screen width for the image
        // width.
        int spacing = getResources()
                .getDimensionPixelSize(R.dimen.decoration_padding_side_channel_right);

        getResources()
                .getDimensionPixelSize(R.dimen.decoration_padding_side_channel_bottom);

        // applyDimension multiplies by display density, e.g. 110 dp at density 2.0 gives 220 px.
        showHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 110,
                getResources().getDisplayMetrics());

        // E.g. a 1080 px wide screen with 16 px spacing gives 540 - 16 = 524 px.
        showWidth = UIUtils.getScreenWidth(getApplicationContext()) / 2 - spacing;

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvScavenger.getContext(), LinearLayoutManager.VERTICAL, false);
        rvScavenger.setLayoutManager(linearLayoutManager);
        adapter = new ChallengeStepsAdapter(LayoutInflater.from(getContext()), this, this);
        rvScavenger.setAdapter(adapter);


        // Inflated against the RecyclerView for its layout params but not attached, so the adapter
        // can place the view itself.
        redeemChallengeLayout = (RedeemChallengeLayout) layoutInflater.inflate(R.layout.layout_redeem_challenge,
                rvScavenger,
                false);

        adapter.setRedeemChallengeLayout(redeemChallengeLayout);

        headerStep = (HeaderStep) layoutInflater.inflate(R.layout.layout_header_steps,
                rvScavenger,
                false);
        adapter.setHeaderStep(headerStep);

        // Uses the completion read in onCreate; later changes are applied through showData.
        headerStep.showData(challengeCompletion);

        // The header is recolored only when a white-label color was found.
        if (!TextUtils.isEmpty(color_branding_link_color)) {
            headerStep.setColor(color_branding_link_color);
        }

        rvScavenger.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));

        // Pull-to-refresh calls this activity's onRefresh, which re-fetches the steps.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    @Override
    public void updateChallengeStepCount() {

    }

    @Override
    public void showContentChallengeSteps() {
        hideLoading();
        showData();
    }

    /**
     * Needs the ButterKnife-bound views, so it runs after bind. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse. API 21 and up tint the bar with a
     * tint list; older versions put a SRC_IN color filter on its progress drawable.
     */
    private void settingWhiteLabel() {

        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            color_branding_link_color = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            if (color_branding_link_color != null && !color_branding_link_color.trim().isEmpty()) {
                final int color = Color.parseColor(color_branding_link_color);
                iv_Back.setColorFilter(color);
                iv_Imformation.setColorFilter(color);
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    lineLoadingUi.setProgressTintList(ColorStateList.valueOf(color));
                } else {
                    lineLoadingUi.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @Override
    public void updateChallengeStepUI(ChallengeStep challengeStep) {
        adapter.updateChallengeStep(challengeStep);
    }

    /**
     * Clears both the dialog and the pull-to-refresh spinner before the generic error toast.
     */
    @Override
    public void showError() {
        hideLoading();
        refreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadUI() {
        showLoading();
    }

    /**
     * Ends an upload: hides the progress bar, clears the busy flag, and passes false to updateStep
     * where uploadImage passed true, then redraws.
     */
    @Override
    public void hideLoadUI() {
        onError();
        challengeManager.isUploading = false;
        challengeManager.updateStep(chalenge_id, challengeStep, false);
        showData();
    }

    @Override
    public void showErrorComplete(Throwable throwable) {
        Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the bar, lets the manager record the completed step, clears the busy flag, and redraws
     * from the manager's updated list.
     */
    @Override
    public void completeSuccess(ChallengeStep challengeStep) {
        onError();
        challengeManager.isUploading = false;
        challengeManager.completeStep(chalenge_id, challengeStep);
        showData();
    }

    /**
     * Rebuilds the screen from the manager. A completed challenge shows the redeem section and
     * collapses the header to zero height; otherwise the redeem section is hidden and the header
     * wraps its content. The header's progress is the manager's count of completed steps, e.g. 3
     * of 5 done gives 3.
     */
    private void showData() {
        int count = challengeManager.countCompleteStep(chalenge_id);
        if (challengeCompletion.is_completed) {
            redeemChallengeLayout.showData(challengeCompletion, challengeCategory_id);
            headerStep.setVisibility(View.GONE);
            headerStep.setLayoutParams(0);
        } else {
            redeemChallengeLayout.hideLayout();
            headerStep.setVisibility(View.VISIBLE);
            headerStep.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        headerStep.setProcess(count);
        adapter.setDataSource(challengeManager.challengeSteps.get(chalenge_id));
    }

    /**
     * Releases the adapter, presenter binding and image cache, clears the custom views,
     * unregisters from the manager, and drops the dialog so it is not shown again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
        redeemChallengeLayout.clear();
        headerStep.clear();
        if (challengeManager != null) {
            challengeManager.unRegisterStep(this);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

    /**
     * Returns the application context; toasts, the content resolver and permission checks use it,
     * while dialogs are built with the activity itself.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onRefresh() {
        challengeStepsPresenter.getChallengeSteps(challengeCategory_id, chalenge_id);
    }

    /**
     * Every image shown in the list is requested at the size worked out in setupRecyclerView.
     */
    @Override
    public void showImage(String url, ImageView imageTo, float rounded) {
        imageLoader.DisplayImage(url, imageTo, rounded, showWidth, showHeight);
    }

    /**
     * While an upload is running the action only shows a toast. Otherwise the step is kept for
     * uploadImage and the chosen dialog index goes to handlePhotoDialog.
     */
    @Override
    public void dialogAction(ChallengeStep challengeStep, int position, String type) {

        if (challengeManager.isUploading) {
            Toast.makeText(getContext(), getContext().getString(R.string.wait_until_image_upload), Toast.LENGTH_LONG).show();
            return;
        }
        this.challengeStep = challengeStep;
        DialogFactory.showChoosePhotoDialog(this, (index) -> handlePhotoDialog(index));
    }

    @OnClick({R.id.challenge_ic_back, R.id.iv_Imformation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.challenge_ic_back: {
                onBackPressed();
                break;
            }
            case R.id.iv_Imformation: {
                showPopupStep();
                break;
            }
        }
    }

    /**
     * Passes the manager's current completion, not this activity's field, to the info popup.
     */
    private void showPopupStep() {
        Bundle args = new Bundle();
        args.putSerializable("challenge", challengeManager.challengeCompletion);
        StepMainPupop dialogFragment = StepMainPupop.newInstance(args);
        dialogFragment.show(getSupportFragmentManager(), "fragment_dialog");
    }

    /**
     * Only RESULT_OK is handled; a cancelled camera or picker does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == ImagePickerUtil.CAMERA_REQUEST_CODE) {

                // The camera writes to the URI stored in openCamera, so its path is the file to
                // send.
                if (fileUpload == null || TextUtils.isEmpty(fileUpload.getPath())) {
                    Toast.makeText(getContext(), getContext().getString(R.string.error_upload_photo), Toast.LENGTH_LONG).show();
                    return;
                }
                uploadImage(fileUpload.getPath());

            } else if (requestCode == ImagePickerUtil.GALLERY_REQUEST_CODE) {

                // The picker was opened with a max of 1, so only the first item is used. Its id
                // becomes a MediaStore content URI, which is resolved to a file path.
                ArrayList<MediaItem> arrayList = data.getParcelableArrayListExtra("selectedMedia");

                if (arrayList.size() >= 1) {
                    Uri imagePath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(arrayList.get(0).id));

                    uploadImage(GeneralHelper.getRealPathFromURI(getContext(), imagePath));
                }
            }
        }

    }

    /**
     * FileUtils gives the path of the file to send; if that file does not exist the method returns
     * without changing any state.
     */
    private void uploadImage(String image_path) {
        String path = FileUtils.getImageToUpload(getContext(), image_path);

        File file = new File(path);

        if (!file.exists()) {
            return;
        }

        // The original local path is stored on the step so the list can show the picked image
        // while it uploads.
        DataImageSelfie data = new DataImageSelfie();
        data.image_path = image_path;
        challengeStep.data = data;

        // The manager is marked and the busy flag set before showData, so the redraw already shows
        // the pending state; then the presenter uploads with this activity as progress listener.
        challengeManager.updateStep(chalenge_id, challengeStep, true);
        challengeManager.isUploading = true;
        showData();

        challengeStepsPresenter.uploadImage(file, challengeCategory_id, chalenge_id, String.valueOf(challengeStep.id), this);

    }

    /**
     * A denied request does nothing. The camera request asks for two permissions, so both results
     * are checked. The gallery request uses its code for READ_EXTERNAL_STORAGE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else if (requestCode == ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }

    /**
     * Index 0 takes the newest gallery image, 1 the camera and 2 the gallery picker; any other
     * index is ignored.
     */
    private void handlePhotoDialog(int index) {
        switch (index) {
            case 0: {
                openLastPhoto();
                break;
            }
            case 1: {
                checkCameraPermision();
                break;
            }
            case 2: {
                checkGalleryPermision();
                break;
            }
        }
    }

    /**
     * Before Android M permissions are granted at install, so the camera opens directly.
     */
    private void checkCameraPermision() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE);
            }
        } else {
            openCamera();
        }
    }

    /**
     * Before Android M no runtime check is needed; otherwise a missing read permission is
     * requested and onRequestPermissionsResult opens the gallery once it is granted.
     */
    private void checkGalleryPermision() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
            } else {
                openGallery();
            }
        } else {
            openGallery();
        }
    }

    /**
     * Takes the newest image without opening a picker. Only _ID is projected, so it is column 0.
     * The cursor is closed on both paths, and an empty gallery or a null cursor does nothing.
     */
    @Override
    public void openLastPhoto() {
        String[] projection = {MediaStore.Images.Media._ID};

        // Newest image first.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        if (cursor != null && cursor.moveToFirst()) {

            int columnIndex = 0;

            int imageId = cursor.getInt(columnIndex);

            cursor.close();

            Uri imagePath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId);

            uploadImage(GeneralHelper.getRealPathFromURI(getContext(), imagePath));
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * If no output file can be made, a toast is shown and no camera starts. Otherwise the URI is
     * kept in fileUpload for onActivityResult.
     */
    @Override
    public void openCamera() {

        File file = ImagePickerUtil.getOutputMediaFile(getContext());

        if (file == null) {

            Toast.makeText(getContext(), getString(R.string.message_error_occur), Toast.LENGTH_LONG).show();

            return;
        }
        fileUpload = Uri.fromFile(file);

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUpload);
        startActivityForResult(intent, ImagePickerUtil.CAMERA_REQUEST_CODE);
    }

    /**
     * Asks the picker for at most one image, tinted with the white-label color, in mode 1; the
     * result returns under GALLERY_REQUEST_CODE.
     */
    @Override
    public void openGallery() {

        Intent intent = new Intent(getContext(), MediaPickerActivity.class);

        intent.putExtra("max", 1);

        intent.putExtra("type", "IMAGE");

        intent.putExtra("color_main", color_branding_link_color);

        intent.putExtra("MediaPickerActivity.MODE_KEY", 1);

        startActivityForResult(intent, ImagePickerUtil.GALLERY_REQUEST_CODE);
    }

    /**
     * Called from onDestroy; the adapter, presenter and imageLoader are all set in onCreate, so
     * they are not null here.
     */
    private void release() {
        adapter.remove();
        challengeStepsPresenter.unbindView(this);
        imageLoader.clearCache();
    }

    /**
     * Blocked while an upload runs. Otherwise the step is wrapped with Parceler together with both
     * ids and shown in a redeem dialog through the framework FragmentManager, not the support one.
     */
    @Override
    public void onClickClaim(ChallengeStep challengeStep, int position) {
        if (challengeManager.isUploading) {
            Toast.makeText(getContext(), getContext().getString(R.string.wait_until_image_upload), Toast.LENGTH_LONG).show();
            return;
        }

        Bundle dataBundle = new Bundle();
        dataBundle.putParcelable("HUNT_STEP_OBJ_ARG", Parcels.wrap(challengeStep));

        dataBundle.putString("challengeCategory_id", challengeCategory_id);
        dataBundle.putString("challenge_id", chalenge_id);

        FragmentManager fm = getFragmentManager();
        RedeemRewardFragment dialogFragment = RedeemRewardFragment.newInstance(dataBundle);
        dialogFragment.show(fm, "fragment_dialog");
    }

    /**
     * Steps without attached data have nothing to show, so the tap is ignored.
     */
    @Override
    public void gotoDetailPhoto(ChallengeStep challengeStep) {
        if (challengeStep.data != null) {
            Bundle dataBundle = new Bundle();
            dataBundle.putSerializable("photo", challengeStep.data);
            DialogFactory.showPhotoDetailDialog(getSupportFragmentManager(), dataBundle);

        }
    }

    /**
     * Both arguments are ignored; the list is reloaded from the manager, which already holds the
     * change.
     */
    @Override
    public void updateRedeemStep(ChallengeStep step, String promoCode) {
        if (adapter != null) {
            adapter.setDataSource(challengeManager.challengeSteps.get(chalenge_id));
        }
    }

    /**
     * Replaces the completion field with the manager's copy so later showData calls see it.
     * Integer.parseInt throws NumberFormatException if the id is null or not numeric.
     */
    @Override
    public void updateRedeemChallenge(Challenge challenge, String promoCode) {
        challengeCompletion = challengeManager.getChallengeCompletionId(Integer.parseInt(chalenge_id));
        if (challengeCompletion.is_completed) {
            redeemChallengeLayout.setPromocodeSocket(challenge, promoCode);
        }
    }

    /**
     * The guard skips the redraw if the activity has no adapter or the manager has no step map.
     */
    @Override
    public void updateChallengeComplete(Challenge challenge) {
        if (adapter != null && challengeManager != null && challengeManager.challengeSteps != null) {
            showData();
        }
    }

    @Override
    public void updateStepSocket(ChallengeStep challengeStep) {
        if (adapter != null && challengeManager != null && challengeManager.challengeSteps != null) {
            showData();
        }
    }

    /**
     * The bar is made visible on the first update and then gets the percentage; ProgressBar's
     * default max is 100.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        if (lineLoadingUi.getVisibility() != View.VISIBLE) {
            lineLoadingUi.setVisibility(View.VISIBLE);
        }
        lineLoadingUi.setProgress(percentage);
    }


    /**
     * Also used by hideLoadUI and completeSuccess to hide the bar when an upload ends.
     */
    @Override
    public void onError() {
        lineLoadingUi.setVisibility(View.GONE);
    }

    /**
     * Fills the bar to 100; it stays visible until onError hides it.
     */
    @Override
    public void onFinish() {
        if (lineLoadingUi.getVisibility() != View.VISIBLE) {
            lineLoadingUi.setVisibility(View.VISIBLE);
        }
        lineLoadingUi.setProgress(100);
    }
}
