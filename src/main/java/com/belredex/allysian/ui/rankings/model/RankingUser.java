/*
 * Serializable row of a rankings list, filled by the mapper; the details presenter later sets
 * currentUser and hideRankingPlace.
 */
package com.belredex.allysian.ui.rankings.model;

import java.io.Serializable;

public class RankingUser implements Serializable {
    public String userId;
    public String imageName;
    public String imageSmallName;
    public String imagePath;
    public String fullName;
    public String rankingScore;
    public int place;
    public boolean hideRankingPlace;
    public boolean currentUser;
    public String location;
}
