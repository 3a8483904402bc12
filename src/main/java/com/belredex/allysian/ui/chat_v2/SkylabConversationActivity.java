package com.belredex.allysian.ui.chat_v2;

import android.os.Bundle;

import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;
import com.belredex.allysian.utils.UIUtils;

public class SkylabConversationActivity extends ConversationActivity {
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is added before super.onCreate so the parent activity sees it while it starts
        // up.
        getIntent().putExtra("takeOrder", true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        UIUtils.hideSoftKeyboard(this);
        super.onPause();
    }
}
