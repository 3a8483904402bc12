/*
 * Shows a group's participants as rows sorted by full name, with avatar, name, location and
 * optional call, message, admin and remove controls. One constructor serves a specific chat room
 * and enables the admin badge and owner-only remove button. The other is for picking participants
 * without a room, and it hides the remove control. Rows forward taps to two listener interfaces.
 * When onDataReady has set keepPending, binding the last row asks the contact listener for the
 * next page.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class ParticipantAdapter extends BaseAdapter<UserEntity, BaseHolder> {
    /**
     * getItemViewType returns PENDING_VIEW only for the position just past the data, but
     * onCreateViewHolder ignores the type, so every row is a UserHolder.
     */
    private static final int ITEM_VIEW = 1;
    private static final int PENDING_VIEW = 2;
    private Listener listener;
    private ContactListener mContactListener;
    /**
     * Set only through onDataReady; while true, binding the last row triggers onLoadMore.
     */
    private boolean keepPending = false;
    /**
     * True only with the room-less constructor, which leaves chatRoomItem null; bindData checks
     * this flag before touching chatRoomItem.
     */
    private boolean isViewParts_WhenSelectingTag = false;
    private ChatRoomItem chatRoomItem;
    private boolean callFeatureEnabled;

    public ParticipantAdapter(LayoutInflater inflater, Listener listener, ContactListener contactListener,
                              ChatRoomItem chatRoomItem, boolean callFeatureEnabled) {
        super(inflater);
        this.listener = listener;
        this.mContactListener = contactListener;
        this.chatRoomItem = chatRoomItem;
        this.callFeatureEnabled = callFeatureEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == dataSource.size()) {
            return PENDING_VIEW;
        } else {
            return ITEM_VIEW;
        }
    }

    /**
     * chatRoomItem stays null on this path, so the flag set here must stay true for bindData to
     * avoid dereferencing it.
     */
    public ParticipantAdapter(LayoutInflater inflater, Listener listener, ContactListener contactListener, boolean callFeatureEnabled) {
        super(inflater);
        this.listener = listener;
        this.mContactListener = contactListener;
        this.isViewParts_WhenSelectingTag = true;
        this.callFeatureEnabled = callFeatureEnabled;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(inflater.inflate(R.layout.item_user_chat_info, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((UserHolder) holder).bindData(dataSource.get(position));
        // For example, with 30 loaded rows and keepPending true, binding position 29 calls
        // onLoadMore; rebinding that row calls it again.
        if (position == dataSource.size() - 1 && keepPending) {
            mContactListener.onLoadMore();
        }
    }

    @Override
    public void setDataSource(List<UserEntity> items) {
        // Sorts the caller's list in place by the first and last name joined with a space, using
        // case-sensitive String order, so "Zoe A" sorts before "adam B"; a null name part compares
        // as the text "null".
        Collections.sort(items, (lhs, rhs) -> (lhs.first_name + " " + lhs.last_name).compareTo(rhs.first_name + " " + rhs.last_name));

        super.setDataSource(items);
    }

    public interface Listener {
        void onClickAvatar(Context context, UserEntity user);
    }

    public interface ContactListener {
        void onChatIconClick(UserEntity user);

        void onRemoveParticipant(UserEntity user);

        void onLoadMore();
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
        @BindView(R.id.layoutRemove)
        FrameLayout layoutRemove;
        @BindView(R.id.ivMessage)
        ImageView ivMessage;
        @BindView(R.id.tvAdmin)
        TextView tvAdmin;
        /**
         * Set on every bind and read by the click handlers, so a tap always acts on the row's
         * current user.
         */
        UserEntity user;
        @BindView(R.id.bottomView)
        LinearLayout llBottomView;
        private WhiteLabelRepository whiteLabelRepository;
        private WhiteLabelSettingResponse.HaveAbilityToStartChat abilityToStartChat;

        public UserHolder(View itemView) {
            super(itemView);
            // Every holder builds its own repository and subscribes once. Until abilityToStartChat
            // arrives, bindData leaves ivMessage's visibility unchanged.
            whiteLabelRepository = new WhiteLabelDataRepository(itemView.getContext());

            whiteLabelRepository.getHaveAbilityToStartChat().subscribe(new Action1<WhiteLabelSettingResponse.HaveAbilityToStartChat>() {
                @Override
                public void call(WhiteLabelSettingResponse.HaveAbilityToStartChat response) {
                    abilityToStartChat = response;
                }
            }, Throwable::printStackTrace);
        }

        @Override
        public void bindData(UserEntity item) {
            this.user = item;
            AWSUtils.displayUserThumbnail(itemView.getContext(), ivUser, item);
            tvName.setText(String.format("%s %s", item.first_name, item.last_name));
            UserDBEntity userDb = UserDBEntity.get();

            // The call icon appears only when calling is enabled, the user is not blocked, has a
            // phone number and is not the logged-in user. With no local user record, nobody counts
            // as self.
            ivPhone.setVisibility(callFeatureEnabled && !item.isBlocked && !TextUtils.isEmpty(item.phone) && (userDb == null || !item.user_id.equals(userDb.user_id)) ? View.VISIBLE : View.GONE);

            setWhiteLabelSetting(ivPhone);

            if (abilityToStartChat != null) {
                // Anyone may message when the setting value is "all"; otherwise only an admin
                // local user sees the message icon, and never on blocked users or their own row.
                if ("all".equals(abilityToStartChat.value) || (userDb != null && userDb.isAdmin())) {
                    ivMessage.setVisibility(!item.isBlocked && (userDb == null || !item.user_id.equals(userDb.user_id)) ? View.VISIBLE : View.GONE);
                } else {
                    ivMessage.setVisibility(View.GONE);
                }
            }

            setWhiteLabelSetting(ivMessage);

            tvCountry.setText(item.location == null ? "" : item.location);
            if (!isViewParts_WhenSelectingTag) {

                // The admin badge marks the room owner's row.
                tvAdmin.setVisibility(chatRoomItem.owner.equals(item.user_id) ? View.VISIBLE : View.GONE);
                // For non-dynamic rooms the next check overrides this, so the remove control ends
                // up visible only when the logged-in user owns the room; dynamic rooms always hide
                // it.
                layoutRemove.setVisibility(chatRoomItem.dynamic_status ? View.GONE : View.VISIBLE);

                if (!chatRoomItem.dynamic_status) {
                    layoutRemove.setVisibility(userDb != null && chatRoomItem.owner.equals(userDb.user_id) ? View.VISIBLE : View.GONE);
                }
            } else {
                layoutRemove.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.layoutRemove)
        void removeParticipant() {
            mContactListener.onRemoveParticipant(user);
        }

        @OnClick(R.id.ivPhone)
        public void callPhone() {
            // Assumes the row's context is an Activity; the cast throws otherwise.
            Navigator.openCallNumber((Activity) itemView.getContext(), user.phone);
        }

        @OnClick(R.id.ivMessage)
        public void callMessage() {
            mContactListener.onChatIconClick(user);
        }

        @OnClick(R.id.ivUser)
        public void onClickAvatar() {
            listener.onClickAvatar(itemView.getContext(), user);
        }

        void setWhiteLabelSetting(ImageView icon) {
            // Reads the statically held white-label presenter; without one, or without a selected
            // color, the icon keeps its default tint.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter == null) return;
            WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
            int colorOptionsDialog;
            if (whiteLabelSettingPresenter.PhotoDialogSelectedColor() != null) {
                // Color.parseColor throws IllegalArgumentException if the stored color string is
                // not a valid color.
                colorOptionsDialog = Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor());
                icon.setColorFilter(colorOptionsDialog);
            }
        }
    }

    /**
     * Called after each page arrives; passing true lets the next bind of the last row request
     * another page.
     */
    public void onDataReady(boolean keepPending) {
        this.keepPending = keepPending;
    }
}
