/*
 * Shows one chat room and lets the user read, send, edit, delete and retry its messages. The room
 * item comes from the launching intent, and a ConversationPresenter built over a
 * ChatRoomsDataRepository loads it. The presenter then calls back through the View methods here:
 * showRoomUi, then showMessages, then addNewMessage and the error callbacks. Sending a text first
 * appends a local placeholder, tracked by chatMessage and indexChat. addNewMessage either
 * reconciles that placeholder on success, or showSendMessageErrorUi marks it failed so it can be
 * retried or removed. Socket handlers are registered once messages are shown and are removed in
 * onDestroy. Unsent input text is stored per room id through DataMapper and put back into the
 * input on create.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;
import io.socket.emitter.Emitter;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.chat.TChatMessageNotSend;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatMessageNotSend;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Flags;
import com.belredex.allysian.data.entities.LockChat;
import com.belredex.allysian.data.entities.UpdateItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.event_bus.models.ChatReadRoomEvent;
import com.belredex.allysian.event_bus.models.ParticipantRoomEvent;
import com.belredex.allysian.event_bus.socket.NewChatMessageEvent;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.listener.SimpleTextWatcher;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.parceler.Parcels;

import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.utils.FileCache;

/**
 * Several View callbacks wrap their view work in runOnUiThread, so those can be called from a
 * thread other than the main one.
 */
public class ConversationActivitySkylab extends BaseActivity implements ConversationPresenter.View {
    @BindView(R.id.conversation_parent)
    LinearLayout parent;
    @BindView(R.id.conversation_input_wrapper)
    LinearLayout inputWrapper;
    @BindView(R.id.conversation_animator)
    BetterViewAnimator animator;
    @BindView(R.id.conversation_animator_header)
    BetterViewAnimator animatorHeader;
    @BindView(R.id.conversation_animator_input_message)
    BetterViewAnimator animatorInputMessage;
    @BindView(R.id.conversation_add_media)
    AppCompatCheckBox cbxAddMedia;
    @BindView(R.id.conversation_broadcast_message)
    AppCompatTextView txtBroadcastMessage;
    @BindView(R.id.conversation_line_loading)
    ProgressBar lineLoadingUi;
    @BindView(R.id.conversation_sending)
    AppCompatTextView txtSending;
    @BindView(R.id.conversation_title)
    AppCompatEditText edtRoomTitle;
    @BindView(R.id.conversation_icon)
    ImageView ivIcon;
    @BindView(R.id.conversation_messages)
    RecyclerView rvMessages;
    @BindView(R.id.btn_send_message)
    Button btnSendMessage;
    @BindView(R.id.edtNewMsg)
    AppCompatEditText edtNewMessage;
    @BindView(R.id.conversation_info)
    ImageButton btnInfo;

    @BindView(R.id.layoutExtendOptions)
    LinearLayout layoutExtendOptions;

    private MessageAdapter messageAdapter;
    private ConversationPresenter conversationPresenter;
    /**
     * Target file for a camera capture, set in onAddMedia and onAddPhoto and read back by the
     * REQUEST_CAMERA result.
     */
    private Uri imageURI;
    private ChatRoomItem chatRoomItem;
    /**
     * The launching intent, kept so the REQUEST_INFO result can call loadRoom again after history
     * is deleted.
     */
    private Intent intent;
    /**
     * One-shot title from the info screen; bindHeaderUi uses it ahead of the mode-based title,
     * then clears it.
     */
    private String titleRoomUpdate;
    /**
     * These four values are copied from the launching room item and written back by
     * setDataChatRoomItem, because showRoomUi can replace chatRoomItem with the presenter's
     * instance.
     */
    private boolean dynamic_status;
    private String operator;
    private List<Tags> selectedList;
    /**
     * Participant count used for default titles; setTitleRoomChat and the info screen's
     * "filter_user_size" result can overwrite it.
     */
    private int total_user;
    private static final int REQUEST_EDIT_MESSAGE = 1;
    /**
     * Message held while EditMessageActivity is open; the REQUEST_EDIT_MESSAGE result changes this
     * same object.
     */
    private ChatMessage currentMessageToEdit;
    /**
     * Handler map returned by the socket manager's connect, handed back to disconnect when the
     * handlers are replaced or the screen is destroyed.
     */
    private Map<String, Emitter.Listener> socketEvents;
    public static final int REQUEST_INFO = 11;

    /**
     * chatMessage is the local placeholder still waiting for a send result; chatMessageTryAgain is
     * the failed message being resent.
     */
    private ChatMessage chatMessage, chatMessageTryAgain;
    private boolean isTryAgainMess = false;
    /**
     * Adapter position of the pending placeholder, or -1 when none is pending.
     */
    private int indexChat = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Animates this screen in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_conversation_skylab);

        // Configures the list, adapter and input watcher before the presenter can call back with
        // data.
        setupMessageUi();

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // The room arrives as a Parceler-wrapped parcelable; its tag filter fields are saved
            // separately so onInfoClick can restore them.
            if (bundle.containsKey("ARG_CHAT_ROM_ITEM_OBJ")) {
                chatRoomItem = Parcels.unwrap(bundle.getParcelable("ARG_CHAT_ROM_ITEM_OBJ"));
                dynamic_status = chatRoomItem.dynamic_status;
                operator = chatRoomItem.tag_operator;
                selectedList = chatRoomItem.selectedTags;
                total_user = chatRoomItem.total_participants;
            }
            // Falls back to the filter operator passed as its own extra when the room item gave
            // none or was absent.
            if (operator == null) {
                if (bundle.containsKey("SelectingTagsActivity.FILTER")) {
                    operator = bundle.getString("SelectingTagsActivity.FILTER");
                }
            }
        }

        ServerAPI serverRxApi = Dependencies.getServerAPI();
        ChatRoomsDataRepository chatRoomsDataRepository = new ChatRoomsDataRepository(serverRxApi);
        // The view is bound before loadRoom so the presenter's callbacks reach this activity.
        conversationPresenter = new ConversationPresenter(chatRoomsDataRepository);
        conversationPresenter.bindView(this);
        intent = getIntent();
        conversationPresenter.loadRoom(intent);
        // Connects the socket manager with this activity passed as the listener; the return value
        // is not kept here.
        Dependencies.getSocketManager().connect(this);

        // Restores saved input text; this only works when chatRoomItem with a room id came from
        // the extras.
        updateUITextChatMessageNotSend();
    }

    private void setupMessageUi() {
        // Top spacing added above each message row by the item decoration.
        int decorationTopPadding = getResources().getDimensionPixelSize(R.dimen.decoration_padding_top_image_message);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvMessages.setLayoutManager(layoutManager);
        rvMessages.addItemDecoration(new SpaceItemDecoration(0, 0, decorationTopPadding, 0));
        messageAdapter = new MessageAdapter(getLayoutInflater(), this);
        rvMessages.setAdapter(messageAdapter);
        // Any drag or fling hides the media option panel and unchecks its toggle, so the two stay
        // in step.
        rvMessages
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            if (animatorInputMessage.getVisibility() == View.VISIBLE) {
                                animatorInputMessage.setVisibility(View.GONE);
                                cbxAddMedia.setChecked(false);
                            }
                        }
                    }
                });
        // Change animations are turned off so that in-place row updates, such as notifyItemChanged
        // after a send, redraw without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = rvMessages.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        edtNewMessage.clearFocus();
        edtNewMessage.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Whitespace-only input counts as empty: "   " trims to length 0, so the send
                // button is hidden and disabled.
                boolean newMessageIsEmpty = charSequence.toString().trim().length() <= 0;
                btnSendMessage.setVisibility(newMessageIsEmpty ? View.GONE : View.VISIBLE);
                btnSendMessage.setEnabled(!newMessageIsEmpty);
            }
        });
        // The adapter reports try-again and delete taps on failed messages back to this activity.
        messageAdapter.setListenerHandleMesssageError(this);
    }

    /**
     * Needs chatRoomItem to be set, from the extras or from showRoomUi.
     */
    public String getRoomId() {
        return chatRoomItem.room_id;
    }

    /**
     * Fills the title and icon for the room mode and sets who may edit the title. It also installs
     * the title's Done and focus-loss handlers, and nothing happens when the item or its mode is
     * null.
     */
    private void bindHeaderUi(ChatRoomItem chatRoomItem) {
        UserDBEntity idUser = UserDBEntity.get();

        if (chatRoomItem != null && chatRoomItem.mode != null) {
            // A title returned by the info screen is applied once and then cleared, so the next
            // bind uses the mode rules again.
            if (titleRoomUpdate != null) {
                edtRoomTitle.setText(titleRoomUpdate);
                titleRoomUpdate = null;
            } else {
                switch (RoomMode.get(chatRoomItem.mode)) {
                    case ONE_TO_ONE:
                        // One-to-one rooms show the other user's full name and photo, and the
                        // title is locked.
                        UserEntity friendChatProfile = chatRoomItem.getRecipientUser();
                        if (friendChatProfile != null) {
                            chatRoomItem.title = String.format("%s %s", friendChatProfile.first_name, friendChatProfile.last_name);
                            edtRoomTitle.setText(chatRoomItem.title);
                            edtRoomTitle.setEnabled(false);
                            AWSUtils.displayCircularImage(this, ivIcon, friendChatProfile.image_path, friendChatProfile.image_name);
                        }
                        break;
                    case GROUP:
                        // Dynamic (pulse) groups get the white-label tint and a different icon
                        // from static groups.
                        if (chatRoomItem.dynamic_status) {
                            setColorFilterWhiteLabel(ivIcon);
                            ivIcon.setImageResource(R.drawable.icn_chat_composeoptions_pulse);
                        } else {
                            ivIcon.setImageResource(R.drawable.icn_chatfilter_group);
                        }
                        setTitleRoomChat(chatRoomItem.mode);
                        break;
                    case BCC:
                        // The BCC owner sees the aggregate title; any other member sees the
                        // recipient user's name and photo, with the title locked.
                        if (idUser != null && chatRoomItem.owner.equals(idUser.user_id)) {
                            ivIcon.setImageResource(R.drawable.icn_chatfilter_bcc_active);
                            setTitleRoomChat(chatRoomItem.mode);
                        } else {
                            UserEntity recipientUser = chatRoomItem.getRecipientUser();
                            if (recipientUser != null) {
                                chatRoomItem.title = String.format("%s %s", recipientUser.first_name, recipientUser.last_name);
                                edtRoomTitle.setText(chatRoomItem.title);
                                edtRoomTitle.setEnabled(false);
                                AWSUtils.displayCircularImage(this, ivIcon, recipientUser.image_path, recipientUser.image_name);
                            }
                        }
                        break;
                    case BROADCAST:
                        ivIcon.setImageResource(R.drawable.icn_chatfilter_broadcast_active);
                        setTitleRoomChat(chatRoomItem.mode);
                        // Broadcast rooms are read-only for everyone except the owner, so the
                        // input row is swapped for the broadcast notice.
                        if (idUser != null && !idUser.user_id.equals(chatRoomItem.owner)) {
                            inputWrapper.setVisibility(View.GONE);
                            txtBroadcastMessage.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
            // Clears the input and re-enables sending each time the header is bound.
            edtNewMessage.setText("");
            btnSendMessage.setEnabled(true);
            // The tag holds the title as shown right now; showUpdateTitleErrorUi restores it when
            // a rename fails.
            edtRoomTitle.setTag(Objects.requireNonNull(edtRoomTitle.getText()).toString());
            // The owner can rename any room that is not one-to-one, which overrides the locking
            // done above for owned rooms.
            if (idUser != null && idUser.user_id.equals(chatRoomItem.owner)
                    && !(RoomMode.ONE_TO_ONE.equals(RoomMode.get(chatRoomItem.mode)))) {
                edtRoomTitle.setEnabled(true);
            }
            //dismiss keyboard when press btn enter in keyboard.
            edtRoomTitle.setOnEditorActionListener((v, actionId, event) -> {
                // A hardware Enter counts only on key down, so one press does not submit twice.
                boolean isEnterKey = event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_DONE || isEnterKey) {
                    String newTitleRoom = edtRoomTitle.getText().toString().trim();
                    // A blank title is rejected with an inline error, but the event is still
                    // consumed so the keyboard action does nothing else.
                    if (!TextUtils.isEmpty(newTitleRoom)) {
                        //hide keyboard
                        UIUtils.hideSoftKeyboard(ConversationActivitySkylab.this);
                        conversationPresenter.updateRoomTitle(newTitleRoom);
                    } else {
                        edtRoomTitle.setError(getString(R.string.empty_title_chat));
                    }

                    return true;
                }
                return false;
            });
            edtRoomTitle.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    String newTitleRoomOnFocus = edtRoomTitle.getText().toString().trim();
                    if (!TextUtils.isEmpty(newTitleRoomOnFocus)) {
                        // On focus loss a rename is sent only when the trimmed text differs from
                        // the stored title; "Team " against "Team" sends nothing.
                        if (!chatRoomItem.title.equals(newTitleRoomOnFocus)) {
                            conversationPresenter.updateRoomTitle(newTitleRoomOnFocus);
                        }
                    } else {
                        edtRoomTitle.setError(getString(R.string.empty_title_chat));
                    }
                }
            });
        }
    }

    /**
     * Builds a default title only when the room has none; a non-empty stored title is shown as it
     * is.
     */
    private void setTitleRoomChat(String mode) {
        if (chatRoomItem.title == null || chatRoomItem.title.equals("")) {
            // The count is refreshed from the room item only when its user list is non-empty;
            // otherwise the value from the extras or the info screen stays.
            if (chatRoomItem.users.size() > 0) {
                total_user = chatRoomItem.total_participants;
            }
            switch (mode) {
                case "bcc":
                    // The count passed to the string excludes one participant: 5 participants
                    // format as 4.
                    chatRoomItem.title = String.format(getString(R.string.chat_title_bbc), total_user - 1);
                    break;
                case "broadcast":
                    // A broadcast is named after its owner, falling back to the signed-in user's
                    // name when the owner is not found.
                    UserEntity userOwner = chatRoomItem.getUserOwner();
                    if (userOwner != null) {
                        chatRoomItem.title = String.format("%s %s", userOwner.first_name, userOwner.last_name);
                    } else {
                        UserDBEntity idUser = UserDBEntity.get();
                        if (idUser != null) {
                            chatRoomItem.title = String.format("%s %s", idUser.first_name, idUser.last_name);
                        }
                    }
                    break;
                case "group":
                    chatRoomItem.title = String.format(getString(R.string.chat_title_group), total_user - 1);
                    break;
            }
            edtRoomTitle.setText(chatRoomItem.title);
        } else {
            edtRoomTitle.setText(chatRoomItem.title);
        }
    }

    @OnClick(R.id.conversation_info)
    public void onInfoClick() {
        if (chatRoomItem != null) {
            // The saved filter fields are put back onto the current item before it is handed to
            // the detail screen.
            chatRoomItem = setDataChatRoomItem(dynamic_status, selectedList, operator, total_user);
            // One-to-one rooms open the user detail screen; the others open group detail with the
            // title as currently typed.
            if (chatRoomItem.mode.equals(RoomMode.ONE_TO_ONE.getValue())) {
                Navigator.openChatDetail(this, chatRoomItem);
            } else {
                Navigator.openChatGroupDetail(this, chatRoomItem, Objects.requireNonNull(edtRoomTitle.getText()).toString());
            }

            // Keeps the input text so it is still there when the user comes back.
            saveTextMessageChatNotSend();
        }
    }

    /**
     * Changes the current chatRoomItem in place and returns that same instance.
     */
    private ChatRoomItem setDataChatRoomItem(Boolean dynamic_status, List<Tags> selectedTags, String tag_operator, int total_participants) {
        chatRoomItem.dynamic_status = dynamic_status;
        chatRoomItem.selectedTags = selectedTags;
        chatRoomItem.tag_operator = tag_operator;
        chatRoomItem.total_participants = total_participants;
        return chatRoomItem;
    }

    @Override
    public void showRoomUi(final ChatRoomItem chatRoomItem) {
        // The field is set before posting, so code that runs before the posted block already sees
        // the new room.
        this.chatRoomItem = chatRoomItem;
        runOnUiThread(() -> {
            bindHeaderUi(chatRoomItem);
            if (chatRoomItem.mode != null) {
                messageAdapter.setRoomMode(RoomMode.get(chatRoomItem.mode));
            }
            // An existing room loads its messages and shows the info button. A new room instead
            // focuses the input with the keyboard, and the first send creates the room.
            if (chatRoomItem.isExits) {
                conversationPresenter.loadMessages();
                btnInfo.setVisibility(View.VISIBLE);
            } else {
                btnInfo.setVisibility(View.GONE);
                edtNewMessage.requestFocus();
                UIUtils.showSoftKeyboard(this, edtNewMessage);
            }
        });
    }

    @Override
    public void showGetMessagesLoadingUi() {
        runOnUiThread(() -> animator.setDisplayedChildId(R.id.conversation_loading));
    }

    @Override
    public void editMessage(ChatMessage chatMessage) {
        currentMessageToEdit = chatMessage;
        Intent intent = new Intent(getContext(), EditMessageActivity.class);
        // Image messages edit their caption; any other type edits the message text.
        String text = (chatMessage.type == ChatMessage.IMAGE_TYPE) ? chatMessage.data.caption : chatMessage.message;
        intent.putExtra("text", text);
        startActivityForResult(intent, REQUEST_EDIT_MESSAGE);
    }

    @Override
    public void deleteMessage(ChatMessage message) {
        if (message != null) {
            conversationPresenter.deleteMessage(message);
        }
    }

    @Override
    public void showMessages(List<ChatMessage> messages) {
        // Replaces the whole list and jumps to the last row before subscribing, so socket updates
        // apply on top of the loaded list.
        animator.setDisplayedChildId(R.id.conversation_messages);
        messageAdapter.setDataSource(messages);
        rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1);

        listenSocketEvent();
    }

    private void listenSocketEvent() {
        UserDBEntity user = UserDBEntity.get();
        // A reloaded room shows its messages again, so the handlers of the previous call are
        // removed first; onDestroy removes the last ones.
        if (socketEvents != null) {
            Dependencies.getSocketManager().disconnect(socketEvents);
        }
        socketEvents = Dependencies.getSocketManager().connect(new SimpleListener() {
            @Override
            public void onNewMessage(NewChatMessageEvent event) {
                // Only messages for this room from other users are added, because the user's own
                // messages come back through the send path and addNewMessage.
                if (event != null && user != null
                        && chatRoomItem != null && !StringUtil.isEmptyString(chatRoomItem.room_id)
                        && !StringUtil.isEmptyString(user.user_id)
                        && chatRoomItem.room_id.equals(event.room_id)
                        && !user.user_id.equals(event.user_id)) {
                    // isAddItem true makes addNewMessage append the message without touching the
                    // pending placeholder.
                    runOnUiThread(() -> addNewMessage(event.message, false, true));
                }
            }

            @Override
            public void updateMessage(UpdateItem updateItem) {
                runOnUiThread(() -> updateMessageAdapter(updateItem.message));
            }

            @Override
            public void deleteMessage(UpdateItem updateItem) {
                runOnUiThread(() -> deleteMessageAdapter(updateItem.message));
            }
        });
    }

    @Override
    public void deleteMessageAdapter(ChatMessage message) {
        // onDestroy sets the adapter to null, so updates that arrive after it are dropped.
        if (messageAdapter != null) {
            messageAdapter.deleteMessage(message.id);
        }
    }

    @Override
    public void updateMessageAdapter(ChatMessage message) {
        if (messageAdapter != null) {
            messageAdapter.updateMessage(message);
        }
    }

    @Override
    public void showLoadingMessagesErrorUi(Throwable throwable) {
        Toast.makeText(this, R.string.message_erroe_while_loading_messages, Toast.LENGTH_SHORT).show();
        // A failed load closes the screen after the toast.
        finish();
    }

    @Override
    public void showSendMessageLoadingUi() {
        runOnUiThread(() -> {
            btnSendMessage.setEnabled(false);
        });
    }

    @Override
    public void showUploadPhotosLoadingUi(int successCounter, int totalCounter) {
        runOnUiThread(() -> {
            // With no upload finished the bar shows 10 so it is visibly started. Otherwise the
            // integer division gives, for 3 photos, 100/3 = 33, so 2 done show 66;
            // showUploadPhotosSuccessUi sets 100 at the end.
            final int percent = successCounter == 0 ? 10 : (100 / totalCounter) * successCounter;
            lineLoadingUi.setProgress(percent);
            lineLoadingUi.setVisibility(View.VISIBLE);
            animatorHeader.setDisplayedChildId(R.id.conversation_sending);
        });
    }

    @Override
    public void showUploadPhotosSuccessUi() {
        runOnUiThread(() -> {
            lineLoadingUi.setProgress(100);
            // The full bar stays on screen for 200 ms before the header replaces the sending view.
            lineLoadingUi.postDelayed(() -> {
                lineLoadingUi.setVisibility(View.GONE);
                animatorHeader.setDisplayedChildId(R.id.conversation_header);
            }, 200);
        });
    }

    @Override
    public void showUploadPhotosErrorUi(Throwable throwable) {
        Toast.makeText(this, R.string.message_error_update_photo_chat, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addNewMessage(ChatMessage chatMessage, boolean clearNewMessageField, boolean isAddItem) {
        if (clearNewMessageField) {
            edtNewMessage.setText("");
            btnSendMessage.setEnabled(true);
        }

        if (rvMessages != null) {
            if (!isAddItem) {
                if (!isTryAgainMess) {
                    //Notify message send successfully
                    if (chatMessage.type == ChatMessage.IMAGE_TYPE) {
                        // Runs only while a placeholder is pending and was not marked failed, so a
                        // late success never overwrites a failed row.
                        if (this.chatMessage != null && indexChat != -1) {
                            ChatMessage chatNew = messageAdapter.getDataSource().get(indexChat);
                            if (!chatNew.isError) {
                                chatNew.id = chatMessage.id;
                                messageAdapter.notifyItemChanged(indexChat);
                                this.chatMessage = null;
                            }
                        }
                    } else {
                        if (this.chatMessage != null && indexChat != -1) {
                            ChatMessage chatNew = messageAdapter.getDataSource().get(indexChat);
                            if (!chatNew.isError) {
                                // With 10 earlier rows the placeholder sits at index 10; it is
                                // removed, and the server message is then appended at that same
                                // index.
                                messageAdapter.getDataSource().remove(indexChat);
                                this.chatMessage = null;
                            }
                        }
                        // An empty or missing list gets a fresh one-item list instead of an
                        // append.
                        if (messageAdapter.getDataSource() == null
                                || messageAdapter.getDataSource().size() == 0) {
                            List<ChatMessage> messages = new ArrayList<>();
                            messages.add(chatMessage);
                            messageAdapter.setDataSource(messages);
                        } else {
                            messageAdapter.getDataSource().add(chatMessage);
                            messageAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A successful retry only clears the error flag on the existing row; no new
                    // row is added.
                    chatMessageTryAgain.isError = false;
                    messageAdapter.updateUI_MessError(chatMessageTryAgain);
                    messageAdapter.notifyDataSetChanged();
                    isTryAgainMess = false;
                }
            } else {
                messageAdapter.appendItem(chatMessage);
            }
            // Scrolls to the newest row and saves the input text, which is usually empty after a
            // send.
            rvMessages.smoothScrollToPosition(messageAdapter.getItemCount() - 1);

            saveTextMessageChatNotSend();
        }
    }

    @Override
    public void showSendMessageErrorUi(Throwable throwable, int selectedType, ChatMessage chatMessage) {
        // Restores the send button and header, which a text send or photo upload may have changed.
        btnSendMessage.setEnabled(true);
        lineLoadingUi.setVisibility(View.GONE);
        animatorHeader.setDisplayedChildId(R.id.conversation_header);

        // The failed message is flagged so the adapter draws it in its error state; addNewMessage
        // skips flagged placeholders.
        chatMessage.isError = true;
        messageAdapter.updateUI_MessError(chatMessage);
        messageAdapter.notifyDataSetChanged();
        rvMessages.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
        Toast.makeText(this, R.string.error_sent_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdatedRoomTitleUi() {
        String title = Objects.requireNonNull(edtRoomTitle.getText()).toString();
        // The shown text becomes both the stored title and the new revert point kept in the tag.
        chatRoomItem.title = title;
        edtRoomTitle.setTag(title);

        Toast.makeText(this, R.string.update_title_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateTitleErrorUi(Throwable throwable) {
        // Puts back the title saved in the tag by bindHeaderUi or by the last successful rename.
        edtRoomTitle.setText(edtRoomTitle.getTag().toString());
        Toast.makeText(this, R.string.error_update_title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showChangeTitleUi(String title) {
        // A title pushed by the presenter replaces the local one, and the cursor is hidden.
        chatRoomItem.title = title;
        edtRoomTitle.setText(title);
        edtRoomTitle.setCursorVisible(false);
    }

    //***************************************************************************************
    // Events
    //***************************************************************************************

    @OnFocusChange(R.id.edtNewMsg)
    public void onNewMessageFocusChange(boolean hasFocus) {
        // Focusing the input collapses the media panel and unchecks its toggle.
        if (hasFocus && animatorInputMessage.getVisibility() == View.VISIBLE) {
            animatorInputMessage.setVisibility(View.GONE);
            cbxAddMedia.setChecked(false);
        }
        // The scroll to the last row is posted 200 ms later rather than run at once, so it acts on
        // the layout as it stands after the focus change.
        rvMessages.postDelayed(() -> rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1), 200);
    }

    @OnClick(R.id.edtNewMsg)
    public void onNewMsgClick() {
        rvMessages.postDelayed(() -> rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1), 200);
    }

    @OnClick(R.id.conversation_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.conversation_icon)
    public void onUserIconClick() {
        // Only one-to-one rooms open a profile from the icon, and the profile shown is the
        // recipient's.
        if (RoomMode.get(chatRoomItem.mode) == RoomMode.ONE_TO_ONE) {
            Navigator.openUserProfile(this, chatRoomItem.getRecipientUser().user_id);
        }
    }

    @OnClick(R.id.conversation_title)
    public void onTitleClick() {
        UserDBEntity idUser = UserDBEntity.get();
        // Title editing is offered only to the owner of a room that is not one-to-one, which
        // matches the rule in bindHeaderUi.
        if (!RoomMode.get(chatRoomItem.mode).equals(RoomMode.ONE_TO_ONE)) {
            if (idUser != null && chatRoomItem.owner.equals(idUser.user_id)) {
                edtRoomTitle.requestFocus();
                edtRoomTitle.setCursorVisible(true);
                UIUtils.showSoftKeyboard(this, edtRoomTitle);
            }
        }
    }

    @OnClick(R.id.conversation_add_media)
    public void onAddMedia() {
        FileCache fileCache = new FileCache(this);
        // A new cache file named <currentMillis>.jpeg is handed to the photo dialog; the camera
        // result reads its path back from imageURI.
        imageURI = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg"));
        String selectedColor = null;
        // The white-label color is optional and stays null when the static presenter is not set.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            selectedColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter.PhotoDialogSelectedColor();
        }
        DialogFactory.createSelectPhotoDialogChatConversation(this, imageURI, 2, selectedColor).show();
    }

    @OnClick(R.id.btn_send_message)
    public void onSendMessageButtonClick() {

        // Trims the input. requireNonNull throws when no signed-in user is stored, because the
        // author id comes from that user.
        String chatMessageNewMess = Objects.requireNonNull(edtNewMessage.getText()).toString().trim();
        if (!TextUtils.isEmpty(chatMessageNewMess)) {
            long timeIsMillis = System.currentTimeMillis();
            UserDBEntity user = UserDBEntity.get();
            ChatMessage chatMessage = new ChatMessage(chatMessageNewMess, Objects.requireNonNull(user).user_id, timeIsMillis);

            // In an existing room the title must not be blank: a changed title is saved first,
            // then the placeholder is shown, then the text is sent. With a blank title nothing is
            // sent and the input keeps its text.
            if (chatRoomItem.isExits) {
                String titleNew = Objects.requireNonNull(edtRoomTitle.getText()).toString().trim();
                if (TextUtils.isEmpty(titleNew)) {
                    edtRoomTitle.setError(getString(R.string.empty_title_chat));
                } else {
                    if (!chatRoomItem.title.equals(titleNew)) {
                        chatRoomItem.title = titleNew;
                        conversationPresenter.updateRoomTitle(chatRoomItem.title);
                    }
                    addNewLocalMessage(chatMessage);

                    conversationPresenter.sendNewMessage(chatMessage, ChatMessage.TEXT_TYPE);
                }
            } else {
                // A new room is created together with its first message; when the title is blank,
                // nothing happens.
                String titleNew = Objects.requireNonNull(edtRoomTitle.getText()).toString().trim();
                if (!TextUtils.isEmpty(titleNew)) {
                    chatRoomItem.title = titleNew;
                    conversationPresenter.createRoomWithMessage(chatMessage.message, chatRoomItem.title);
                }
            }

        } else {
            Toast.makeText(this, R.string.empty_message, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.conversation_photo)
    public void onAddPhoto() {
        FileCache fileCache = new FileCache(this);
        imageURI = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg"));
        String selectedColor = null;
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            selectedColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter.PhotoDialogSelectedColor();
        }
        DialogFactory.createSelectPhotoDialogChatConversation(this, imageURI, 2, selectedColor).show();
    }

    @OnClick(R.id.conversation_survey)
    public void onAddSurvey() {
        // Survey and location only show an informational dialog.
        DialogFactory.showSimpleDialog(this, getString(R.string.message_add_survey));
    }

    @OnClick(R.id.conversation_location)
    public void onAddLocation() {
        DialogFactory.showSimpleDialog(this, getString(R.string.message_add_location));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled pickers and editors change nothing.
        if (resultCode == RESULT_OK) {
            ArrayList<MediaItem> mMedias;
            mMedias = new ArrayList<>();
            switch (requestCode) {
                // The camera result becomes a one-item list from the file chosen before capture.
                case DialogFactory.REQUEST_CAMERA:
                    animatorInputMessage.setVisibility(View.GONE);
                    cbxAddMedia.setChecked(false);
                    mMedias.add(new MediaItem(imageURI.getPath()));
                    Navigator.openPhotosManager(this, mMedias);
                    break;
                case DialogFactory.REQUEST_GALLERY:
                    animatorInputMessage.setVisibility(View.GONE);
                    cbxAddMedia.setChecked(false);
                    // The gallery list replaces the empty one; a missing or empty list opens
                    // nothing.
                    mMedias = data.getParcelableArrayListExtra("selectedMedia");
                    if (mMedias != null && mMedias.size() > 0) {
                        Navigator.openPhotosManager(this, mMedias);
                    }
                    break;
                case Navigator.REQUEST_PHOTOS_MANAGER:
                    Bundle bundle = data.getExtras();
                    // Both the media list and the caption extras must be present before anything
                    // is uploaded.
                    if (bundle != null
                            && bundle.containsKey("PhotosManagerActivity.MEDIA_LIST")
                            && bundle.containsKey("PhotosManagerActivity.MEDIA_CAPTION")) {
                        mMedias = bundle.getParcelableArrayList("PhotosManagerActivity.MEDIA_LIST");

                        String mCaption = bundle.getString("PhotosManagerActivity.MEDIA_CAPTION");
                        // An existing room receives the photos, while a new room is created with
                        // them; when offline the upload error toast is shown instead.
                        if (chatRoomItem.isExits) {

                            if (checkNetwork()) {
                                conversationPresenter.sendPhotos(mMedias, mCaption);
                            } else {
                                showUploadPhotosErrorUi(null);
                            }
                        } else {
                            if (checkNetwork()) {
                                conversationPresenter.createRoomWithPhotos(mMedias, mCaption);
                            } else {
                                showUploadPhotosErrorUi(null);
                            }
                        }
                        UIUtils.hideSoftKeyboard(this);
                    }
                    break;
                case REQUEST_EDIT_MESSAGE:
                    String newText = data.getStringExtra("text");
                    // The held message is changed in place and flagged as edited before the
                    // presenter saves it.
                    currentMessageToEdit.edited = true;
                    if (currentMessageToEdit.type == ChatMessage.IMAGE_TYPE) {
                        currentMessageToEdit.data.caption = newText;
                    } else {
                        currentMessageToEdit.message = newText;
                    }
                    conversationPresenter.editMessage(currentMessageToEdit);
                    break;
                case REQUEST_INFO:
                    // A history deletion reloads the whole room from the original intent.
                    if (data.getBooleanExtra("DeleteHistory", false)) {
                        conversationPresenter.loadRoom(intent);
                    }
                    if (!TextUtils.isEmpty(data.getStringExtra("title"))) {
                        // The new title is also kept in titleRoomUpdate so the next bindHeaderUi
                        // does not overwrite it with a derived title.
                        titleRoomUpdate = data.getStringExtra("title");
                        chatRoomItem.title = titleRoomUpdate;
                        edtRoomTitle.setText(chatRoomItem.title);
                    }
                    Bundle extras = data.getExtras();
                    if (extras != null && extras.containsKey("filter_user_size")) {
                        total_user = extras.getInt("filter_user_size");
                    }
                    break;
                default:
                    // Any other request code that returns RESULT_OK closes this screen.
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is unbound and the socket handlers removed before the fields are cleared.
        // After that, late callbacks find null fields, which deleteMessageAdapter and
        // onDeleteRoomEvent check.
        conversationPresenter.unbindView(this);
        if (socketEvents != null) {
            Dependencies.getSocketManager().disconnect(socketEvents);
        }
        chatRoomItem = null;
        messageAdapter = null;
        imageURI = null;
        intent = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The work after super still uses chatRoomItem, which stays set until onDestroy clears it.
        super.onBackPressed();
        UIUtils.hideSoftKeyboard(this);

        conversationPresenter.updateChatRoom();
        saveTextMessageChatNotSend();
    }

    //***************************************************************************************
    // Event
    //***************************************************************************************

    @Override
    public void onLeaveEvent(UserEntity user, ChatRoomItem chatRoomItem) {
    }

    /**
     * onLeaveEvent and the room events from here to onUnLockChat, except onDeleteRoomEvent, have
     * empty bodies, so those events change nothing on this screen.
     */
    @Override
    public void onCreateRoomEvent(ChatRoomItem newRoom) {
    }

    @Override
    public void onNewChatRoomEvent(String room_id) {

    }

    @Override
    public void onAddParticipantEvent(ParticipantRoomEvent participantRoomEvent) {

    }

    @Override
    public void onRemoveParticipantEvent(ParticipantRoomEvent participantRoomEvent) {

    }

    @Override
    public void onDeleteRoomEvent(ChatRoomItem chatRoomItem) {
        // Reacts only when the deleted room is the one shown.
        if (chatRoomItem != null && this.chatRoomItem != null && this.chatRoomItem.room_id != null && this.chatRoomItem.room_id.equals(chatRoomItem.room_id)) {
            // Closes the info screen if it was started for REQUEST_INFO, then blocks with a dialog
            // that cannot be cancelled; OK goes back, which also updates the room and saves the
            // input.
            finishActivity(REQUEST_INFO);
            runOnUiThread(() -> new AlertDialog.Builder(getContext())
                    .setMessage(getContext().getString(R.string.dialog_exploded_chat_room))
                    .setPositiveButton(getContext().getString(R.string.dialog_ok_button_title), (dialog, which) -> {
                        onBackPressed();
                    })
                    .setCancelable(false)
                    .create()
                    .show()
            );
        }
    }

    @Override
    public void onReadRoomEvent(ChatReadRoomEvent chatReadRoomEvent) {

    }

    @Override
    public void onClearHistoryEvent(String user_id, ChatRoomItem room_id, int started_chat_history_at) {

    }

    @Override
    public void onLockChat(LockChat chatRoomItem) {

    }

    @Override
    public void onUnLockChat(LockChat chatRoomItem) {

    }
    //***************************************************************************************
    // Methods
    //***************************************************************************************

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void addNewLocalMessage(final ChatMessage chatMessage) {
        // Shows the user's own text at once, before the server answers; send stays disabled until
        // a result callback enables it again.
        runOnUiThread(() -> {
            edtNewMessage.setText("");
            btnSendMessage.setEnabled(false);

            if (rvMessages != null) {

                // Flags are set before appending because they compare against the current last
                // row.
                initValueNewMessageLocal(chatMessage);

                this.chatMessage = chatMessage;
                // The index is the list size before the append, so with 7 rows the placeholder
                // will sit at 7.
                indexChat = messageAdapter.getDataSource().size();

                messageAdapter.appendItem(chatMessage);

                messageAdapter.notifyDataSetChanged();
                rvMessages.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }

        });
    }

    @Override
    public void onTryAgainButtonListener(ChatMessage chatMessage) {
        // A retry always resends as TEXT_TYPE and sets the flag that sends its success to the
        // retry branch of addNewMessage.
        chatMessageTryAgain = chatMessage;
        conversationPresenter.sendNewMessage(chatMessage, ChatMessage.TEXT_TYPE);
        isTryAgainMess = true;
        // Any pending placeholder stops being tracked, so the retry's result cannot change the row
        // at indexChat.
        if (this.chatMessage != null) {
            this.chatMessage = null;
            indexChat = -1;
        }
    }


    @Override
    public void onDeleteButtonListener(ChatMessage chatMessage, int position) {
        // the previous message takes over the avatar and arrow of the removed last one
        if (position == messageAdapter.getItemCount() - 1 && position > 0) {
            // With the last item at position, count minus 2 is the item just before it.
            ChatMessage chat = messageAdapter.getDataSource().get(messageAdapter.getItemCount() - 2);
            // Creates flags for the row that will become the last one when it has none, so the
            // avatar and arrow can be set.
            if (chat.flags == null) {
                chat.flags = new Flags();
            }
            chat.flags.show_avatar = true;
            chat.flags.show_arrow = true;
        }
        // Removes the failed row and stops tracking any pending placeholder.
        messageAdapter.removeMessError(chatMessage);
        messageAdapter.notifyDataSetChanged();
        rvMessages.smoothScrollToPosition(messageAdapter.getItemCount() - 1);

        if (this.chatMessage != null) {
            this.chatMessage = null;
            indexChat = -1;
        }
    }

    private boolean checkNetwork() {
        return UIUtils.isOnline(this);
    }

    private void initValueNewMessageLocal(ChatMessage chatMessage) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());

        // A Timestamp built from a long returns that same long, so published_at holds epoch
        // seconds; the later * 1000 turns it back into milliseconds.
        chatMessage.published_at = new Timestamp(calendar.getTimeInMillis() / 1000).getTime();

        //set Flag
        Flags flags = new Flags();
        // A new local message always shows its arrow.
        flags.show_arrow = true;

        ChatMessage mess = null;
        // Compares against the current last row, if there is one.
        if (messageAdapter != null && messageAdapter.getDataSource() != null && messageAdapter.getItemCount() > 0) {
            mess = messageAdapter.getDataSource().get(messageAdapter.getItemCount() - 1);
        }

        if (mess != null) {
            Date date1 = new Date((long) mess.published_at * 1000);
            Date date2 = new Date((long) chatMessage.published_at * 1000);
            DateUtils.DateDiff diff = new DateUtils.DateDiff(date2, date1);
            // The time is shown only after a gap that DateDiff reports as more than 60 minutes, or
            // for the first message in an empty list.
            if (diff.getMinutes() > 60) {
                flags.show_timestamp = true;
            } else {
                flags.show_timestamp = false;
            }
        } else {
            flags.show_timestamp = true;
        }

        chatMessage.flags = flags;
    }

    private void saveTextMessageChatNotSend() {
        // Saves the input as it is, even when empty, keyed by room id; callers need chatRoomItem
        // to be set.
        String textMessageNotSend = Objects.requireNonNull(edtNewMessage.getText()).toString();
        ChatMessageNotSend chatMessageNotSend = new ChatMessageNotSend(chatRoomItem.room_id, textMessageNotSend);
        DataMapper.saveChatMessageNotSendLocal(chatRoomItem.room_id, chatMessageNotSend);
    }

    private String getTextMessageChatNotSend() {
        // Returns null when there is no room id or no saved record for it.
        if (chatRoomItem != null && chatRoomItem.room_id != null) {
            TChatMessageNotSend chatMessageNotSend = DataMapper.getChatMessageNotSendLocal(chatRoomItem.room_id);
            if (chatMessageNotSend != null) {
                return chatMessageNotSend.message;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private void updateUITextChatMessageNotSend() {
        // Reads the store twice: once to check for null, once to get the text.
        if (getTextMessageChatNotSend() != null) {
            edtNewMessage.setText(getTextMessageChatNotSend());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and Home key presses save the input before the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_HOME) {
            saveTextMessageChatNotSend();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded because chatRoomItem can still be null, for example when onCreate got no room
        // item.
        if (chatRoomItem != null) {
            saveTextMessageChatNotSend();
        }
    }


    @Override
    @OnTouch(R.id.conversation_parent)
    public boolean onTouchEvent(MotionEvent event) {
        // A touch on the root layout, or one no view handled, hides the keyboard and clears the
        // input's focus, then continues with the default handling.
        UIUtils.hideKeyboard(this, parent);
        edtNewMessage.clearFocus();
        return super.onTouchEvent(event);
    }
    @OnTouch(R.id.conversation_animator)
    public boolean onTouchConversationEvent(MotionEvent event) {
        // Touches on the message area get the same handling, and the activity's default touch
        // result is returned.
        UIUtils.hideKeyboard(this, parent);
        edtNewMessage.clearFocus();
        return super.onTouchEvent(event);
    }
}
