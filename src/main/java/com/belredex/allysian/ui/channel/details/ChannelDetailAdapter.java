/*
 * Shows a channel's posts beneath one fixed header row. Adapter positions are offset by
 * HEADER_SIZE: position 0 is the header view supplied through setChannelDetailsHeaderLayout, and
 * position n maps to dataSource index n - 1. ChannelHolder renders a Post2 as image, title,
 * summary, status icon, like and comment counts, and an optional author line, and reports row taps
 * to the OnItemClickListener. totalItem and the next-page flag are only stored here for callers;
 * the adapter's own methods never read them.
 */
package com.belredex.allysian.ui.channel.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.Date;

import timber.log.Timber;

class ChannelDetailAdapter extends BaseAdapter<Post2, BaseHolder> {
    private OnItemClickListener listener;
    /**
     * HEADER_SIZE is the offset between adapter positions and dataSource indices; the two
     * view-type values below tell the header apart from post rows.
     */
    private static final int HEADER_SIZE = 1;
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * The one header view, wrapped in a BaseHolder whenever a header holder is created; it must be
     * set before the list first lays out.
     */
    private ChannelDetailsHeaderLayout channelDetailsHeaderLayout;
    private int totalItem;
    private boolean isNext;

    ChannelDetailAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header gets a post row.
        if (viewType != VIEW_TYPE_HEADER) {
            return new ChannelHolder(inflater.inflate(R.layout.channel_detail_listitem, parent, false));
        } else {
            return new BaseHolder(channelDetailsHeaderLayout);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // For the header position getItemAt returns null, so the header holder's bindData receives
        // null.
        Post2 c = getItemAt(position);
        holder.bindData(c);

    }

    @Override
    public int getItemCount() {
        // The count always includes the header, so an empty post list still yields 1 row.
        return dataSource.size() + HEADER_SIZE;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderItem(position)) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    private Post2 getItemAt(int position) {
        // Position 3 reads dataSource index 2. Position 0 (the header) and -1 (RecyclerView's
        // NO_POSITION) both return null instead of indexing the list.
        return position == -1 || isHeaderItem(position) ? null : dataSource.get(position - HEADER_SIZE);
    }

    private boolean isHeaderItem(int position) {
        return position == 0;
    }

    /**
     * bindListener calls this listener without a null check, so it must be set before any row can
     * be tapped.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    void setChannelDetailsHeaderLayout(ChannelDetailsHeaderLayout channelDetailsHeaderLayout) {
        this.channelDetailsHeaderLayout = channelDetailsHeaderLayout;
    }

    interface OnItemClickListener {

        void onItemClick(View itemView, int position);

        void showImage(String imagePath, ImageView imageView, float imageRatio);
    }

    class ChannelHolder extends BaseHolder<Post2> {
        @BindView(R.id.ivCDList)
        ImageView ivCDList;
        @BindView(R.id.blueDot)
        ImageView blueDot;
        @BindView(R.id.txtSubtitleCDList)
        TextView txtSubtitleCDList;
        @BindView(R.id.txtTitleCDlist)
        TextView txtTitleCDList;
        @BindView(R.id.ivComment)
        ImageView ivComment;
        @BindView(R.id.txtTitleComment)
        TextView txtTitleComment;
        @BindView(R.id.txtContentComment)
        TextView txtContentComment;
        @BindView(R.id.txtHeart)
        TextView tvLikedNumber;
        @BindView(R.id.txtCommentCount)
        TextView tvCommentCount;
        @BindView(R.id.imgLike)
        ImageView imgLike;
        @BindView(R.id.lnComment)
        LinearLayout lnComment;

        private Post2 cPost;
        private Context context;

        /**
         * Binding views here, before bindListener and setColorIconSettings, ensures the fields
         * those calls use are already set.
         */
        ChannelHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            bindListener(itemView);
            setColorIconSettings();
        }

        @Override
        public void bindData(Post2 data) {
            cPost = data;
            // The large image name is used whenever it is non-empty; otherwise the regular
            // image_name is used.
            Uri uri = AWSUtils.getUri(data.image_path, data.image_name);
            if (!TextUtils.isEmpty(data.image_name_large)) {
                uri = AWSUtils.getUri(data.image_path, data.image_name_large);
                Timber.d(uri.toString());
            }
            // Rebuilding the string from scheme, authority and path drops any query string or
            // fragment the Uri carried.
            String path = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            if (cPost.image_vrad != null) {
                try {
                    Float.parseFloat(cPost.image_vrad);
                } catch (NumberFormatException e) {
                    Timber.d(e);
                }
            }

            // A transparent placeholder shows while loading and a gray color on failure;
            // centerCrop fills the image view.
            Glide.with(itemView.getContext())
                    .load(path)
                    .apply(new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .centerCrop()
                            .error(R.color.place_holder_gray))
                    .into(ivCDList);
            txtTitleCDList.setText(data.title);
            txtSubtitleCDList.setText(data.summary);

            // Checks run in priority order. A locked post shows the lock even if completed, an
            // unopened one shows the dot, and a completed one the checkmark; otherwise the icon is
            // hidden.
            if (data.locked) {
                blueDot.setVisibility(View.VISIBLE);
                blueDot.setImageResource(R.drawable.icn_postlesson_lock);
            } else if (!data.opened) {
                blueDot.setImageResource(R.drawable.icn_postlesson_dot);
                blueDot.setVisibility(View.VISIBLE);
            } else if (data.completed) {
                blueDot.setImageResource(R.drawable.icn_language_checkmark);
                blueDot.setVisibility(View.VISIBLE);
            } else {
                blueDot.setVisibility(View.GONE);
            }

            tvLikedNumber.setText(String.valueOf(data.total_likes));
            tvCommentCount.setText(String.valueOf(data.total_comments));
            if (data.liked) {
                imgLike.setImageResource(R.drawable.icn_big_heart);
            } else {
                imgLike.setImageResource(R.drawable.icn_big_heart_empty);
            }

            // The author line shows only when the IS_SHOW_AUTHOR flag in the ENVIRONMENT
            // preferences is true; a missing flag counts as false.
            SharedPreferences environment = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
            boolean showAuthor = environment.getBoolean("IS_SHOW_AUTHOR", false);

            if (data != null && data.authors != null && data.authors.size() > 0 && showAuthor) {
                ivComment.setVisibility(View.VISIBLE);
                lnComment.setVisibility(View.VISIBLE);
                // Only the first author is shown; its name is cleared first so a recycled row
                // keeps no stale name when either name part is null.
                Post2.User user = data.authors.get(0);
                AWSUtils.displayAuthorThumbnail(context, ivComment, user);
                txtTitleComment.setText(null);
                if (user.first_name != null && user.last_name != null) {
                    txtTitleComment.setText(user.first_name + " " + user.last_name);
                }

                txtContentComment.setText(null);
                if (cPost.timestamp != null) {
                    Date currentDate = new Date();
                    Date updatedDate = DateUtils.parseISO8601(cPost.timestamp);
                    DateUtils.DateDiff dateDiff = new DateUtils.DateDiff(currentDate, updatedDate);
                    // The time label is picked from DateDiff buckets. For example, 3 days shows
                    // the weekday, 40 days the month, and 400 days the full date. At 0 days and 5
                    // hours it shows the hour with AM/PM, at 12 minutes "12" plus the minutes_ago
                    // string, and otherwise seconds.
                    if (dateDiff.getDays() > 0) {
                        if (dateDiff.getDays() <= 7) {
                            txtContentComment.setText(DateUtils.dayOfTheWeek(updatedDate));
                        } else if (dateDiff.getDays() <= 365) {
                            txtContentComment.setText(DateUtils.monthOfTheYear(updatedDate));
                        } else {
                            txtContentComment.setText(DateUtils.monthDayYear(updatedDate));
                        }
                    } else if (dateDiff.getHours() > 0 && dateDiff.getHours() < 24) {
                        txtContentComment.setText(DateUtils.hourAmPm(updatedDate));
                    } else if (dateDiff.getMinutes() > 0) {
                        txtContentComment.setText(dateDiff.getMinutes() + context.getString(R.string.minutes_ago));
                    } else {
                        txtContentComment.setText(dateDiff.getSeconds() + context.getString(R.string.seconds_ago));
                    }
                }
            } else {
                ivComment.setVisibility(View.GONE);
                lnComment.setVisibility(View.GONE);
            }

        }

        @OnClick(R.id.ivComment)
        void onClickComment() {
            // Does nothing when the post has no authors, matching bindData hiding the author line
            // in that case.
            if (cPost.authors != null && cPost.authors.size() > 0) {
                Navigator.openUserProfile(itemView.getContext(), DataMapper.getAuthor(cPost.authors.get(0)).user_id);
            }
        }

        void bindListener(View itemView) {
            // With a header layout set, a tap at adapter position 4 reports 3, the dataSource
            // index; without one, the raw adapter position is reported.
            itemView.setOnClickListener(view -> {
                if (channelDetailsHeaderLayout == null) {
                    listener.onItemClick(view, getAdapterPosition());
                } else {
                    listener.onItemClick(view, getAdapterPosition() - HEADER_SIZE);
                }
            });
        }

        public void setColorIconSettings() {
            // Reads the main color from the static presenter; the string must be one
            // Color.parseColor accepts, or it throws IllegalArgumentException.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
                String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
                if (colorMain != null) {
                    blueDot.setColorFilter(Color.parseColor(colorMain));
                }
            }
        }
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    /**
     * setIsNext and setNext write the same isNext field.
     */
    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }
}
