/*
 * Binds the row holder's three typed views and one plain view from the row layout by id, and sets
 * all of them to null on unbind. The plain view is looked up without a type check, so any view
 * class with that id fits. The other three must match their field types or the lookup fails.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class BadgeSeeAllViewHolder_ViewBinding implements Unbinder {
  private BadgeSeeAllViewHolder target;

  public BadgeSeeAllViewHolder_ViewBinding(BadgeSeeAllViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.badge_see_all_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.badge_see_all_title_textview, "field 'titleTextView'", TextView.class);
    target.arrowButton = Utils.findRequiredViewAsType(source, R.id.badge_see_all_arrow, "field 'arrowButton'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.badge_see_all_view, "field 'view'");
  }

  @Override
  public void unbind() {
    BadgeSeeAllViewHolder target = this.target;
    // A second unbind throws an IllegalStateException, since the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
    target.arrowButton = null;
    target.view = null;
  }
}
