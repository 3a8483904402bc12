/*
 * Fetches spotlight data for a tag filter directly from ServerAPI, without the UseCase base, and
 * converts each response with SpotlightMapper.
 */
package com.belredex.allysian.domain.interactor.leaderboard;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.ui.leaderboard.mapper.SpotlightMapper;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;

import java.util.List;

import rx.Observable;

public class SpotlightInteractor {
    private ServerAPI serverAPI;

    public SpotlightInteractor(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    public Observable<SpotlightModel> buildObservable(List<Integer> tags, String tagOperator) {
        // A null response is mapped to null rather than being handed to the mapper.
        return serverAPI.getSpotlightData(tags, tagOperator)
                .map(response -> response != null ? SpotlightMapper.mapFrom(response) : null);
    }
}
