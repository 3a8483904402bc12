/*
 * Renders one liker row: name, location and avatar for a real user, or gray placeholders for a
 * placeholder entry. A chat icon's visibility depends on a white-label start-chat setting and on
 * the row user's relationship to the signed-in user. Taps on the avatar or name open the profile,
 * a tap on the call icon dials the user's phone, and a tap on the chat icon is forwarded to the
 * LikerPresenter.View listener.
 */
package com.belredex.allysian.ui.common.liker;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

public class LikerHolder extends BaseHolder<UserEntity> {
    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.ivChat)
    ImageView ivChat;
    @BindView(R.id.txtLocation)
    TextView txtLocation;

    @BindColor(R.color.place_holder_gray)
    int holderColor;
    @BindColor(android.R.color.white)
    int whiteColor;

    private final LikerPresenter.View onChatClickListener;
    private WhiteLabelDataRepository whiteLabelRepository;
    /**
     * Stays null until the repository emits; until then bindData leaves the chat icon's visibility
     * as it is.
     */
    private WhiteLabelSettingResponse.HaveAbilityToStartChat abilityToStartChat;

    private UserEntity user;

    public LikerHolder(View itemView, LikerPresenter.View onChatClickListener) {
        super(itemView);
        this.onChatClickListener = onChatClickListener;
        this.whiteLabelRepository = new WhiteLabelDataRepository(itemView.getContext());
        // No schedulers are chosen here, so the result arrives on whatever thread the repository
        // uses. On failure the chat icon is hidden through post so that the change runs on the
        // view's thread.
        this.whiteLabelRepository.getHaveAbilityToStartChat()
                .subscribe(haveAbilityToStartChat -> {
                        this.abilityToStartChat = haveAbilityToStartChat;
                }, throwable -> {
                        throwable.printStackTrace();
                        itemView.post(() -> ivChat.setVisibility(View.GONE));
                });
    }

    @Override
    public void bindData(UserEntity user) {
        this.user = user;
        // Placeholder rows get gray backgrounds and cleared text, while real rows reset both
        // backgrounds to white; the reset matters because RecyclerView reuses holders across both
        // kinds of row.
        if (!this.user.isHolderUser) {
            txtLocation.setBackgroundColor(whiteColor);
            txtName.setBackgroundColor(whiteColor);
            txtLocation.setText(user.location);
            txtName.setText(String.format("%s %s", user.first_name, user.last_name));
            AWSUtils.displayUserThumbnail(itemView.getContext(), ivUserAvatar, user);
        } else {
            txtLocation.setBackgroundColor(holderColor);
            txtName.setBackgroundColor(holderColor);
            ivUserAvatar.setImageResource(R.drawable.bg_gray_place_holder_circle);
            txtName.setText(null);
            txtLocation.setText(null);
        }

        // Needs a stored signed-in user and a non-null user_id on the row; if either is missing,
        // this line throws.
        boolean myProfile = this.user.user_id.equals(UserDBEntity.get().user_id);
        // The call icon is hidden on every bind.
        ivCall.setVisibility(View.GONE);
        if (abilityToStartChat != null) {
            // Chat is allowed when the setting value is "all" or the signed-in user is an admin,
            // and even then it shows only on a friend's row that is not your own. For example,
            // with "all", a friend's row shows the icon and the signed-in user's own row hides it.
            if ("all".equals(abilityToStartChat.value) || UserDBEntity.get().isAdmin())
                ivChat.setVisibility(myProfile || !user.is_friend ? View.GONE : View.VISIBLE);
            else
                ivChat.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivUserAvatar, R.id.txtName})
    public void onAvatarClick() {
        Navigator.openUserProfile(itemView.getContext(), user.user_id);
    }

    @OnClick(R.id.ivCall)
    public void onMakeCall() {
        Navigator.openCallNumber(((Activity) itemView.getContext()), user.phone);
    }

    @OnClick(R.id.ivChat)
    public void onCreateChat() {
        if (onChatClickListener != null) {
            onChatClickListener.onChatIconClick(user);
        }
    }
}
