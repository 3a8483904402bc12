/*
 * Searches server users by name one page at a time and tracks which users the person has picked
 * across searches and pages. It then sends the ids of the picked users as an add-contacts request.
 * userList holds only the latest response page, while userListSelected persists and is matched
 * against new results by equals to restore their check state. The activity feeds row clicks into
 * setUserListSelected and unUserSelect, returns reviewed users through getIntentUsers, and
 * finishes with callAddContact.
 */
package com.belredex.allysian.ui.contacts.find_existing_users;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AddContactsRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.ui.tags.edit.UserAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ExistingUserPresenter extends Presenter<ExistingUserPresenter.View> {
    /**
     * Its contents are replaced by each successful response, so it never holds more than one page.
     */
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Stays null until the first selection, so getUserListSelected() may return null.
     */
    private List<UserEntity> userListSelected;
    private ServerAPI serverAPI;
    private ContactsRepository contactsRepository;

    /**
     * Whether the server reported another page after the last successful response.
     */
    private boolean isNext;
    /**
     * Kept so a new search can cancel the one still in flight.
     */
    private Subscription searchSubscription;

    ExistingUserPresenter(ContactsRepository contactRepository) {
        serverAPI = Dependencies.getServerAPI();
        this.contactsRepository = contactRepository;
    }

    void searchAllUser(CharSequence name, int currentPage) {
        View view = view();
        // Cancelling first stops a slower, older response from overwriting the results of a newer
        // query.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // Queries shorter than two characters clear the results without any server call. For
        // example "a" shows an empty list, while "ab" fetches page currentPage with up to 100
        // users.
        if (name.length() < 2) {
            userList.clear();
            if (view != null) {
                view.showContentUsersUi(userList, false);
            }
        } else {
            searchSubscription = serverAPI.findExistingUsers(100, currentPage, name.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // When USERS is null, the list and isNext keep their previous values, but
                        // the view is still refreshed below.
                        if (response.USERS != null && name.length() >= 2) {
                            isNext = response.next;
                            collectionData(response.USERS);
                        }
                        if (view != null) {
                            view.showContentUsersUi(userList, isNext);
                        }
                    }, throwable -> {
                        if (view != null) {
                            Toast.makeText(view.getContext(), R.string.error_search_user, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Marks each incoming user as selected exactly when an equal entry exists in userListSelected,
     * so checks survive new searches and pages. The page then replaces userList wholesale, which
     * is why the activity appends later pages itself.
     */
    private void collectionData(List<UserEntity> data) {
        for (UserEntity userEntity : data) {
            userEntity.isSelected = userListSelected != null
                    && userListSelected.size() > 0
                    && userListSelected.contains(userEntity);
        }
        userList.clear();
        userList.addAll(data);
    }

    public List<UserEntity> getUserListSelected() {
        return userListSelected;
    }

    /**
     * Creates the list on first use. Users already present by equals are not added twice.
     */
    void setUserListSelected(UserEntity user) {
        if (userListSelected == null) {
            userListSelected = new ArrayList<>();
        }
        if (!userListSelected.contains(user)) {
            userListSelected.add(user);
        }
    }

    void unUserSelect(UserEntity user) {
        if (userListSelected.size() > 0) {
            if (userListSelected.contains(user)) {
                userListSelected.remove(user);
            }
        }
    }

    /**
     * A null list only shows a toast. Otherwise the ids of users whose isSelected is true are
     * collected. For example, three users with two checked send two ids.
     */
    void callAddContact(List<UserEntity> userListAdded) {
        View view = view();
        if (userListAdded == null) {
            if (view != null) {
                Toast.makeText(view.getContext(), R.string.empty_add_contacts, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        List<String> listUserId = new ArrayList<>();
        for (UserEntity user : userListAdded) {
            if (user.isSelected) {
                listUserId.add(user.user_id);
            }
        }
        if (view != null) {
            view.showLoadingAddContactUi();
        }
        // With a view bound and no ids, the server call is skipped and the result screen opens
        // straight away.
        if (view != null && listUserId.size() == 0) {
            view.showAddContactsUi(userListAdded);
        } else {
            // getUserId() is null when no stored user exists.
            contactsRepository.callAddContacts(getUserId(), new AddContactsRequest(listUserId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (view != null && userListAdded != null) {
                            // The whole list is passed on, and the activity filters it down to the
                            // selected users.
                            view.showAddContactsUi(userListAdded);
                        }
                    }, throwable -> {
                        if (view != null) {
                            Toast.makeText(view.getContext(), R.string.error_add_contacts, Toast.LENGTH_SHORT).show();
                            view.showErrorAddContactUi(throwable);
                        }
                    });
        }
    }

    /**
     * Applies users returned from the review screen. Each returned user replaces its equal entry
     * in the current results, is removed from the selection, and is re-added only if it is still
     * flagged. A user unchecked during review therefore leaves the selection.
     */
    public void getIntentUsers(Intent data) {
        View view = view();
        if (view != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("arg_user_obj")) {
                Parcelable parcelable = bundle.getParcelable("arg_user_obj");
                List<UserEntity> list = Parcels.unwrap(parcelable);
                if (list != null) {
                    for (UserEntity user : list) {
                        int i = userList.indexOf(user);
                        if (i != -1) userList.set(i, user);
                        // Removing before re-adding keeps a still-selected user from appearing
                        // twice.
                        if (userListSelected != null) userListSelected.remove(user);
                        if (user.isSelected) setUserListSelected(user);
                    }
                }
                if (userList != null) {
                    // isNext is passed as false, so paging stops until a new search.
                    view.showContentUsersUi(userList, false);
                }
            }
        }
    }

    public boolean isNext() {
        return isNext;
    }

    /**
     * Returns a new list in input order holding only users whose isSelected is true.
     */
    public List<UserEntity> getUserListSelected(List<UserEntity> users) {
        List<UserEntity> usersSelected = new ArrayList<>();
        for (UserEntity user : users) {
            if (user.isSelected) {
                usersSelected.add(user);
            }
        }
        return usersSelected;
    }

    private String getUserId() {
        UserDBEntity user = UserDBEntity.get();
        return user != null ? user.user_id : null;
    }

    /**
     * The view also receives row clicks and load-more requests, which the activity forwards back
     * into this presenter.
     */
    public interface View extends MvpView, UserAdapter.Listener,
            EndlessRecyclerAdapterContacts.RequestToLoadMoreListener {
        void showContentUsersUi(List<UserEntity> list, boolean isNext);

        void showAddContactsUi(List<UserEntity> list);

        void showErrorAddContactUi(Throwable throwable);

        void showLoadingAddContactUi();
    }
}
