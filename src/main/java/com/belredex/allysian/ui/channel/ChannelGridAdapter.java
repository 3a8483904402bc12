/*
 * Shows channels in a two-column grid, sorted by rank, and narrows them by a title search.
 * setDataSource sorts the list, hands it to the base adapter as the shown list and keeps a full
 * copy in dataFilter. The Filter always searches that copy and replaces the shown list with its
 * matches. Each ChannelHolder loads the channel image with Glide and fills in the title, like
 * count and comment count. It marks unopened channels with a dot and opens the channel detail on
 * tap.
 */
package com.belredex.allysian.ui.channel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

class ChannelGridAdapter extends BaseAdapter<CChannel, BaseHolder> implements Filterable {
    private ShowImageEvent showImageEvent;
    /**
     * Holds the full sorted list from the last setDataSource. The filter reads only this list, so
     * a narrower search can be widened again without reloading.
     */
    private List<CChannel> dataFilter = new ArrayList<>();

    ChannelGridAdapter(LayoutInflater inflater, ShowImageEvent showImageEvent) {
        super(inflater);
        this.showImageEvent = showImageEvent;
    }

    public Filter getFilter() {
        return new Filter() {
            // Filter runs this off the main thread, and publishResults runs on the main thread.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<CChannel> filteredChannels = new ArrayList<>();
                // The query is trimmed and lowercased, then matched as a substring of each
                // lowercased, trimmed title, so " News " matches "Daily NEWS".
                String charString = constraint.toString().trim().toLowerCase().trim();
                // An empty query restores the whole list, including channels that have no title.
                if (TextUtils.isEmpty(charString)) {
                    filteredChannels.addAll(dataFilter);
                } else {
                    for (CChannel row : dataFilter) {
                        // A channel without a title never matches a non-empty query.
                        if (row.title == null) {
                            continue;
                        }
                        String title = row.title.toLowerCase().trim();

                        if (title.contains(charString)) {
                            filteredChannels.add(row);
                        }
                    }
                }

                results.values = filteredChannels;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null && filterResults.values != null) {
                    // The matches are copied into a new list, which becomes the shown data before
                    // the grid is redrawn.
                    dataSource = new ArrayList<>((ArrayList<CChannel>) filterResults.values);
                    notifyDataSetChanged();
                }
            }
        };
    }


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(inflater.inflate(R.layout.channel_listitem, parent, false));
    }

    @Override
    public void setDataSource(List<CChannel> dataSource) {
        // Sorts the caller's list in place by ascending rank, so ranks 3, 1, 2 come out as 1, 2,
        // 3. The same list then goes to the base adapter.
        Collections.sort(dataSource, (p1, p2) -> {
            return p1.rank - p2.rank;
        });
        super.setDataSource(dataSource);
        // This is a separate copy, so later filtering, which swaps dataSource, leaves the full
        // list intact.
        dataFilter = new ArrayList<>(dataSource);
    }

    public interface ShowImageEvent {
        void showImage(String imageUrl, ImageView ivImage, float ratio);
    }

    class ChannelHolder extends BaseHolder<CChannel> {
        @BindView(R.id.ivBlueDot)
        ImageView ivBlueDot;
        @BindView(R.id.ivChannel)
        ImageView ivChannel;
        @BindView(R.id.txtTitleChannel)
        TextView txtTitleChannel;
        @BindView(R.id.txtHeart)
        TextView txtHeart;
        @BindView(R.id.txtComment)
        TextView txtComment;

        CChannel channel;

        ChannelHolder(View itemView) {
            super(itemView);
            // The comment icon is attached once for each holder, to the left of the count, rather
            // than on every bind.
            Drawable commentDrawable = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_comment);
            if (txtComment != null) {
                txtComment.setCompoundDrawablesWithIntrinsicBounds(commentDrawable, null, null, null);
            }
        }

        @Override
        public void bindData(CChannel data) {
            channel = data;
            // When image_name_med is not empty, it replaces image_name as the file in the URI.
            Uri uri = AWSUtils.getUri(channel.image_path, channel.image_name);
            if (!TextUtils.isEmpty(channel.image_name_med)) {
                uri = AWSUtils.getUri(channel.image_path, channel.image_name_med);
                Timber.d(uri.toString());
            }
            String thumbnail = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());

            float ratio = -1;
            if (channel.image_vrad != null) ratio = Float.parseFloat(channel.image_vrad);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(android.R.color.transparent)
                    .centerInside()
                    .error(R.color.place_holder_gray);
            Glide.with(itemView.getContext()).load(thumbnail).apply(requestOptions).into(ivChannel);
            if (data.title != null)
                txtTitleChannel.setText(data.title);
            txtHeart.setText(String.valueOf(data.like_count));
            txtComment.setText(String.valueOf(data.comment_count));
            // The dot shows only for channels that have not yet been opened.
            ivBlueDot.setVisibility(data.opened ? View.GONE : View.VISIBLE);
            setColorIconSettings();

        }

        @Override
        public void bindEvent() {
            itemView.setOnClickListener(v -> {
                // Reads the channel field at click time, so the tap follows whichever channel was
                // bound last.
                Navigator.openChannelDetail(itemView.getContext(), channel.id);
            });
        }

        /**
         * set color setting icon
         */
        public void setColorIconSettings() {
            // Tints the dot with the branding color held by WhiteLabelSettingActivity's static
            // presenter. With no presenter, or a null color, the dot keeps its default look.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
                String colorIcon = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
                if (colorIcon != null) {
                    ivBlueDot.setColorFilter(Color.parseColor(colorIcon));
                }
            }
        }
    }
}
