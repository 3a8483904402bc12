/*
 * ButterKnife binding for RankingsActivity: it finds seven views under a root, assigns them to the
 * activity's fields and wires four of them to the activity's click handlers. The four clickable
 * views are kept in their own fields so that unbind can remove their listeners after the
 * activity's references are cleared. Every lookup is required and throws if the layout lacks that
 * id.
 */
package com.belredex.allysian.ui.rankings.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class RankingsActivity_ViewBinding implements Unbinder {
  private RankingsActivity target;

  private View tagsFilterClickView;
  private View backTitleClickView;
  private View experienceRbClickView;
  private View globalRbClickView;

  /**
   * Searches the activity's whole window decor view, so the content view must already be set.
   */
  public RankingsActivity_ViewBinding(RankingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingsActivity_ViewBinding(final RankingsActivity target, View source) {
    this.target = target;

    View view;
    // The same view object serves as both the field value and the click source; castView throws if
    // it is not the declared type.
    view = Utils.findRequiredView(source, R.id.rankings_tags_tv, "field 'tagsFilterTv' and method 'onTagsFilterClick'");
    target.tagsFilterTv = Utils.castView(view, R.id.rankings_tags_tv, "field 'tagsFilterTv'", AppCompatTextView.class);
    tagsFilterClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its previous click has been
    // released, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagsFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rankings_back_title, "field 'backTitle' and method 'onBackImageClick'");
    target.backTitle = Utils.castView(view, R.id.rankings_back_title, "field 'backTitle'", AppCompatTextView.class);
    backTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rankings_rv, "field 'recyclerView'", RecyclerView.class);
    target.filtersSegmentGroup = Utils.findRequiredViewAsType(source, R.id.rankings_filters_sg, "field 'filtersSegmentGroup'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.rankings_experience_filter_rb, "field 'experienceRb' and method 'onExperiencesViewClick'");
    target.experienceRb = Utils.castView(view, R.id.rankings_experience_filter_rb, "field 'experienceRb'", RadioButton.class);
    experienceRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExperiencesViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rankings_global_filter_rb, "field 'globalRb' and method 'onGlobalExperienceViewClick'");
    target.globalRb = Utils.castView(view, R.id.rankings_global_filter_rb, "field 'globalRb'", RadioButton.class);
    globalRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGlobalExperienceViewClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rankings_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RankingsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagsFilterTv = null;
    target.backTitle = null;
    target.recyclerView = null;
    target.filtersSegmentGroup = null;
    target.experienceRb = null;
    target.globalRb = null;
    target.progressBar = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    tagsFilterClickView.setOnClickListener(null);
    tagsFilterClickView = null;
    backTitleClickView.setOnClickListener(null);
    backTitleClickView = null;
    experienceRbClickView.setOnClickListener(null);
    experienceRbClickView = null;
    globalRbClickView.setOnClickListener(null);
    globalRbClickView = null;
  }
}
