/*
 * Looks up the ten child views of an AppSharingTopWinnerView by resource id, stores them in the
 * view's fields, and clears those fields again on unbind. For each of three ranks it binds an
 * image, a text and a container view, plus one total-winner text. The constructor needs the layout
 * already in place. Unbind may run once per binding object.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class AppSharingTopWinnerView_ViewBinding implements Unbinder {
  private AppSharingTopWinnerView target;

  /**
   * Uses the target itself as the search root, so every id must be found inside the view's own
   * hierarchy.
   */
  public AppSharingTopWinnerView_ViewBinding(AppSharingTopWinnerView target) {
    this(target, target);
  }

  public AppSharingTopWinnerView_ViewBinding(AppSharingTopWinnerView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent under source or, for the typed
    // lookups, when the view is not of the requested class.
    target.numberOneImageView = Utils.findRequiredViewAsType(source, R.id.share_contest_home_profile_number_one_image_view, "field 'numberOneImageView'", ImageView.class);
    target.numberOneTextView = Utils.findRequiredViewAsType(source, R.id.share_contest_home_profile_number_one_text_view, "field 'numberOneTextView'", TextView.class);
    target.numberTwoImageView = Utils.findRequiredViewAsType(source, R.id.share_contest_home_profile_number_two_image_view, "field 'numberTwoImageView'", ImageView.class);
    target.numberTwoTextView = Utils.findRequiredViewAsType(source, R.id.share_contest_home_profile_number_two_text_view, "field 'numberTwoTextView'", TextView.class);
    target.numberThreeImageView = Utils.findRequiredViewAsType(source, R.id.share_contest_home_profile_number_three_image_view, "field 'numberThreeImageView'", ImageView.class);
    target.numberThreeTextView = Utils.findRequiredViewAsType(source, R.id.share_contest_home_profile_number_three_text_view, "field 'numberThreeTextView'", TextView.class);
    target.numberThreeView = Utils.findRequiredView(source, R.id.share_contest_home_profile_number_three_view, "field 'numberThreeView'");
    target.numberTwoView = Utils.findRequiredView(source, R.id.share_contest_home_profile_number_two_view, "field 'numberTwoView'");
    target.numberOneView = Utils.findRequiredView(source, R.id.share_contest_home_profile_number_one_view, "field 'numberOneView'");
    target.totalWinnerTextView = Utils.findRequiredViewAsType(source, R.id.share_contest_home_profile_total_winner_text_view, "field 'totalWinnerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AppSharingTopWinnerView target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again. After
    // unbind the view's fields are null, so code that reads them must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberOneImageView = null;
    target.numberOneTextView = null;
    target.numberTwoImageView = null;
    target.numberTwoTextView = null;
    target.numberThreeImageView = null;
    target.numberThreeTextView = null;
    target.numberThreeView = null;
    target.numberTwoView = null;
    target.numberOneView = null;
    target.totalWinnerTextView = null;
  }
}
