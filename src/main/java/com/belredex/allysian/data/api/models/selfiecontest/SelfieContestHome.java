/*
 * A parcelable pair: a voting contest and its last winning photo.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

import org.parceler.Parcel;

@Parcel
public class SelfieContestHome {
    public VotingContest votingContest;
    public SelfieContestPhoto lastWinner;
}
