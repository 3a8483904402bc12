/*
 * Connects ReferredFragment's three view fields to views found in the inflated layout and routes
 * taps on the next arrow to onButtonNextClick; unbind reverses each step. ButterKnife.bind in the
 * fragment's onCreateView creates it, so the fields are usable only between that call and unbind.
 */
package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ReferredFragment_ViewBinding implements Unbinder {
  private ReferredFragment target;

  private View seventhArrowNextView;

  public ReferredFragment_ViewBinding(final ReferredFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.tv_seventh_photo = Utils.findRequiredViewAsType(source, R.id.tv_seventh_photo, "field 'tv_seventh_photo'", ImageView.class);
    target.tv_seventh_name = Utils.findRequiredViewAsType(source, R.id.tv_seventh_name, "field 'tv_seventh_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_seventh_arrow_next, "field 'iv_seventh_arrow_next' and method 'onButtonNextClick'");
    target.iv_seventh_arrow_next = Utils.castView(view, R.id.iv_seventh_arrow_next, "field 'iv_seventh_arrow_next'", ImageView.class);
    seventhArrowNextView = view;
    // The debouncing listener drops taps that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReferredFragment target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_seventh_photo = null;
    target.tv_seventh_name = null;
    target.iv_seventh_arrow_next = null;

    seventhArrowNextView.setOnClickListener(null);
    seventhArrowNextView = null;
  }
}
