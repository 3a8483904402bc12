/*
 * Connects ActionsDashboardLayout to its child views. The constructor finds each view by id under
 * source and checks its type, then stores it in the layout's fields; eight views also get
 * debounced click handlers that call methods on the layout. unbind clears the fields, the handlers
 * and the binding's own references, and can run only once. A missing id or wrong view type fails
 * at construction, so the layout must contain every listed id.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binds ActionsDashboardLayout's fields and click handlers to the views under source.
 * unbind() undoes both and may run only once.
 */
public class ActionsDashboardLayout_ViewBinding implements Unbinder {
  private ActionsDashboardLayout target;

  /**
   * The clickable views are kept here only so unbind can take their listeners off, even for views
   * the layout has no field for.
   */
  private View viewivAltazoAd;

  private View viewtxtAltazoAd;

  private View viewtxtNutritionValue;

  private View viewtxtLearnValue;

  private View viewtxtTrainingValue;

  private View viewtxtDailyValue;

  private View viewtxtWeeklyValue;

  private View viewtxtMonthlyValue;

  public ActionsDashboardLayout_ViewBinding(ActionsDashboardLayout target) {
    // Uses the layout itself as the search root, so every id must be on the layout or one of its
    // descendants.
    this(target, target);
  }

  public ActionsDashboardLayout_ViewBinding(final ActionsDashboardLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing.
    target.flDashBoardAllysian = Utils.findRequiredViewAsType(source, R.id.flDashBoardAllysian, "field 'flDashBoardAllysian'", FrameLayout.class);
    target.flDashBoardWhiteLabel = Utils.findRequiredViewAsType(source, R.id.flDashBoardWhiteLabel, "field 'flDashBoardWhiteLabel'", FrameLayout.class);
    // This view is both a field and a click target, so it is found once, kept for unbind, and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.ivAltazoAd, "field 'ivAltazoAd' and method 'comingSoonAction'");
    target.ivAltazoAd = Utils.castView(view, R.id.ivAltazoAd, "field 'ivAltazoAd'", ImageView.class);
    viewivAltazoAd = view;
    // Taps call comingSoonAction; the text view bound further down calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comingSoonAction();
      }
    });
    // Field and id names differ here: actionOneLevelView comes from ll_action_one_level and
    // actionSecondLevelView from ll_action_second_level.
    target.actionOneLevelView = Utils.findRequiredViewAsType(source, R.id.ll_action_one_level, "field 'actionOneLevelView'", LinearLayout.class);
    target.actionSecondLevelView = Utils.findRequiredViewAsType(source, R.id.ll_action_second_level, "field 'actionSecondLevelView'", LinearLayout.class);
    target.txtTitleActionBoard = Utils.findRequiredViewAsType(source, R.id.txtTitleActionBoard, "field 'txtTitleActionBoard'", AppCompatTextView.class);
    // Bound to the id pb2Nutrition, not pbNutrition.
    target.pbNutrition = Utils.findRequiredViewAsType(source, R.id.pb2Nutrition, "field 'pbNutrition'", CircularProgressBar.class);
    target.pbDaily = Utils.findRequiredViewAsType(source, R.id.pbDaily, "field 'pbDaily'", CircularProgressBar.class);
    target.pbLearn = Utils.findRequiredViewAsType(source, R.id.pbLearn, "field 'pbLearn'", CircularProgressBar.class);
    target.pbWeekly = Utils.findRequiredViewAsType(source, R.id.pbWeekly, "field 'pbWeekly'", CircularProgressBar.class);
    target.pbMonthly = Utils.findRequiredViewAsType(source, R.id.pbMonthly, "field 'pbMonthly'", CircularProgressBar.class);
    // Each value text view fills its field and also forwards its debounced tap to the matching
    // handler on the layout.
    view = Utils.findRequiredView(source, R.id.txtNutritionValue, "field 'txtNutritionValue' and method 'onNutritionClick'");
    target.txtNutritionValue = Utils.castView(view, R.id.txtNutritionValue, "field 'txtNutritionValue'", AppCompatTextView.class);
    viewtxtNutritionValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNutritionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDailyValue, "field 'txtDailyValue' and method 'onDailyClick'");
    target.txtDailyValue = Utils.castView(view, R.id.txtDailyValue, "field 'txtDailyValue'", AppCompatTextView.class);
    viewtxtDailyValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDailyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLearnValue, "field 'txtLearnValue' and method 'onLearnClick'");
    target.txtLearnValue = Utils.castView(view, R.id.txtLearnValue, "field 'txtLearnValue'", AppCompatTextView.class);
    viewtxtLearnValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtWeeklyValue, "field 'txtWeeklyValue' and method 'onWeeklyClick'");
    target.txtWeeklyValue = Utils.castView(view, R.id.txtWeeklyValue, "field 'txtWeeklyValue'", AppCompatTextView.class);
    viewtxtWeeklyValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeeklyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMonthlyValue, "field 'txtMonthlyValue' and method 'onMonthlyClick'");
    target.txtMonthlyValue = Utils.castView(view, R.id.txtMonthlyValue, "field 'txtMonthlyValue'", AppCompatTextView.class);
    viewtxtMonthlyValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthlyClick();
      }
    });
    target.llTraining = Utils.findRequiredViewAsType(source, R.id.llTraining, "field 'llTraining'", LinearLayout.class);
    target.imgLearn = Utils.findRequiredViewAsType(source, R.id.imgLearn, "field 'imgLearn'", ImageView.class);
    target.fmLearn = Utils.findRequiredViewAsType(source, R.id.fmLearn, "field 'fmLearn'", FrameLayout.class);
    target.ivLearn = Utils.findRequiredViewAsType(source, R.id.ivLearn, "field 'ivLearn'", ImageView.class);
    target.ivDaily = Utils.findRequiredViewAsType(source, R.id.ivDaily, "field 'ivDaily'", ImageView.class);
    target.llActionDashBoard = Utils.findRequiredViewAsType(source, R.id.llActionDashBoard, "field 'llActionDashBoard'", LinearLayout.class);
    // Bound to the id ivBrain, not to one named like the field.
    target.ivBrainBackGround = Utils.findRequiredViewAsType(source, R.id.ivBrain, "field 'ivBrainBackGround'", ImageView.class);
    // Bound as a plain View with no type check, so any view type under these ids works.
    target.actionLayoutAllysian = Utils.findRequiredView(source, R.id.item_brain_enhancing_actions_layout, "field 'actionLayoutAllysian'");
    target.bussinessActionView = Utils.findRequiredView(source, R.id.llBusinessAction, "field 'bussinessActionView'");
    target.ivBackgroundDashBoard = Utils.findRequiredViewAsType(source, R.id.ivBackgroundDashBoard, "field 'ivBackgroundDashBoard'", ImageView.class);
    // Only the click is bound here; the layout keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.txtAltazoAd, "method 'comingSoonAction'");
    viewtxtAltazoAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comingSoonAction();
      }
    });
    // txtTrainingValue has no field on the layout; only its click reaches onTrainingClick.
    view = Utils.findRequiredView(source, R.id.txtTrainingValue, "method 'onTrainingClick'");
    viewtxtTrainingValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrainingClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActionsDashboardLayout target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the layout no longer points at its child
    // views.
    target.flDashBoardAllysian = null;
    target.flDashBoardWhiteLabel = null;
    target.ivAltazoAd = null;
    target.actionOneLevelView = null;
    target.actionSecondLevelView = null;
    target.txtTitleActionBoard = null;
    target.pbNutrition = null;
    target.pbDaily = null;
    target.pbLearn = null;
    target.pbWeekly = null;
    target.pbMonthly = null;
    target.txtNutritionValue = null;
    target.txtDailyValue = null;
    target.txtLearnValue = null;
    target.txtWeeklyValue = null;
    target.txtMonthlyValue = null;
    target.llTraining = null;
    target.imgLearn = null;
    target.fmLearn = null;
    target.ivLearn = null;
    target.ivDaily = null;
    target.llActionDashBoard = null;
    target.ivBrainBackGround = null;
    target.actionLayoutAllysian = null;
    target.bussinessActionView = null;
    target.ivBackgroundDashBoard = null;

    // Each anonymous handler captures target, so removing the listeners also frees the layout from
    // its views; the view references are then dropped.
    viewivAltazoAd.setOnClickListener(null);
    viewivAltazoAd = null;
    viewtxtAltazoAd.setOnClickListener(null);
    viewtxtAltazoAd = null;
    viewtxtNutritionValue.setOnClickListener(null);
    viewtxtNutritionValue = null;
    viewtxtLearnValue.setOnClickListener(null);
    viewtxtLearnValue = null;
    viewtxtTrainingValue.setOnClickListener(null);
    viewtxtTrainingValue = null;
    viewtxtDailyValue.setOnClickListener(null);
    viewtxtDailyValue = null;
    viewtxtWeeklyValue.setOnClickListener(null);
    viewtxtWeeklyValue = null;
    viewtxtMonthlyValue.setOnClickListener(null);
    viewtxtMonthlyValue = null;
  }
}
