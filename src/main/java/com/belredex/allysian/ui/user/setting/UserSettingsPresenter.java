/*
 * Holds the stored user record and sends changes to it to the server for the profile screen. The
 * constructor reads the user once, and loadUserDetails hands that same object to the view, which
 * edits it in place before saveUserDetails turns it into an update request. Each network call runs
 * on an io thread, delivers on the main thread and is added to subscriptions, and its results go
 * back through the View interface. Successful calls write the server's answer into the same user
 * and persist it with save.
 */
package com.belredex.allysian.ui.user.setting;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UpdateProfileRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.belredex.allysian.utils.downloadimage.Utils;

import java.io.File;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserSettingsPresenter extends Presenter<UserSettingsPresenter.View> {

    /**
     * Read once at construction and shared with the view, which changes its fields directly.
     */
    private UserDBEntity user;
    private ServerAPI serverAPI;

    public UserSettingsPresenter() {
        serverAPI = Dependencies.getServerAPI();
        user = UserDBEntity.get();
    }

    public interface View {
        void showLoadingSaveUserDetail();

        void showUserDetails(UserDBEntity user);

        void showUploadImageError();

        void showUploadSuccess(UserDBEntity user);

        void showSaveUserDetailsSuccessful();

        void showSaveUserDetailErrors();

        void hideLoadingSaveUserDetail();
    }

    public void loadUserDetails() {
        // view() can be null when nothing is bound, and then nothing is shown.
        View view = view();
        if (view != null) {
            view.showUserDetails(user);
        }
    }

    public void saveUserDetails() {
        // The view is read once here, and the callbacks below report to this same reference.
        View view = view();
        if (view != null) {
            view.showLoadingSaveUserDetail();
        }

        // Built from the user as it stands now, including the values the view has just written
        // into it.
        UpdateProfileRequest request = UpdateProfileRequest.fromUser(user);
        // The save subscription goes into subscriptions, as do the upload calls below.
        subscriptions.add(
                serverAPI.updateProfileV2(user.user_id, request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userEntity -> {
                                    // Success is reported even when the server returns no entity;
                                    // local storage is updated only when one comes back.
                                    if (userEntity != null) {
                                        saveUserToLocal(userEntity);
                                    }
                                    if (view != null) {
                                        view.showSaveUserDetailsSuccessful();
                                    }
                                },
                                e -> {
                                    // Any error from the call shows the save error, and the view's
                                    // handler also dismisses the loading dialog.
                                    if (view != null) {
                                        view.showSaveUserDetailErrors();
                                    }
                                })
        );
    }

    public void uploadImage(File file) {
        // The progress, error and finish callbacks are empty, so upload progress is not reported
        // anywhere.
        RequestBody fileBody = Utils.generateFileRequestBody(file, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });

        View view = view();

        subscriptions.add(serverAPI.uploadSelfiePhoto(fileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadSelfiePhotoResponse -> {
                            // Only the image name and path from the response are stored; the other
                            // user fields keep their current values.
                            user.image_name = uploadSelfiePhotoResponse.image_name;
                            user.image_path = uploadSelfiePhotoResponse.image_path;
                            user.save();
                            if (view != null) {
                                view.showUploadSuccess(user);
                            }
                        },
                        e -> {
                            if (view != null) {
                                view.showUploadImageError();
                            }
                        }));
    }

    public void uploadImage(File file, String extFile, ProgressRequestBody.UploadCallbacks callbacks) {
        View view = view();
        // Without a bound view nothing is uploaded.
        if (view == null) return;

        String uuid = UUID.randomUUID().toString();
        // The extension depends only on whether extFile is a GIF: a name like a.gif gives a random
        // UUID plus .gif, and anything else gives a random UUID plus .jpg.
        String name = FileUtil.isGifExtension(extFile) ? uuid + ".gif" : uuid + ".jpg";

        ProgressRequestBody fileBody = new ProgressRequestBody(file, callbacks);

        // Sent as a multipart form with the file part under the file's own name, the generated
        // image_name, and image_path fixed to users/.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("image_name", name)
                .addFormDataPart("image_path", "users/")
                .build();

        subscriptions.add(serverAPI.uploadSelfiePhoto(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadSelfiePhotoResponse -> {
                            user.image_name = uploadSelfiePhotoResponse.image_name;
                            user.image_path = uploadSelfiePhotoResponse.image_path;
                            user.save();
                            view.showUploadSuccess(user);
                        },
                        e -> view.showUploadImageError()));
    }

    /**
     * Writes onto the presenter's user so later saves keep the refreshed fields, and does nothing
     * if none is stored. Every listed field, user_id included, is overwritten from the server copy before
     * saving.
     */
    private void saveUserToLocal(UserEntity e) {
        UserDBEntity user = this.user;
        if (user == null) {
            return;
        }
        user.first_name = e.first_name;
        user.last_name = e.last_name;
        user.location = e.location;
        user.image_path = e.image_path;
        user.image_name = e.image_name;
        user.image_name_small = e.image_name_small;
        user.image_name_large = e.image_name_large;
        user.image_name_med = e.image_name_med;
        user.user_id = e.user_id;
        user.country = e.country;
        user.state = e.state;
        user.city = e.city;
        user.gender = e.gender;
        user.generation = e.generation;
        user.phone = e.phone;
        user.shares = e.shares;
        user.sign_ups = e.sign_ups;
        user.ripples = e.ripples;
        user.save();
    }
}
