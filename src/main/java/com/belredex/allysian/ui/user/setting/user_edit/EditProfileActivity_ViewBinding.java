/*
 * Binds EditProfileActivity's form views from the given root: name and phone fields, country
 * spinner, tag flow layouts, scroll view, progress bars and location icon. It also wires three
 * debounced clicks: the photo calls onSelectPhotoClick, done calls onDoneClick and cancel calls
 * onCancelClick. Done and cancel have no field in the activity, so only this binding holds them,
 * for unbind(). Every lookup is required, so a layout missing any of these ids fails in the
 * constructor.
 */
package com.belredex.allysian.ui.user.setting.user_edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Fills the edit-profile screen's view fields and wires the photo, done and cancel clicks;
 * unbind() clears both.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  private EditProfileActivity target;

  /**
   * The clicked views are kept here because only the photo has an activity field, and that field
   * is nulled before the listeners are removed.
   */
  private View viewUserSettingsPhoto;

  private View viewTvDone;

  private View viewTvCancel;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // The decor view is searched, so setContentView must already have run for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.user_settings_photo, "field 'ivPhoto' and method 'onSelectPhotoClick'");
    target.ivPhoto = Utils.castView(view, R.id.user_settings_photo, "field 'ivPhoto'", ImageView.class);
    viewUserSettingsPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhotoClick();
      }
    });
    target.countryCodeSpinner = Utils.findRequiredViewAsType(source, R.id.countryCodeSpinner, "field 'countryCodeSpinner'", Spinner.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtTypeSomething = Utils.findRequiredViewAsType(source, R.id.edtTypeSomething, "field 'edtTypeSomething'", EditText.class);
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.layoutLocationFlow = Utils.findRequiredViewAsType(source, R.id.layoutLocationFlow, "field 'layoutLocationFlow'", FlowLayout.class);
    target.profileHolder = Utils.findRequiredViewAsType(source, R.id.profileHolder, "field 'profileHolder'", ScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.profileTagsProgress = Utils.findRequiredViewAsType(source, R.id.profile_edit_progressbar, "field 'profileTagsProgress'", ProgressBar.class);
    target.locationUpdate = Utils.findRequiredViewAsType(source, R.id.locationUpdate, "field 'locationUpdate'", ImageView.class);
    // Only a click handler is bound to tv_done; a missing view still fails, since the lookup is
    // required.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onDoneClick'");
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind() throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFirstName = null;
    target.ivPhoto = null;
    target.countryCodeSpinner = null;
    target.edtLastName = null;
    target.edtPhone = null;
    target.edtTypeSomething = null;
    target.layoutFlow = null;
    target.layoutLocationFlow = null;
    target.profileHolder = null;
    target.progressBar = null;
    target.profileTagsProgress = null;
    target.locationUpdate = null;

    // Each anonymous listener captures the activity. Clearing it stops a view that outlives the
    // binding from keeping the activity reachable.
    viewUserSettingsPhoto.setOnClickListener(null);
    viewUserSettingsPhoto = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
