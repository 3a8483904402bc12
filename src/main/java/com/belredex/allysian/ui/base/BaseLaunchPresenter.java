/*
 * Presenter for launch-time checks that run on the io scheduler and deliver on the Android main
 * thread. callModuleStreak sends the stored user's id to the repository and ignores both the
 * result and any error, doing nothing when no user row is stored. callSuspendedStatus asks the
 * server about the current tenant and opens the suspension screen when the answer says it is
 * suspended.
 */
package com.belredex.allysian.ui.base;

import android.content.Context;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.ui.SuspendingActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class BaseLaunchPresenter extends Presenter<BaseLaunchPresenter.View> {

    private UserProfileRepository userProfileRepository;


    BaseLaunchPresenter(UserProfileRepository userProfileRepository) {
        this.userProfileRepository = userProfileRepository;
    }

    void callModuleStreak() {

        UserDBEntity userDB = UserDBEntity.get();
        if (userDB != null) {
            userProfileRepository.callModuleStreak(userDB.user_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(e -> {
                    }, error -> {
                    });
        }
    }

    public void callSuspendedStatus(Context context) {

        // Errors are only printed, so the app goes on without the suspension check.
        Dependencies.getServerAPI().getSuspendedStatus(ProductFactory.getInstance(context).getTenantName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(alive -> {
                    if (alive.getIs_suspended()) {
                        // The lambda keeps the launching context until the call completes or
                        // fails, and starts the screen from it.
                        SuspendingActivity.start(context,
                                alive.getClient_admin());
                    }
                }, Throwable::printStackTrace);

    }

    public interface View extends MvpView {
    }

}
