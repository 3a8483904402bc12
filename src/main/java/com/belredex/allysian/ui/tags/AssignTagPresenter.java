/*
 * Runs the tag-assignment screen: it reads the chosen tags and returned users from launch intents,
 * loads the current user's contacts, filters them by name and sends the selected contacts with the
 * tags. The tags and userList fields hold that state between calls, so getIntentData must run
 * before callAssignTags. Network work runs on the Rx io scheduler and results arrive on the
 * Android main thread. There the attached view, if any, is told to show loading, content or error
 * states.
 */
package com.belredex.allysian.ui.tags;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.tags.edit.UserAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AssignTagPresenter extends Presenter<AssignTagPresenter.View>  {
    private TagsRepository tagsRepository;
    private ContactsRepository contactsRepository;
    /**
     * Set only by getIntentData; callAssignTags sends every id in it.
     */
    private List<Tags> tags;
    /**
     * Last non-empty contact list from the server; stays null until one arrives, and the
     * isSelected flag on each entry holds the user's selection.
     */
    private List<UserEntity> userList;

    AssignTagPresenter(TagsRepository tagsRepository, ContactsRepository contactsRepository) {
        this.tagsRepository = tagsRepository;
        this.contactsRepository = contactsRepository;
    }

    /**
     * The view is read once here and that same reference is used in both callbacks.
     */
    void callContacts() {
        View view = view();
        if (view != null) {
            view.showLoadingUserUi();
        }
        contactsRepository.getContacts(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactBook -> {
                    // An empty or missing result keeps the previous userList, possibly null, and
                    // that list is shown; a new list has every selection cleared.
                    if (contactBook.results != null && contactBook.results.size() > 0) {
                        userList = contactBook.results;
                        for (UserEntity userEntity: userList) {
                            userEntity.isSelected = false;
                        }
                    }
                    if (view != null) {
                        view.showContentUsersUi(userList);
                    }
                }, error -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), R.string.message_error_load_user, Toast.LENGTH_SHORT).show();
                        view.showErrorUsersUi(error); }
                });
    }

    /**
     * Example: three contacts with two selected and tags 5 and 7 send two user ids with [5, 7];
     * the view then gets those two users and the freshly loaded tag list.
     */
    void callAssignTags(List<UserEntity> userList) {
        List<String> userIds = new ArrayList<>();
        List<UserEntity> selectedUserList = new ArrayList<>();

        for (UserEntity userEntity: userList) {
            if (userEntity.isSelected) {
                userIds.add(userEntity.user_id);
                selectedUserList.add(userEntity);
            }
        }

        List<Integer> tagIds = new ArrayList<>();
        for (Tags tag: tags) {
            tagIds.add(tag.tagId);
        }

        View view = view();
        if (view != null) {
            view.showLoadingUserUi();
        }
        // flatMap reloads the user's tags only after the assign call succeeds, so a failure in
        // either call reaches the single error handler.
        tagsRepository.callAssignTag(new AssignTagRequest(userIds, tagIds))
                .flatMap(responseMessage -> tagsRepository.getTags(getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myTags -> {
                    if (view != null) {
                        view.showAssignTagUi(selectedUserList, myTags.results);
                    }
                }, error -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), R.string.assign_tag_error_add_assign_tags, Toast.LENGTH_SHORT).show();
                        view.showErrorUsersUi(error); }
                });
    }

    /**
     * A missing extra leaves any earlier tags in place.
     */
    public void getIntentData(Intent intent) {
        View view = view();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("arg_tag_obj")) {
            tags = Parcels.unwrap(bundle.getParcelable("arg_tag_obj"));
            if (view != null && tags != null) {
                view.showTagIntentUi(tags);
            }
        }
    }

    /**
     * Merges users returned from another screen into userList: each is found with indexOf, so
     * matching uses UserEntity.equals, and replaces its entry in place, keeping order. Users not
     * already present are ignored, and nothing happens without a view or before contacts have
     * loaded.
     */
    public void getIntentUsers(Intent intent) {
        View view = view();
        if (view != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("arg_user_obj")) {
                List<UserEntity> list = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
                if (userList != null) {
                    for ( UserEntity userEntity : list ) {
                        int userIndex = userList.indexOf(userEntity);
                        if (userIndex != -1)
                            userList.set(userIndex, userEntity);
                    }
                }

                if (userList != null && view != null)
                    view.showContentUsersUi(userList);
            }
        }
    }

    /**
     * Case-insensitive substring match on "first last"; an empty query matches everyone. Only the
     * view gets the filtered list, so userList stays whole for the next search.
     */
    public void searchTabs(CharSequence charSequence) {
        List<UserEntity> tempList = new ArrayList<>();
        if ( userList != null && userList.size() > 0) {
            for (UserEntity userEntity : userList) {
                String fullName = String.format("%s %s", userEntity.first_name, userEntity.last_name);
                if (fullName.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                    tempList.add(userEntity);
                }
            }
        }

        View view = view();
        if (view != null) {
            view.showContentUsersUi(tempList);
        }
    }

    public List<UserEntity> getUserList() {
        return userList;
    }

    public List<UserEntity> getUserListSelected() {
        List<UserEntity> userEntityList = new ArrayList<>();
        for (UserEntity userEntity : userList) {
            if (userEntity.isSelected) {
                userEntityList.add(userEntity);
            }
        }
        return userEntityList;
    }

    /**
     * Returns null when no user row is stored, and that null is passed on to the repositories.
     */
    private String getUserId() {
        String userId = null;
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity != null) {
            userId = userDBEntity.user_id;
        }
        return userId;
    }

    /**
     * Also extends UserAdapter.Listener, so the same view handles row events from the user list.
     */
    interface View extends MvpView, UserAdapter.Listener {
        void showTagIntentUi(List<Tags> tags);
        void showLoadingUserUi();
        void showContentUsersUi(List<UserEntity> userList);
        void showErrorUsersUi(Throwable error);
        void showAssignTagUi(List<UserEntity> selectedUserList, List<Tags> tagList);
    }
}
