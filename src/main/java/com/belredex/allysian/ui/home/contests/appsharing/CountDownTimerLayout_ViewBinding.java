/*
 * Connects the eight digit and title TextViews of a CountDownTimerLayout to its fields by resource
 * id, then nulls them again on unbind. Each lookup throws when the id is missing under source or
 * the view is not a TextView, so the layout must contain all eight ids.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class CountDownTimerLayout_ViewBinding implements Unbinder {
  private CountDownTimerLayout target;

  /**
   * Uses the layout itself as the root in which the ids are searched.
   */
  public CountDownTimerLayout_ViewBinding(CountDownTimerLayout target) {
    this(target, target);
  }

  public CountDownTimerLayout_ViewBinding(CountDownTimerLayout target, View source) {
    this.target = target;

    target.tv_count_days = Utils.findRequiredViewAsType(source, R.id.tv_count_days, "field 'tv_count_days'", TextView.class);
    target.tv_count_hours = Utils.findRequiredViewAsType(source, R.id.tv_count_hours, "field 'tv_count_hours'", TextView.class);
    target.tv_count_mins = Utils.findRequiredViewAsType(source, R.id.tv_count_mins, "field 'tv_count_mins'", TextView.class);
    target.tv_count_secs = Utils.findRequiredViewAsType(source, R.id.tv_count_secs, "field 'tv_count_secs'", TextView.class);
    target.tv_title_days = Utils.findRequiredViewAsType(source, R.id.tv_title_days, "field 'tv_title_days'", TextView.class);
    target.tv_title_hours = Utils.findRequiredViewAsType(source, R.id.tv_title_hours, "field 'tv_title_hours'", TextView.class);
    target.tv_title_min = Utils.findRequiredViewAsType(source, R.id.tv_title_min, "field 'tv_title_min'", TextView.class);
    target.tv_title_sec = Utils.findRequiredViewAsType(source, R.id.tv_title_sec, "field 'tv_title_sec'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDownTimerLayout target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count_days = null;
    target.tv_count_hours = null;
    target.tv_count_mins = null;
    target.tv_count_secs = null;
    target.tv_title_days = null;
    target.tv_title_hours = null;
    target.tv_title_min = null;
    target.tv_title_sec = null;
  }
}
