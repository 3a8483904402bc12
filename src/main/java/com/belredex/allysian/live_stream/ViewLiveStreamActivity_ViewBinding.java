/*
 * Connects ViewLiveStreamActivity's six view fields and its close click to the views of a layout,
 * and undoes that link. Each lookup is by id and fails at once if the view is missing or of
 * another type. Clicks on imgCross reach onViewClicked through a debouncing listener. unbind nulls
 * every field and detaches the click listener, after which the binding cannot be used again.
 */
package com.belredex.allysian.live_stream;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ViewLiveStreamActivity_ViewBinding implements Unbinder {
  private ViewLiveStreamActivity target;

  private View imgCrossClickView;

  public ViewLiveStreamActivity_ViewBinding(ViewLiveStreamActivity target) {
    // This uses the decor view, so the layout must be set before the binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public ViewLiveStreamActivity_ViewBinding(final ViewLiveStreamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgCross, "field 'imgCross' and method 'onViewClicked'");
    target.imgCross = Utils.castView(view, R.id.imgCross, "field 'imgCross'", AppCompatImageView.class);
    imgCrossClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    target.youtubePlayer = Utils.findRequiredViewAsType(source, R.id.youtube_player, "field 'youtubePlayer'", YouTubePlayerView.class);
    // The three lists are bound by type only, and the activity sets their adapters and layout
    // managers afterwards.
    target.rvPaidUsers = Utils.findRequiredViewAsType(source, R.id.rv_paid_users, "field 'rvPaidUsers'", RecyclerView.class);
    target.rvLiveChat = Utils.findRequiredViewAsType(source, R.id.rv_live_chat, "field 'rvLiveChat'", RecyclerView.class);
    target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewLiveStreamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.imgCross = null;
    target.txtTitle = null;
    target.youtubePlayer = null;
    target.rvPaidUsers = null;
    target.rvLiveChat = null;
    target.rvEmoji = null;

    // The click view was kept on purpose, because the listener must be removed from the same view
    // it was set on.
    imgCrossClickView.setOnClickListener(null);
    imgCrossClickView = null;
  }
}
