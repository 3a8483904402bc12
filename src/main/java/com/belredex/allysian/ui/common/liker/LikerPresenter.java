/*
 * Loads the likers of one activity for a bound LikerPresenter.View and starts one-to-one chats
 * with them. loadUsers reads the owner and activity ids from a Bundle, fetches likers on the io
 * scheduler and reports loading, content or error to the View on the main thread. checkExistRoom
 * shows a user-level spinner and hands the first user to the chat manager.
 */
package com.belredex.allysian.ui.common.liker;

import android.os.Bundle;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LikerPresenter extends Presenter<LikerPresenter.View> {
    private UserActivitiesRepository userActivitiesRepository;
    private ChatRoomsDataRepository chatRoomsRepository;
    private IChatManager chatManager;

    @Inject
    public LikerPresenter(UserActivitiesRepository userActivitiesRepository,
                          ChatRoomsDataRepository chatRoomsRepository,
                          IChatManager chatManager) {
        this.userActivitiesRepository = userActivitiesRepository;
        this.chatRoomsRepository = chatRoomsRepository;
        this.chatManager = chatManager;
    }

    public void loadUsers(Bundle extras) {
        View view = view();
        // Both keys must be present, or no request is made and the View, if bound, gets
        // showErrorUi. Only the keys' presence is checked, not whether their values are non-null.
        if (extras != null && extras.containsKey("arg_user_id") && extras.containsKey("arg_activity_id")) {
            String userId = extras.getString("arg_user_id");
            String activityId = extras.getString("arg_activity_id");

            // As in the posting presenters, the View captured above receives every callback, even
            // if another View is bound later.
            Subscription likerSubscription = userActivitiesRepository.getActivityLikers(userId, activityId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        if (view != null) {
                            view.showLoadingUi();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (view != null) {
                            view.showContentUi(response.users);
                        }
                    }, throwable -> {
                        if (view != null) {
                            view.showErrorUi();
                        }
                    });
            subscriptions.add(likerSubscription);
        } else if (view != null) {
            view.showErrorUi();
        }
    }

    /**
     * Only users.get(0) reaches openOneToOneChat, so the list must hold at least one user; an
     * empty list throws after the spinner is shown.
     */
    public void checkExistRoom(String mode, List<UserEntity> users) {
        final LikerPresenter.View view = view();
        if (view != null) {
            view.showLoadingUserUi();
        }
        chatManager.openOneToOneChat(users.get(0));
    }

    /**
     * Callbacks implemented by the activity; onChatIconClick is also the path by which LikerHolder
     * forwards chat taps.
     */
    public interface View {

        void showLoadingUi();

        void showContentUi(List<UserEntity> users);

        void showErrorUi();

        void openChatRoom(ChatRoomItem newRoom);

        void showChatErrorMessage();

        void onChatIconClick(UserEntity user);

        void showLoadingUserUi();

        void hideLoadingUserUi();
    }
}
