package com.belredex.allysian.ui.leaderboard;

import android.content.Context;

import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;

import java.util.List;

/**
 * Declares the callbacks a leaderboard widget offers its presenter: show or hide general and
 * spotlight progress, render top and podium users, filter labels, branding style and the
 * spotlight, and supply a Context for resources.
 */
public interface ILeaderboardView {

    void showProgress();

    void hideProgress();

    void showSpotlightLoadingProgress();

    void hideSpotlightLoadingProgress();

    void showMostEngaged(List<UserEntity> topUsers);

    void showPodiumUsers(List<UserEntity> users);

    void updateFilters(List<FilterModel> filters);

    void updateWidgetStyle(LeaderboardStyle style);

    void showSpotlight(SpotlightModel spotlight);

    Context getContext();
}
