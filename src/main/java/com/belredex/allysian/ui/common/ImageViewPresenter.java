/*
 * Runs report and delete requests for a shown image through the two repositories, and turns each
 * outcome into a View callback or an error toast. Each request is subscribed on the io scheduler
 * and observed on the Android main thread, and its Subscription goes into the inherited
 * subscriptions collection. getUser builds the user to display from the launching Activity's
 * "arg_user_obj" extra. When that extra cannot be read, it falls back to UserDBEntity.get().
 */
package com.belredex.allysian.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.ImageHighlightReponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.card.CardDetailsActivity;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ImageViewPresenter extends Presenter<ImageViewPresenter.View> {

    private UserActivitiesRepository userActivitiesRepository;
    private UserProfileRepository userProfileRepository;

    ImageViewPresenter(UserActivitiesRepository userActivitiesRepository, UserProfileRepository userProfileRepository) {
        this.userActivitiesRepository = userActivitiesRepository;
        this.userProfileRepository = userProfileRepository;
    }

    /**
     * Passes userId and imageId straight to the repository. On success the AvatarHighlightReponse
     * goes to the view. On any error a short toast with the report-error string is shown instead.
     */
    void reportUserImageUpload(String userId, String imageId) {
        // The view is read once, before subscribing, and the lambdas use this snapshot. A request
        // made while no view is bound completes without any visible result.
        final ImageViewPresenter.View view = view();
        Subscription subscription = userProfileRepository.reportUserImageUpload(userId, imageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reponse -> {
                    if (view != null) {
                        view.showFlagContentSuccessAvatarHighlight(reponse);
                    }
                }, e -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The success callback depends on the static CardDetailsActivity.contentReport, which is read
     * when the response arrives, not when the call is made. "user_highlight" passes the response
     * to showFlagContentSuccessImageHighlight. Any other value, for example "selfie", calls
     * showFlagContentSuccessSelfie and discards the response.
     */
    public void reportActivity(String contactId, String activityId) {
        final ImageViewPresenter.View view = view();
        Subscription subscription = userActivitiesRepository.reportActivity(contactId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reponse -> {
                            if (view != null)  {
                                if (CardDetailsActivity.contentReport.equals("user_highlight")) {
                                    view.showFlagContentSuccessImageHighlight(reponse);
                                } else {
                                    view.showFlagContentSuccessSelfie();
                                }

                            }
                        },
                        e -> {
                            if (view != null) {
                                Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                            }
                        });
        subscriptions.add(subscription);
    }

    /**
     * Success only signals the view, and the response body is not used. On failure, the
     * delete-error message is resolved to a String through the view's context and then shown as a
     * toast.
     */
    void deleteActivity(String contactId, String activityId) {
        final ImageViewPresenter.View view = view();
        Subscription subscription = userActivitiesRepository.deleteActivity(contactId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reponse -> {
                            if (view != null) {
                                view.showDeleteContentSuccess();
                            }
                        },
                        e -> {
                            if (view != null) {
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show();
                            }
                        });
        subscriptions.add(subscription);
    }

    /**
     * getContext, inherited from MvpView, must return an Activity. getUserIntent casts it to read
     * the launching intent, and the toasts use it as their context.
     */
    public interface View extends MvpView {
        void showErrorCommentUi(Throwable error);
        void showDeleteContentSuccess();
        void showFlagContentSuccessSelfie();
        void showFlagContentSuccessImageHighlight(ImageHighlightReponse imageHighlightReponse);
        void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse avatarHighlightReponse);
    }

    /*
     * Extracted data from input to show on UI
     * */
    public UserDBEntity getUser() {
        // getUserIntent runs twice, and each call unwraps the extras again and builds a new
        // UserEntity. The second result is the one copied. The method falls through to the stored
        // user only when that result is null.
        if (getUserIntent() != null) {
            UserEntity userEntity = getUserIntent();
            UserDBEntity userDBEntity;
            if (userEntity != null) {
                userDBEntity = new UserDBEntity();
                userDBEntity.user_id = userEntity.user_id;
                userDBEntity.last_name = userEntity.last_name;
                userDBEntity.first_name = userEntity.first_name;
                userDBEntity.image_path = userEntity.image_path;
                userDBEntity.image_name = userEntity.image_name;
                // getUserIntent fills country, state, city, gender and generation from the passed
                // user, so these carry the passed user's values.
                userDBEntity.country = userEntity.country;
                userDBEntity.state = userEntity.state;
                userDBEntity.city = userEntity.city;
                userDBEntity.gender = userEntity.gender;
                userDBEntity.generation = userEntity.generation;
                userDBEntity.phone = userEntity.phone;
                userDBEntity.shares = userEntity.shares;
                userDBEntity.sign_ups = userEntity.sign_ups;
                userDBEntity.ripples = userEntity.ripples;
                return userDBEntity;
            }
        }
        // Reached when no view is bound, the intent has no extras, or the extras lack
        // "arg_user_obj".
        return UserDBEntity.get();
    }

    /**
     * Returns null only when the view, the extras or the key is missing. If the key exists but
     * unwraps to something other than a UserEntity, an empty UserEntity is still returned. getUser
     * then copies default field values instead of falling back to UserDBEntity.get().
     */
    private UserEntity getUserIntent() {
        View view = view();
        if (view != null) {
            Bundle bundle = ((Activity) view.getContext()).getIntent().getExtras();
            if (bundle != null && bundle.containsKey("arg_user_obj")) {
                UserEntity user = new UserEntity();
                // Parceler's unwrap returns the object that was wrapped into the Parcelable. The
                // instanceof check guards against another type stored under the same key.
                Object object = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
                if (object instanceof UserEntity) {
                    UserEntity userObj = (UserEntity) object;
                    user.user_id = userObj.user_id;
                    user.last_name = userObj.last_name;
                    user.first_name = userObj.first_name;
                    user.image_path = userObj.image_path;
                    user.image_name = userObj.image_name;
                    user.country = userObj.country;
                    user.state = userObj.state;
                    user.city = userObj.city;
                    user.gender = userObj.gender;
                    user.generation = userObj.generation;
                    user.phone = userObj.phone;
                    user.shares = userObj.shares;
                    user.sign_ups = userObj.sign_ups;
                    user.ripples = userObj.ripples;
                }

                return user;
            }
        }
        return null;
    }
}
