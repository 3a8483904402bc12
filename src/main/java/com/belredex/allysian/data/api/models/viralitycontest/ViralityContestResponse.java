/*
 * Holds the single virality contest that a lookup returns.
 */
package com.belredex.allysian.data.api.models.viralitycontest;

public class ViralityContestResponse {
    public ViralityContest contest;
}
