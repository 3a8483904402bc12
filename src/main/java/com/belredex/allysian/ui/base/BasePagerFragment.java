/*
 * Pager fragment base that returns no animation, so NewBaseFragment's transitions and its
 * post-enter work() call never run.
 */
package com.belredex.allysian.ui.base;

import android.view.animation.Animation;

public abstract class BasePagerFragment extends NewBaseFragment{

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim){
        return null;
    }
}
