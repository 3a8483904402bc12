/*
 * A page of contact search results: a count, a next-page string, and matching users.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.UserEntity;

import java.util.List;


public class SearchUserInContactsResponse {
    public int count;
    public String next;
    public List<UserEntity> results;
}
