/*
 * Drives the tag details screen: it reads the tag, tag list, profile flag and preselected users
 * from the launching Intent, pages the tag's members from the server into one growing list,
 * filters that list by name locally, and opens one-to-one or server-created group chats. Network
 * calls run on the io scheduler and deliver on the main thread, and each view update is skipped
 * when no view is attached. getIntentData should run before callUsers, because callUsers does
 * nothing until tags is set.
 */
package com.belredex.allysian.ui.tags.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.SmartBroadcastChatRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagDetailsPresenter extends Presenter<TagDetailsPresenter.View> {

    /**
     * Stays false unless the is_profile extra is present.
     */
    private boolean isProfile = false;
    private Tags tags;
    private List<Tags> listTag;
    /**
     * Members accumulated across pages; getIntentData can replace it with a passed list, and
     * searchTabs reads it without changing it.
     */
    private List<UserEntity> users;
    private ServerAPI serverAPI;
    private IChatManager chatManager;
    /**
     * Paging cursor: 0 means nothing loaded yet, a positive value is the next page to request, and
     * -1 means the server reported no further page.
     */
    private int nextPageToLoad;

    interface View extends MvpView {

        void showLoadingUserUi();

        void updateUsersCount(int count);

        void showContentUsersUi(List<UserEntity> users);

        void showErrorUsersUi(Throwable error);

        void showContentEditTagNameUi();

        void showDoneAddTag();

        void showTagsUi(Tags tags);

        void showDataIntentEditTagUi(List<UserEntity> users, String title);

        void showErrorMessage(Throwable error);

        void showLoadingDialog();

        void hideLoadingDialog();

        void openChatRoom(ChatRoomItem chatRoomItem);
    }

    @Inject
    public TagDetailsPresenter(IChatManager chatManager) {
        this.chatManager = chatManager;
        this.serverAPI = Dependencies.getServerAPI();
        users = new ArrayList<>();
    }

    /**
     * Requests a page only while the cursor is positive, so before the first load (0) and after
     * the last page (-1) this does nothing.
     */
    void loadMoreUsers() {
        if (nextPageToLoad > 0) {
            callUsers();
        }
    }

    /**
     * Asks the server to create a chat for listUserIds with the given user name and title, then
     * opens it as a group chat when the reply status is "success".
     */
    void checkExistRoomWith(List<UserEntity> userEntities, String currentGroup, String title, List<Integer> listUserIds, String userName) {
        // The view is captured once, so both callbacks update the view that was attached when the
        // call started.
        final View view = view();
        String roomType = null;
        // Maps the current group mode to the server's room type; any other value, including null,
        // sends a null roomType.
        if (RoomMode.BROADCAST.getValue().equals(currentGroup)) {
            roomType = "broadcast";
        } else if (RoomMode.GROUP.getValue().equals(currentGroup)) {
            roomType = "smart";
        }
        serverAPI.createSmartBroadcastChat(new SmartBroadcastChatRequest(listUserIds, userName, title, roomType))
                .doOnSubscribe(() -> {
                    if (view != null) view.showLoadingDialog();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideLoadingDialog();
                        // A reply that is null or not "success" only hides the dialog and opens
                        // nothing.
                        if (response != null && "success".equals(response.getStatus())) {
                            chatManager.openGroupChat(response.getResponse().getGroupId(), response.getResponse().getGroupName(), null);
                        }
                    }
                }, error -> {
                    if (view != null) {
                        view.hideLoadingDialog();
                        view.showErrorMessage(error);
                        // On failure the view gets the error and a generic toast is also shown.
                        Toast.makeText(view.getContext(), R.string.message_error_occur, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Drops every entry in listTag whose title equals the current tag's title; the i-- re-checks
     * the index a later element shifts into after a removal, so adjacent duplicates are all
     * removed.
     */
    void removeTagFromList() {
        if (tags != null && listTag != null && listTag.size() > 0) {
            for (int i = 0; i < listTag.size(); i++) {
                if (listTag.get(i).title.equals(tags.title)) {
                    listTag.remove(i);
                    i--;
                }
            }
        }
    }

    void callUsers() {
        View view = view();
        if (tags != null) {
            if (view != null) {
                view.showLoadingUserUi();
            }
            // A first load starts at page 1.
            if (nextPageToLoad == 0) {
                nextPageToLoad = 1;
            }
            // The tag id is sent as a string; getUserId returns null when no user is stored.
            serverAPI.getUsers(getUserId(), String.valueOf(tags.tagId), nextPageToLoad)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(usersList -> {
                        if (this.users == null) {
                            this.users = new ArrayList<>();
                        }
                        // Pages are appended, not replaced, so the view receives the whole list
                        // loaded so far.
                        this.users.addAll(usersList.results);
                        // With a next link after page 1 the cursor becomes 2 for the following
                        // loadMoreUsers; on the last page it becomes -1 and paging stops.
                        if (usersList.next != null) {
                            nextPageToLoad++;
                        } else {
                            nextPageToLoad = -1;
                        }
                        if (view != null) {
                            // The count comes from the server reply, not from the size of the
                            // loaded list.
                            view.updateUsersCount(usersList.count);
                            view.showContentUsersUi(this.users);
                        }
                    }, error -> {
                        if (view != null) {
                            Toast.makeText(view.getContext(), R.string.message_not_get_user, Toast.LENGTH_SHORT).show();
                            view.showErrorUsersUi(error);
                        }
                    });
        }
    }

    /**
     * Case-insensitive substring match on "first last", so the query "N SM" matches Ann Smith
     * across the space; an empty query matches everyone, and users itself is left unchanged.
     */
    public void searchTabs(CharSequence s) {
        List<UserEntity> objectsSearch = new ArrayList<>();
        if (this.users != null && this.users.size() > 0) {
            for (UserEntity userEntity : this.users) {
                String compareText = String.format("%s %s", userEntity.first_name, userEntity.last_name);
                if (compareText.toLowerCase().contains((s.toString()).toLowerCase())) {
                    objectsSearch.add(userEntity);
                }
            }
        }

        View view = view();
        if (view != null) {
            view.showContentUsersUi(objectsSearch);
        }
    }

    public List<Tags> getListTag() {
        return listTag;
    }

    public boolean isProfile() {
        return isProfile;
    }

    /**
     * Extras are read only while a view is attached; each key is optional and handled in this
     * order, so the tag is set before arg_title can overwrite its title.
     */
    public void getIntentData(Intent intent) {
        View view = view();
        if (view != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("arg_tag_obj")) {
                    tags = Parcels.unwrap(bundle.getParcelable("arg_tag_obj"));
                    if (tags != null) {
                        view.showTagsUi(tags);
                    }
                }

                if (bundle.containsKey("arg_list_tag_obj")) {
                    listTag = Parcels.unwrap(bundle.getParcelable("arg_list_tag_obj"));
                }

                if (bundle.containsKey("is_profile")) {
                    isProfile = bundle.getBoolean("is_profile");
                }

                if (bundle.containsKey("arg_user_obj")) {
                    String title = "";
                    if (bundle.containsKey("arg_title")) {
                        title = bundle.getString("arg_title");
                    }

                    // Replaces any users already loaded with the passed list.
                    users = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));

                    if (users != null) {
                        // An empty or missing title keeps the tag's own title.
                        if (tags != null && !TextUtils.isEmpty(title)) {
                            tags.title = title;
                        }

                        view.showDataIntentEditTagUi(users, title);
                    }
                }

                // Removes the first element equal to the passed profile user from users and
                // redisplays the list.
                if (bundle.containsKey("arg_profile_user_obj")) {
                    UserEntity user = Parcels.unwrap(bundle.getParcelable("arg_profile_user_obj"));
                    if (user != null && users != null) {
                        users.remove(user);
                        view.showContentUsersUi(users);
                    }
                }

                if (bundle.containsKey("arg_profile_user_obj")) {
                    UserEntity user = Parcels.unwrap(bundle.getParcelable("arg_profile_user_obj"));
                    if (user != null && users != null) {
                        users.remove(user);
                        view.showContentUsersUi(users);
                    }
                }
            }
        }
    }

    /**
     * Null when no user record is stored.
     */
    private String getUserId() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        return userDBEntity != null ? userDBEntity.user_id : null;
    }

    public List<UserEntity> getUsers() {
        return users;
    }

    public Tags getTags() {
        return tags;
    }

    /**
     * Delegates straight to the chat manager with no view updates.
     */
    public void openOneToOneChat(UserEntity chatUser) {
        chatManager.openOneToOneChat(chatUser);
    }


}
