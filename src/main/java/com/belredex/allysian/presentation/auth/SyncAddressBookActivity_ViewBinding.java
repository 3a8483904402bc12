/*
 * Butter Knife binding for SyncAddressBookActivity: it looks up the phone field, the address-book
 * button and the progress bar by id and assigns them to the activity's fields. It gives the
 * address-book button and the close icon debouncing click listeners that call onClickAddressBook
 * and onClickClose. The views that carry listeners are kept so unbind can detach them. unbind
 * clears both the fields and the listeners, and throws if it is called a second time.
 */
package com.belredex.allysian.presentation.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SyncAddressBookActivity_ViewBinding implements Unbinder {
  private SyncAddressBookActivity target;

  private View btAddressBookView;

  private View ivCloseView;

  public SyncAddressBookActivity_ViewBinding(SyncAddressBookActivity target) {
    // Searches the activity's decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public SyncAddressBookActivity_ViewBinding(final SyncAddressBookActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", AppCompatEditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btAddressBook, "field 'btAddressBook' and method 'onClickAddressBook'");
    target.btAddressBook = Utils.castView(view, R.id.btAddressBook, "field 'btAddressBook'", Button.class);
    btAddressBookView = view;
    // Debouncing drops quick repeat taps, which keeps one tap from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddressBook();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The close icon is found only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    SyncAddressBookActivity target = this.target;
    // target set to null marks the bindings as cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.btAddressBook = null;
    target.progressBar = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    btAddressBookView.setOnClickListener(null);
    btAddressBookView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
