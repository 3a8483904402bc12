/*
 * Connects MostRecentVideoActivity's view fields and its close click to the views of a layout, and
 * undoes that link. The constructor looks up each view by id, failing on a missing or wrongly
 * typed view, and routes clicks on imgCross to onViewClicked. unbind clears the fields and the
 * click listener, so the activity and its views can be freed.
 */
package com.belredex.allysian.live_stream;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class MostRecentVideoActivity_ViewBinding implements Unbinder {
  private MostRecentVideoActivity target;

  private View imgCrossClickView;

  public MostRecentVideoActivity_ViewBinding(MostRecentVideoActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public MostRecentVideoActivity_ViewBinding(final MostRecentVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgCross, "field 'imgCross' and method 'onViewClicked'");
    target.imgCross = Utils.castView(view, R.id.imgCross, "field 'imgCross'", AppCompatImageView.class);
    imgCrossClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    target.youtubePlayer = Utils.findRequiredViewAsType(source, R.id.youtube_player, "field 'youtubePlayer'", YouTubePlayerView.class);
    target.txtNovideo = Utils.findRequiredViewAsType(source, R.id.txt_novideo, "field 'txtNovideo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MostRecentVideoActivity target = this.target;
    // A second unbind throws rather than quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCross = null;
    target.txtTitle = null;
    target.youtubePlayer = null;
    target.txtNovideo = null;

    // The click view is kept in its own field so the listener can be removed from the same view it
    // was set on.
    imgCrossClickView.setOnClickListener(null);
    imgCrossClickView = null;
  }
}
