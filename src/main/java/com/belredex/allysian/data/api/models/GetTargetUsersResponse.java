/*
 * One page of UserEntity results, with a total count and flags for whether next and previous pages
 * exist.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.UserEntity;

import java.util.ArrayList;

public class GetTargetUsersResponse {
    public int count;
    public boolean next;
    public boolean previous;
    public ArrayList<UserEntity> results;
}
