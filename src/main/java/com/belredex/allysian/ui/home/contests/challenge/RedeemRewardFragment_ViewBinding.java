/*
 * Looks up the fragment's views by resource id in the given root view, stores them in
 * RedeemRewardFragment's fields, and sends clicks on five of them to the fragment's single onClick
 * method. The constructor does all binding at once, and unbind later clears the same fields and
 * listeners. The two must be called in that order, and only once each. The five raw View fields
 * exist only so unbind can find the clickable views again after the fragment's own fields have
 * been nulled.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;

public class RedeemRewardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; unbind sets it to null, and that null marks the
   * bindings as already cleared.
   */
  private RedeemRewardFragment target;

  /**
   * Each of these fields keeps one clickable view (close, redeem, show map, show call, terms) so
   * unbind can detach its click listener.
   */
  private View view7f0a014d;

  private View view7f0a03d6;

  private View view7f0a07c1;

  private View view7f0a04d9;

  private View view7f0a04d8;

  public RedeemRewardFragment_ViewBinding(final RedeemRewardFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookup: if the inflated layout has no such id, the field is set to null instead of
    // failing. The fragment must therefore null-check ivBackground, tvTitle, ivCircle and
    // tvCodeRedeem before using them.
    target.ivBackground = Utils.findOptionalViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    // Required lookup: ButterKnife throws if the id is missing. The view is found once as a plain
    // View, cast into the typed field, and also kept in a raw field for unbind.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view7f0a03d6 = view;
    // All five listeners call the same target.onClick(v), so the fragment must tell them apart by
    // v's id. The debouncing listener drops a repeat click until the main thread has handled the
    // first one, so fast double taps do not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCircle = Utils.findOptionalViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRedeem, "method 'onClick'");
    target.btnRedeem = Utils.castView(view, R.id.btnRedeem, "field 'btnRedeem'", Button.class);
    view7f0a014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShowMap, "method 'onClick'");
    target.llShowMap = Utils.castView(view, R.id.llShowMap, "field 'llShowMap'", LinearLayout.class);
    view7f0a04d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShowCall, "method 'onClick'");
    target.llShowCall = Utils.castView(view, R.id.llShowCall, "field 'llShowCall'", LinearLayout.class);
    view7f0a04d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTermAndConditions, "method 'onClick'");
    target.tvTermAndConditions = Utils.castView(view, R.id.tvTermAndConditions, "field 'tvTermAndConditions'", TextView.class);
    view7f0a07c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCodeRedeem = Utils.findOptionalViewAsType(source, R.id.tvCodeRedeem, "field 'tvCodeRedeem'", TextView.class);
    // From here on, every lookup is required: a layout missing any of these ids makes construction
    // throw. None of these views gets a listener.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.llReedem = Utils.findRequiredViewAsType(source, R.id.llReedem, "field 'llReedem'", LinearLayout.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.ibtnOpenWeb = Utils.findRequiredViewAsType(source, R.id.ibtnOpenWeb, "field 'ibtnOpenWeb'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.ivMap, "field 'ivMap'", ImageView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.ivTick, "field 'ivTick'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.flUsePromo = Utils.findRequiredViewAsType(source, R.id.flUsePromo, "field 'flUsePromo'", FrameLayout.class);
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemRewardFragment target = this.target;
    // A second unbind call hits this check and throws, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from keeping references to views that belong to a
    // destroyed view hierarchy.
    target.ivBackground = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.ivCircle = null;
    target.btnRedeem = null;
    target.llShowMap = null;
    target.llShowCall = null;
    target.tvTermAndConditions = null;
    target.tvCodeRedeem = null;
    target.llInfo = null;
    target.llReedem = null;
    target.tvStreet = null;
    target.ibtnOpenWeb = null;
    target.ivCall = null;
    target.ivMap = null;
    target.ivTick = null;
    target.pbLoading = null;
    target.tvPhone = null;
    target.flUsePromo = null;
    target.blurringView = null;
    target.tvExpirationDate = null;

    // Each listener is an anonymous class that captures target, so clearing it removes the view's
    // path back to the fragment.
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
    view7f0a014d.setOnClickListener(null);
    view7f0a014d = null;
    view7f0a04d9.setOnClickListener(null);
    view7f0a04d9 = null;
    view7f0a04d8.setOnClickListener(null);
    view7f0a04d8 = null;
    view7f0a07c1.setOnClickListener(null);
    view7f0a07c1 = null;
  }
}
