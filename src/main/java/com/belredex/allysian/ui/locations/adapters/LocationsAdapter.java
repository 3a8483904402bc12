/*
 * Lists nearby locations with name, distance, categories, the first image's thumbnail and a heart
 * toggle. Row taps and heart taps go to two separate listeners. A heart tap also flips is_favorite
 * on the Location and redraws the heart, so the model and the icon agree before the listener runs.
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
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.utils.AWSUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Starts as an empty list, so the adapter shows no rows until setLocations is called.
     */
    List<Location> items;

    private final OnItemClickListener itemClickListener;
    private final OnFavoriteListener itemFavoriteListener;

    public interface OnItemClickListener {
        void onItemClick(Location item);
    }

    public interface OnFavoriteListener {
        void onItemFavoriteClick(Location item);
    }

    public LocationsAdapter(Context context, OnItemClickListener itemClickListener,  OnFavoriteListener itemFavoriteListener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.itemClickListener = itemClickListener;
        this.itemFavoriteListener = itemFavoriteListener;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setLocations(List<Location> items) {
        // Holds the given list by reference; the caller's later changes appear after the next
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtName;
        private final TextView txtDistance;
        private final TextView txtCategory;
        private final ImageView imgLocation;
        private final ImageView imgFavorite;

        public ViewHolder(View view) {
            super(view);

            txtName = (TextView) view.findViewById(R.id.txtName);
            txtDistance = (TextView) view.findViewById(R.id.txtDistance);
            txtCategory = (TextView) view.findViewById(R.id.txtCategory);
            imgLocation = (ImageView) view.findViewById(R.id.imgLocation);
            imgFavorite = view.findViewById(R.id.imgLike);
        }

        public void bind(final Location item, final OnItemClickListener listener, final OnFavoriteListener favoriteListener) {
            txtName.setText(item.title);
            // Distance is formatted through the location_mi string resource, with the raw distance
            // as its argument.
            txtDistance.setText(context.getString(R.string.location_mi, item.distance));
            txtCategory.setText(item.getCategories());

            // Falls back to no image when there are no images or the first has no thumbnail.
            // Clearing the drawable also stops a recycled row from showing another location's
            // picture.
            if (item.images == null || item.images.size() <= 0 || item.images.get(0).post_thumbnail == null || item.images.get(0).post_thumbnail.isEmpty()) {
                imgLocation.setImageDrawable(null);
            } else {
                AWSUtils.displayImage(context, imgLocation, item.images.get(0).post_thumbnail);
            }

            // The heart reflects is_favorite at bind time, so every recycled row is reset here.
            imgFavorite.setImageDrawable(context.getResources().getDrawable(item.is_favorite ? R.drawable.icn_big_heart : R.drawable.icn_big_heart_inactive));

            itemView.setOnClickListener(v -> {
                listener.onItemClick(item);
            });

            imgFavorite.setOnClickListener(v -> {
                // Flips the flag first so the listener gets the item in its new state. For
                // example, tapping the heart on an unfavourited item reaches the listener with
                // is_favorite true.
                item.is_favorite = !item.is_favorite;
                imgFavorite.setImageDrawable(context.getResources().getDrawable(item.is_favorite ? R.drawable.icn_big_heart : R.drawable.icn_big_heart_inactive));
                favoriteListener.onItemFavoriteClick(item);
            });
        }
    }

    @Override
    public LocationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.item_location, null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(LocationsAdapter.ViewHolder holder, int position) {
        holder.bind(items.get(position), itemClickListener, itemFavoriteListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }
}
