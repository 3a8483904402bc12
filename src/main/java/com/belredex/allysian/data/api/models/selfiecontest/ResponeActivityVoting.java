package com.belredex.allysian.data.api.models.selfiecontest;

public class ResponeActivityVoting {
    public VotingContest contest;
    public SelfieContestPhoto photo;
}
