/*
 * Binds the four views of one item_user_select row to a UserAdapter.UserHolder, failing when an id
 * is missing or has the wrong type, and clears them on unbind, which may run only once. There are
 * no click bindings here, since the adapter sets its own listener.
 */
package com.belredex.allysian.ui.tags.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class UserAdapter$UserHolder_ViewBinding implements Unbinder {
  private UserAdapter.UserHolder target;

  @UiThread
  public UserAdapter$UserHolder_ViewBinding(final UserAdapter.UserHolder target, View source) {
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw.
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvCountry = null;
    target.cbSelect = null;

  }
}
