/*
 * Holds the contest photo returned after a vote.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

public class VoteSelfieContestResponse {
    public SelfieContestPhoto photo;
}
