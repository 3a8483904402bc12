/*
 * Loads the data for one training tab: the posts of a tier, or the tiers of a level.
 * callTrainingTier first shows the stored published posts of the tier found by hashkey. It then
 * fetches that tier on an IO thread, merges its posts into the local tier through DataMapper and
 * shows the refreshed posts on the main thread. callGetTrainingLevels refetches all levels, reads
 * them back sorted and hands the selected level's tiers to the view. Each request's Subscription
 * is added to the base presenter's subscriptions.
 */
package com.belredex.allysian.ui.training;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TrainingFragmentPresenter extends Presenter<TrainingFragmentPresenter.View> {

    /**
     * The view also implements OnRefreshListener, so it handles swipe refresh. hideRefreshLoading
     * ends that refresh after every response or error.
     */
    interface View extends MvpView, SwipeRefreshLayout.OnRefreshListener {
        void showContentTabLayoutTierUi(List<Tier> tiers);

        void showContentTabLayoutPostUi(List<TPost> posts);

        void showUi(int uiId);

        void hideRefreshLoading();

        void showErrorUi(Throwable throwable);
    }

    private TrainingRepository trainingRepository;

    private Tier selectedTier;

    TrainingFragmentPresenter(TrainingRepository trainingRepository) {
        this.trainingRepository = trainingRepository;
    }

    /**
     * pulled only affects the empty case: the loading indicator is shown when nothing is stored,
     * unless pulled is true. A tier for hashkey is expected to exist locally, since its posts are
     * read without a null check.
     */
    void callTrainingTier(String levelId, String tierId, String hashkey, boolean pulled) {
        TrainingFragmentPresenter.View v = view();
        if (v == null) {
            return;
        }

        selectedTier = Tier.getByHasKey(hashkey);
        List<TPost> posts = getPublishedPostsFromTier(selectedTier);
        if (posts.size() < 1) {
            if (!pulled) {
                v.showUi(R.id.training_loading);
            }
        } else {
            v.showUi(R.id.rvTraining);
            v.showContentTabLayoutPostUi(posts);
        }

        Subscription subscription = trainingRepository.callTrainingTier(levelId, tierId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responses -> {
                    // Only the first response's posts are merged into the tier. The tier is looked
                    // up again so the view gets the posts stored after parsing.
                    if (responses != null) {
                        selectedTier = Tier.getByHasKey(hashkey);
                        DataMapper.parseTrainingPosts(responses.get(0).posts, selectedTier);
                    }
                    v.showUi(R.id.rvTraining);
                    v.hideRefreshLoading();
                    v.showContentTabLayoutPostUi(getPublishedPostsFromTier(selectedTier));
                }, throwable -> {
                    // posts is the stored list from before the request. The error screen replaces
                    // the list only when nothing was shown; otherwise the stored posts stay
                    // visible and only the error is reported.
                    if (posts.size() < 1) {
                        v.showUi(R.id.errorUiView);
                    }
                    v.hideRefreshLoading();
                    v.showErrorUi(throwable);
                    throwable.printStackTrace();
                });
        subscriptions.add(subscription);
    }

    void callGetTrainingLevels(int tabPosition) {
        TrainingFragmentPresenter.View v = view();
        // When offline, a toast is shown and no request is made; hideRefreshLoading is not called
        // on this path.
        if (v != null && !CommonUtils.isNetworkOnline(v.getContext())) {
            Toast.makeText(v.getContext(), v.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        Subscription subscription = trainingRepository.callTrainings()
                .map(trainingResponse -> {
                    DataMapper.parseTrainingLevel(trainingResponse.levels);
                    List<TLevel> tLevels = TLevel.all();
                    Collections.sort(tLevels);
                    return tLevels;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tLevels -> {
                    if (v != null) {
                        v.hideRefreshLoading();
                        // Passes all tiers of the level, published or not; tabPosition must be
                        // below the number of levels.
                        v.showContentTabLayoutTierUi(tLevels.get(tabPosition).tiers());
                    }
                }, throwable -> {
                    if (v != null) {
                        v.hideRefreshLoading();
                        v.showErrorUi(throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    @Deprecated
    public void callTrainingTierLocal(int tabPosition) {
        TrainingFragmentPresenter.View v = view();
        List<TLevel> tLevels = TLevel.all();
        List<Tier> tiers = tLevels.get(tabPosition).tiers();
        if (v != null) {
            v.showUi(R.id.rvTraining);
            v.showContentTabLayoutTierUi(getPublishedTier(tiers));
            v.hideRefreshLoading();
        }
    }

    @Deprecated
    private List<TPost> getPublishedPostsFromTier(Tier tier) {
        List<TPost> posts = new ArrayList<>();
        List<TPost> tPosts = tier.posts();
        if (tPosts.size() > 0) {
            for (TPost tPost : tPosts) {
                if (tPost.isPublished) {
                    posts.add(tPost);
                }
            }
        }
        return posts;
    }

    @Deprecated
    private List<Tier> getPublishedTier(List<Tier> tiers) {
        List<Tier> publishedTiers = new ArrayList<>();
        if (tiers != null && tiers.size() > 0) {
            for (Tier tier : tiers) {
                if (tier.isPublished) {
                    publishedTiers.add(tier);
                }
            }
        }
        return publishedTiers;
    }
}
