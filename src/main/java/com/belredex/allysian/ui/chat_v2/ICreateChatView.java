package com.belredex.allysian.ui.chat_v2;

import android.app.Activity;

import com.belredex.allysian.data.entities.UserEntity;

import java.util.List;

/**
 * The screen that starts a one-to-one or group chat from contacts, as its presenter drives it.
 */
public interface ICreateChatView {
    Activity getActivity();

    String getSearchKey();

    void showLoadingProgress();

    void hideLoadingProgress();

    void showContactsToUI(List<UserEntity> contacts, int totalItem, boolean isNext);

    void showLoadingContactsError(Throwable throwable);

    void showErrorMessage(String message);

    void enableUserCount(boolean enable);

    void clearSelectedUser();
}
