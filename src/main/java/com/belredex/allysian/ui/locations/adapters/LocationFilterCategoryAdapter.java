/*
 * Shows a flat list of filter categories: a check mark marks selected ones and a forward arrow
 * marks those with children. Taps are passed to the listener. Selection state lives on the
 * Category objects themselves: setSelection and setSelectionAll change isSelected and then redraw
 * every row. A tap alone does not change selection; the listener must call back into the adapter.
 */
package com.belredex.allysian.ui.locations.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.LocationsFilter;

import java.util.Iterator;
import java.util.List;

public class LocationFilterCategoryAdapter extends RecyclerView.Adapter<LocationFilterCategoryAdapter.ViewHolder> {
    private Context context;
    LayoutInflater inflater;
    /**
     * Unset until setCategories is called, so setCategories must come before the list is shown or
     * any selection method is used.
     */
    private List<LocationsFilter.Category> items;
    private final OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(LocationsFilter.Category item);
    }

    public LocationFilterCategoryAdapter(Context context, OnItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Keeps the caller's list itself, so changes the caller makes later appear after the next
     * notify.
     */
    public void setCategories(List<LocationsFilter.Category> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Toggles rather than sets: a selected category with this id becomes unselected, and every
     * category with a matching id is flipped.
     */
    public void setSelection(int categoryId) {
        Iterator<LocationsFilter.Category> categoryIterator = items.iterator();
        while (categoryIterator.hasNext()) {
            LocationsFilter.Category next = categoryIterator.next();
            if (next.id == categoryId) {
                next.isSelected = !next.isSelected;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Marks every category selected; none is cleared.
     */
    public void setSelectionAll() {
        Iterator<LocationsFilter.Category> categoryIterator = items.iterator();
        while (categoryIterator.hasNext()) {
            LocationsFilter.Category category = categoryIterator.next();
            category.isSelected = true;
        }

        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        View imgSelected;
        View imgForward;
        View divider;

        public ViewHolder(View view) {
            super(view);

            txtName = (TextView) view.findViewById(R.id.txtName);
            imgSelected = view.findViewById(R.id.imgSelected);
            imgForward = view.findViewById(R.id.imgForward);

            divider = view.findViewById(R.id.divider);
        }

        public void bind(final LocationsFilter.Category item, final OnItemClickListener listener) {
            txtName.setText(item.name);
            imgSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // The arrow shows only when the category has at least one child. Both a null and an
            // empty child list hide it with GONE, so it takes no space.
            imgForward.setVisibility((item.children == null || item.children.size() <= 0) ? View.GONE : View.VISIBLE);

            itemView.setOnClickListener(v -> {
                listener.onItemClick(item);
            });
        }
    }

    @Override
    public LocationFilterCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.item_location_filter_category, null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(LocationFilterCategoryAdapter.ViewHolder holder, int position) {
        holder.bind(items.get(position), itemClickListener);
        // Hides the divider under the last row, e.g. with 4 items the row at position 3 has none.
        holder.divider.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
