/*
 * Holds the single challenge step that the completion returns.
 */
package com.belredex.allysian.data.api.models.challenges;

public class CompletedStepResponse {
    public ChallengeStep step;
}
