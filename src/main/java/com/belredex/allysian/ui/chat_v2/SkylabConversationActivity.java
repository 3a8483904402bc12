/*
 * Conversation screen built on the ConversationActivity base class. It marks the launching intent
 * with a "takeOrder" flag before the base class creates the screen. It then overlays an info
 * button in the top-end corner that opens either the group's info screen or the contact's info
 * screen, depending on the intent's groupId. The soft keyboard is hidden whenever the screen
 * pauses.
 */
package com.belredex.allysian.ui.chat_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.chat_v2.group_info.GroupInfoActivity;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoActivity;
import com.belredex.allysian.utils.UIUtils;

public class SkylabConversationActivity extends ConversationActivity {
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is written before super.onCreate, so it is already on the intent while the
        // base class sets up.
        getIntent().putExtra("takeOrder", true);
        super.onCreate(savedInstanceState);
        // The info button opens the group's details, or the contact's for a one-to-one chat.
        Button info = new Button(this);
        info.setText(R.string.chat_label_info);
        info.setOnClickListener(v -> openInfo());
        addContentView(info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private void openInfo() {
        // A missing groupId reads as 0, which goes to the one-to-one info branch.
        int groupId = getIntent().getIntExtra("groupId", 0);
        Intent intent;
        if (groupId > 0) {
            intent = new Intent(this, GroupInfoActivity.class);
            intent.putExtra("CHANNEL_KEY", groupId);
        } else {
            intent = new Intent(this, SingleChatInfoActivity.class);
            // The contact is looked up by the intent's "userId" extra.
            intent.putExtra("CONTACT", new AppContactService(this).getContactById(getIntent().getStringExtra("userId")));
        }
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // Hidden before the base class pauses, while the window still has focus.
        UIUtils.hideSoftKeyboard(this);
        super.onPause();
    }
}
