/*
 * Connects a WhoAreYouFragment to its inflated views. The constructor looks up each required view
 * by id, stores it in the fragment's fields and routes taps on the next arrow to
 * onButtonNextClick. unbind clears those fields and the listener again. It works once only: a
 * second call finds target null and throws.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

public class WhoAreYouFragment_ViewBinding implements Unbinder {
  private WhoAreYouFragment target;

  private View forthArrowNextView;

  public WhoAreYouFragment_ViewBinding(final WhoAreYouFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_forth_arrow_next, "field 'ivNext' and method 'onButtonNextClick'");
    target.ivNext = Utils.castView(view, R.id.iv_forth_arrow_next, "field 'ivNext'", ImageView.class);
    forthArrowNextView = view;
    // The debouncing listener keeps a quick double tap from calling onButtonNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    // The scrollView field is bound to the view with id profileHolder.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.profileHolder, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WhoAreYouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNext = null;
    target.layoutFlow = null;
    target.progressBar = null;
    target.tvHeader = null;
    target.tvGuide = null;
    target.scrollView = null;

    // Clearing the listener drops the click callback's reference to the fragment along with the
    // view.
    forthArrowNextView.setOnClickListener(null);
    forthArrowNextView = null;
  }
}
