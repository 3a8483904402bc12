/*
 * Generic RecyclerView adapter base that keeps items in dataSource and offers replace, append,
 * insert and remove helpers, each changing the list and then sending the matching notify call.
 * Each bound row is passed to its holder twice, through bindData and through bind with its
 * position. The list starts as the immutable empty list, so the add helpers swap in a new
 * ArrayList while it is empty.
 */
package com.belredex.allysian.ui.base;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseAdapter<V, VH extends BaseHolder> extends RecyclerView.Adapter<VH> {

	protected List<V> dataSource = Collections.emptyList();
	protected LayoutInflater inflater;

	protected BaseAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		holder.bindData(dataSource.get(position));
		holder.bind(dataSource.get(position), position);
	}

	@Override
	public int getItemCount() {
		return dataSource.size();
	}

	public List<V> activitydata(){
		return dataSource;
	}
	public List<V> getDataSource() {
		return dataSource;
	}

	public void setDataSource(List<V> dataSource) {
		// An IllegalStateException from notifying is ignored, and the list has already been
		// replaced by then.
		try {
			// Copies the caller's list so later appends and removals never change it.
			this.dataSource = new ArrayList<>(dataSource);
			notifyDataSetChanged();
		} catch (IllegalStateException ihse) {
		}
	}

	protected void appendItem(V item) {
		if (dataSource.isEmpty()) dataSource = new ArrayList<>();
		dataSource.add(item);

		notifyItemInserted(getItemCount() - 1);
	}

	public void removeAtPosition(int position) {
		if (dataSource.size() > position) {
			dataSource.remove(position);
			notifyItemRangeRemoved(position, 1);
		}
	}

	public void appendItems(List<V> items) {
		if (dataSource.isEmpty())
			setDataSource(items);
		else {
			// Example: with 3 items previousLastPosition is 2, so the new rows are reported from
			// position 3 for items.size() rows.
			final int previousLastPosition = getItemCount() - 1;
			dataSource.addAll(items);
			notifyItemRangeInserted(previousLastPosition + 1, items.size());
		}
	}


	protected void addItemAtFirst(V item) {
		if (dataSource.isEmpty()) dataSource = new ArrayList<>();
		dataSource.add(0, item);
		notifyItemInserted(0);
	}

	public void addAtFirstAndRemoveEnd(V item) {
		if (dataSource.isEmpty()) dataSource = new ArrayList<>();
		dataSource.add(0, item);
		// Dropping the last item keeps the count unchanged, so 5 items stay 5; on an empty list
		// this removes the item just added.
		dataSource.remove(getItemCount() - 1);

		// getItemCount is already the shortened size here, so the removal is reported at the new
		// last index before the insert at 0.
		notifyItemRemoved(getItemCount() - 1);
		notifyItemInserted(0);
	}
}
