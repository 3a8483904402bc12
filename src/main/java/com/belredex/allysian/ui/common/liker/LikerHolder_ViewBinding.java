/*
 * Connects a LikerHolder to its row layout. It finds and casts the avatar, name, call, chat and
 * location views, attaches click handlers that call the holder's onAvatarClick, onMakeCall and
 * onCreateChat, and resolves the placeholder and white colors from the row's context. Each clicked
 * view is kept so that unbind can detach its listener and null the holder's fields.
 */
package com.belredex.allysian.ui.common.liker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LikerHolder_ViewBinding implements Unbinder {
  private LikerHolder target;

  private View ivUserAvatarView;

  private View txtNameView;

  private View ivCallView;

  private View ivChatView;

  public LikerHolder_ViewBinding(final LikerHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the descriptive string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar' and method 'onAvatarClick'");
    target.ivUserAvatar = Utils.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    ivUserAvatarView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap triggers
    // onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    // The name view shares onAvatarClick with the avatar, so tapping either one opens the profile.
    view = Utils.findRequiredView(source, R.id.txtName, "field 'txtName' and method 'onAvatarClick'");
    target.txtName = Utils.castView(view, R.id.txtName, "field 'txtName'", TextView.class);
    txtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onMakeCall'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'onCreateChat'");
    target.ivChat = Utils.castView(view, R.id.ivChat, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateChat();
      }
    });
    // txtLocation has no click handler, so only the field is bound.
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);

    // Both colors are resolved once per binding from the row's own context.
    Context context = source.getContext();
    target.holderColor = ContextCompat.getColor(context, R.color.place_holder_gray);
    target.whiteColor = ContextCompat.getColor(context, android.R.color.white);
  }

  @Override
  public void unbind() {
    LikerHolder target = this.target;
    // Clearing target first makes any second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;
    target.txtName = null;
    target.ivCall = null;
    target.ivChat = null;
    target.txtLocation = null;

    // Every stored view loses its listener, so none of them keeps the holder reachable.
    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
    txtNameView.setOnClickListener(null);
    txtNameView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
  }
}
