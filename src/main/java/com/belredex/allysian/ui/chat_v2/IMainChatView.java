/*
 * Sets out what the chat list presenter reads from the screen (activity, context, search text) and
 * what it pushes back: chat rows, progress states, empty-state variants, admin and search-result
 * refreshes.
 */
package com.belredex.allysian.ui.chat_v2;

import android.app.Activity;
import android.content.Context;

import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;

import java.util.List;

/**
 * The chat list screen as its presenter drives it.
 */
public interface IMainChatView {
    Activity getActivity();

    Context getContext();

    String getSearchKey();

    void showProgress();

    void showProgressDialog();

    void hideProgress();

    /**
     * Takes one-to-one chat info rows; setChatsData below takes chat-with-sender rows, so the two
     * setters feed different row types.
     */
    void setChatData(List<SingleChatsInfo> chats);

    void setChatsData(List<ChatWithSender> chats);

    void setConversationUi();

    void setNoConversationUi();

    /**
     * The message text is supplied by the caller rather than read from resources here.
     */
    void showNoContacts(String message);

    void updateAdmin();

    void updateSearchResult();
}
