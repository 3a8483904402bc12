/*
 * Fills UserHolder's checkbox, image and two text fields from the row view, and forwards every
 * checkbox state change to the holder's onCheckedUser. unbind clears the fields and removes the
 * listener, and a second call throws.
 */
package com.belredex.allysian.ui.contacts.find_existing_users;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class AddContactsAdapter$UserHolder_ViewBinding implements Unbinder {
  private AddContactsAdapter.UserHolder target;

  private View cbUserView;

  public AddContactsAdapter$UserHolder_ViewBinding(final AddContactsAdapter.UserHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cbUser, "field 'cbUser' and method 'onCheckedUser'");
    // The same view serves as both the cbUser field and the listener source. castView throws if
    // that view is not a CheckBox.
    target.cbUser = Utils.castView(view, R.id.cbUser, "field 'cbUser'", CheckBox.class);
    cbUserView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // This listener fires on programmatic setChecked calls as well as taps whenever the state
        // actually changes. That is why bindData's setChecked also writes back into the entity.
        target.onCheckedUser(p1);
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    AddContactsAdapter.UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbUser = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvCountry = null;

    ((CompoundButton) cbUserView).setOnCheckedChangeListener(null);
    // The view reference is kept until here only so the listener can be detached.
    cbUserView = null;
  }
}
