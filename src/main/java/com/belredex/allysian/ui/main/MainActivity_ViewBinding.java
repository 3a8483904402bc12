/*
 * Binds MainActivity's views from a root view into its fields with ButterKnife and attaches click
 * handlers that call its methods. unbind reverses all of it: it nulls the fields, detaches the
 * listeners and marks the binding as used, so unbinding a second time throws.
 */
package com.belredex.allysian.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ChatNoficationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * The clickable views are kept in these fields only so unbind can detach their listeners.
   */
  private View view7f0a043a;

  private View view7f0a0444;

  private View view7f0a0307;

  private View view7f0a0160;

  private View view7f0a0165;

  private View view7f0a0344;

  private View view7f0a0161;

  private View view7f0a01b6;

  private View view7f0a08d4;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, if the
    // id is missing or the view has a different type.
    target.versioncode = Utils.findRequiredViewAsType(source, R.id.versioncode, "field 'versioncode'", TextView.class);
    target.versionbuild = Utils.findRequiredViewAsType(source, R.id.versionbuild, "field 'versionbuild'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.layoutFavorites, "field 'layoutFavorites' and method 'onFavoriteClicked'");
    target.layoutFavorites = Utils.castView(view, R.id.layoutFavorites, "field 'layoutFavorites'", RelativeLayout.class);
    view7f0a043a = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNotification, "field 'layoutNotification' and method 'onNotificationButtonClick'");
    target.layoutNotification = Utils.castView(view, R.id.layoutNotification, "field 'layoutNotification'", RelativeLayout.class);
    view7f0a0444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationButtonClick();
      }
    });
    target.btnNotification = Utils.findRequiredViewAsType(source, R.id.btn_notification, "field 'btnNotification'", Button.class);
    target.layoutTopBar = Utils.findRequiredViewAsType(source, R.id.relativeTopBar, "field 'layoutTopBar'", RelativeLayout.class);
    target.recyclerSecondNavigation = Utils.findRequiredViewAsType(source, R.id.recyclerSecondNavigation, "field 'recyclerSecondNavigation'", RecyclerView.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageTitle, "field 'imageTitle' and method 'onChangeViralityContest'");
    target.imageTitle = Utils.castView(view, R.id.imageTitle, "field 'imageTitle'", ImageView.class);
    view7f0a0307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeViralityContest();
      }
    });
    target.tvAlertNoConnection = Utils.findRequiredViewAsType(source, R.id.tvAlertNoConnection, "field 'tvAlertNoConnection'", TextView.class);
    target.chatNoficationView = Utils.findRequiredViewAsType(source, R.id.chatNotification, "field 'chatNoficationView'", ChatNoficationView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'tapedOnLogOut'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", TextView.class);
    view7f0a0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapedOnLogOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btn_setting' and method 'tapedOnSetting'");
    target.btn_setting = Utils.castView(view, R.id.btn_setting, "field 'btn_setting'", TextView.class);
    view7f0a0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapedOnSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_live, "field 'imgLive' and method 'onViewClicked'");
    target.imgLive = Utils.castView(view, R.id.img_live, "field 'imgLive'", ImageView.class);
    view7f0a0344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txt_live_indicator = Utils.findRequiredViewAsType(source, R.id.txt_live_indicator, "field 'txt_live_indicator'", AppCompatTextView.class);
    // btn_menu, clickMask and userImage only get click handlers; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'onMenuButtonClick'");
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clickMask, "method 'onMaskClick'");
    view7f0a01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userImage, "method 'tapedOnAvatar'");
    view7f0a08d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapedOnAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // These fields are nulled so the activity holds no views after unbinding.
    target.versioncode = null;
    target.versionbuild = null;
    target.layoutFavorites = null;
    target.layoutNotification = null;
    target.btnNotification = null;
    target.layoutTopBar = null;
    target.recyclerSecondNavigation = null;
    target.tv_Title = null;
    target.imageTitle = null;
    target.tvAlertNoConnection = null;
    target.chatNoficationView = null;
    target.btn_logout = null;
    target.btn_setting = null;
    target.imgLive = null;
    target.txt_live_indicator = null;

    // Each listener captures target, so detaching them stops a view that outlives the binding from
    // keeping the activity alive.
    view7f0a043a.setOnClickListener(null);
    view7f0a043a = null;
    view7f0a0444.setOnClickListener(null);
    view7f0a0444 = null;
    view7f0a0307.setOnClickListener(null);
    view7f0a0307 = null;
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
    view7f0a0344.setOnClickListener(null);
    view7f0a0344 = null;
    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
    view7f0a01b6.setOnClickListener(null);
    view7f0a01b6 = null;
    view7f0a08d4.setOnClickListener(null);
    view7f0a08d4 = null;
  }
}
