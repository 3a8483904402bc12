/*
 * A compact chat notification row: it inflates notification_explode_chat_room into itself, binds
 * the title, content and avatar views through ButterKnife, and fills them from setData. Visibility
 * is switched directly, with no animation.
 */
package com.belredex.allysian.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.utils.listener.PicassoListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class ChatExplodedView extends LinearLayout {
    /**
     * Package-private so ChatExplodedView_ViewBinding can assign them during ButterKnife.bind in
     * init.
     */
    @BindView(R.id.notification_chat_title)
    TextView titleTextView;
    @BindView(R.id.notification_chat_content)
    TextView contentTextView;
    @BindView(R.id.notification_chat_avatar)
    ImageView imageAvatar;

    public ChatExplodedView(Context context) {
        super(context);
        init(context);
    }

    public ChatExplodedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.notification_explode_chat_room, this);
        ButterKnife.bind(this, root);
    }

    /**
     * The avatar loads asynchronously through Picasso, showing user_image while loading and on
     * failure, cropped to a circle and scaled to the view; fit() holds the request until the view
     * has been measured.
     */
    public void setData(String content, String title, String imageUrl) {
        titleTextView.setText(title);
        contentTextView.setText(content);
        RequestCreator requestCreator = Picasso.with(getContext())
                .load(imageUrl).placeholder(R.drawable.user_image)
                .error(R.drawable.user_image)
                .transform(new CropCircleTransformation())
                .fit()
                .centerCrop();
        requestCreator.into(imageAvatar, new PicassoListener(imageAvatar, null));
    }

    public void showNotification() {
        setVisibility(VISIBLE);
    }

    /**
     * True only for VISIBLE; both INVISIBLE and the GONE set by hideChatNotification count as not
     * visible.
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void hideChatNotification() {
        setVisibility(GONE);
    }
}
