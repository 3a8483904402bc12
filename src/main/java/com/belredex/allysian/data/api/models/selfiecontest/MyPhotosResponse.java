/*
 * Same page shape as the leaderboard, holding the user's own contest photos.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

import java.util.List;

public class MyPhotosResponse {
    public int count;
    public String next;
    public String previous;
    public List<SelfieContestPhoto> results;
}
