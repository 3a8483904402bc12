/*
 * Wraps the list of current virality contests in results.
 */
package com.belredex.allysian.data.api.models.viralitycontest;

import java.util.List;

public class CurrentViralityContestResponse {
    public List<ViralityContest> results;
}
