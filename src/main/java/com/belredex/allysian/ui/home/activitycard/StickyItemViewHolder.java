/*
 * A generic item holder that binds ButterKnife views and then calls bindEvent; bindEvent, bind and
 * bindData have empty bodies, so a subclass overrides whichever it needs.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.view.View;

import butterknife.ButterKnife;

import org.zakariya.stickyheaders.SectioningAdapter;

class StickyItemViewHolder<V> extends SectioningAdapter.ItemViewHolder {

    StickyItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        bindEvent();
    }

    void bindEvent() {
    }

    public void bind(V data, int titleResourceId) {
    }

    public void bindData(V data) {
    }
}
