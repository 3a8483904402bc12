package com.belredex.allysian.ui.chat_v2.group_info;

import android.content.Context;

/**
 * The one-to-one chat info screen as its presenter drives it.
 */
public interface SingleChatInfoActivityView {
    Context getContext();

    void showDND(boolean isDND);

    void updateBlockUser(boolean isBlock);
}
