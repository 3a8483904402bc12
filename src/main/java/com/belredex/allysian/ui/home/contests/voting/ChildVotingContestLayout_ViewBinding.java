/*
 * Fills ChildVotingContestLayout's six view fields by id from a source view, and clears them in
 * unbind.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.CirclePhoto;

public class ChildVotingContestLayout_ViewBinding implements Unbinder {
    private ChildVotingContestLayout target;

    @UiThread
    public ChildVotingContestLayout_ViewBinding(ChildVotingContestLayout target) {
        this(target, target);
    }

    @UiThread
    public ChildVotingContestLayout_ViewBinding(ChildVotingContestLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class, so the layout
        // must contain all six.
        target.iv_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Photo, "field 'iv_Photo'", ImageView.class);
        target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'iv_Avatar'", CirclePhoto.class);
        target.iv_Like = Utils.findRequiredViewAsType(source, R.id.iv_Like, "field 'iv_Like'", ImageView.class);
        target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        target.tv_Vote_Count = Utils.findRequiredViewAsType(source, R.id.tv_Vote_Count, "field 'tv_Vote_Count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildVotingContestLayout target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_Photo = null;
        target.iv_Avatar = null;
        target.iv_Like = null;
        target.tv_Name = null;
        target.llMain = null;
        target.tv_Vote_Count = null;
    }
}
