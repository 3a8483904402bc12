/*
 * Loads the full leaderboard for one ranking period and pushes it to a bound detail view. loadData
 * cancels any earlier request. It then zips the current user's own rank with the top 20 users on
 * an IO thread and delivers the assembled card on the main thread. The current user is marked
 * inside the list and renamed to the R.string.you text, or is attached as a separate row when
 * absent from the list. Results reach a view only after bindView; unbindView cancels the request
 * and drops the view.
 */
package com.belredex.allysian.ui.rankings.presenter;

import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UserPerformance;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.interactor.leaderboard.TopUsersInteractor;
import com.belredex.allysian.ui.rankings.mapper.RankingMapper;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;
import com.belredex.allysian.ui.rankings.view.IRankingDetailView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankingsDetailsPresenter implements IRankingsDetailPresenter<IRankingDetailView> {

    private IRankingDetailView view;
    private TopUsersInteractor interactor;
    private WhiteLabelDataRepository wlRepository;
    /**
     * This is the single in-flight request. It is replaced on each loadData and cancelled on
     * unbind, so a stale result cannot reach the view.
     */
    private Subscription rankingSubscription;

    /**
     * Read when the separate current-user row is built, to decide whether its place is hidden.
     */
    private UserDBEntity userDBEntity;

    public RankingsDetailsPresenter() {
        ServerAPI serverAPI = Dependencies.getServerAPI();
        interactor = new TopUsersInteractor(serverAPI);
    }

    /**
     * A card passed in is shown at once as a placeholder; the zip then fills that same instance in
     * place and shows it again. A null tag list becomes empty. On error the trace is only printed
     * and the progress hidden, so whatever was displayed stays.
     */
    @Override
    public void loadData(String period, List<Integer> tags, String tagOperator, RankingItemModel rankingItemModel, int statisticType) {
        if (view != null) {
            view.showProgressLoading();
        }

        if (rankingItemModel != null && view != null) {
            view.displayData(rankingItemModel);
        }

        // Cancelling first keeps a slower earlier request from overwriting the result of a later
        // one.
        if (rankingSubscription != null && !rankingSubscription.isUnsubscribed()) {
            rankingSubscription.unsubscribe();
        }

        if (tags == null) {
            tags =  new ArrayList<>();
        }

        rankingSubscription = buildRankingObservable(rankingItemModel, period, tags, tagOperator, statisticType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (view != null) {
                        view.displayData(model);
                        view.hideProgressLoading();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.hideProgressLoading();
                    }
                });
    }

    @Override
    public void bindView(IRankingDetailView view) {
        this.view = view;

        // The user record is read on each bind, so the admin check reflects the user stored at
        // bind time.
        this.userDBEntity = UserDBEntity.get();
    }

    @Override
    public void unbindView() {
        if (rankingSubscription != null && !rankingSubscription.isUnsubscribed()) {
            rankingSubscription.unsubscribe();
        }

        this.view = null;
    }

    /**
     * Requests page 1 with 20 users for the given period, tags and statistic. The rankings stream
     * defaults to an empty list, so zip still has an item to pair with the current user's rank
     * when nobody is ranked.
     */
    private Observable<RankingItemModel> buildRankingObservable(RankingItemModel itemModel, String period, List<Integer> tags, String tagOperator, int statisticType) {
        TopUsersInteractor.TopUsersParams params = interactor.new TopUsersParams();
        params.limit = 20;
        params.page = 1;
        params.period = period;
        params.tags = tags;
        params.tagOperator = tagOperator;
        params.statisticType = statisticType;

        Observable<UserPerformance> currentUserObservable = interactor.currentUserRankObservable(params);
        Observable<List<UserEntity>> newRankingsObservable = interactor.buildObservable(params).defaultIfEmpty(new ArrayList<>());
        return Observable.zip(currentUserObservable, newRankingsObservable, (currentUserPerf, usersModel) -> {
            RankingItemModel rankingItemModel = itemModel;
            if (rankingItemModel == null) {
                rankingItemModel = RankingMapper.rankingModelForPeriod(period);
            }

            List<RankingUser> rankingUsers = new ArrayList<>();

            boolean currentUserInTop = false;
            int index = 0;
            for (UserEntity userEntity : usersModel) {
                // Pre-increment gives 1-based places, so the first user is place 1 and the first
                // three get two-line names.
                RankingUser rankingUser = RankingMapper.mapUser(userEntity, ++index);
                rankingUser.currentUser = currentUserPerf != null && !TextUtils.isEmpty(currentUserPerf.getUserId()) && currentUserPerf.getUserId().equals(rankingUser.userId);
                // The field is copied to a local because this runs on an IO thread while
                // unbindView may clear it on the main thread. With no bound view, the name stays
                // unchanged.
                IRankingDetailView boundView = view;
                if (rankingUser.currentUser && boundView != null) {
                    rankingUser.fullName = boundView.getContext().getString(R.string.you);
                }

                // Once any row matches the current user, the flag stays true for the rest of the
                // loop.
                if (!currentUserInTop) {
                    currentUserInTop = rankingUser.currentUser;
                }
                rankingUsers.add(rankingUser);
            }

            // A separate current-user row is set only when the user is absent from the list.
            // Otherwise any earlier current-user row on the given model is cleared.
            if (!currentUserInTop) {
                RankingUser currentRankingUser = null;
                if (currentUserPerf != null && !TextUtils.isEmpty(currentUserPerf.getUserId())) {
                    currentRankingUser = RankingMapper.mapUser(currentUserPerf);
                }

                if (currentRankingUser != null) {
                    // The place is hidden only when the stored user is an admin; a missing record
                    // counts as not admin.
                    currentRankingUser.hideRankingPlace = userDBEntity != null && userDBEntity.isAdmin();
                }

                rankingItemModel.setCurrentUser(currentRankingUser);
            } else {
                rankingItemModel.setCurrentUser(null);
            }

            rankingItemModel.setRankingUsers(rankingUsers);

            return rankingItemModel;
        });
    }
}
