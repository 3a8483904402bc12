/*
 * Drives the challenge steps screen through a bound View. getChallengeSteps fetches a challenge's
 * steps, stores them in the shared ChallengeManager and tells the view to redraw. uploadImage runs
 * a chain of three calls: upload, resize, then step completion, with each callback on the main
 * thread. Every async result reads view() again before using it, because the view may have been
 * unbound while the request ran. Each subscription is added to the presenter's subscriptions.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.models.ActionSelfieStep;
import com.belredex.allysian.data.api.models.ResizeImageRequest;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.domain.repository.ChallengeRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.challenge.manager.UpdateListenerChallenge;
import com.belredex.allysian.ui.home.contests.challenge.manager.UpdateListenerStep;
import com.belredex.allysian.utils.ProgressRequestBody;

import java.io.File;
import java.util.UUID;

import okhttp3.MultipartBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a challenge's steps into ChallengeManager and completes a photo step: the photo is
 * uploaded and resized like a selfie post, and the resized image id is sent as the step's proof.
 */
public class ChallengeStepsPresenter extends Presenter<ChallengeStepsPresenter.View> {

    private final String categoryId;
    private final ChallengeRepository challengeRepository;
    /**
     * Process-wide singleton, so steps stored here are seen by any other screen that uses the same
     * manager.
     */
    private final ChallengeManager challengeManager = ChallengeManager.getInstance();

    public ChallengeStepsPresenter(String categoryId, ChallengeRepository challengeRepository) {
        this.categoryId = categoryId;
        this.challengeRepository = challengeRepository;
    }

    /**
     * The steps are stored in ChallengeManager under the challenge id before the view is told.
     */
    public void getChallengeSteps(String categoryId, String challengeId) {
        View view = view();
        // No request is started when no view is bound.
        if (view == null) return;
        subscriptions.add(challengeRepository.getStepsOfChallenges(categoryId, challengeId)
                .map(response -> {
                    // This map runs before observeOn, so the steps are written into
                    // ChallengeManager on the io thread. They are in place before
                    // showContentChallengeSteps runs on the main thread.
                    challengeManager.addChallengeSteps(challengeId, response.results);
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // view() is read again because the view may have been unbound while the
                    // request ran.
                    View v = view();
                    if (v != null) v.showContentChallengeSteps();
                }, error -> {
                    View v = view();
                    if (v != null) v.showError();
                }));
    }

    /**
     * A failed upload or resize ends with hideLoadUI, which puts the step back. A failed
     * completion also reports the error.
     */
    public void uploadImage(File file, String categoryId, String challengeId, String stepId,
                            ProgressRequestBody.UploadCallbacks callbacks) {
        View view = view();
        if (view == null) return;
        // The file part streams through ProgressRequestBody, so callbacks get upload progress.
        // image_name is a fresh random UUID plus .jpg, so every upload gets a new name, even for
        // the same file.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), new ProgressRequestBody(file, callbacks))
                .addFormDataPart("image_name", UUID.randomUUID().toString() + ".jpg")
                .addFormDataPart("image_path", "assets/")
                .build();
        // flatMap starts the resize only after the upload returns, using the image_name and
        // image_path the server sent back. An error in either call goes to the error callback
        // below.
        subscriptions.add(Dependencies.getServerAPI().uploadSelfiePhoto(body)
                .flatMap(uploaded -> Dependencies.getServerAPI()
                        .resizeImageRequest(new ResizeImageRequest(uploaded.image_name, uploaded.image_path)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resized -> {
                    // Only a true status with a positive id counts. For example, status true with
                    // id 0 goes to hideLoadUI and no completion call is made.
                    if (resized.isImageStatus() && resized.getImageId() > 0) {
                        completeStep(String.valueOf(resized.getImageId()), categoryId, challengeId, stepId);
                    } else {
                        View v = view();
                        if (v != null) v.hideLoadUI();
                    }
                }, error -> {
                    View v = view();
                    if (v != null) v.hideLoadUI();
                }));
    }

    /**
     * Sends the resized image id as preresized_asset of the step's action. On success the view
     * gets the server's updated step; on error it gets both the error and hideLoadUI.
     */
    private void completeStep(String imageId, String categoryId, String challengeId, String stepId) {
        ActionSelfieStep actionSelfieStep = new ActionSelfieStep();
        actionSelfieStep.preresized_asset = imageId;
        subscriptions.add(challengeRepository.completedOneChallengeStep(stepId, categoryId, challengeId, actionSelfieStep)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    View v = view();
                    if (v != null) v.completeSuccess(response.step);
                }, error -> {
                    View v = view();
                    if (v != null) {
                        v.showErrorComplete(error);
                        v.hideLoadUI();
                    }
                }));
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case returns false. Flag 0 asks for no extra package details.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The view is also the adapter's step and redeem event sink, the swipe refresh listener, and a
     * ChallengeManager listener for steps and challenges, so one screen object takes all of these
     * callbacks.
     */
    public interface View extends MvpView, SwipeRefreshLayout.OnRefreshListener,
            ChallengeStepsAdapter.ChallengeStepEvent, ChallengeStepsAdapter.ListenerRedeem,
            UpdateListenerStep, UpdateListenerChallenge {

        void showContentChallengeSteps();

        void updateChallengeStepUI(ChallengeStep challengeStep);

        void showError();

        void showLoadUI();

        void hideLoadUI();

        void showErrorComplete(Throwable throwable);

        void completeSuccess(ChallengeStep challengeStep);

        void openLastPhoto();

        void openCamera();

        void openGallery();
    }
}
