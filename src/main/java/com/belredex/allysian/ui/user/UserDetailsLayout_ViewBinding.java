/*
 * Binds a UserDetailsLayout to its child icons. Each required id is looked up in the source view
 * and cast into a field of the layout: an ImageView, or a BetterViewAnimator for the animator. All
 * but the animator also get a debounced click listener that calls one of the layout's handlers.
 * Two pairs of icons share a handler: user_details_chat and user_chat both call onClickChat, and
 * user_details_block and user_block both call onClickBlockFriend. The clicked views are also held
 * in this binding's own fields, so unbind() can remove their listeners after it has nulled the
 * layout's fields.
 */
package com.belredex.allysian.ui.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

/**
 * Fills the friend-action icons of a UserDetailsLayout from its own hierarchy and wires their
 * clicks; unbind() clears both.
 */
public class UserDetailsLayout_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is the signal that the bindings are already cleared.
   */
  private UserDetailsLayout target;

  /**
   * Each of these fields keeps a view that got a listener, separate from the layout's own fields.
   * That way unbind() can still reach the views after those fields are nulled.
   */
  private View viewUserDetailsAdd;

  private View viewUserDetailsChat;

  private View viewUserDetailsCall;

  private View viewUserDetailsTag;

  private View viewUserDetailsBlock;

  private View viewUserDetailsFriend;

  private View viewUserDetailsUnfriend;

  private View viewUserChat;

  private View viewUserDetailsAdmin;

  private View viewUserBlock;

  /**
   * Used when the layout is its own root, so the layout itself is searched for the child views.
   */
  public UserDetailsLayout_ViewBinding(UserDetailsLayout target) {
    this(target, target);
  }

  public UserDetailsLayout_ViewBinding(final UserDetailsLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and
    // handler for the error message. castView then fails if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.user_details_add, "field 'ivAddFriend' and method 'onClickAddFriend'");
    target.ivAddFriend = Utils.castView(view, R.id.user_details_add, "field 'ivAddFriend'", ImageView.class);
    viewUserDetailsAdd = view;
    // The debouncing listener ignores a click that comes straight after another debounced click,
    // so a quick double tap normally runs onClickAddFriend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_chat, "field 'ivChatFriend' and method 'onClickChat'");
    target.ivChatFriend = Utils.castView(view, R.id.user_details_chat, "field 'ivChatFriend'", ImageView.class);
    viewUserDetailsChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_call, "field 'ivCallFriend' and method 'onClickCall'");
    target.ivCallFriend = Utils.castView(view, R.id.user_details_call, "field 'ivCallFriend'", ImageView.class);
    viewUserDetailsCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_tag, "field 'ivTagFriend' and method 'onClickTag'");
    target.ivTagFriend = Utils.castView(view, R.id.user_details_tag, "field 'ivTagFriend'", ImageView.class);
    viewUserDetailsTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_block, "field 'ivBlockFriend' and method 'onClickBlockFriend'");
    target.ivBlockFriend = Utils.castView(view, R.id.user_details_block, "field 'ivBlockFriend'", ImageView.class);
    viewUserDetailsBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlockFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_friend, "field 'ivFriend' and method 'onClickFriend'");
    target.ivFriend = Utils.castView(view, R.id.user_details_friend, "field 'ivFriend'", ImageView.class);
    viewUserDetailsFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_unfriend, "field 'ivUnFriend' and method 'onClickUnblockFriend'");
    target.ivUnFriend = Utils.castView(view, R.id.user_details_unfriend, "field 'ivUnFriend'", ImageView.class);
    viewUserDetailsUnfriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnblockFriend();
      }
    });
    // The animator has no click handler. It gets no entry among the listener fields, and unbind()
    // only nulls it.
    target.animator = Utils.findRequiredViewAsType(source, R.id.user_details_friend_animator, "field 'animator'", BetterViewAnimator.class);
    // A second chat icon. It calls the same onClickChat as user_details_chat, so both icons lead
    // to the same action.
    view = Utils.findRequiredView(source, R.id.user_chat, "field 'ivSingleChat' and method 'onClickChat'");
    target.ivSingleChat = Utils.castView(view, R.id.user_chat, "field 'ivSingleChat'", ImageView.class);
    viewUserChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_admin, "field 'adminOptions' and method 'onClickAdmin'");
    target.adminOptions = Utils.castView(view, R.id.user_details_admin, "field 'adminOptions'", ImageView.class);
    viewUserDetailsAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdmin();
      }
    });
    // Like user_details_block, this icon calls onClickBlockFriend.
    view = Utils.findRequiredView(source, R.id.user_block, "field 'userBlock' and method 'onClickBlockFriend'");
    target.userBlock = Utils.castView(view, R.id.user_block, "field 'userBlock'", ImageView.class);
    viewUserBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlockFriend();
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailsLayout target = this.target;
    // Calling unbind() a second time throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The layout's fields are nulled first. The listeners are removed below through this binding's
    // own references, which do not depend on those fields.
    target.ivAddFriend = null;
    target.ivChatFriend = null;
    target.ivCallFriend = null;
    target.ivTagFriend = null;
    target.ivBlockFriend = null;
    target.ivFriend = null;
    target.ivUnFriend = null;
    target.animator = null;
    target.ivSingleChat = null;
    target.adminOptions = null;
    target.userBlock = null;

    // Each anonymous listener captures the layout. Setting the listener to null drops that
    // reference from a view that may outlive the binding.
    viewUserDetailsAdd.setOnClickListener(null);
    viewUserDetailsAdd = null;
    viewUserDetailsChat.setOnClickListener(null);
    viewUserDetailsChat = null;
    viewUserDetailsCall.setOnClickListener(null);
    viewUserDetailsCall = null;
    viewUserDetailsTag.setOnClickListener(null);
    viewUserDetailsTag = null;
    viewUserDetailsBlock.setOnClickListener(null);
    viewUserDetailsBlock = null;
    viewUserDetailsFriend.setOnClickListener(null);
    viewUserDetailsFriend = null;
    viewUserDetailsUnfriend.setOnClickListener(null);
    viewUserDetailsUnfriend = null;
    viewUserChat.setOnClickListener(null);
    viewUserChat = null;
    viewUserDetailsAdmin.setOnClickListener(null);
    viewUserDetailsAdmin = null;
    viewUserBlock.setOnClickListener(null);
    viewUserBlock = null;
  }
}
