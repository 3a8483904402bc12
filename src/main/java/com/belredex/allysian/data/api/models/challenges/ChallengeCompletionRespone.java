/*
 * Wraps the list of challenge completions in results.
 */
package com.belredex.allysian.data.api.models.challenges;

import java.util.List;

public class ChallengeCompletionRespone {
    public List<ChallengeCompletion> results;
}
