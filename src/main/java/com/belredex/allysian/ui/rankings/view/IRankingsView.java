/*
 * Callbacks a rankings presenter uses to fill the overview screen: the branding colour, the full
 * card list or a single changed card, the experience filters and the loading indicator.
 */
package com.belredex.allysian.ui.rankings.view;

import android.content.Context;

import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;

import java.util.List;

/**
 * The rankings overview screen as RankingsPresenter drives it.
 */
public interface IRankingsView {
    Context getContext();

    void updateMainColor(String mainColor);

    /**
     * Replaces every card, while updateRankingsDataItem below changes one card only.
     */
    void updateRankingsData(List<RankingItemModel> rankingsData, boolean filtered);

    void updateRankingsDataItem(RankingItemModel item, boolean filtered);

    void setExperienceFilters(List<FilterModel> filters);

    void showLoadingProgress();

    void dismissLoadingProgress();
}
