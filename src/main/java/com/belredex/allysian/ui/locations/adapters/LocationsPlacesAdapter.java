/*
 * Lists place suggestions with an icon, a main text and a secondary text, and passes the tapped
 * place to the listener. setPlaces replaces the whole list and redraws it. Every row has a divider
 * except the last.
 */
package com.belredex.allysian.ui.locations.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.utils.AWSUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationsPlacesAdapter extends RecyclerView.Adapter<LocationsPlacesAdapter.ViewHolder> {
    private Context context;
    LayoutInflater inflater;
    /**
     * Empty until setPlaces, so the adapter reports zero rows before the first result.
     */
    private List<LocationsPlace> items;
    private final OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(LocationsPlace item);
    }

    public LocationsPlacesAdapter(Context context, OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.itemClickListener = itemClickListener;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Swaps in the caller's list and redraws every row at once.
     */
    public void setPlaces(List<LocationsPlace> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subtitle;
        ImageView icon;
        View divider;

        public ViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.imgIcon);
            title = (TextView) view.findViewById(R.id.txtTitle);
            subtitle = (TextView) view.findViewById(R.id.txtSubtitle);

            divider = view.findViewById(R.id.divider);
        }

        public void bind(final LocationsPlace item, final OnItemClickListener listener) {
            // A missing or empty icon value falls back to the bundled location icon; otherwise the
            // image is loaded through AWSUtils.displayImage.
            if (item.icon == null || item.icon.isEmpty()) {
                icon.setImageResource(R.drawable.icn_locations_location_filled);
            } else {
                AWSUtils.displayImage(context, icon, item.icon);
            }
            title.setText(item.main_text);
            subtitle.setText(item.secondary_text);

            itemView.setOnClickListener(v -> {
                listener.onItemClick(item);
            });
        }
    }

    @Override
    public LocationsPlacesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.item_locations_place, null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(LocationsPlacesAdapter.ViewHolder holder, int position) {
        holder.bind(items.get(position), itemClickListener);
        // Hides the divider on the last row only, so a list with one item shows no divider.
        holder.divider.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, as in the other location adapters.
        return position;
    }
}
