/*
 * Adapter for training post rows with title search. setDataSource keeps the full list in
 * dataFilter while the base adapter's dataSource holds what is displayed. The filter builds a
 * case-insensitive subset of dataFilter by title substring and replaces dataSource with it. Each
 * row is inflated from item_training into a TrainingPostHolder that receives the ShowImageEvent
 * callback.
 */
package com.belredex.allysian.ui.training;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

class TrainingPostAdapter extends BaseAdapter<TPost, BaseHolder> implements Filterable {

    private ShowImageEvent showImageEvent;

    /**
     * Unfiltered list that every filter pass starts from, so narrowing and then widening a query
     * works.
     */
    private List<TPost> dataFilter = new ArrayList<>();

    TrainingPostAdapter(LayoutInflater inflater, ShowImageEvent showImageEvent) {
        super(inflater);
        this.showImageEvent = showImageEvent;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<TPost> tPosts = new ArrayList<>();
                String strConstraint = constraint.toString().trim().toLowerCase().trim();
                if (TextUtils.isEmpty(strConstraint)) {
                    tPosts.addAll(dataFilter);
                } else {
                    for (TPost tPost : dataFilter) {
                        if (tPost.title.toLowerCase().trim().contains(strConstraint)) {
                            tPosts.add(tPost);
                        }
                    }
                }
                results.values = tPosts;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    dataSource = new ArrayList<>((ArrayList<TPost>) results.values);
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public void setDataSource(List<TPost> data) {
        super.setDataSource(data);
        this.dataFilter = data;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_training, parent, false);
        return new TrainingPostHolder(itemView, showImageEvent);
    }

    /**
     * Passed to each row holder to display a post's image at the given scale.
     */
    public interface ShowImageEvent {
        void showPostImage(String realUrl, ImageView imageView, float scale);
    }
}
