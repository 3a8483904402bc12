package com.belredex.allysian.event_bus.selfiecontest;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.User;

/**
 * Socket vote, unvote, delete and report of a selfie photo in contest id, done by user.
 */
public class VoteEventModel {
    public String id;
    public SelfieContestPhoto photo;
    public User user;
}
