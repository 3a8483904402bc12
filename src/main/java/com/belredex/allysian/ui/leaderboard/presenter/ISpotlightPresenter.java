package com.belredex.allysian.ui.leaderboard.presenter;

import java.util.List;

/**
 * Loads one spotlight for the view it is bound to.
 */
public interface ISpotlightPresenter<V> {
    void bindView(V view);

    void unbindView();

    void loadData(List<Integer> tagIds);

    /**
     * The featured user's id, or null when the spotlight is not a user.
     */
    String getSpotlightUserId();
}
