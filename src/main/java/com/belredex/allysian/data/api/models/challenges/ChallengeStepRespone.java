/*
 * Wraps the list of a challenge's steps in results.
 */
package com.belredex.allysian.data.api.models.challenges;

import java.util.List;

public class ChallengeStepRespone {
    public List<ChallengeStep> results;
}
