/*
 * Same shape as the profile tag list, but holding TagForSignUp entries used during sign-up.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.database.homedata.TagForSignUp;

import java.util.List;


public class GetProfileTagListResponseForSignUp {

    public int count;

    public List<TagForSignUp> results;
}
