// Stand-in for the Applozic chat SDK's conversation screen (not served by any registry): a plain screen with
// the messages of one conversation (extras "userId", or "groupId" with "groupName") and a send box.
package com.applozic.mobicomkit.uiwidgets.conversation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;
import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.applozic.mobicomkit.broadcast.AlEventManager;
import com.applozic.mobicomkit.listners.ApplozicUIListener;
import com.applozic.mobicomkit.uiwidgets.AlCustomizationSettings;

import java.util.ArrayList;

public class ConversationActivity extends AppCompatActivity {

    private static final String LISTENER_ID = "ConversationActivity";

    private String userId;
    private Integer groupId;
    private ArrayAdapter<Message> adapter;
    private EditText messageInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        int group = intent.getIntExtra("groupId", 0);
        groupId = group > 0 ? group : null;
        setTitle(groupId != null ? intent.getStringExtra("groupName") : intent.getStringExtra("displayName"));

        String sentColor = AlCustomizationSettings.getInstance().getSentMessageBackgroundColor();
        adapter = new ArrayAdapter<Message>(this, android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Message message = getItem(position);
                view.setText(message.getMessage());
                boolean sent = message.isSent();
                view.setGravity(sent ? Gravity.END : Gravity.START);
                view.setBackgroundColor(sent && !TextUtils.isEmpty(sentColor) ? Color.parseColor(sentColor) : Color.TRANSPARENT);
                return view;
            }
        };
        ListView messageList = new ListView(this);
        messageList.setAdapter(adapter);

        messageInput = new EditText(this);
        Button sendButton = new Button(this);
        sendButton.setText("Send");
        String buttonColor = AlCustomizationSettings.getInstance().getSendButtonBackgroundColor();
        if (!TextUtils.isEmpty(buttonColor)) sendButton.setBackgroundColor(Color.parseColor(buttonColor));
        sendButton.setOnClickListener(v -> sendMessage());

        LinearLayout sendBox = new LinearLayout(this);
        sendBox.addView(messageInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendBox.addView(sendButton);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(sendBox);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AlEventManager.getInstance().registerUIListener(LISTENER_ID, new RefreshListener());
        showMessages();
    }

    @Override
    protected void onPause() {
        AlEventManager.getInstance().unregisterUIListener(LISTENER_ID);
        super.onPause();
    }

    private void showMessages() {
        adapter.clear();
        adapter.addAll(new MessageDatabaseService(this).getConversationMessages(userId, groupId));
    }

    private void sendMessage() {
        String text = messageInput.getText().toString().trim();
        if (text.isEmpty()) return;
        Message message = new Message();
        message.setMessage(text);
        if (groupId != null) {
            message.setGroupId(groupId);
        } else {
            message.setTo(userId);
        }
        new MobiComConversationService(this).sendMessage(message);
        messageInput.setText("");
    }

    /** Shows the conversation again whenever its messages change. */
    private class RefreshListener implements ApplozicUIListener {
        @Override public void onMessageSent(Message message) { showMessages(); }
        @Override public void onMessageReceived(Message message) { showMessages(); }
        @Override public void onMessageSync(Message message, String key) { showMessages(); }
        @Override public void onConversationDeleted(String userId, Integer channelKey, String response) { showMessages(); }
        @Override public void onLoadMore(boolean loadMore) { }
        /**
         * Deletion, delivery, read, typing and presence events change nothing on this screen,
         * while the SDK's conversation screen shows them, for example as delivery ticks and typing
         * or last-seen text.
         */
        @Override public void onMessageDeleted(String messageKey, String userId) { }
        @Override public void onMessageDelivered(Message message, String userId) { }
        @Override public void onAllMessagesDelivered(String userId) { }
        @Override public void onAllMessagesRead(String userId) { }
        @Override public void onUpdateTypingStatus(String userId, String isTyping) { }
        @Override public void onUpdateLastSeen(String userId) { }
        @Override public void onMqttDisconnected() { }
        @Override public void onMqttConnected() { }
        @Override public void onUserOnline() { }
        @Override public void onUserOffline() { }
        @Override public void onChannelUpdated() { }
        @Override public void onConversationRead(String userId, boolean isGroup) { }
        @Override public void onUserDetailUpdated(String userId) { }
        @Override public void onMessageMetadataUpdated(String keyString) { }
        @Override public void onUserMute(boolean mute, String userId) { }
    }
}
