/*
 * Adapter for the list of badge categories, one category per row. Every holder it creates gets the
 * same listener, the single color given at construction and the shared inflater before it is
 * bound.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belredex.allysian.R;
import com.belredex.allysian.domain.model.BadgeCategory;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.home.contests.badges.BadgeAdapter;

class BadgeSeeAllAdapter extends BaseAdapter<BadgeCategory, BadgeSeeAllViewHolder> {

  private Listener badgeSeeAllListener;
  private int WLColor;

  BadgeSeeAllAdapter( LayoutInflater layoutInflater, int color, Listener listener) {
    super(layoutInflater);
    badgeSeeAllListener = listener;
    WLColor = color;
  }

  @Override public BadgeSeeAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.badge_see_all_view, parent, false);
    BadgeSeeAllViewHolder viewHolder = new BadgeSeeAllViewHolder(view);
    viewHolder.setSeeAllListener(badgeSeeAllListener);
    viewHolder.setColor(WLColor);
    viewHolder.setLayoutInflater(inflater);
    return viewHolder;
  }



  /**
   * Adds a category-level click to the badge click, so one listener serves both the row arrow and
   * the badges inside the row.
   */
  public interface Listener extends BadgeAdapter.BadgeListener {
        void onParentClicked(String url, String title);
  }
}
