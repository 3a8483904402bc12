/*
 * Connects ChallengePopup's annotated fields to views in its inflated layout and sends taps on the
 * close icon and the terms link to its onClick. Both listeners call the same method, which tells
 * the taps apart by view id. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind also nulls every bound field and may run only once.
 */
package com.belredex.allysian.ui.home.contests.challenge.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.utils.RoundedImageView;

public class ChallengePopup_ViewBinding implements Unbinder {
  private ChallengePopup target;

  /**
   * Kept so unbind can remove the close listener.
   */
  private View view7f0a0407;

  /**
   * Kept so unbind can remove the terms listener.
   */
  private View view7f0a07c1;

  public ChallengePopup_ViewBinding(final ChallengePopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // message names the field.
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.imageViewPhoto = Utils.findRequiredViewAsType(source, R.id.iv_Photo, "field 'imageViewPhoto'", RoundedImageView.class);
    target.imageViewHowToWin = Utils.findRequiredViewAsType(source, R.id.img_how_to_win, "field 'imageViewHowToWin'", ImageView.class);
    target.txt_how_to_win_descript = Utils.findRequiredViewAsType(source, R.id.txt_how_to_win_descript, "field 'txt_how_to_win_descript'", TextView.class);
    target.txt_have_fun = Utils.findRequiredViewAsType(source, R.id.txt_have_fun, "field 'txt_have_fun'", TextView.class);
    target.layoutReward = Utils.findRequiredViewAsType(source, R.id.ll_reward_popup_layout, "field 'layoutReward'", LinearLayout.class);
    target.llHowToWin = Utils.findRequiredViewAsType(source, R.id.llHowToWin, "field 'llHowToWin'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.imageViewReward = Utils.findRequiredViewAsType(source, R.id.img_reward, "field 'imageViewReward'", ImageView.class);
    target.txt_reward_popup_descript = Utils.findRequiredViewAsType(source, R.id.txt_reward_popup_descript, "field 'txt_reward_popup_descript'", TextView.class);
    target.mBlurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'mBlurringView'", BlurringView.class);
    view = Utils.findRequiredView(source, R.id.iv_Close, "method 'onClick'");
    view7f0a0407 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTermAndConditions, "method 'onClick'");
    view7f0a07c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengePopup target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title = null;
    target.imageViewPhoto = null;
    target.imageViewHowToWin = null;
    target.txt_how_to_win_descript = null;
    target.txt_have_fun = null;
    target.layoutReward = null;
    target.llHowToWin = null;
    target.pbLoading = null;
    target.imageViewReward = null;
    target.txt_reward_popup_descript = null;
    target.mBlurringView = null;

    // The listeners are detached so these views stop calling into the popup after unbind.
    view7f0a0407.setOnClickListener(null);
    view7f0a0407 = null;
    view7f0a07c1.setOnClickListener(null);
    view7f0a07c1 = null;
  }
}
