/*
 * Queries ServerAPI for top-ranked users and for the current user's own performance. Both queries
 * are driven by one TopUsersParams that holds paging, period, the tag filter and the statistic
 * type. The list query drops unusable entries before emitting a single list.
 */
package com.belredex.allysian.domain.interactor.leaderboard;

import android.text.TextUtils;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UserPerformance;
import com.belredex.allysian.data.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TopUsersInteractor {

    private ServerAPI serverAPI;

    public TopUsersInteractor(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    public Observable<List<UserEntity>> buildObservable(TopUsersParams params) {
        // A statisticType of 0 or less is sent as null, so 0 is sent as null while 3 is sent as 3.
        // A null response yields an empty list. Otherwise, entries that are null, blocked, or
        // missing a first or last name are removed.
        return serverAPI.getTopUsers(params.limit, params.page, params.period, params.tags, params.tagOperator,
                params.statisticType > 0 ? params.statisticType : null)
                .flatMap(response -> response != null ?
                        Observable.from(response.results)
                                .filter(entity -> entity != null && !entity.is_blocked && !TextUtils.isEmpty(entity.first_name) && !TextUtils.isEmpty(entity.last_name)).toList()
                        : Observable.just(new ArrayList<UserEntity>()));
    }


    public Observable<UserPerformance> currentUserRankObservable(TopUsersParams params) {
        // Uses the same statisticType rule. doOnError only prints the stack trace, so the error
        // still reaches the subscriber.
        return serverAPI.getCurrentUserPerformance(params.period, params.tags, params.tagOperator, params.statisticType > 0 ? params.statisticType : null)
                .doOnError(throwable -> throwable.printStackTrace());
    }

    public class TopUsersParams {
        public int limit;
        public int page;
        public String period;
        public List<Integer> tags;
        public String tagOperator;
        public int statisticType;
    }

}
