/*
 * Binds UserEditInterestActivity's tag flow layout, its two selected-interest header layouts and
 * their selected-items text views (a plain and a menu variant of each), and its progress bar. It
 * then wires four debounced clicks: cancel, the left icon, and an apply button for each header
 * variant. The clicked views are held only in this binding's fields, so unbind() can remove their
 * listeners after it has nulled the activity's fields. All lookups are required and fail in the
 * constructor if an id is missing or of the wrong type.
 */
package com.belredex.allysian.ui.user.setting.user_interest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Fills the interest screen's view fields and wires its four click handlers; unbind() clears both.
 */
public class UserEditInterestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null makes a repeated unbind() throw.
   */
  private UserEditInterestActivity target;

  /**
   * None of the four clicked views has a field in the activity, so these are the only references
   * unbind() can use.
   */
  private View viewTvCancel;

  private View viewImgLeftIcon;

  private View viewTvApplySelectedTag;

  private View viewTvApplySelectedTagMenu;

  @UiThread
  public UserEditInterestActivity_ViewBinding(UserEditInterestActivity target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditInterestActivity_ViewBinding(final UserEditInterestActivity target, View source) {
    this.target = target;

    View view;
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.layoutHeaderSelectedInterest = Utils.findRequiredViewAsType(source, R.id.layout_header_selected_interest, "field 'layoutHeaderSelectedInterest'", LinearLayout.class);
    target.layoutHeaderMenuSelectedInterest = Utils.findRequiredViewAsType(source, R.id.layout_header_menu_selected_interest, "field 'layoutHeaderMenuSelectedInterest'", LinearLayout.class);
    target.tvSelectedItems = Utils.findRequiredViewAsType(source, R.id.tvSelectedItems, "field 'tvSelectedItems'", AppCompatTextView.class);
    target.tvMenuSelectedItems = Utils.findRequiredViewAsType(source, R.id.tvMenuSelectedItems, "field 'tvMenuSelectedItems'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The left icon calls onMenuButtonClick. The two apply views below call different handlers:
    // onApplyClick for the plain header and onMenuApplyClick for the menu one.
    view = Utils.findRequiredView(source, R.id.imgLeftIcon, "method 'onMenuButtonClick'");
    viewImgLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplySelectedTag, "method 'onApplyClick'");
    viewTvApplySelectedTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplySelectedTagMenu, "method 'onMenuApplyClick'");
    viewTvApplySelectedTagMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuApplyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditInterestActivity target = this.target;
    // A second unbind() throws here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFlow = null;
    target.layoutHeaderSelectedInterest = null;
    target.layoutHeaderMenuSelectedInterest = null;
    target.tvSelectedItems = null;
    target.tvMenuSelectedItems = null;
    target.progressBar = null;

    // Clearing each listener drops its captured reference to the activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewImgLeftIcon.setOnClickListener(null);
    viewImgLeftIcon = null;
    viewTvApplySelectedTag.setOnClickListener(null);
    viewTvApplySelectedTag = null;
    viewTvApplySelectedTagMenu.setOnClickListener(null);
    viewTvApplySelectedTagMenu = null;
  }
}
