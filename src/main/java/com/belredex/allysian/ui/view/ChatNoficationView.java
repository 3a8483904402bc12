/*
 * A slide-down chat notification banner that shows the sender's avatar, name and message, with an
 * inline reply box when the push carries a chat room. setNewChatMessageEvent fills the views and
 * wires the reply box. showChatNotification and hideChatNotification move the banner by its own
 * height, and a shared listener switches visibility. Pressing Enter in the reply box sends the
 * text through a ChatNotificationPresenter that the view builds and binds itself in init. Tapping
 * the message opens ResourceNotificationActivity when the push names a resource.
 */
package com.belredex.allysian.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.enums.NotificationActionType;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.event_bus.models.EventPushNotification;
import com.belredex.allysian.ui.notification.ResourceNotificationActivity;
import com.belredex.allysian.utils.AWSUtils;

public class ChatNoficationView extends LinearLayout implements ChatNotificationPresenter.View {
    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.ivChatText)
    EditText ivChatText;
    @BindView(R.id.llMainBottom)
    LinearLayout llMainBottom;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvChatContent)
    TextView tvChatContent;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;

    private Animation enterAnim, exitAnim;

    private ChatNotificationPresenter chatNotificationPresenter;
    private EventPushNotification data;
    private ChangeFocusListener changeFocusListener;
    /**
     * Target state of the last show or hide call, set at once rather than when the animation ends,
     * so repeated calls in the same direction start no new animation.
     */
    private boolean isShow;
    /**
     * Cached height; -1 means it has not been read yet.
     */
    private int mHeight = -1;

    /**
     * Makes the banner visible as a show animation starts and removes it from layout once a hide
     * animation ends, using isShow to tell which direction is running.
     */
    private com.nineoldandroids.animation.Animator.AnimatorListener animationListener = new com.nineoldandroids.animation.Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            if (isShow)
                setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
            if (!isShow)
                setVisibility(GONE);
        }

        @Override
        public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

        }

        @Override
        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

        }
    };

    public ChatNoficationView(Context context) {
        super(context);
        init(context);
    }

    public ChatNoficationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setChangeFocusListener(ChangeFocusListener changeFocusListener) {
        this.changeFocusListener = changeFocusListener;
    }

    /**
     * Moves the banner down by its own height over 300 ms; with a height of 120 px, translationY
     * becomes 120, and a later hide sets it to -120.
     */
    public void showChatNotification() {
        if (!isShow)
            com.nineoldandroids.view.ViewPropertyAnimator.animate(this).setDuration(300)
                    .translationY(getHeightView()).setListener(animationListener);
        isShow = true;
    }

    /**
     * The height is read on the first animation and reused after that, so a later change in the
     * banner's size does not change how far it travels.
     */
    private int getHeightView() {
        if (mHeight == -1) mHeight = getHeight();
        return mHeight;
    }

    public void hideChatNotification() {
        if (isShow)
            com.nineoldandroids.view.ViewPropertyAnimator.animate(this).setDuration(300)
                    .translationY(-getHeightView()).setListener(animationListener);
        isShow = false;
    }

    /**
     * Ignored when data or its user is null. The reply box is shown when the push has a room id,
     * otherwise it is hidden.
     */
    public void setNewChatMessageEvent(EventPushNotification data) {
        if (data == null || data.user == null) return;
        this.data = data;
        // The avatar is loaded from storage only when both image path and name are present;
        // otherwise the push's icon resource is shown.
        if (!TextUtils.isEmpty(data.user.image_path) && !TextUtils.isEmpty(data.user.image_name)) {
            AWSUtils.displayCircularImage(getContext(), ivUserIcon, data.user.image_path, data.user.image_name);
        } else {
            ivUserIcon.setImageResource(data.icon);
        }
        tvChatContent.setText(data.message);
        tvUserName.setText(!TextUtils.isEmpty(data.user.first_name) ? data.user.first_name : "");
        // A missing first name hides the name label rather than showing an empty one.
        tvUserName.setVisibility(!TextUtils.isEmpty(data.user.first_name) ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(data.room_id)) {
            // event() replaces any earlier key and focus listeners, so calling it on each push
            // with a room id just registers the same handlers again.
            event();
            llMainBottom.setVisibility(VISIBLE);
        } else llMainBottom.setVisibility(GONE);
    }

    private void init(Context context) {
        // The presenter and its repository are built here from the shared ServerAPI rather than
        // injected, and the presenter is bound before the layout is inflated.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ChatRoomsDataRepository chatRepository = new ChatRoomsDataRepository(serverAPI);
        this.chatNotificationPresenter = new ChatNotificationPresenter(chatRepository);
        this.chatNotificationPresenter.bindView(this);
        View dlg = LayoutInflater.from(context).inflate(R.layout.dialog_chat_notification, this);
        ButterKnife.bind(this, dlg);
        enterAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
        exitAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
        // The tap opens the resource screen only when the current push has a resource id; the type
        // is passed as text.
        llMessage.setOnClickListener(view -> {
            if (data != null && data.resId != null) {
                Intent intent = new Intent(getContext(), ResourceNotificationActivity.class);
                intent.putExtra("RESOURCE_ID_KEY", data.resId);
                intent.putExtra("RESOURCE_TYPE_KEY", String.valueOf(data.type));
                intent.putExtra("message", data.message);
                getContext().startActivity(intent);
            }
        });
        // isShow starts false, so this call runs no animation and only records the hidden state.
        hideChatNotification();
        if (data != null && !TextUtils.isEmpty(data.room_id)) event();
    }

    private void event() {
        // On Enter key-down the keyboard closes, the text goes to the presenter with the current
        // push's room id, the box is cleared and the banner hides. Returning true consumes the key
        // so no newline is added; every other key, and key-up, falls through.
        ivChatText.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (data != null) chatNotificationPresenter.sendNewMessage(ivChatText.getText().toString(),
                        data.room_id);
                ivChatText.setText("");
                hideChatNotification();
                return true;
            }
            return false;
        });
        ivChatText.setOnFocusChangeListener((view, hasFocus) -> {
            // Focus changes are forwarded to the registered listener, if any.
            if (changeFocusListener != null) changeFocusListener.onChangeFocus(hasFocus);
        });
    }

    @Override
    public void hideSoftKeyboard() {

    }

    @Override
    public void showSendMessageErrorUi(Throwable e) {
        // Called by the presenter when sending fails; the throwable itself is not shown to the
        // user.
        Toast.makeText(getContext(), R.string.error_sent_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets the host learn when the reply box gains or loses focus.
     */
    public interface ChangeFocusListener {
        void onChangeFocus(boolean isFocus);
    }
}
