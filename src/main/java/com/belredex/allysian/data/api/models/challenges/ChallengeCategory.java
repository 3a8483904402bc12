/*
 * A challenge category: a numeric id and a title.
 */
package com.belredex.allysian.data.api.models.challenges;

public class ChallengeCategory {
    public int id;
    public String title;
}
