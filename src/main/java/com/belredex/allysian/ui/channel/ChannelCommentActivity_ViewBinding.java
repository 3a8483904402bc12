/*
 * Attaches ChannelCommentActivity's bound view fields and click handlers to views found under a
 * root view, and detaches them again in unbind. The one-argument constructor uses the window's
 * decor view as that root. Clicks go through DebouncingOnClickListener, which drops rapid repeated
 * clicks. The two clickable views are kept in fields because unbind must clear their listeners.
 */
package com.belredex.allysian.ui.channel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelCommentActivity_ViewBinding implements Unbinder {
  private ChannelCommentActivity target;

  private View btnAddCommentView;

  private View flBackView;

  @UiThread
  public ChannelCommentActivity_ViewBinding(ChannelCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelCommentActivity_ViewBinding(final ChannelCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.backBtnTitle = Utils.findRequiredViewAsType(source, R.id.backBtnTitle, "field 'backBtnTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    // The add button is looked up once and used both for the field and for the click handler
    // calling onAddCommentClick.
    view = Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment' and method 'onAddCommentClick'");
    target.btnAddComment = Utils.castView(view, R.id.btnAddComment, "field 'btnAddComment'", Button.class);
    btnAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    // flBack has no field; it is only wired to goBack, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.flBack, "method 'goBack'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelCommentActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backBtnTitle = null;
    target.progressBar = null;
    target.imgAvatar = null;
    target.btnAddComment = null;
    target.btnBack = null;

    // Listeners are removed so the views no longer reference the activity through the handlers.
    btnAddCommentView.setOnClickListener(null);
    btnAddCommentView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
