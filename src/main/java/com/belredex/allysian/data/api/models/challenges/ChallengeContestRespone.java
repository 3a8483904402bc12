/*
 * Wraps the list of challenge categories in results.
 */
package com.belredex.allysian.data.api.models.challenges;

import java.util.List;

public class ChallengeContestRespone {
    public List<ChallengeCategory> results;
}
