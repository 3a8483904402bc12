/*
 * Renders a channel's header and forwards taps to one listener. The header has a title, a summary,
 * a subscriber count and one action button, which shows follow, following, unsubscribe or
 * subscribe. Views are bound after inflation. setData styles the button and picks which one is
 * visible from the channel's followed, price, subscribed and unsubscribe_at fields. onClickFollow
 * reaches the listener only after setData has stored a channel and a listener has been registered.
 */
package com.belredex.allysian.ui.channel.details;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.UIUtils;

public class ChannelDetailsHeaderLayout extends LinearLayout {

    @BindView(R.id.txtTitleChannel)
    TextView tvTitle;
    @BindView(R.id.txtSummaryChannel)
    TextView tvSummary;
    @BindView(R.id.txtFollow)
    TextView tvFollow;
    @BindView(R.id.txtSubscription)
    TextView tvSubscription;
    @BindView(R.id.txtSubscribres)
    TextView tvSubscribe;
    /**
     * Held so that clicks are ignored until setData has run at least once.
     */
    private ChannelDetail cChannel;

    interface OnFollowClickListener {

        void onFollowClicked();
    }

    private OnFollowClickListener followClickListener;

    public ChannelDetailsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    public void setData(ChannelDetail channel) {
        cChannel = channel;
        // Under branding, the two states swap colors: followed gets the fixed text color on a
        // brand-colored background, and not followed gets brand-colored text on the fixed-color
        // background. Color.parseColor throws IllegalArgumentException if the branding string is
        // not a parsable color.
        if (channel.followed) {
            tvFollow.setText(getContext().getString(R.string.btn_following));
            tvFollow.setBackgroundResource(R.drawable.bg_round_corners_following);

            String colorMain = getColorBrandingLink();
            if (!TextUtils.isEmpty(colorMain)) {
                tvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.payment_folow_color));
                tvFollow.setBackground(UIUtils.getLayerListChannel(getContext(), Color.parseColor(colorMain)));
            }
        } else {
            tvFollow.setText(getContext().getString(R.string.btn_follow));
            tvFollow.setBackgroundResource(R.drawable.bg_round_corners_follow);

            String colorMain = getColorBrandingLink();
            if (!TextUtils.isEmpty(colorMain)) {
                tvFollow.setTextColor(Color.parseColor(colorMain));
                tvFollow.setBackground(UIUtils.getLayerListChannel(getContext(), ContextCompat.getColor(getContext(), R.color.payment_folow_color)));
            }
        }
        // Visibility is reset on every call so that a repeated setData does not keep the previous
        // channel's button choice.
        tvFollow.setVisibility(View.VISIBLE);
        tvSubscription.setVisibility(View.GONE);
        // A channel counts as paid only when price is non-empty and parses above zero, so "0" or
        // an empty price keeps the follow button, and a non-numeric price makes Float.parseFloat
        // throw NumberFormatException. Example: price "4.99", subscribed, with unsubscribe_at
        // empty, gives the follow button relabelled Unsubscribe; the same channel with
        // unsubscribe_at set shows only the Subscription button.
        if (!TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) > 0) {
            if (channel.subscribed && TextUtils.isEmpty(channel.unsubscribe_at)) {
                tvFollow.setText(getContext().getString(R.string.btn_unsubscribe)); //show button Unsubscribe

                tvSubscription.setVisibility(View.GONE);
            } else { // paid channel: show the Subscription button instead
                tvFollow.setVisibility(View.GONE);

                tvSubscription.setVisibility(View.VISIBLE);
            }
        }


        tvTitle.setText(channel.title);

        tvSummary.setText(channel.summary);

        // The count is passed as a String, so the txt_subscribers pattern needs a placeholder that
        // accepts a string, such as %s.
        tvSubscribe.setText(String.format(getContext().getString(R.string.txt_subscribers),
                String.valueOf(channel.follower_count)));
    }

    /**
     * Returns null when the static white-label presenter is unset, which leaves the default
     * drawables and text color in place.
     */
    private String getColorBrandingLink() {
        return WhiteLabelSettingActivity.whiteLabelSettingPresenter != null ?
                WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain() : null;
    }

    /**
     * Both buttons share this handler, so the listener is not told which of the two was tapped.
     */
    @OnClick({R.id.txtFollow, R.id.txtSubscription})
    public void onClickFollow() {
        if (cChannel != null && followClickListener != null) {
            followClickListener.onFollowClicked();
        }
    }

    public void setOnFollowListener(OnFollowClickListener listener) {
        followClickListener = listener;
    }
}
