/*
 * View holder base that binds its annotated views with ButterKnife and then calls bindEvent, so an
 * overriding bindEvent can use those views; the other hooks are empty defaults.
 */
package com.belredex.allysian.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belredex.allysian.data.entities.ActivityItem;

import java.util.List;

public class BaseHolder<V> extends RecyclerView.ViewHolder {

	public BaseHolder(View view) {
		super(view);

		// Binding View
		ButterKnife.bind(this, view);

		// Binding Event
		bindEvent();
	}

	public void bindEvent() {

	}
	public void bindData(V data) {

	}
	public void bind(V data, int position) {

	}
	public void baseactivitydata(List<ActivityItem> data) {

	}

}
