/*
 * Declares what a one-type badge list must render, namely content, loading and error states, and
 * it must supply a Context. Badge taps and pull-to-refresh arrive through the two extended
 * interfaces.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.ui.home.contests.badges.BadgeAdapter;

import java.util.List;

/**
 * A list of badges of one type with pull-to-refresh.
 */
public interface BadgeTypeView extends BadgeAdapter.BadgeListener, SwipeRefreshLayout.OnRefreshListener {
    void showContentUi(List<BadgeEntity> badgeEntities);

    void showLoadingContentUi();

    void showErrorContentUi();

    Context getContext();
}
