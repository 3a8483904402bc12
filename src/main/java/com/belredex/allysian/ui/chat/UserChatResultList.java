package com.belredex.allysian.ui.chat;

import com.belredex.allysian.data.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the users a picker screen chose, for the screen it returns to; the list does not travel in
 * the result Intent.
 */
public class UserChatResultList {
    private static UserChatResultList instance;
    private List<UserEntity> data = new ArrayList<>();

    public static synchronized UserChatResultList getInstance() {
        if (instance == null) {
            instance = new UserChatResultList();
        }
        return instance;
    }

    public List<UserEntity> getData() {
        return data;
    }

    public void setData(List<UserEntity> data) {
        this.data = data;
    }
}
