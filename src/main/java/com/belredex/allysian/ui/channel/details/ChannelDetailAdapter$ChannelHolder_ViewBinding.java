/*
 * Binds the views of a ChannelDetailAdapter.ChannelHolder row. The constructor looks up each
 * required view and casts it into the holder's fields. Only ivComment gets a click listener, which
 * forwards to onClickComment, and it is the one view kept here for later. unbind nulls the fields,
 * detaches that listener, and throws if called a second time.
 */
package com.belredex.allysian.ui.channel.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelDetailAdapter$ChannelHolder_ViewBinding implements Unbinder {
  private ChannelDetailAdapter.ChannelHolder target;

  /**
   * Keeps the ivComment view only so unbind can remove its click listener.
   */
  private View view2131362775;

  public ChannelDetailAdapter$ChannelHolder_ViewBinding(final ChannelDetailAdapter.ChannelHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivCDList = Utils.findRequiredViewAsType(source, R.id.ivCDList, "field 'ivCDList'", ImageView.class);
    target.blueDot = Utils.findRequiredViewAsType(source, R.id.blueDot, "field 'blueDot'", ImageView.class);
    target.txtSubtitleCDList = Utils.findRequiredViewAsType(source, R.id.txtSubtitleCDList, "field 'txtSubtitleCDList'", TextView.class);
    // The field txtTitleCDList is looked up under the id txtTitleCDlist; the id, not the field
    // name, must match the layout.
    target.txtTitleCDList = Utils.findRequiredViewAsType(source, R.id.txtTitleCDlist, "field 'txtTitleCDList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivComment, "field 'ivComment' and method 'onClickComment'");
    target.ivComment = Utils.castView(view, R.id.ivComment, "field 'ivComment'", ImageView.class);
    view2131362775 = view;
    // The debouncing listener collapses rapid repeat taps on the author image into one
    // onClickComment call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComment();
      }
    });
    target.txtTitleComment = Utils.findRequiredViewAsType(source, R.id.txtTitleComment, "field 'txtTitleComment'", TextView.class);
    target.txtContentComment = Utils.findRequiredViewAsType(source, R.id.txtContentComment, "field 'txtContentComment'", TextView.class);
    // tvLikedNumber is read from the txtHeart view and tvCommentCount from txtCommentCount.
    target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.txtHeart, "field 'tvLikedNumber'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'tvCommentCount'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.lnComment = Utils.findRequiredViewAsType(source, R.id.lnComment, "field 'lnComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChannelDetailAdapter.ChannelHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCDList = null;
    target.blueDot = null;
    target.txtSubtitleCDList = null;
    target.txtTitleCDList = null;
    target.ivComment = null;
    target.txtTitleComment = null;
    target.txtContentComment = null;
    target.tvLikedNumber = null;
    target.tvCommentCount = null;
    target.imgLike = null;
    target.lnComment = null;

    // Detaching the listener drops the anonymous listener, which references the holder, from the
    // view.
    view2131362775.setOnClickListener(null);
    view2131362775 = null;
  }
}
