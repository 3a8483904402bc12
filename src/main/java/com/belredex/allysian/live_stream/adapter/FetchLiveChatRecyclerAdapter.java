/*
 * Shows live chat messages in two row kinds, plain and paid, chosen per message by whether it
 * carries paid-chat info. onCreateViewHolder inflates the plain row, or a paid row whose layout
 * depends on the orientation given at construction, and onBindViewHolder sends each holder to
 * viewHolder1 or viewHolder2. Both fill methods tag the row container with its list index and make
 * the adapter its long-click listener, and onLongClick reads the index back to decide whether the
 * host activity shows a popup.
 */
package com.belredex.allysian.live_stream.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.YoutubeLiveStreamActivity;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.DataMapper;

import java.util.List;

public class FetchLiveChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener {

    private List<SendMessageBean> mList;
    private BaseActivity mContext;
    private UserEntity mUser;
    /**
     * Picks the paid layout: 2 inflates paid_chat_itemview_land and 1 paid_chat_itemview. It is
     * set only in the constructor, so the paid layout changes only when a new adapter is made.
     */
    private int screenOrientation = 1;

    public FetchLiveChatRecyclerAdapter(List<SendMessageBean> list, BaseActivity context, int orientation) {
        mList = list;
        mContext = context;
        screenOrientation = orientation;
        // The current user is fetched once here and used in onLongClick to skip popups on the
        // user's own messages.
        mUser = DataMapper.getUser();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 means no paid-chat info; any other type takes the paid branch, where only the
        // orientation picks the layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_row_live_chat, parent, false);
            viewHolder = new MyViewHolder(view);
        } else {

            if (screenOrientation == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paid_chat_itemview_land, parent, false);
                viewHolder = new PaidViewHolder(view);
            } else if (screenOrientation == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paid_chat_itemview, parent, false);
                viewHolder = new PaidViewHolder(view);
            }

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                viewHolder1((MyViewHolder) holder, position);
                break;
            case 2:
                viewHolder2(((PaidViewHolder) holder), position);
                break;

        }
    }

    private void viewHolder1(MyViewHolder holder, int position) {
        SendMessageBean bean = mList.get(position);
        holder.txtMsg.setText(bean.getMsg());
        holder.txtName.setText(bean.getName());

        // The tag is the index at bind time and onLongClick unboxes it to find the message, so
        // rows must be rebound after the list shifts.
        holder.relParent.setTag(position);
        holder.relParent.setOnLongClickListener(FetchLiveChatRecyclerAdapter.this);

        // Placeholder and error are both user_image, so the avatar shows it while loading and when
        // the load fails, and a loaded image is cropped to a circle.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.user_image)
                .fitCenter()
                .error(R.drawable.user_image)
                .apply(RequestOptions.circleCropTransform());

        // Glide ties the request to the activity's lifecycle and replaces any earlier load into
        // this recycled image view.
        Glide.with(mContext)
                .load(bean.getImgUrl())
                .apply(requestOptions)
                .into(holder.cirImageUser);
    }

    private void viewHolder2(PaidViewHolder holder, int position) {

        SendMessageBean bean = mList.get(position);

        holder.linearLayout.setTag(position);
        holder.linearLayout.setOnLongClickListener(FetchLiveChatRecyclerAdapter.this);

        holder.tvTitle.setText(bean.getName());
        // The amount follows a dollar sign unformatted, so an amount of 5 reads $5.
        holder.tvPrice.setText("$" + bean.getPaidChatInfo().getAmount());
        holder.tvMessage.setText("" + bean.getMsg());

        holder.linearLayout.setTag(position);

        // Tint the bubble shapes with the colours sent with the paid chat
        LayerDrawable background = (LayerDrawable) ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_paidchat).mutate();
        ((GradientDrawable) background.findDrawableByLayerId(R.id.paid_chat_shape))
                .setColor(Color.parseColor(bean.getPaidChatInfo().getColor_f().trim()));
        // The drawable was mutated before tinting, so this row's colour does not carry over to
        // other rows that load rounded_corner_paidchat, which share drawable state until mutated.
        holder.linearLayout.setBackground(background);

        // The second bubble takes color_s the same way; after trimming, Color.parseColor needs a
        // form such as #RRGGBB or #AARRGGBB, so " #FF0000 " becomes red and an unparseable value
        // throws IllegalArgumentException.
        LayerDrawable background1 = (LayerDrawable) ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_paidchat1).mutate();
        ((GradientDrawable) background1.findDrawableByLayerId(R.id.paid_chat_shape1))
                .setColor(Color.parseColor(bean.getPaidChatInfo().getColor_s().trim()));
        holder.displayStatusLayout.setBackground(background1);

        // The status box shows only for a message that is non-blank after trimming; "  " trims to
        // length 0 and sets GONE, which also removes its space from the row.
        if (bean.getMsg().trim().length() > 0) {
            holder.displayStatusLayout.setVisibility(View.VISIBLE);
        } else {
            holder.displayStatusLayout.setVisibility(View.GONE);
        }


        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.user_image)
                .fitCenter()
                .error(R.drawable.user_image)
                .apply(RequestOptions.circleCropTransform());

        Glide.with(mContext)
                .load(bean.getImgUrl())
                .apply(requestOptions)
                .into(holder.ivProfile);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A message with paid-chat info gets type 2 and a paid row, and any other message gets
        // type 1.
        if (mList.get(position).getPaidChatInfo() != null)
            return 2;
        else
            return 1;
    }

    @Override
    public boolean onLongClick(View v) {
        // Both row kinds arrive here, rel_parent from plain rows and linearLayout from paid rows,
        // each tagged with its index.
        int position = (int) v.getTag();
        SendMessageBean bean = mList.get(position);

        switch (v.getId()) {
            case R.id.rel_parent:
                // In a ViewLiveStreamActivity the popup opens only for another user's message that
                // is not admin-started, with ids compared ignoring case.
                if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
                    if (!bean.getUserID().equalsIgnoreCase(mUser.user_id)) {
                        if (!bean.isAdminStarted()) {
                            ((ViewLiveStreamActivity) mContext).showPopup(bean, v);
                        }
                    }
                } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity && bean != null && bean.getUserID() != null) {
                    // In a YoutubeLiveStreamActivity the admin-started flag is not checked, and a
                    // message without a user id is skipped.
                    if (!bean.getUserID().equalsIgnoreCase(mUser.user_id)) {
                        ((YoutubeLiveStreamActivity) mContext).showPopup(bean, v);
                    }
                }
                break;

            case R.id.linearLayout:
                if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
                    if (!bean.getUserID().equalsIgnoreCase(mUser.user_id)) {
                        if (!bean.isAdminStarted()) {
                            ((ViewLiveStreamActivity) mContext).showPopup(bean, v);
                        }
                    }
                } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity && bean != null && bean.getUserID() != null) {
                    if (!bean.getUserID().equalsIgnoreCase(mUser.user_id)) {
                        ((YoutubeLiveStreamActivity) mContext).showPopup(bean, v);
                    }
                }
                break;

        }
        // Returning true consumes the long click in every case, even when no popup is shown.
        return true;
    }

    /**
     * Plain chat row: avatar, sender name, message text, and the container that takes the long
     * click.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cir_image_user)
        ImageView cirImageUser;
        @BindView(R.id.txt_name)
        AppCompatTextView txtName;
        @BindView(R.id.txt_msg)
        AppCompatTextView txtMsg;
        @BindView(R.id.rel_parent)
        RelativeLayout relParent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Paid chat row: linearLayout takes the long click and the first tint, and displayStatusLayout
     * takes the second tint and is hidden for blank messages.
     */
    public class PaidViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.displayProfileLayout)
        LinearLayout displayProfileLayout;
        @BindView(R.id.displayStatusLayout)
        LinearLayout displayStatusLayout;
        @BindView(R.id.ivProfile)
        AppCompatImageView ivProfile;
        @BindView(R.id.tvPrice)
        AppCompatTextView tvPrice;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvMessage)
        AppCompatTextView tvMessage;

        public PaidViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
