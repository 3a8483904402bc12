/*
 * Binds the activity's annotated view fields and click methods to the views in its layout, and
 * undoes both on unbind. The constructor finds each required view by id and casts it to the
 * field's type. For the three clickable views it keeps the view and installs a listener that
 * forwards to the activity method. unbind clears the fields and listeners and can run only once
 * per binding.
 */
package com.belredex.allysian.ui.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;

public class TrainingActivityNew_ViewBinding implements Unbinder {
  private TrainingActivityNew target;

  private View lnSearchView;

  private View txtCancelView;

  private View ivBackChannelsView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set. A required
   * id that is missing makes the lookup throw.
   */
  public TrainingActivityNew_ViewBinding(TrainingActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingActivityNew_ViewBinding(final TrainingActivityNew target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpTraining = Utils.findRequiredViewAsType(source, R.id.vpTraining, "field 'vpTraining'", ViewPager.class);
    target.imageTraining = Utils.findRequiredViewAsType(source, R.id.imageTraining, "field 'imageTraining'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.training_loading, "field 'loading'", ProgressBar.class);
    target.layoutHeaderTraining = Utils.findRequiredViewAsType(source, R.id.layout_header_training, "field 'layoutHeaderTraining'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    // lnSearch and txtCancel are both fields and click targets, so each is found once untyped and
    // then cast. ivBackChannels is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackChannels, "method 'onCancelClick'");
    ivBackChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrainingActivityNew target = this.target;
    // Clearing target first makes a second unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpTraining = null;
    target.imageTraining = null;
    target.loading = null;
    target.layoutHeaderTraining = null;
    target.txtTitle = null;
    target.edtSearch = null;
    target.txtSearch = null;
    target.lnEdiText = null;
    target.lnSearch = null;
    target.txtCancel = null;

    // Listeners are removed through the views kept here, because the activity fields have already
    // been nulled and ivBackChannels never had one.
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    ivBackChannelsView.setOnClickListener(null);
    ivBackChannelsView = null;
  }
}
