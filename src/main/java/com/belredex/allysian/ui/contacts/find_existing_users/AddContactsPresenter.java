/*
 * Keeps the user list unwrapped from the intent extra "arg_user_obj" and drives the view from it.
 * Select-all sets every entry's isSelected flag and re-shows the list, and apply filters the given
 * users by that flag. getIntentData does nothing unless a view is already bound, so bindView must
 * come first.
 */
package com.belredex.allysian.ui.contacts.find_existing_users;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

class AddContactsPresenter extends Presenter<AddContactsPresenter.View> {
    private List<UserEntity> userList = new ArrayList<>();

    public void getIntentData(Intent intent) {
        View view = view();
        if (view != null) {
            Bundle bundle = intent.getExtras();
            // Without the extra, userList stays the initial empty list, and select-all then
            // changes nothing.
            if (bundle != null && bundle.containsKey("arg_user_obj")) {
                Parcelable parcelable = bundle.getParcelable("arg_user_obj");
                userList = Parcels.unwrap(parcelable);
                if (userList != null && view != null) {
                    view.showContentUsersUi(userList);
                }
            }
        }
    }

    /**
     * Returns a new list in input order holding only users whose isSelected is false. An empty
     * input gives an empty list.
     */
    List<UserEntity> getUserListNotSelected(List<UserEntity> users) {
        List<UserEntity> usersNotSelect = new ArrayList<>();
        for (UserEntity user : users) {
            if (!user.isSelected) {
                usersNotSelect.add(user);
            }
        }
        return usersNotSelect;
    }

    void setCheckedListUser(boolean isCheckAll) {
        for (UserEntity userEntity : userList) {
            userEntity.isSelected = isCheckAll;
        }
        View view = view();
        // The view is refreshed only when there is at least one user to show.
        if (view != null && userList != null && userList.size() > 0) {
            view.showContentUsersUi(userList);
        }
    }

    interface View extends MvpView {
        void showContentUsersUi(List<UserEntity> list);
    }
}
