/*
 * Builds the rows of the notification list from NotificationItem data and turns taps into calls on
 * a DeepLinkListener. Each holder keeps the item it last bound, so its row and avatar clicks
 * always act on the data currently shown, even after recycling. The avatar shows the acting user's
 * thumbnail when there is one, otherwise a grey placeholder.
 */
package com.belredex.allysian.ui.notification;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.NotificationItem;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DateUtils;

/**
 * Rows of the notification centre: the sender's avatar, the text and the date. A tap on the row
 * asks the listener to open what the notification points to, a tap on the avatar the sender's
 * profile.
 */
class NotificationAdapter extends BaseAdapter<NotificationItem, BaseHolder> {
    /**
     * Receives both kinds of tap; it is set once at construction and never replaced.
     */
    private DeepLinkListener listener;

    NotificationAdapter(LayoutInflater inflater, DeepLinkListener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new NotificationHolder(inflater.inflate(R.layout.item_notification, parent, false));
    }

    class NotificationHolder extends BaseHolder<NotificationItem> {
        @BindView(R.id.notification_avatar)
        ImageView ivAvatar;
        @BindView(R.id.notification_text)
        TextView txtContent;
        @BindView(R.id.notification_date)
        TextView txtDate;
        private NotificationItem item;

        NotificationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(NotificationItem data) {
            // Kept for the click handlers, which run later and must use the row's current data.
            item = data;
            // Only notifications with at least one acting user have someone to show.
            if (data.action_users != null && !data.action_users.isEmpty()) {
                AWSUtils.displayUserThumbnail(itemView.getContext(), ivAvatar, data.getUser());
            } else {
                // Set explicitly so a recycled row never keeps the previous notification's avatar.
                ivAvatar.setImageResource(R.drawable.bg_gray_place_holder_circle);
            }
            // The content text is HTML, so tags in it render as formatting rather than literal
            // text.
            txtContent.setText(Html.fromHtml(data.message_structure.content_text));
            // A missing or empty date leaves the label blank instead of being formatted.
            txtDate.setText(TextUtils.isEmpty(data.date) ? "" : DateUtils.getDisplayTime(itemView.getContext(), data.date));
        }

        @Override
        public void bindEvent() {
            itemView.setOnClickListener(v -> listener.getServerResource(item));
        }

        @OnClick(R.id.notification_avatar)
        void onAvatarClick() {
            // Same check as bindData: with no acting user there is no profile to open, so the tap
            // is ignored.
            if (item.action_users != null && !item.action_users.isEmpty()) {
                listener.goToUserProfile(item);
            }
        }
    }

    interface DeepLinkListener {
        void getServerResource(NotificationItem item);

        void goToUserProfile(NotificationItem item);
    }
}
