/*
 * The screen contract for one spotlight: a context, a loading indicator to toggle, the loaded
 * model to display and a style to apply.
 */
package com.belredex.allysian.ui.leaderboard;

import android.content.Context;

import com.belredex.allysian.domain.model.SpotlightStyle;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;

/**
 * The spotlight screen as SpotlightPresenter drives it.
 */
public interface ISpotlightDetailView {
    Context getContext();

    void showLoadingProgress();

    void hideLoadingProgress();

    void showData(SpotlightModel model);

    void applyStyles(SpotlightStyle style);
}
