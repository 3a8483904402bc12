/*
 * Sends the user's selected tag and group ids to the server and reports the outcome to the bound
 * view through onUpdateFinish. The API comes from Dependencies when the presenter is constructed.
 */
package com.belredex.allysian.presentation.auth;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UpdateTagAfterLoginPresenter extends Presenter<UpdateTagAfterLoginPresenter.View> {

    public interface View extends MvpView {

        void showContentUi(List<Tags> tagsList);

        void onUpdateFinish(boolean isSuccess);
    }

    private ServerAPI serverAPI;

    public UpdateTagAfterLoginPresenter() {
        serverAPI = Dependencies.getServerAPI();
    }


    public void assignSelfTagging(List<Integer> tagIds, List<Integer> groupIds) {
        // The view is read once, when the call starts. If nothing is bound, the request is still
        // sent, but neither outcome reaches the screen.
        final View view = this.view();

        // The request runs on the io scheduler and its result is delivered on the main thread.
        subscriptions.add(serverAPI.assignSelfTagging(new AssignTagRequestForSignUp(tagIds, groupIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                            if (null != view) view.onUpdateFinish(true);
                        },
                        throwable -> {
                            if (null != view) view.onUpdateFinish(false);
                        }));
    }
}
