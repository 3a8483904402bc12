/*
 * Shows tiers in a list and filters them by title. setDataSource keeps a separate full copy in
 * dataFilter, and each filter run picks matches from that copy and replaces the displayed
 * dataSource. Repeated searches therefore always start from the full set, not from an earlier
 * result.
 */
package com.belredex.allysian.ui.training;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

class TrainingTierAdapter extends BaseAdapter<Tier, BaseHolder> implements Filterable{

    private List<Tier> dataFilter = new ArrayList<>();
    private ShowImageEvent showImageEvent;

    TrainingTierAdapter(LayoutInflater inflater, ShowImageEvent showImageEvent) {
        super(inflater);
        this.showImageEvent = showImageEvent;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<Tier> values = new ArrayList<>();
                String keyword = "";
                // The keyword is trimmed and lower-cased, and an empty or null query restores
                // every tier. For example, the query "  Sleep " becomes sleep and keeps a tier
                // titled Better Sleep Habits.
                if (!TextUtils.isEmpty(charSequence)) {
                    keyword = charSequence.toString().trim().toLowerCase().trim();
                }
                if (TextUtils.isEmpty(keyword)) {
                    values.addAll(dataFilter);
                } else {
                    for (Tier tier : dataFilter) {
                        // A match is a case-insensitive substring test against the trimmed title.
                        if (tier.title.toLowerCase().trim().contains(keyword)) {
                            values.add(tier);
                        }
                    }
                }
                results.values = values;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null && filterResults.values != null) {
                    // Runs on the main thread and shows a fresh copy of the matches.
                    dataSource = new ArrayList<>((List<Tier>) filterResults.values);
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public void setDataSource(List<Tier> dataSource) {
        super.setDataSource(dataSource);
        // The copy is taken after the base class stores the list, so the filter keeps the full set
        // even while a filtered subset is shown.
        dataFilter = new ArrayList<>(dataSource);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same tier row, and the image callback is passed through to it.
        return new TrainingTierHolder(inflater.inflate(R.layout.training_list_integrate, parent, false), showImageEvent);
    }

    /**
     * Callback that a tier row uses to load an image URL into a view; the tier holder passes 0.0f
     * as ratio.
     */
    public interface ShowImageEvent {
        void showTierImage(String url, ImageView imageView, float ratio);
    }
}
