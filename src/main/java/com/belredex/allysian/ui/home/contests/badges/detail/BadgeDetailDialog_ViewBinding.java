/*
 * Binds the badge detail dialog's view fields by looking each id up in the source hierarchy, and
 * routes clicks on the close, redeem and tap-earn views to the dialog's single onClick through
 * Butterknife's debouncing listeners. The constructor does every lookup at once, so it must run
 * after the dialog's layout exists, and each id is required: Butterknife's lookup fails when one
 * is absent. unbind reverses the work by nulling every bound field and detaching the three
 * listeners. A second unbind call throws, because the first one clears the stored target.
 */
package com.belredex.allysian.ui.home.contests.badges.detail;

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

public class BadgeDetailDialog_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the dialog's fields, and nulled there so a repeated unbind can be
   * detected.
   */
  private BadgeDetailDialog target;

  /**
   * Holds the close view so unbind can detach its listener, since the anonymous listener keeps a
   * reference to the target.
   */
  private View view7f0a0407;

  private View view7f0a00f7;

  private View view7f0a0109;

  public BadgeDetailDialog_ViewBinding(final BadgeDetailDialog target, View source) {
    this.target = target;

    View view;
    // Containers bound as plain View skip the cast, while the AsType lookups cast to the given
    // class; the quoted text only names the field in a failure message.
    target.titleContainer = Utils.findRequiredView(source, R.id.badge_detail_title_container, "field 'titleContainer'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionPrizeTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_description_prize_text_view, "field 'descriptionPrizeTextView'", TextView.class);
    target.redeemedTextView = Utils.findRequiredViewAsType(source, R.id.tvRedeemed, "field 'redeemedTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_description_text_view, "field 'descriptionTextView'", TextView.class);
    target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.badge_detail_main_image, "field 'badgeImageView'", ImageView.class);
    target.expireDateTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_expires_text_view, "field 'expireDateTextView'", TextView.class);
    target.promoCodeTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_promo_code, "field 'promoCodeTextView'", TextView.class);
    target.promoCodeView = Utils.findRequiredView(source, R.id.badge_detail_promo_code_container, "field 'promoCodeView'");
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.iv_Background, "field 'backgroundImageView'", ImageView.class);
    target.ll_Redeem = Utils.findRequiredViewAsType(source, R.id.ll_Redeem, "field 'll_Redeem'", LinearLayout.class);
    target.llTapEarnPrizes = Utils.findRequiredViewAsType(source, R.id.ll_tap_earn_prizes, "field 'llTapEarnPrizes'", LinearLayout.class);
    target.progressView = Utils.findRequiredView(source, R.id.badge_detail_progress_layout, "field 'progressView'");
    target.trainingProgressBar = Utils.findRequiredViewAsType(source, R.id.badge_detail_training_progress_bar, "field 'trainingProgressBar'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.badge_detail_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.badgeAchievement = Utils.findRequiredViewAsType(source, R.id.ic_badge_achievement, "field 'badgeAchievement'", ImageView.class);
    target.percentView = Utils.findRequiredView(source, R.id.badge_detail_percent_frame, "field 'percentView'");
    target.percentTrainingTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_percent_text_view, "field 'percentTrainingTextView'", TextView.class);
    target.setTitleTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_set_title_text_view, "field 'setTitleTextView'", TextView.class);
    target.detailProgressTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_progress_detail_text, "field 'detailProgressTextView'", TextView.class);
    target.conditionTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_condition_text_view, "field 'conditionTextView'", TextView.class);
    // BadgeBottomSheet is a custom view class, so the layout must declare that exact type under
    // this id or the typed lookup fails.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.badge_bottom_sheet_view, "field 'bottomSheet'", BadgeBottomSheet.class);
    target.imageContainer = Utils.findRequiredView(source, R.id.badge_detail_image_container, "field 'imageContainer'");
    target.descriptionContainer = Utils.findRequiredView(source, R.id.badge_detail_description_container, "field 'descriptionContainer'");
    // The view local is reused for all three click targets, and each is copied to its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_Close, "method 'onClick'");
    view7f0a0407 = view;
    // Butterknife's debouncing listener suppresses rapid repeat clicks, so a double tap on close
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the dialog must tell close, redeem and
        // tap-earn apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_detail_redeem_button, "method 'onClick'");
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_tap_earn_button, "method 'onClick'");
    view7f0a0109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BadgeDetailDialog target = this.target;
    // Guards against a second unbind, which would otherwise clear already-null fields and call
    // setOnClickListener on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so that even a partly finished unbind leaves the guard
    // armed.
    this.target = null;

    target.titleContainer = null;
    target.titleTextView = null;
    target.descriptionPrizeTextView = null;
    target.redeemedTextView = null;
    target.descriptionTextView = null;
    target.badgeImageView = null;
    target.expireDateTextView = null;
    target.promoCodeTextView = null;
    target.promoCodeView = null;
    target.blurringView = null;
    target.backgroundImageView = null;
    target.ll_Redeem = null;
    target.llTapEarnPrizes = null;
    target.progressView = null;
    target.trainingProgressBar = null;
    target.progressBar = null;
    target.badgeAchievement = null;
    target.percentView = null;
    target.percentTrainingTextView = null;
    target.setTitleTextView = null;
    target.detailProgressTextView = null;
    target.conditionTextView = null;
    target.bottomSheet = null;
    target.imageContainer = null;
    target.descriptionContainer = null;

    // Detaching matters because each listener captures target, and a listener left on a view would
    // keep the dialog reachable after unbinding.
    view7f0a0407.setOnClickListener(null);
    view7f0a0407 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a0109.setOnClickListener(null);
    view7f0a0109 = null;
  }
}
