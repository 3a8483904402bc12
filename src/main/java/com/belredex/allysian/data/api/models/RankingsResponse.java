/*
 * Ranking entries exposed through getItems, which returns the stored list itself, not a copy.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.api.models.rankings.RankingModel;

import java.util.List;


public class RankingsResponse {

    private List<RankingModel> items;

    public List<RankingModel> getItems() {
        return items;
    }
}
