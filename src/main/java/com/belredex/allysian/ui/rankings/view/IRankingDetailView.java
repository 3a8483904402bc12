/*
 * Contract for a ranking detail screen: show one ranking item, toggle a loading indicator, apply a
 * brand color and expose a Context.
 */
package com.belredex.allysian.ui.rankings.view;

import android.content.Context;

import com.belredex.allysian.ui.rankings.model.RankingItemModel;

public interface IRankingDetailView {
    void displayData(RankingItemModel item);

    Context getContext();

    void showProgressLoading();

    void hideProgressLoading();

    void updateBrandingColor(String mainColor);
}
