/*
 * Assigns ChannelDetailsActivity's annotated view fields and its back click from views found under
 * a source view, and unbind undoes this. Each required lookup fails with an exception naming the
 * field when the id is missing or the view has the wrong type. The back click reaches OnClickBack
 * through a debouncing listener.
 */
package com.belredex.allysian.ui.channel.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

public class ChannelDetailsActivity_ViewBinding implements Unbinder {
  private ChannelDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View flBackView;

  public ChannelDetailsActivity_ViewBinding(ChannelDetailsActivity target) {
    // Without an explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelDetailsActivity_ViewBinding(final ChannelDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", FrameLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
    target.rvChannelFollow = Utils.findRequiredViewAsType(source, R.id.rvChannelFollow, "field 'rvChannelFollow'", RecyclerView.class);
    target.pbChannelFollow = Utils.findRequiredViewAsType(source, R.id.pbChannelFollow, "field 'pbChannelFollow'", ProgressBar.class);
    target.viewMidLayer = Utils.findRequiredView(source, R.id.viewMidLayer, "field 'viewMidLayer'");
    target.animator = Utils.findRequiredViewAsType(source, R.id.channel_detail_animator, "field 'animator'", BetterViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.flBack, "method 'OnClickBack'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelDetailsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutImage = null;
    target.imgCover = null;
    target.backBtn = null;
    target.tvImageTitle = null;
    target.rvChannelFollow = null;
    target.pbChannelFollow = null;
    target.viewMidLayer = null;
    target.animator = null;

    // Removing the listener drops its reference to the activity.
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
