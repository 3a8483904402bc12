/*
 * Connects a TagsUserAdapter.UserHolder to the views inside its row: each view is looked up by id
 * in the source view and stored in the holder's field, and ivUser, tvName, ivPhone and ivMessage
 * get a debouncing click listener that calls the matching holder method. Those four views are also
 * kept here so unbind can detach their listeners; tvCountry gets no listener and is not kept.
 */
package com.belredex.allysian.ui.tags.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TagsUserAdapter$UserHolder_ViewBinding implements Unbinder {
  private TagsUserAdapter.UserHolder target;

  private View view2131362815;

  private View view2131363749;

  private View view2131362804;

  private View view2131362795;

  public TagsUserAdapter$UserHolder_ViewBinding(final TagsUserAdapter.UserHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'showUserProfile'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    view2131362815 = view;
    // ivUser and tvName both lead to showUserProfile, so tapping the avatar or the name has the
    // same effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUserProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'showUserProfile'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    view2131363749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUserProfile();
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'callPhone'");
    target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    view2131362804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'callMessage'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    view2131362795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callMessage();
      }
    });
  }

  @Override
  public void unbind() {
    TagsUserAdapter.UserHolder target = this.target;
    // Unbinding is one-shot: target is cleared here, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the holder's view fields, then removes each stored listener, leaving this binding
    // with no references to the views.
    target.ivUser = null;
    target.tvName = null;
    target.tvCountry = null;
    target.ivPhone = null;
    target.ivMessage = null;

    view2131362815.setOnClickListener(null);
    view2131362815 = null;
    view2131363749.setOnClickListener(null);
    view2131363749 = null;
    view2131362804.setOnClickListener(null);
    view2131362804 = null;
    view2131362795.setOnClickListener(null);
    view2131362795 = null;
  }
}
