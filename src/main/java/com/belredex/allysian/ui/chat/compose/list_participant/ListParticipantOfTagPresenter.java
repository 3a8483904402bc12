/*
 * Fetches the participants of a tag set from the server, plain or filtered by a search text, one
 * page of ten at a time, and reports progress, results and errors to the bound
 * ListParticipantOfTagView. Both request methods join the tag ids into a comma list, run the call
 * on the io scheduler, deliver on the Android main thread and flag whether the results were a
 * search. Opening a chat goes straight to the chat manager.
 */
package com.belredex.allysian.ui.chat.compose.list_participant;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class ListParticipantOfTagPresenter extends Presenter<ListParticipantOfTagView> {

    private ServerAPI serverAPI;
    private IChatManager chatManager;

    /**
     * Page size sent as the limit on both requests.
     */
    private static final int limit_users = 10;
    /**
     * Results of the most recent page only; each response replaces it.
     */
    private List<UserEntity> userList;
    private boolean isSearch = false;


    @Inject
    public ListParticipantOfTagPresenter(IChatManager chatManager) {
        this.chatManager = chatManager;
        // The server API comes from the static Dependencies; only the chat manager is injected.
        this.serverAPI = Dependencies.getServerAPI();
    }

    void getParticipantsOfTag(List<Integer> tags_id, String operator, int page ,boolean isNonFriendRestrict) {
        // Read once here, so the callbacks below report to the view bound when the request
        // started.
        ListParticipantOfTagView view = view();
        UserDBEntity user = UserDBEntity.get();
        // Without a stored user nothing is requested and no progress is shown.
        if (user == null) return;

        isSearch = false;
        if (view != null) {
            view.showLoadingProgress();
        }

        // Tags [3, 7, 12] become "3,7,12".
        StringBuilder str = new StringBuilder();
        for (Integer tag_id : tags_id) {
            if (str.length() == 0) {
                str.append(tag_id);
            } else {
                str.append(",").append(tag_id);
            }
        }

        // The restriction is sent as 1 or 0; a non-null next in the response tells the view
        // another page exists.
        subscriptions.add(serverAPI.getParticipantsOfTag(user.user_id,operator,page,isNonFriendRestrict ? 1:0,str.toString(),limit_users)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(partItems -> {
                    // Only a response with a non-null results list reaches the view; the false
                    // flag marks it as a plain page.
                    if (partItems != null && partItems.results != null) {
                        if (view != null) {
                            userList = partItems.results;
                            view.hideLoadingProgress();
                            view.updateParticipantList(partItems.results, partItems.next != null, false);
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showParticipantListError(throwable);
                    }
                }));

    }

    void searchParticipantsOfTag(List<Integer> tags_id, String operator, int page ,boolean isNonFriendRestrict,String text_search) {
        ListParticipantOfTagView view = view();
        UserDBEntity user = UserDBEntity.get();
        if (user == null) return;
        // Set before the request to record that search mode is active.
        isSearch = true;
        if (view != null) {
            view.showLoadingProgress();
        }

        StringBuilder str = new StringBuilder();
        for (Integer tag_id : tags_id) {
            if (str.length() == 0) {
                str.append(tag_id);
            } else {
                str.append(",").append(tag_id);
            }
        }

        subscriptions.add(serverAPI.searchParticipantsOfTag(user.user_id,operator,page,isNonFriendRestrict ? 1:0,str.toString(),limit_users,text_search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(partItems -> {
                    if (partItems != null && partItems.results != null) {
                        if (view != null) {
                            userList = partItems.results;
                            view.hideLoadingProgress();
                            // true flags a search page, which makes the activity fetch further
                            // pages with this search.
                            view.updateParticipantList(partItems.results, partItems.next != null, true);
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showParticipantListError(throwable);
                    }
                }));

    }

    public void checkExistRoom(String roomMode, List<UserEntity> selectedContacts) {
        // Uses the first contact only, so the list must not be empty; get(0) throws
        // IndexOutOfBoundsException otherwise.
        chatManager.openOneToOneChat(selectedContacts.get(0));
    }

    /**
     * Matches users of the last page whose first or last name starts with key, ignoring case; for
     * key "an", "Anna" matches and "Joan" does not. A null name formats as "null".
     */
    public void searchTabs(CharSequence key) {
        List<UserEntity> tmp = new ArrayList<>();
        List<UserEntity> list = userList;
        if (list != null && list.size() > 0) {
            for (UserEntity user : list) {
                String lowerCaseContent1 = String.format("%s", user.first_name);
                String lowerCaseContent2 = String.format("%s", user.last_name);
                String lowerKey = key.toString().toLowerCase();
                if (lowerCaseContent1.toLowerCase().startsWith(lowerKey) || lowerCaseContent2.toLowerCase().startsWith(lowerKey)) {
                    tmp.add(user);
                }
            }
        }
        ListParticipantOfTagView view = view();
    }
}
