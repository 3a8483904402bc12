/*
 * Sticky header row for an activity item. bindData fills the summary, user name, timestamp, action
 * icon and optional summary icon, and stores the item for the click handlers. txtTimeStamp,
 * ivSummaryIcon and txtDescription are bound as optional, so they are null-checked before use. A
 * tap on the row opens the activity card detail. A tap on the name or action icon passes the
 * item's first user to the listener.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.squareup.picasso.Picasso;

class ActivityHeaderViewHolder extends StickyHeaderViewHolder<ActivityItem> {
    @BindView(R.id.txtUsername)
    TextView txtUsername;
    @BindView(R.id.txtTimeStamp)
    TextView txtTimeStamp;
    @BindView(R.id.ivActionIcon)
    ImageView ivActionIcon;
    @BindView(R.id.txtSummary)
    TextView txtDescription;
    @BindView(R.id.ivSummaryIcon)
    ImageView ivSummaryIcon;

    /**
     * Last item passed to bindData. Click handlers read it at tap time, so after recycling they
     * act on the current item.
     */
    private ActivityItem activityItem;
    /**
     * May be null; onAvatarUserClick checks it before calling.
     */
    private StickyHeaderHomeAdapter.Listener listener;

    ActivityHeaderViewHolder(View itemView, StickyHeaderHomeAdapter.Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bindData(ActivityItem item) {
        activityItem = item;
        Context context = itemView.getContext();

        if (txtDescription != null) {
            txtDescription.setText(item.summary);
        }

        // Only the first user is shown. With a null or empty list the name text is not touched, so
        // it keeps whatever was set before.
        if (item.users != null && item.users.size() > 0) {
            final UserEntity user = item.users.get(0);
            if (txtUsername != null) {
                // For example, first_name "Ann" and last_name "Lee" give "Ann Lee".
                txtUsername.setText(String.format("%s %s", user.first_name, user.last_name));
            }
        }

        // An empty timestamp leaves the earlier text. Otherwise the server string is parsed with
        // DATE_TIME_SERVER_FORMAT_2 and shown as display time.
        if (!TextUtils.isEmpty(item.timestamp) && txtTimeStamp != null) {
            txtTimeStamp.setText(DateUtils.getDisplayTime(itemView.getContext(), item.timestamp, DateUtils.DATE_TIME_SERVER_FORMAT_2));
        }

        // Choosing and loading the action icon is left to ActionIconImageLoader.
        ActionIconImageLoader loader = new ActionIconImageLoader(ivActionIcon, context);
        loader.setImageInIconImageView(item);

        // Load summary icon
        if (!TextUtils.isEmpty(item.summary_icon_name)) {
            if (ivSummaryIcon != null) {
                ivSummaryIcon.setVisibility(View.VISIBLE);
            }
            // fit and centerCrop scale the image to the view's measured bounds. Low priority lets
            // other requests run first.
            Picasso.with(context)
                    .load(AWSUtils.getUri(item.summaryIconPath, item.summary_icon_name))
                    .fit()
                    .centerCrop()
                    .priority(Picasso.Priority.LOW)
                    .into(ivSummaryIcon);

            // Tints the icon with the colour from the static white-label presenter, only when that
            // presenter exists and returns a colour. Otherwise no filter is set here.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
                String selectedColour = WhiteLabelSettingActivity.whiteLabelSettingPresenter.PhotoDialogSelectedColor();
                if (selectedColour != null) {
                    ivSummaryIcon.setColorFilter(Color.parseColor(selectedColour));
                }
            }
        } else {
            if (ivSummaryIcon != null) {
                ivSummaryIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindEvent() {
        // Reads the activityItem field when clicked rather than at bind time.
        itemView.setOnClickListener(v -> Navigator.openActivityCardDetail(itemView.getContext(), activityItem));
    }

    @OnClick({R.id.txtUsername, R.id.ivActionIcon})
    void onAvatarUserClick() {
        // Does nothing without a listener, a bound item or at least one user.
        if (listener != null && activityItem != null
                && activityItem.users != null && activityItem.users.size() > 0) {
            UserEntity user = activityItem.users.get(0);
            listener.onUserAvatarClick(user);
        }
    }
}
