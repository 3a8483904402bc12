/*
 * A contest photo with its votes and flags; Java serialization also writes user, so that class
 * must itself be Serializable or writing fails.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

import java.io.Serializable;

public class SelfieContestPhoto implements Serializable {
    public String id;
    public String image_name;
    public String image_path;
    public long created;
    public int votes;
    public boolean voted;
    public boolean bad_flagged_by_me;
    public User user;
}
