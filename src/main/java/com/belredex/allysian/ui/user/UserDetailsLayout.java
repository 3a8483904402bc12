/*
 * Action bar of a user profile with friend, block, chat, call, tag and admin icons.
 * onFinishInflate binds the views, shows the call icon only when the white-label calling feature
 * is on, tints the icons with the branding color, and shows the chat icons only to admins or when
 * the chat ability is "all". showFriendStatus picks which friend-state child the animator displays
 * and applies the same admin-or-"all" rule to the add icon. Clicks go to the Listener, which must
 * be set before any icon is tapped.
 */
package com.belredex.allysian.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.view.BetterViewAnimator;

public class UserDetailsLayout extends LinearLayout {

    @BindView(R.id.user_details_add)
    ImageView ivAddFriend;
    @BindView(R.id.user_details_chat)
    ImageView ivChatFriend;
    @BindView(R.id.user_details_call)
    ImageView ivCallFriend;
    @BindView(R.id.user_details_tag)
    ImageView ivTagFriend;
    @BindView(R.id.user_details_block)
    ImageView ivBlockFriend;
    @BindView(R.id.user_details_friend)
    ImageView ivFriend;
    @BindView(R.id.user_details_unfriend)
    ImageView ivUnFriend;
    @BindView(R.id.user_details_friend_animator)
    BetterViewAnimator animator;
    @BindView(R.id.user_chat)
    ImageView ivSingleChat;
    @BindView(R.id.user_details_admin)
    ImageView adminOptions;

    @BindView(R.id.user_block)
    ImageView userBlock;
    private Listener listener;
    private WhiteLabelRepository whiteLabelRepository;

    public UserDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Created only after inflation; showFriendStatus checks for null in case it runs earlier.
        whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        ivCallFriend.setVisibility(whiteLabelRepository.callingFeatureAvailable() ? VISIBLE : GONE);
        // The standalone block icon is always visible, unlike the call and chat icons.
        userBlock.setVisibility(VISIBLE);
        // The branding color arrives asynchronously through the executor and UI thread, so icons
        // keep their default tint until onNext. On error the icons stay untinted.
        new GetBrandingColor(whiteLabelRepository, new JobExecutor(), new UIThread()).execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                super.onNext(color);
                // Color.parseColor throws on a string it cannot parse, so the branding value must
                // be a form it accepts, such as "#RRGGBB".
                ivUnFriend.setColorFilter(Color.parseColor(color));
                ivFriend.setColorFilter(Color.parseColor(color));
                ivBlockFriend.setColorFilter(Color.parseColor(color));
                ivTagFriend.setColorFilter(Color.parseColor(color));
                ivCallFriend.setColorFilter(Color.parseColor(color));
                ivAddFriend.setColorFilter(Color.parseColor(color));
                ivChatFriend.setColorFilter(Color.parseColor(color));
                ivSingleChat.setColorFilter(Color.parseColor(color));
                userBlock.setColorFilter(Color.parseColor(color));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

        whiteLabelRepository.getHaveAbilityToStartChat().subscribe(haveAbility -> {
            UserDBEntity currentUser = UserDBEntity.get();
            // Admins always see both chat icons. Other users, including when no user is stored,
            // see them only when the ability value equals "all".
            ivChatFriend.setVisibility((currentUser != null && currentUser.isAdmin()) || "all".equals(haveAbility.value) ? VISIBLE : GONE);
            ivSingleChat.setVisibility((currentUser != null && currentUser.isAdmin()) || "all".equals(haveAbility.value) ? VISIBLE : GONE);
        }, Throwable::printStackTrace);

    }

    public void showFriendStatus(int friendStatus) {
        // The ability stream is obtained twice: once for the null check and once to subscribe.
        if (whiteLabelRepository != null && whiteLabelRepository.getHaveAbilityToAddContacts() != null) {
            whiteLabelRepository.getHaveAbilityToAddContacts().subscribe(haveAbility -> {
                UserDBEntity currentUser = UserDBEntity.get();
                ivAddFriend.setVisibility((currentUser != null && currentUser.isAdmin()) || "all".equals(haveAbility.value) ? VISIBLE : GONE);
            }, Throwable::printStackTrace);
        }
        // friendStatus is used as the view id of the child to display, so callers must pass one of
        // the animator's child ids rather than an arbitrary code.
        animator.setDisplayedChildId(friendStatus);
    }

    @OnClick(R.id.user_details_unfriend)
    public void onClickUnblockFriend() {
        // The unfriend icon reports block=false and friend=false, while the friend icon reports
        // friend=true.
        listener.onStatusFriendListener(false, false);
    }

    @OnClick(R.id.user_details_friend)
    public void onClickFriend() {
        listener.onStatusFriendListener(false, true);
    }

    /**
     * Both block icons send the same block=true event.
     */
    @OnClick({R.id.user_block, R.id.user_details_block})
    public void onClickBlockFriend() {
        listener.onStatusFriendListener(true, false);
    }

    @OnClick(R.id.user_details_add)
    public void onClickAddFriend() {
        listener.onAddFriendListener();
    }

    @OnClick({R.id.user_details_chat, R.id.user_chat})
    public void onClickChat() {
        listener.onChatListener();
    }

    @OnClick(R.id.user_details_tag)
    public void onClickTag() {
        listener.onTagListener();
    }

    @OnClick(R.id.user_details_call)
    public void onClickCall() {
        listener.onCallListener();
    }

    @OnClick(R.id.user_details_admin)
    public void onClickAdmin() {
        listener.onAdminOptionsListener();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void isAdmin(boolean isAdmin) {
        if (isAdmin) {
            adminOptions.setVisibility(VISIBLE);
        } else {
            adminOptions.setVisibility(GONE);
        }
        // Visibility changes already trigger a relayout; this also forces a redraw.
        invalidate();
    }

    /**
     * Receives each icon tap. Block and friend taps share onStatusFriendListener and are told
     * apart by its two flags.
     */
    public interface Listener {
        void onStatusFriendListener(boolean block, boolean friend);

        void onAddFriendListener();

        void onChatListener();

        void onTagListener();

        void onCallListener();

        void onAdminOptionsListener();
    }
}
