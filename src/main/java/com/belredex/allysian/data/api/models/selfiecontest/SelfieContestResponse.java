/*
 * Parcelable list of voting contests, held in results.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

import org.parceler.Parcel;

import java.util.List;

@Parcel
public class SelfieContestResponse {
    public List<VotingContest> results;
}
