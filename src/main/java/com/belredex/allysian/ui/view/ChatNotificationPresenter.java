/*
 * Sends a quick chat reply from the notification banner: it builds a text message request for the
 * stored user, posts it to a chat room through the repository, and reports failures back to its
 * View.
 */
package com.belredex.allysian.ui.view;

import com.belredex.allysian.data.api.models.SendChatMessageRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChatNotificationPresenter extends Presenter<ChatNotificationPresenter.View> {

    private ChatRoomsRepository chatRoomsRepository;

    ChatNotificationPresenter(ChatRoomsRepository chatRoomsRepository) {
        this.chatRoomsRepository = chatRoomsRepository;
    }

    /**
     * Does nothing when no user is stored. Each call gets a fresh random message_id, type 0 and an
     * empty asset list. The view is captured at call time, success is ignored, and the
     * subscription joins the presenter's subscriptions.
     */
    void sendNewMessage(String message, String roomId) {
        View view = view();
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) return;
        SendChatMessageRequest requestModel = new SendChatMessageRequest();
        requestModel.message = message;
        requestModel.message_id = UUID.randomUUID().toString();
        requestModel.assets = new ArrayList<>();
        requestModel.type = 0;
        subscriptions.add(chatRoomsRepository.sendChatMessage(userDBEntity.user_id, roomId, requestModel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {}, throwable -> {
                    if (view != null) view.showSendMessageErrorUi(throwable);
                }));
    }

    /**
     * Implemented by the banner, which closes the keyboard itself in its key handler.
     */
    public interface View extends MvpView {
        void showSendMessageErrorUi(Throwable error);

        void hideSoftKeyboard();
    }
}
