/*
 * Attaches LiveStreamActivity's annotated fields to the views in its layout and wires three click
 * handlers, then undoes this on unbind. Each view is looked up by id and cast to the field's type,
 * and the description string is used when a view is missing. Clicks are debounced. The close and
 * new-live views call the onViewClicked overload that takes a View, while the play icon calls the
 * overload with no arguments.
 */
package com.belredex.allysian.live_stream;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class LiveStreamActivity_ViewBinding implements Unbinder {
  private LiveStreamActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View imgCrossClickView;

  private View linNewLiveClickView;

  private View imgPlayClickView;

  public LiveStreamActivity_ViewBinding(LiveStreamActivity target) {
    // Binds against the window's decor view, so the content view must be set first; onCreate calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LiveStreamActivity_ViewBinding(final LiveStreamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgCross, "field 'imgCross' and method 'onViewClicked'");
    target.imgCross = Utils.castView(view, R.id.imgCross, "field 'imgCross'", AppCompatImageView.class);
    imgCrossClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_new_live, "field 'linNewLive' and method 'onViewClicked'");
    target.linNewLive = Utils.castView(view, R.id.lin_new_live, "field 'linNewLive'", LinearLayout.class);
    linNewLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linMostRecent = Utils.findRequiredViewAsType(source, R.id.lin_most_recent, "field 'linMostRecent'", LinearLayout.class);
    target.youtubePlayer = Utils.findRequiredViewAsType(source, R.id.youtube_player, "field 'youtubePlayer'", YouTubePlayerView.class);
    target.linBack = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", AppCompatImageView.class);
    imgPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument overload, which replays the stored video id.
        target.onViewClicked();
      }
    });
    target.imgYoutubeThumbnail = Utils.findRequiredViewAsType(source, R.id.img_youtube_thumbnail, "field 'imgYoutubeThumbnail'", AppCompatImageView.class);
    target.txtNovideo = Utils.findRequiredViewAsType(source, R.id.txt_novideo, "field 'txtNovideo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LiveStreamActivity target = this.target;
    // Clearing the target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCross = null;
    target.linNewLive = null;
    target.linMostRecent = null;
    target.youtubePlayer = null;
    target.linBack = null;
    target.imgPlay = null;
    target.imgYoutubeThumbnail = null;
    target.txtNovideo = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    imgCrossClickView.setOnClickListener(null);
    imgCrossClickView = null;
    linNewLiveClickView.setOnClickListener(null);
    linNewLiveClickView = null;
    imgPlayClickView.setOnClickListener(null);
    imgPlayClickView = null;
  }
}
