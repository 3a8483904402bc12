/*
 * Binds LocationDetailsActivity's fields and click handlers to the views of its layout, and undoes
 * that on unbind. The constructor looks up each view by id and stores it in the activity's field.
 * For the four tappable views it registers a debounced listener that calls the matching activity
 * method. The binding keeps its own references to those four, so unbind can remove their listeners
 * after the activity's fields are nulled. Unbind may run only once per binding.
 */
package com.belredex.allysian.ui.locations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.viewpagerindicator.CirclePageIndicator;

public class LocationDetailsActivity_ViewBinding implements Unbinder {
  private LocationDetailsActivity target;

  private View linkAddressView;

  private View linkCallView;

  private View linkWebView;

  private View imgCloseView;

  @UiThread
  public LocationDetailsActivity_ViewBinding(LocationDetailsActivity target) {
    // The one-argument form searches the activity's whole window, so the content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationDetailsActivity_ViewBinding(final LocationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type. The quoted
    // text names the field in that message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_location_details, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgFavorite'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtLink = Utils.findRequiredViewAsType(source, R.id.txtLink, "field 'txtLink'", TextView.class);
    // The dividers are bound as plain View, so no type check is made on them.
    target.dividerAddress = Utils.findRequiredView(source, R.id.dividerAddress, "field 'dividerAddress'");
    target.dividerCall = Utils.findRequiredView(source, R.id.dividerCall, "field 'dividerCall'");
    target.dividerWeb = Utils.findRequiredView(source, R.id.dividerWeb, "field 'dividerWeb'");
    // The same view becomes both the activity's field and the click target. The binding's copy is
    // still there after unbind clears the activity's field.
    view = Utils.findRequiredView(source, R.id.linkAddress, "field 'linkAddress' and method 'onAddressClicked'");
    target.linkAddress = view;
    linkAddressView = view;
    // DebouncingOnClickListener drops a click that follows an accepted one too closely, so a quick
    // double tap calls onAddressClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkCall, "field 'linkCall' and method 'onCallClicked'");
    target.linkCall = view;
    linkCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkWeb, "field 'linkWeb' and method 'onWebClicked'");
    target.linkWeb = view;
    linkWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebClicked();
      }
    });
    // The close button has no field in the activity. Only this binding holds it, and it needs it
    // to remove the listener later.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onCloseClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDetailsActivity target = this.target;
    // A second unbind fails at once instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.circlePageIndicator = null;
    target.imgFavorite = null;
    target.txtName = null;
    target.txtCategory = null;
    target.txtDistance = null;
    target.txtDescription = null;
    target.txtAddress = null;
    target.txtPhone = null;
    target.txtLink = null;
    target.dividerAddress = null;
    target.dividerCall = null;
    target.dividerWeb = null;
    target.linkAddress = null;
    target.linkCall = null;
    target.linkWeb = null;

    // Listeners are removed through the binding's own copies, because the activity's link fields
    // are already null and the close button never had one.
    linkAddressView.setOnClickListener(null);
    linkAddressView = null;
    linkCallView.setOnClickListener(null);
    linkCallView = null;
    linkWebView.setOnClickListener(null);
    linkWebView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
