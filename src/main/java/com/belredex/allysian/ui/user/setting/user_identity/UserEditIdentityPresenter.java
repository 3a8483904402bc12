/*
 * Sends the edited tag selection to the server for UserEditIdentityActivity. Before the call it
 * shows the loading state. On success it sets RESULT_OK on the hosting activity and finishes it;
 * on failure it passes the error to the view. The subscription joins the inherited subscriptions
 * collection.
 */
package com.belredex.allysian.ui.user.setting.user_identity;

import android.app.Activity;
import android.util.Log;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UserEditIdentityPresenter extends Presenter<UserEditIdentityView> {
    private ServerAPI serverAPI;

    public UserEditIdentityPresenter() {
        serverAPI = Dependencies.getServerAPI();
    }

    public void editAssignSelfTagging(List<Integer> tag_ids, List<Integer> listGroupId){
        // The view is read once here, and both callbacks use this captured reference rather than
        // reading it again.
        UserEditIdentityView view = view();
        if (view != null) {
            view.showLoadingTagsUI();
        }
        // The request runs on the IO scheduler and results arrive on the main thread, since both
        // callbacks touch the UI.
        subscriptions.add(this.serverAPI.editAssignSelfTagging(new AssignTagRequestForSignUp(tag_ids, listGroupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (view != null) {
                                // Success relies on the view being an Activity; the loading state
                                // is not hidden because the screen closes.
                                Activity activity = ((Activity) view);
                                try {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }catch (Exception e){
                                    Log.d("TAG", "getTags: " +e.toString());
                                }
                            }
                        },
                        throwable -> {
                            if (view != null) {
                                // The view's error handler hides the progress bar.
                                view.showErrorLoadingUI(throwable);
                            }
                        }));
    }
}
