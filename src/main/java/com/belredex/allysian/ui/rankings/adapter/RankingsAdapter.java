/*
 * Shows ranking cards in a RecyclerView: setItems replaces the whole list and updateItem swaps a
 * single card by id, each followed by the matching change notification. Every card is painted with
 * a left-to-right gradient built from the item's two colour strings and lists at most three users,
 * rebuilt on each bind. Taps are passed to the Callback only while one is registered.
 */
package com.belredex.allysian.ui.rankings.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per ranking: its period and statistic on the period's gradient, and its top three
 * users. A tap on a card goes to the Callback.
 */
public class RankingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Callback {
        void onItemClick(RankingItemModel item);
    }

    /**
     * Cap on the user lines drawn per card; any further users in the list are not shown.
     */
    private static final int TOP_USERS = 3;

    /**
     * Never null: setItems substitutes an empty list.
     */
    private List<RankingItemModel> items = new ArrayList<>();
    private Callback callback;

    public void addCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * After this, taps on cards are ignored rather than delivered.
     */
    public void deleteCallback() {
        this.callback = null;
    }

    public void setItems(List<RankingItemModel> items) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setItems is called again.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the card with the same ranking id, e.g. when its users arrive.
     */
    public void updateItem(RankingItemModel item) {
        // Linear search by id; only the first match is replaced, and an id not present changes
        // nothing.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == item.getId()) {
                items.set(i, item);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough; views are looked up on
        // each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingItemModel item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.ranking_period_tv)).setText(item.getPeriod());
        ((TextView) view.findViewById(R.id.ranking_category_tv)).setText(item.getCategory());
        view.setBackground(gradient(item));

        LinearLayout usersView = view.findViewById(R.id.ranking_users_ll);
        // Rows are recycled, so user lines from the card previously bound here must be cleared
        // first.
        usersView.removeAllViews();
        // A card whose users have not arrived yet is drawn with no user lines.
        List<RankingUser> users = item.getRankingUsers() == null ? new ArrayList<>() : item.getRankingUsers();
        for (int i = 0; i < users.size() && i < TOP_USERS; i++) {
            RankingUser user = users.get(i);
            TextView row = new TextView(view.getContext());
            row.setTextColor(Color.WHITE);
            // Example: place 1, name "Ann\nLee", score "120" gives "1. Ann Lee  120"; a null score
            // leaves the text ending after the two spaces.
            row.setText(String.format("%s. %s  %s", user.place, user.fullName.replace('\n', ' '),
                    user.rankingScore == null ? "" : user.rankingScore));
            usersView.addView(row);
        }
        // The lambda captures this bind's item, so a recycled view reports its current card.
        view.setOnClickListener(v -> {
            if (callback != null) callback.onItemClick(item);
        });
    }

    private GradientDrawable gradient(RankingItemModel item) {
        // Colours are parsed with Color.parseColor, which throws on a non-empty string it cannot
        // read; an empty start colour falls back to dark grey.
        int start = TextUtils.isEmpty(item.getBgStartColor()) ? Color.DKGRAY : Color.parseColor(item.getBgStartColor());
        // With no end colour both stops are the start colour, giving a flat background, e.g. start
        // "#FF0000" and empty end gives solid red.
        int end = TextUtils.isEmpty(item.getBgEndColor()) ? start : Color.parseColor(item.getBgEndColor());
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end});
        // The radius is in pixels, not dp, so corners look smaller on denser screens.
        drawable.setCornerRadius(16f);
        return drawable;
    }
}
