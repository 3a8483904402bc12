/*
 * Connects UserSettingsActivity's view fields and click handlers to the inflated layout, and
 * undoes that again. The constructor finds each view by id and casts it into the activity's field.
 * For each clickable view it also keeps the view in a field of its own and attaches a listener
 * that calls the matching handler. unbind nulls the activity fields and removes those listeners.
 * The photo and the select-photo button both call onSelectPhotoClick, and both save buttons call
 * onSaveButtonClick.
 */
package com.belredex.allysian.ui.user.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class UserSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private UserSettingsActivity target;

  /**
   * The clickable views are kept in these fields so unbind can remove their listeners.
   */
  private View photoClick;

  private View locationClick;

  private View saveClick;

  private View selectPhotoClick;

  private View saveTopClick;

  private View backClick;

  @UiThread
  public UserSettingsActivity_ViewBinding(UserSettingsActivity target) {
    // Uses the window's decor view as the root searched for ids, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingsActivity_ViewBinding(final UserSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field or method
    // in the message.
    target.header = Utils.findRequiredView(source, R.id.user_settings_header, "field 'header'");
    view = Utils.findRequiredView(source, R.id.user_settings_photo, "field 'ivPhoto' and method 'onSelectPhotoClick'");
    target.ivPhoto = Utils.castView(view, R.id.user_settings_photo, "field 'ivPhoto'", ImageView.class);
    photoClick = view;
    // ButterKnife's DebouncingOnClickListener ignores a further click until the main thread has
    // handled the current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhotoClick();
      }
    });
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.user_settings_first_name, "field 'edtFirstName'", AppCompatEditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.user_settings_last_name, "field 'edtLastName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.user_settings_location, "field 'edtLocation' and method 'onLocationClick'");
    target.edtLocation = Utils.castView(view, R.id.user_settings_location, "field 'edtLocation'", AppCompatEditText.class);
    locationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_settings_save, "field 'userSettingsSave' and method 'onSaveButtonClick'");
    target.userSettingsSave = Utils.castView(view, R.id.user_settings_save, "field 'userSettingsSave'", AppCompatButton.class);
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
    target.txtWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.user_settings_title, "field 'txtWelcomeTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.user_settings_select_photo, "field 'btnSelectPhoto' and method 'onSelectPhotoClick'");
    target.btnSelectPhoto = Utils.castView(view, R.id.user_settings_select_photo, "field 'btnSelectPhoto'", AppCompatButton.class);
    selectPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhotoClick();
      }
    });
    // The top save button has no field; it is looked up only to attach the save handler.
    view = Utils.findRequiredView(source, R.id.user_settings_save_top, "method 'onSaveButtonClick'");
    saveTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_settings_back, "method 'onBackButtonClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.ivPhoto = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtLocation = null;
    target.userSettingsSave = null;
    target.txtWelcomeTitle = null;
    target.btnSelectPhoto = null;

    // Listeners are removed so these views no longer reach the activity through the handlers.
    photoClick.setOnClickListener(null);
    photoClick = null;
    locationClick.setOnClickListener(null);
    locationClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
    selectPhotoClick.setOnClickListener(null);
    selectPhotoClick = null;
    saveTopClick.setOnClickListener(null);
    saveTopClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
