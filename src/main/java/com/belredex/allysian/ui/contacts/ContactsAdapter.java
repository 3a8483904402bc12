/*
 * Turns a list of UserEntity contacts into RecyclerView rows and can add a footer row once paging
 * has ended. Callers control the footer with setIsNext and setTotalItem, and getItemViewType uses
 * those values to pick the footer or a user row for each position. UserHolder fills a row from one
 * UserEntity, keeps at most one swipe row open across the whole list, and sends each tap to the
 * Listener or ContactListener given to the constructor. The white-label presenter is read once
 * from a static field on WhiteLabelSettingActivity and sets the icon tint and whether the phone
 * icon is shown.
 */
package com.belredex.allysian.ui.contacts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;

public class ContactsAdapter extends BaseAdapter<UserEntity, BaseHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks to choose a
     * layout.
     */
    private static int TYPE_ITEM = 1;
    private static int TYPE_FOOTER = 2;

    private Listener listener;
    private ContactListener mContactListener;
    /**
     * isNext true means more pages may follow, so no footer is shown; totalItem is the position
     * where the footer goes.
     */
    private boolean isNext = true;
    private int totalItem = 0;
    /**
     * preID and swipeLayoutPre record the most recently opened swipe row. UserHolder is an inner
     * class, so every holder of this adapter shares these two fields.
     */
    private int preID = -1;
    private SwipeLayout swipeLayoutPre = null;

    private WhiteLabelSettingPresenter whiteLabelSettingPresenter;

    public ContactsAdapter(LayoutInflater inflater, Listener listener, ContactListener mContactListener) {
        super(inflater);
        this.listener = listener;
        this.mContactListener = mContactListener;
        // Read once here, so if the static field is null at this point, tinting and phone-icon
        // visibility are skipped for the whole life of this adapter.
        this.whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each rebind replaces the tag with the current position, so the tag matches the row's
        // latest binding.
        holder.itemView.setTag(position);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER)
            return new BaseHolder(inflater.inflate(R.layout.item_footer_contacts, parent, false));
        // Every view type other than the footer gets a user row.
        return new UserHolder(inflater.inflate(R.layout.item_user_address_book, parent, false));
    }

    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer needs paging to be finished and a positive total. For example, with totalItem
        // 20 and isNext false, position 20 is the footer and positions 0 to 19 are users. A
        // totalItem of 0 never shows a footer.
        if (!isNext && totalItem > 0 && position == totalItem)
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    public class UserHolder extends BaseHolder<UserEntity> {

        @BindView(R.id.ivUser)
        ImageView ivUser;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvCountry)
        TextView tvCountry;

        @BindView(R.id.ivPhone)
        ImageView ivPhone;

        @BindView(R.id.ivBlocked)
        ImageView ivBlocked;

        @BindView(R.id.txtBlocked)
        TextView txtBlocked;

        @BindView(R.id.ivMessage)
        ImageView ivMessage;

        @BindView(R.id.ivBlock)
        ImageView ivBlock;

        @BindView(R.id.ivContactLayout)
        LinearLayout ivContactLayout;

        @BindView(R.id.item_contact_swipe)
        SwipeLayout itemContactSwipe;

        /**
         * The entity from the latest bindData call; every click handler acts on this value.
         */
        UserEntity user;

        public UserHolder(View view) {
            super(view);
            // Tinting runs once per holder instead of on each bind, because the colour does not
            // depend on the item.
            setColorIconSettings();
        }

        @Override
        public void bindData(UserEntity item) {
            this.user = item;
            // Giving the swipe layout the user's id lets onOpen record that id in preID.
            itemContactSwipe.setId(user.id);
            // A missing name part becomes an empty string, so first name "Ann" with no last name
            // shows "Ann " with a trailing space, and a user with neither name shows a single
            // space.
            tvName.setText(String.format("%s %s", StringUtil.isEmptyString(item.first_name) ? "" : item.first_name
                    , StringUtil.isEmptyString(item.last_name) ? "" : item.last_name));
            tvCountry.setText(!StringUtil.isEmptyString(item.location) ? item.location : "");
            // The blocked marker shows if either blocked flag is set, but the label and the block
            // icon follow only getBlocked.
            ivBlocked.setVisibility(item.getBlocked() || item.getBlocked_me() ? View.VISIBLE : View.GONE);
            int titleRes = item.getBlocked() ? R.string.unblock : R.string.block;
            int iconRes = item.getBlocked() ? R.drawable.icn_contacts_unblock : R.drawable.icn_contacts_block;

            txtBlocked.setText(itemView.getContext().getString(titleRes));

            Uri myUri = AWSUtils.getUri(item.image_path, item.image_name_small);
            String url = String.format("%s://%s%s", myUri.getScheme(), myUri.getAuthority(), myUri.getPath());
            // The default user image is shown while the image loads and also if loading fails; the
            // result is cropped to a circle.
            Glide.with(itemView.getContext()).load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.user_image).error(R.drawable.user_image)
                            .centerCrop().apply(RequestOptions.circleCropTransform()))
                    .into(ivUser);

            ivBlock.setImageResource(iconRes);

            // With no presenter, the phone icon's visibility is not changed here.
            if (whiteLabelSettingPresenter != null) {
                // The phone icon shows only if calling is enabled, the phone number is non-empty
                // and the user is not blocked.
                ivPhone.setVisibility(whiteLabelSettingPresenter.callingFeatureEnabled() &&
                        !TextUtils.isEmpty(item.phone) && !item.getBlocked() ? View.VISIBLE : View.GONE);
            }

            // The chat icon is hidden if either blocked flag is set.
            ivMessage.setVisibility(item.getBlocked() || item.getBlocked_me() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void bindEvent() {
            // The row is not clickable while it opens, stays open or closes, so a tap on a swiped
            // row does not act as a row click.
            itemContactSwipe.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    itemView.setClickable(false);
                    // Closing the earlier open row keeps at most one row open at a time; the
                    // identity check skips the close when the same row opens again.
                    if (swipeLayoutPre != null && swipeLayoutPre != layout) {
                        swipeLayoutPre.close();
                    }
                    swipeLayoutPre = layout;
                    preID = layout.getId();
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    // The Handler posts to the current thread's looper, and clicks come back 300
                    // ms after the close rather than at once.
                    new Handler().postDelayed(() -> itemView.setClickable(true), 300);
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {}

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {}
            });
        }

        @OnClick(R.id.ivContactLayout)
        public void OnClickLayoutContact() {
            // Tapping the contact layout does the same as tapping the avatar: both call
            // listener.onClickAvatar.
            listener.onClickAvatar(itemView.getContext(), user);
        }

        @OnClick(R.id.ivPhone)
        public void callPhone() {
            // The cast needs the row's context to be an Activity; any other context throws
            // ClassCastException.
            Navigator.openCallNumber((Activity) itemView.getContext(), user.phone);
        }

        @OnClick(R.id.ivMessage)
        public void callMessage() {
            mContactListener.onChatIconClick(user);
        }

        @OnClick(R.id.layoutTag)
        public void onClickTag() {
            listener.onTag(user);
        }

        @OnClick(R.id.layoutBlock)
        public void onClickBlockContact() {
            listener.onBlock(user);
        }

        @OnClick(R.id.layoutDelete)
        public void onClickDelete() {
            listener.onDelete(user);
        }

        @OnClick(R.id.ivUser)
        public void onClickAvatar() {
            listener.onClickAvatar(itemView.getContext(), user);
        }

        /**
         * Color.parseColor throws IllegalArgumentException if colorMain returns text that is not a
         * valid colour such as "#RRGGBB".
         */
        public void setColorIconSettings() {
            if (whiteLabelSettingPresenter != null) {
                String colorPrimary = whiteLabelSettingPresenter.colorMain();
                if (colorPrimary != null) {
                    ivMessage.setColorFilter(Color.parseColor(colorPrimary));
                    ivPhone.setColorFilter(Color.parseColor(colorPrimary));
                }
            }
        }
    }

    /**
     * Kept apart from Listener so that chat-icon taps can go to a different receiver than the
     * other row actions.
     */
    public interface ContactListener {
        void onChatIconClick(UserEntity user);
    }

    public interface Listener {
        void onClickAvatar(Context context, UserEntity item);

        void onTag(UserEntity user);

        void onBlock(UserEntity user);

        void onDelete(UserEntity user);

        void showImage(String url, ImageView icImage, float centerCrop);
    }
}
