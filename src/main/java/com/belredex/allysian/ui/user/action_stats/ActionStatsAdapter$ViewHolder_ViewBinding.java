/*
 * Binds a row holder's icon, title and count views to its fields when the holder is built, and
 * nulls them again on unbind, which throws if called a second time.
 */
package com.belredex.allysian.ui.user.action_stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ActionStatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionStatsAdapter.ViewHolder target;

  /**
   * Lookups are made within the row's item view; a missing id or wrong view type throws with the
   * field name in the message.
   */
  public ActionStatsAdapter$ViewHolder_ViewBinding(ActionStatsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivActionStats = Utils.findRequiredViewAsType(source, R.id.ivActionStats, "field 'ivActionStats'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionStatsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches repeat calls.
    this.target = null;

    target.ivActionStats = null;
    target.txtTitle = null;
    target.txtCount = null;
  }
}
