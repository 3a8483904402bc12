/*
 * Contract for a presenter that loads one ranking's details into a view of type T between bindView
 * and unbindView.
 */
package com.belredex.allysian.ui.rankings.presenter;

import com.belredex.allysian.ui.rankings.model.RankingItemModel;

import java.util.List;

public interface IRankingsDetailPresenter<T> {
    void loadData(String period, List<Integer> tags, String tagOperator, RankingItemModel staticData, int statisticType);

    void bindView(T view);

    void unbindView();
}
