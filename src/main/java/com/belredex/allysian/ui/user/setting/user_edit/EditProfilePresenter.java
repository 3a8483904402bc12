/*
 * Runs the profile edit screen: it keeps the locally stored user, fills the view with that user,
 * phone calling codes and tag lists, and sends edits to the server. Each network or lookup call
 * runs on an io scheduler and delivers its result on the main thread, and most of them add their
 * subscription to the shared subscriptions set. Both phone methods share the cached code list and
 * the preselected index. The location path goes from a GPS fix to geocoding on a worker thread,
 * then writes city, state and country into the stored user and into the address list shown by the
 * view.
 */
package com.belredex.allysian.ui.user.setting.user_edit;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.api.models.UpdateProfileRequestSignUp;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.GPSTracker;
import com.belredex.allysian.utils.PhoneUtils;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.belredex.allysian.utils.downloadimage.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class EditProfilePresenter extends Presenter<EditProfilePresenter.View> {
    /**
     * Stored user loaded once in the constructor; the save, upload and location methods all change
     * this same instance, and saveUserDetails and decodeLocation write to it without a null check.
     */
    private UserDBEntity user;
    private ServerAPI serverAPI;
    private TagsRepository tagsRepository;
    private List<TagForSignUp> tagsList;

    /**
     * Index in the calling-code array that the view should preselect; both phone methods set it
     * and keep the previous value when no entry matches.
     */
    private int defaultPosition = 0;
    /**
     * Supported calling codes, fetched on first use and reused afterwards; also passed to the view
     * next to the array built from it.
     */
    private ArrayList<String> data = null;
    /**
     * Current location tracker; replaced on each getLocation call and cancelled in unbindView.
     */
    private GPSTracker gps;
    /**
     * Address parts in the order country, state, city, filled by decodeLocation and handed to the
     * view.
     */
    private List<String> listInfoAddr = new ArrayList<>();

    EditProfilePresenter(TagsRepository tagsRepository) {
        this.tagsRepository = tagsRepository;

        this.serverAPI = Dependencies.getServerAPI();

        // Read once here; saveTagsList loads its own copy instead of using this field.
        this.user = UserDBEntity.get();
    }

    /**
     * Shows the stored user, and does nothing when no view is bound or no user is stored.
     */
    void loadUserDetails() {
        View view = view();
        if (view != null && user != null) {
            view.showUserDetails(user);
        }
    }

    /**
     * Builds the calling-code array off the main thread and preselects the last entry equal to
     * "+1": codes [+44, +1] give position 1. If the code list is empty, nothing is emitted and the
     * view is not updated.
     */
    void getPhoneNumberArray() {
        Observable<String[]> observable = Observable.create(subscriber -> {

            if (data == null || data.size() <= 0) {
                data = PhoneUtils.getSupportCountryCodes();
            }

            if (data != null && data.size() > 0) {
                String[] callingCode = new String[data.size()];

                for (int i = 0; i < data.size(); i++) {
                    callingCode[i] = data.get(i);
                    if (data.get(i).equals("+1")) {
                        defaultPosition = i;
                    }
                }

                subscriber.onNext(callingCode);
            }
        });

        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((callingCode) -> {
                    View view = view();
                    if (view != null) {
                        view.showPhones(callingCode, defaultPosition, data);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Picks the calling code to preselect for a user or a typed number. A null phoneNumber falls
     * back to the user's stored country_code; otherwise the code is parsed from the number against
     * the supported list. With a supplied array the first match wins and that same array is
     * emitted; without one the array is rebuilt from the cached list and the last match wins.
     */
    void getUserContryCode(String[] phonesArray, UserDBEntity user, String phoneNumber) {
        Observable<String[]> observable = Observable.create(subscriber -> {

            if (data == null || data.size() <= 0) {
                data = PhoneUtils.getSupportCountryCodes();
            }

            String country_code = null;
            if (user != null && !StringUtil.isEmptyString(user.phone) || !StringUtil.isEmptyString(phoneNumber)) {
                country_code = phoneNumber == null ? user.country_code : PhoneUtils.getCountryCodeFromPhoneNumber(phoneNumber, data);
            }
            // Default when neither the user nor the number yields a code, for example a user with
            // no phone and an empty typed number.
            if (StringUtil.isEmptyString(country_code)) {
                country_code = "+1";
            }

            if (phonesArray != null && phonesArray.length > 0) {
                for (int i = 0; i < phonesArray.length; i++) {
                    if (phonesArray[i].equals(country_code)) {
                        defaultPosition = i;
                        break;
                    }
                }

                subscriber.onNext(phonesArray);
            } else {
                if (data != null && data.size() > 0) {
                    String[] callingCode = new String[data.size()];

                    for (int i = 0; i < data.size(); i++) {
                        callingCode[i] = data.get(i);
                        if (data.get(i).equals(country_code)) {
                            defaultPosition = i;
                        }
                    }

                    subscriber.onNext(callingCode);
                }
            }
        });

        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((callingCode) -> {
                    View view = view();
                    if (view != null) {
                        view.showPhones(callingCode, defaultPosition, data);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Short form for callers without a location: it passes empty strings, so city, state, country
     * and the combined location all end up empty.
     */
    void saveUserDetails(String first_name, String last_name, String phone_number, String country_code, String bio) {
        saveUserDetails(first_name, last_name, phone_number, country_code, bio, "", "", "");
    }

    void saveUserDetails(String first_name, String last_name, String phone_number, String country_code, String bio,
                         String country, String state, String city) {
        View view = view();
        if (view != null) {
            view.showLoadingSaveUserDetail();
        }

        // The stored user is changed before the request, so these values stay changed in memory
        // even if the request fails; only the success path calls save.
        user.first_name = first_name;
        user.last_name = last_name;
        user.phone_number = phone_number;
        user.country_code = country_code;
        // Full phone is the code followed by the number: "+1" and "5551234" give "+15551234". If
        // either part is empty, the full phone is cleared.
        if (!StringUtil.isEmptyString(country_code) && !StringUtil.isEmptyString(phone_number)) {
            user.phone = country_code + phone_number;
        } else {
            user.phone = "";
        }
        user.bio = bio;

        user.city = city;
        user.state = state;
        user.country = country;

        // Joins the non-empty parts as city, state, country with ", " between them: "Austin", "",
        // "USA" give "Austin, USA". city, state and country must be non-null because isEmpty is
        // called on them.
        user.location = "";
        if (!city.isEmpty()) {
            user.location += city;
        }
        if (!state.isEmpty()) {
            user.location += (user.location.isEmpty() ? "" : ", ") + state;
        }
        if (!country.isEmpty()) {
            user.location += (user.location.isEmpty() ? "" : ", ") + country;
        }

        // Unlike the other requests, this one is not added to subscriptions; both callbacks use
        // the view captured at the start of the call.
        UpdateProfileRequestSignUp request = UpdateProfileRequestSignUp.fromUser(user);
        serverAPI.updateProfile(user.user_id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDB -> {
                    // Image fields are taken from the server response, then the whole user is
                    // persisted.
                    user.image_name = userDB.image_name;
                    user.image_name_large = userDB.image_name_large;
                    user.image_name_med = userDB.image_name_med;
                    user.image_name_small = userDB.image_name_small;
                    user.image_path = userDB.image_path;

                    user.save();

                    if (view != null) {
                        view.showSaveUserDetailsSuccessful();
                    }
                }, e -> {
                    if (view != null) {
                        view.showSaveUserDetailErrors();
                    }
                });
    }

    /**
     * Uploads a file body built by Utils with progress callbacks. On success only image_name and
     * image_path of the in-memory user change, without a save, and the view receives the user to
     * show.
     */
    public void uploadImage(File file, ProgressRequestBody.UploadCallbacks uploadCallbacks) {
        View view = view();
        if (view == null) {
            return;
        }
        view.initProgress();
        RequestBody requestFile = Utils.generateFileRequestBody(file, uploadCallbacks);
        subscriptions.add(serverAPI.uploadSelfiePhoto(requestFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadSelfiePhotoResponse -> {
                    user.image_name = uploadSelfiePhotoResponse.image_name;
                    user.image_path = uploadSelfiePhotoResponse.image_path;

                    view.showUploadSuccess(user);
                    view.finishProgressUpload();
                }, throwable -> {
                    view.showUploadImageError();
                    view.hideProgressUpload();
                }));
    }

    /**
     * Multipart form of the upload: it sends the file under "file" together with a generated
     * image_name and the fixed path "users/". The name is a random UUID followed by ".gif" when
     * the source url has a gif extension, and by ".jpg" otherwise.
     */
    public void uploadImage(File file, String url, ProgressRequestBody.UploadCallbacks uploadCallbacks) {
        View view = view();
        if (view == null) {
            return;
        }

        view.initProgress();
        String fileName = UUID.randomUUID().toString();
        if (FileUtil.isGifExtension(url)) {
            fileName += ".gif";
        } else {
            fileName += ".jpg";
        }

        ProgressRequestBody fileBody = new ProgressRequestBody(file, uploadCallbacks);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("image_name", fileName)
                .addFormDataPart("image_path", "users/")
                .build();

        subscriptions.add(serverAPI.uploadSelfiePhoto(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadSelfiePhotoResponse -> {
                    user.image_name = uploadSelfiePhotoResponse.image_name;
                    user.image_path = uploadSelfiePhotoResponse.image_path;

                    view.showUploadSuccess(user);
                    view.finishProgressUpload();
                }, throwable -> {
                    view.showUploadImageError();
                    view.hideProgressUpload();
                }));
    }

    /**
     * Fetches the selectable tags, keeps them in tagsList and shows them; a null response leaves
     * the loading UI on screen.
     */
    void loadOnboardingSelfTagging() {
        View view = view();
        if (view != null) {
            view.showLoadingUI();
        }

        subscriptions.add(tagsRepository.getOnboardingSelfTaggingForEditProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onBoardingTagsResponse -> {

                    if (onBoardingTagsResponse != null) {
                        tagsList = onBoardingTagsResponse.results;

                        if (view != null) {
                            view.showContentUiTags(tagsList);
                        }
                    }

                }, error -> {

                    if (view != null) {
                        view.showErrorLoadingUI(error);
                    }
                }));
    }

    /**
     * Sends both selected id lists in one request. On success it clears required_fill_tag on a
     * freshly loaded stored user and saves it before hiding the loading UI.
     */
    void saveTagsList(List<Integer> tagsForSelfTagging, List<Integer> tagSmartsFull) {
        View view = view();
        if (view != null) {
            view.showLoadingUI();
        }

        subscriptions.add(serverAPI.editAssignSelfTagging(new AssignTagRequestForSignUp(tagsForSelfTagging, tagSmartsFull))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    UserDBEntity user = UserDBEntity.get();
                    if (user == null) {
                        return;
                    }
                    user.required_fill_tag = false;
                    user.save();

                    if (view != null) {
                        view.hideLoadingUI();
                    }
                }, error -> {

                    if (view != null) {
                        view.showErrorLoadingUI(error);
                    }
                }));
    }

    /**
     * Prefers a user passed in the launching intent, copied field by field into a new, unsaved
     * UserDBEntity, and falls back to the stored user. Fields that getUserIntent does not copy,
     * such as country, state, city, gender, generation, phone_number, country_code and bio, keep
     * the values a new UserEntity starts with.
     */
    public UserDBEntity getUser() {
        if (getUserIntent() != null) {
            UserEntity userEntity = getUserIntent();
            if (userEntity != null) {

                UserDBEntity user = new UserDBEntity();
                user.user_id = userEntity.user_id;
                user.last_name = userEntity.last_name;
                user.first_name = userEntity.first_name;
                user.image_path = userEntity.image_path;
                user.image_name = userEntity.image_name;
                user.country = userEntity.country;
                user.state = userEntity.state;
                user.city = userEntity.city;
                user.gender = userEntity.gender;
                user.generation = userEntity.generation;
                user.phone = userEntity.phone;
                user.phone_number = userEntity.phone_number;
                user.country_code = userEntity.country_code;
                user.bio = userEntity.bio;
                user.shares = userEntity.shares;
                user.sign_ups = userEntity.sign_ups;
                user.ripples = userEntity.ripples;
                return user;
            }
        }
        return UserDBEntity.get();
    }

    /**
     * Reads the Parceler-wrapped object stored under "arg_user_obj" in the host activity's extras;
     * the view's context must be an Activity. When the key exists it returns a new UserEntity,
     * filled only if the unwrapped object is a UserEntity; it returns null when no view is bound
     * or the key is absent.
     */
    private UserEntity getUserIntent() {
        View view = view();
        if (view != null) {
            Bundle arg = ((Activity) view.getContext()).getIntent().getExtras();
            if (arg != null && arg.containsKey("arg_user_obj")) {

                UserEntity userEntity = new UserEntity();
                Object user = Parcels.unwrap(arg.getParcelable("arg_user_obj"));
                if (user instanceof UserEntity) {
                    UserEntity intentUser = (UserEntity) user;

                    userEntity.user_id = intentUser.user_id;
                    userEntity.last_name = intentUser.last_name;
                    userEntity.first_name = intentUser.first_name;
                    userEntity.image_path = intentUser.image_path;
                    userEntity.image_name = intentUser.image_name;
                    userEntity.phone = intentUser.phone;
                    userEntity.shares = intentUser.shares;
                    userEntity.sign_ups = intentUser.sign_ups;
                    userEntity.ripples = intentUser.ripples;
                }

                return userEntity;
            }
        }
        return null;
    }

    /**
     * Checks a tag code; isMultiple only decides which view callback gets the verified flag. A
     * null response returns before the loading UI is hidden.
     */
    void verifyTagCode(VerifyTagRequest request, boolean isMultiple) {
        View view = view();
        if (view != null) {
            view.showLoadingUI();
        }

        subscriptions.add(serverAPI.verifyTag(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verifyTagResponse -> {

                    if (verifyTagResponse == null) {
                        return;
                    }

                    if (view == null) {
                        return;
                    }
                    view.hideLoadingUI();

                    if (isMultiple) {
                        view.showResultVerifyCodeForMultiple(verifyTagResponse.verified);
                    } else {
                        view.showResultVerifyCodeForNotMultiple(verifyTagResponse.verified);
                    }
                }, error -> {

                    if (view != null) {
                        view.showErrorLoadingUI(error);
                    }
                }));
    }

    /**
     * Also stops any location request that is still in progress.
     */
    @Override
    public void unbindView() {
        super.unbindView();

        if (gps != null) {
            gps.cancelRequest();
        }
    }

    /**
     * Starts a new location request and cancels any earlier tracker first, so only one is active.
     * The callback cancels the tracker after the first fix and then geocodes it.
     */
    public void getLocation() {
        View view = view();
        if (view == null) {
            return;
        }

        view.showLoadingUI();
        if (gps != null) {
            gps.cancelRequest();
        }
        gps = new GPSTracker(view.getContext());
        gps.requestLocation(() -> {
            gps.cancelRequest();
            decodeLocationInThread();
        });
    }

    /**
     * Geocoding runs on a separate thread because Geocoder lookups block. The loading UI and the
     * animation are stopped even when geocoding throws IOException.
     */
    private void decodeLocationInThread() {
        View view = view();
        if (view == null) {
            return;
        }

        Thread thread = new Thread(() -> {

            try {
                decodeLocation(view.getContext(), gps.getLatitude(), gps.getLongitude());
                view.showContentUiLocation(listInfoAddr);
            } catch (IOException e) {
                e.printStackTrace();
            }
            view.hideLoadingUI();
            view.stopLocationAnimation();
        });
        thread.start();
    }

    /**
     * Uses only the first address found for the coordinates. The address list is cleared only when
     * at least one part is non-empty; the three parts, which may be null, are then written to the
     * stored user, saved, and appended in the order country, state, city.
     */
    private void decodeLocation(Context mContext, double latitude, double longitude) throws IOException {

        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        // No address known for this position
        if (addresses == null || addresses.isEmpty()) {
            return;
        }

        String city = addresses.get(0).getLocality();
        String state = addresses.get(0).getAdminArea();
        String country = addresses.get(0).getCountryName();

        if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(state) || !TextUtils.isEmpty(country)) {
            listInfoAddr.clear();
        }

        user.city = city;
        user.state = state;
        user.country = country;
        user.save();
        listInfoAddr.add(country);
        listInfoAddr.add(state);
        listInfoAddr.add(city);
    }

    /**
     * Callbacks the screen implements. The presenter checks for a bound view before starting an
     * operation, and most async callbacks reuse the view captured at that point.
     */
    public interface View extends MvpView {
        void showUserDetails(UserDBEntity user);

        void showLoadingSaveUserDetail();

        void showSaveUserDetailsSuccessful();

        void showSaveUserDetailErrors();

        /**
         * callingCode is the array to list, countryPosition the index to preselect, and
         * countryCode the cached list the array came from.
         */
        void showPhones(String[] callingCode, int countryPosition, ArrayList<String> countryCode);

        void initProgress();

        void showProgressUpload(int progress);

        void updateProgress(int percent);

        void finishProgressUpload();

        void hideProgressUpload();

        void showUploadSuccess(UserDBEntity user);

        void showUploadImageError();

        void setResult();

        void changeUserEnv();

        void showLoadingUI();

        void hideLoadingUI();

        void showContentUiTags(List<TagForSignUp> tagsList);

        void showErrorLoadingUI(Throwable error);

        void showResultVerifyCodeForMultiple(boolean verified);

        void showResultVerifyCodeForNotMultiple(boolean verified);

        void updateLocationTags();

        void showContentUiLocation(List<String> listInfoAddr);

        void stopLocationAnimation();
    }
}
