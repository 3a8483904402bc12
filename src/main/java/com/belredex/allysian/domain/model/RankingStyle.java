/*
 * Read-only pair of a main color and an experience name, set once in the constructor and read
 * through getters.
 */
package com.belredex.allysian.domain.model;

public class RankingStyle {
    private String mainColor;
    private String experienceName;

    public RankingStyle(String mainColor, String experienceName){
        this.experienceName = experienceName;
        this.mainColor = mainColor;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getExperienceName() {
        return experienceName;
    }
}
