/*
 * Connects the one-to-one chat info screen's layout to the activity. The constructor looks up each
 * required view by id, stores it in the matching activity field, and wires seven of them to click
 * handlers on the activity. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind reverses all of this exactly once, nulling every field
 * and detaching every listener; calling it again throws.
 */
package com.belredex.allysian.ui.chat.details.one2one;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import org.apmem.tools.layouts.FlowLayout;

public class ChatInfoOneToOneActivity_ViewBinding implements Unbinder {
  private ChatInfoOneToOneActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener after the
   * activity's fields are nulled.
   */
  private View view7f0a0694;

  private View view7f0a06c0;

  private View view7f0a06ce;

  private View view7f0a06cd;

  private View view7f0a06d3;

  private View view7f0a06d2;

  private View view7f0a06cf;

  @UiThread
  public ChatInfoOneToOneActivity_ViewBinding(ChatInfoOneToOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatInfoOneToOneActivity_ViewBinding(final ChatInfoOneToOneActivity target, View source) {
    this.target = target;

    View view;
    // An id not found in the layout throws IllegalStateException with this field description in
    // the message; the typed lookups and castView also throw when the view has another type.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onBackClick'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    view7f0a0694 = view;
    // The debouncing listener shares one enabled flag with all such listeners and re-enables on
    // the next main-thread pass, so a double tap runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The layout id is ivAvartar while the field is ivAvatar; both spellings must stay as they are
    // for the lookup to work.
    view = Utils.findRequiredView(source, R.id.ivAvartar, "field 'ivAvatar' and method 'onProfileClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvartar, "field 'ivAvatar'", ImageView.class);
    view7f0a06c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swSnooze, "field 'swSnooze' and method 'onSnoozeClick'");
    target.swSnooze = Utils.castView(view, R.id.swSnooze, "field 'swSnooze'", SwitchCompat.class);
    view7f0a06ce = view;
    // Bound to clicks, not checked-state changes, so setting swSnooze from code does not call
    // onSnoozeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSnoozeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.swDisturb, "field 'swDisturb' and method 'onDisturbSwitch'");
    target.swDisturb = Utils.castView(view, R.id.swDisturb, "field 'swDisturb'", SwitchCompat.class);
    view7f0a06cd = view;
    // As with swSnooze, only a user click reaches onDisturbSwitch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisturbSwitch();
      }
    });
    target.tvSnooze = Utils.findRequiredViewAsType(source, R.id.tvSnooze, "field 'tvSnooze'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    // Only the View type is required, so any widget with this id fits.
    target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", View.class);
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onClickCall'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    view7f0a06d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCall();
      }
    });
    // The layout must use the org.apmem FlowLayout class for this cast to pass.
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_number_user = Utils.findRequiredViewAsType(source, R.id.tv_number_user, "field 'tv_number_user'", TextView.class);
    target.layout_tags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layout_tags'", LinearLayout.class);
    target.layout_participants = Utils.findRequiredViewAsType(source, R.id.layout_participants, "field 'layout_participants'", LinearLayout.class);
    // The whole LinearLayout row is the click target for delete.
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onDeleteClick'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    view7f0a06d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llExplode, "field 'llExplode' and method 'onExplodeClick'");
    target.llExplode = Utils.castView(view, R.id.llExplode, "field 'llExplode'", LinearLayout.class);
    view7f0a06cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExplodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatInfoOneToOneActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the activity stops referring to the views.
    target.llContainer = null;
    target.ivBackArrow = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvLocation = null;
    target.swSnooze = null;
    target.swDisturb = null;
    target.tvSnooze = null;
    target.rvImages = null;
    target.addView = null;
    target.ivCall = null;
    target.layoutFlow = null;
    target.tv_filter = null;
    target.tv_number_user = null;
    target.layout_tags = null;
    target.layout_participants = null;
    target.llDelete = null;
    target.llExplode = null;

    // Listeners are removed as well, because views that outlive this binding would otherwise still
    // call into the activity.
    view7f0a0694.setOnClickListener(null);
    view7f0a0694 = null;
    view7f0a06c0.setOnClickListener(null);
    view7f0a06c0 = null;
    view7f0a06ce.setOnClickListener(null);
    view7f0a06ce = null;
    view7f0a06cd.setOnClickListener(null);
    view7f0a06cd = null;
    view7f0a06d3.setOnClickListener(null);
    view7f0a06d3 = null;
    view7f0a06d2.setOnClickListener(null);
    view7f0a06d2 = null;
    view7f0a06cf.setOnClickListener(null);
    view7f0a06cf = null;
  }
}
