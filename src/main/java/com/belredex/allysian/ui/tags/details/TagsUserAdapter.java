/*
 * Shows a tag's users as rows with avatar, name, location and optional call and message icons.
 * Each holder fetches, on creation, whether chats may be started, and bindData later uses that to
 * decide the message icon; the call icon and icon tint depend on the white-label presenter read
 * once when the adapter is built. Taps go to Navigator for calls and profiles and to the
 * ContactListener for chats.
 */
package com.belredex.allysian.ui.tags.details;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

public class TagsUserAdapter extends BaseAdapter<UserEntity, BaseHolder> {

    private ContactListener listener;

    /**
     * Read from a static field at construction; if it is null then, the call icon stays hidden and
     * the icons keep their default tint.
     */
    private WhiteLabelSettingPresenter whiteLabelSettingPresenter;

    public TagsUserAdapter(LayoutInflater layoutInflater, ContactListener listener) {
        super(layoutInflater);
        this.listener = listener;
        whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(this.inflater.inflate(R.layout.item_user_tag, parent, false));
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
        @BindView(R.id.ivMessage)
        ImageView ivMessage;

        UserEntity user;
        private WhiteLabelDataRepository whiteLabelRepository;
        private WhiteLabelSettingResponse.HaveAbilityToStartChat abilityToStartChat;

        public UserHolder(View itemView) {
            super(itemView);
            setColorIconSettings();
            whiteLabelRepository = new WhiteLabelDataRepository(itemView.getContext());
            // The setting arrives asynchronously. Until it does, bindData leaves ivMessage
            // visibility unchanged. An error hides ivMessage.
            this.whiteLabelRepository.getHaveAbilityToStartChat().subscribe(haveAbilityToStartChat -> {
                this.abilityToStartChat = haveAbilityToStartChat;
            }, error -> {
                error.printStackTrace();
                ivMessage.setVisibility(View.GONE);
            });
        }

        @Override
        public void bindData(UserEntity user) {
            this.user = user;
            AWSUtils.displayUserThumbnail(itemView.getContext(), ivUser, user);
            tvName.setText(String.format("%s %s", user.first_name, user.last_name));
            // Holders are reused, so an empty location clears text left from a previous user.
            if (!TextUtils.isEmpty(user.location)) {
                tvCountry.setText(user.location);
            } else {
                tvCountry.setText("");
            }
            // The call icon needs the calling feature enabled and a non-empty phone number.
            ivPhone.setVisibility(whiteLabelSettingPresenter != null && whiteLabelSettingPresenter.callingFeatureEnabled() && !TextUtils.isEmpty(user.phone) ? View.VISIBLE : View.GONE);

            if (abilityToStartChat != null) {
                UserDBEntity userDBEntity = UserDBEntity.get();
                // The message icon is allowed when the setting value is "all" or the current user
                // is an admin, and then it shows only for users who are not blocked and not the
                // current user; for example, an admin sees it on an unblocked colleague's row but
                // not on their own.
                if ("all".equals(abilityToStartChat.value) || (userDBEntity != null && userDBEntity.isAdmin())) {
                    ivMessage.setVisibility(!user.isBlocked && (userDBEntity == null || !user.user_id.equals(userDBEntity.user_id)) ? View.VISIBLE : View.GONE);
                } else {
                    ivMessage.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.ivPhone)
        public void callPhone() {
            // Casts the context to Activity, so the row must be inflated with an Activity context.
            Navigator.openCallNumber((Activity) itemView.getContext(), user.phone);
        }

        @OnClick(R.id.ivMessage)
        public void callMessage() {
            listener.onChatIconClick(user);
        }

        @OnClick({R.id.ivUser, R.id.tvName})
        public void showUserProfile() {
            // Rows flagged isHolderUser do not open a profile.
            if (!user.isHolderUser) {
                Navigator.openUserProfile((Activity) itemView.getContext(), user.user_id, true);
            }
        }

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
         * colorMain must return a valid color or null.
         */
        public void setColorIconSettings() {
            if (whiteLabelSettingPresenter != null) {
                String color = whiteLabelSettingPresenter.colorMain();
                if (color != null) {
                    ivMessage.setColorFilter(Color.parseColor(color));
                    ivPhone.setColorFilter(Color.parseColor(color));
                }
            }
        }
    }

    /**
     * Implemented by the hosting screen to start a chat with the tapped user.
     */
    public interface ContactListener {
        void onChatIconClick(UserEntity user);
    }
}
