/*
 * Connects a RecognitionWallLayout to its child views. It finds the filter toggle and the wall
 * title by id, stores them in the layout's fields and routes taps on the toggle to
 * onClickRecognitionWall. unbind reverses this and can be called only once.
 */
package com.belredex.allysian.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class RecognitionWallLayout_ViewBinding implements Unbinder {
  private RecognitionWallLayout target;

  private View filterTvView;

  @UiThread
  public RecognitionWallLayout_ViewBinding(RecognitionWallLayout target) {
    // The layout itself is the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public RecognitionWallLayout_ViewBinding(RecognitionWallLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_recognition_wall_filter, "field 'filterTv' and method 'onClickRecognitionWall'");
    target.filterTv = Utils.castView(view, R.id.tv_recognition_wall_filter, "field 'filterTv'", AppCompatTextView.class);
    filterTvView = view;
    // A debouncing listener keeps a burst of rapid taps from running the click handler more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecognitionWall();
      }
    });
    target.tvWallTitle = Utils.findRequiredViewAsType(source, R.id.txtRecognitionWall, "field 'tvWallTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecognitionWallLayout target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTv = null;
    target.tvWallTitle = null;

    filterTvView.setOnClickListener(null);
    filterTvView = null;
  }
}
