/*
 * A page of users under USERS; the next flag tells whether another page exists.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.UserEntity;

import java.util.List;


public class ExistingUsersResponse {
    public List<UserEntity> USERS;
    public boolean next;
}
