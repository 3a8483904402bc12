package com.belredex.allysian.ui.rankings.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rankings overview: loads the cards and switches between global, experience and tag-filtered
 * data.
 */
public interface IRankingsPresenter<V> {
    void bindView(V view);

    void unbindView();

    void loadData();

    void applyTagsFilter(List<Integer> tags, String tagOperator);

    boolean tagsFiltersApplied();

    void resetTagsFilter();

    void showExperienceData();

    void showGlobalData();

    ArrayList<Integer> getAppliedFilters();

    String getTagOperator();

    String getMainColor();
}
