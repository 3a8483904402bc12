/*
 * Sends the user's new tag selection to the server and, once it is accepted, drives the follow-up
 * work: the view refreshes its environment, the user profile is fetched again and broadcast, and
 * the stored tag lists are rebuilt. Network calls run on the Rx io scheduler. Results for the
 * request and for the profile refresh come back on the main thread, while the tag syncs stay off
 * it. The view is the ChangeEcosystemsView bound by the activity, and updateInfoUser also treats
 * it as a Context.
 */
package com.belredex.allysian.ui.user.change_ecosystems;

import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class ChangeEcosystemsPresenter extends Presenter<ChangeEcosystemsView> {

    private ServerAPI serverAPI;

    ChangeEcosystemsPresenter() {
        serverAPI = Dependencies.getServerAPI();
    }

    void editAssignSelfTagging(List<Integer> ids, List<Integer> group_ids) {
        // The view is read once here and captured by both callbacks. Their null checks therefore
        // reflect whether a view was bound when the request started, not when it finished.
        ChangeEcosystemsView view = this.view();
        if (null != view) {
            view.showLoadingTagsUI();
        }

        AltazoManager.getInstance().sendAnalytics("Usage",
                "Change Experience", "Started");

        subscriptions.add(
                serverAPI.editAssignSelfTagging(new AssignTagRequestForSignUp(ids, group_ids))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            AltazoManager.getInstance().sendAnalytics("Usage",
                                    "Change Experience", "Ended");

                            if (null != view) {
                                // These steps run in this order. An exception in any of them is
                                // printed and skips the rest, and it does not reach the error
                                // callback below.
                                try {
                                    view.hideLoadingTagsUI();
                                    view.updateUserEnv();
                                    updateInfoUser();
                                    syncTags();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, (Throwable throwable) -> {
                            if (null != view) {
                                view.showErrorLoadingUI(throwable);
                            }
                        })
        );
    }

    private void syncTags() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        // Without a stored user there is no id to fetch tags for, so nothing is reset.
        if (null == userDBEntity) {
            return;
        }

        String user_id = userDBEntity.user_id;
        TagsDataRepository dataRepository = new TagsDataRepository(Dependencies.getServerAPI());
        // Stored tag data is reset before the three fetches refill it. The fetches run
        // independently, are not added to subscriptions, deliver on the io thread and only log the
        // returned count.
        dataRepository.resetAllData();

        dataRepository.getBehaviorTags(user_id)
                .subscribeOn(Schedulers.io())
                .subscribe(tagResponse -> {
                    if (null != tagResponse) {
                        Timber.e("getBehaviorTags ----> " + tagResponse.count);
                    }
                }, Throwable::printStackTrace);
        dataRepository.getIdentityTags(user_id)
                .subscribeOn(Schedulers.io())
                .subscribe(tagResponse -> {
                    if (null != tagResponse) {
                        Timber.e("getIdentityTags ----> " + tagResponse.count);
                    }
                }, Throwable::printStackTrace);
        dataRepository.getLocalTags(user_id)
                .subscribeOn(Schedulers.io())
                .subscribe(tagResponse -> {
                    if (null != tagResponse) {
                        Timber.e("getLocalTags ----> " + tagResponse.count);
                    }
                }, Throwable::printStackTrace);
    }

    private void updateInfoUser(){
        // The fetched user is parsed by DataMapper, then the update broadcast is sent through the
        // view cast to Context, which requires the bound view to be a Context. The broadcast is
        // skipped if no view is bound when the result arrives.
        subscriptions.add(
                serverAPI.getUser(null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> {
                            DataMapper.parseLoginAndSignUp(user);
                            Intent mIntent = new Intent();
                            mIntent.setAction("com.belredex.allysian.update.info.user");
                            if (null != view()){
                                ((Context)view()).sendBroadcast(mIntent);
                            }
                        }, Throwable::printStackTrace)
        );
    }
}
