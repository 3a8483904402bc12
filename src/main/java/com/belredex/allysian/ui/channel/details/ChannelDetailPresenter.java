/*
 * Drives the channel detail screen. It reads the channel id from the launching activity's extras,
 * loads the channel and its posts through ChannelRepository on the IO scheduler, and hands the
 * results back to the bound View on the main thread. getIntentData has to run first, because every
 * request depends on channelId. The follow and post-open actions read the channel that
 * getChannelDetail caches. Follow state lives on that cached ChannelDetail and is changed in place
 * after each follow or unsubscribe response. The accumulated post list is kept so that a row
 * position from the View maps back to a post id.
 */
package com.belredex.allysian.ui.channel.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each method reads view() once at entry, and its callbacks use that captured reference. A null
 * check inside a callback therefore reflects whether a view was bound when the request started,
 * not when it finished.
 */
class ChannelDetailPresenter extends Presenter<ChannelDetailPresenter.View> {

    private ChannelRepository channelRepository;

    /**
     * Null until getIntentData finds the "channelid" extra. Most request methods return early
     * while it is empty, but getChannelDetail parses it directly.
     */
    private String channelId;
    private TaskRepository taskRepository;
    /**
     * Published posts accumulated across pages: page 1 replaces the list and later pages append to
     * it. openChannelPostDetail indexes this list by row position.
     */
    private List<Post2> posts;
    private List<Post2> chanelPosts;
    /**
     * The last ChannelDetail returned by getChannelDetail. Its followed, subscribed and
     * follower_count fields are updated in place, and the same object is passed back to the View.
     */
    private ChannelDetail channel;
    private int currentPage;

    ChannelDetailPresenter(TaskRepository taskRepository, ChannelRepository channelRepository) {
        this.taskRepository = taskRepository;
        this.channelRepository = channelRepository;
    }

    /**
     * Casts the view's context to Activity, so the View must be backed by an Activity. channelId
     * is left unchanged when the intent has no extras or no "channelid" key.
     */
    public void getIntentData() {
        View view = view();
        if (view != null) {
            Bundle extras = ((Activity) view.getContext()).getIntent().getExtras();
            if (extras != null && extras.containsKey("channelid")) {
                this.channelId = extras.getString("channelid");
            }
        }
    }

    void getChannelDetail() {
        View view = view();
        // The offline check only runs when a view is bound; with no view, the request is still
        // sent.
        if (view != null && !CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        // Integer.valueOf throws NumberFormatException for a null or non-numeric id, before
        // anything is subscribed.
        channelRepository.getChannelDetails(Integer.valueOf(channelId))
                .doOnSubscribe(() -> {
                    if (view != null) view.showLoadingContentUi();
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                channel -> {
                    this.channel = channel;
                    if (view != null) {
                        view.showContentUi(channel);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showChannelDetailFail();
                    }
                }
        );
    }

    /**
     * Free channel (empty price, or a price that parses to 0): sends the follow request directly.
     * Paid and not followed: the View shows a priced confirmation instead. Paid and followed:
     * sends the follow request again if not subscribed, otherwise unsubscribes. Example: price
     * "4.99", followed=true, subscribed=true goes to channelUnsubscribed. Float.parseFloat throws
     * on a non-numeric price.
     */
    void onFollowClicked() {
        if (TextUtils.isEmpty(channel.price) || Float.parseFloat(channel.price) == 0) {
            callUserFollowsPost();
        } else {
            if (!channel.followed) {
                //Show confirm dialog and when click confirm button excute callUserFollowsPost
                View view = view();
                if (view != null) {
                    view.showDialogConfirmWithPriceUi(channel);
                }
            } else {
                if (!channel.subscribed) {
                    callUserFollowsPost();
                } else {
                    channelUnsubscribed();
                }
            }
        }
    }

    /**
     * Needs the user environment id from WhiteLabelSettingActivity's static presenter. If that
     * presenter, its user env or the id is missing, nothing happens and no loading UI is shown.
     */
    private void channelUnsubscribed() {
        View view = view();
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null &&
                WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUserEnv() != null) {
            String userEnvId = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUserEnv().user_env_id;
            if (!TextUtils.isEmpty(userEnvId)) {
                if (view != null) view.showLoadingHeaderChannelFollowUi();
                channelRepository.channelUnsubscribed(channel.id, channel.id, userEnvId)
                        .subscribe(response -> {
                            // Only subscribed is cleared; followed and follower_count keep their
                            // values.
                            channel.subscribed = false;
                            if (view != null) view.showHeaderChannelFollowUi(channel);
                        }, throwable -> {
                            if (view != null) view.showErrorHeaderChannelFollowUi();
                        });
            }
        }
    }

    /**
     * The server's following flag in the response becomes the new state, so this same call serves
     * both follow and unfollow.
     */
    void callUserFollowsPost() {
        View view = view();
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        if (view != null) view.showLoadingHeaderChannelFollowUi();
        channelRepository.callUserFollowsPost(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postFollowingResponse -> {
                    // A "followChannel" activity is recorded whenever the response says following,
                    // even if success is false and even if no view was bound.
                    if (postFollowingResponse != null && postFollowingResponse.following) {
                        createActivities(String.valueOf(channel.id));
                    }
                    // With no view captured, the cached channel is not updated either.
                    if (view == null) {
                        return;
                    }
                    if (postFollowingResponse == null || !postFollowingResponse.success) {
                        view.showErrorHeaderChannelFollowUi();
                    } else {
                        if (postFollowingResponse.success) {
                            // Example: follower_count 10 with following=true gives followed=true
                            // and 11; with following=false it gives followed=false and 9.
                            channel.followed = postFollowingResponse.following;
                            if (channel.followed) {
                                channel.follower_count++;
                            } else {
                                channel.follower_count--;
                            }
                            view.showHeaderChannelFollowUi(channel);
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), R.string.message_error_channel_follow, Toast.LENGTH_SHORT).show();
                        view.showErrorHeaderChannelFollowUi();
                    }
                });
    }

    void callGetChannelPost(int page) {
        View view = view();
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        // The spinner is shown only when the cached channel carries no embedded posts, which
        // includes the case where getChannelDetail has not returned yet.
        if ((channel == null || channel.posts == null || channel.posts.size() == 0) && view != null) {
            view.showLoadingChannelPostUi();
        }
        channelRepository.callChannelPost(channelId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model != null) {
                        // Page 1 builds a fresh list; any later page is appended to the list built
                        // here.
                        if (page == 1) {
                            posts = getPublishedPosts(model.results);
                        } else {
                            posts.addAll(getPublishedPosts(model.results));
                        }
                        // More pages exist when the response carries a next value. count is
                        // forwarded as the total number of items.
                        boolean isNext = model.next != null;
                        if (view != null) {
                            view.showChannelPostUi(posts, model.count, isNext);
                        }
                    } else {
                        if (view != null) view.showErrorChannelPostUi();
                    }
                }, throwable -> {
                    if (view != null) view.showErrorChannelPostUi();
                });
    }

    /**
     * Reports that the channel was opened, but only once getChannelDetail has cached a channel.
     * Both the response and any error are ignored.
     */
    void updateOpenStatusChannel() {
        if (channel != null && !TextUtils.isEmpty(channelId)) {
            channelRepository.updateOpenStatusChannel(channelId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateOpenStatusResponse -> {
                        // do nothing
                    }, throwable -> {

                    });
        }
    }

    /**
     * Records a "followChannel" activity for the locally stored user, with the channel id as data.
     * It is skipped when no user is stored, and failures only print a stack trace.
     */
    private void createActivities(String channelId) {
        List<String> verbs = new ArrayList<>();
        verbs.add("followChannel");
        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        data.channelId = channelId;
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) {
            return;
        }
        taskRepository.createActivity(userDBEntity.user_id, new CreateActivityRequest(verbs, data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createActivityResponse -> {

                }, Throwable::printStackTrace);

    }

    /**
     * requireNonNull throws if no view is bound. Paid and not followed: shows a confirm dialog
     * whose subscribe button starts the follow request, with no navigation. Paid and followed:
     * opens the post. Free with position >= 0: opens the post. Example: price "0" and position 3
     * opens posts.get(3).
     */
    void openChannelPostDetail(int position) {
        Context context = Objects.requireNonNull(view()).getContext();
        if (channel == null) {
            return;
        }

        if (!TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) > 0 && !channel.followed) {
            Dialog dialog = DialogFactory.createConfirmDialog(context, context.getString(R.string.confirmSubmission),
                    context.getString(R.string.confirm_subscribe),
                    context.getString(R.string.cancel),
                    context.getString(R.string.subscribe)
            );
            dialog.show();
            dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v1 -> {
                dialog.dismiss();
                callUserFollowsPost();
            });
        } else if (channel.followed && !TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) > 0) {
            Navigator.openChannelPostDetail(context, String.valueOf(channel.id), posts.get(position).id, channel.title);
        } else if ((TextUtils.isEmpty(channel.price) ||
                Float.parseFloat(channel.price) == 0) && position >= 0) {
            // Free Channel
            Navigator.openChannelPostDetail(context, String.valueOf(channel.id), posts.get(position).id, channel.title);
        }
    }

    /**
     * Returns a new list holding only the is_published posts, in their original order. Null or
     * empty input gives an empty list, never null.
     */
    private List<Post2> getPublishedPosts(List<Post2> posts) {
        List<Post2> appPosts = new ArrayList<>();
        if (posts != null && posts.size() > 0) {
            for (Post2 post : posts) {
                if (post.is_published) {
                    appPosts.add(post);
                }
            }
        }
        return appPosts;
    }

    /**
     * showDialogConfirmWithPriceUi is expected to call callUserFollowsPost when the user confirms;
     * the presenter itself does not follow in that branch.
     */
    interface View extends MvpView {

        void showContentUi(ChannelDetail result);

        void showLoadingContentUi();

        void showChannelDetailFail();

        void showHeaderChannelFollowUi(ChannelDetail channel);

        void showLoadingHeaderChannelFollowUi();

        void showErrorHeaderChannelFollowUi();

        void showChannelPostUi(List<Post2> posts, int totalItems, boolean hasNext);

        void showLoadingChannelPostUi();

        void showErrorChannelPostUi();

        void showDialogConfirmWithPriceUi(ChannelDetail channel);
    }
}
