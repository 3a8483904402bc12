/*
 * Holds the styling and ranking settings for a leaderboard screen. The constructor sets the title,
 * branding color and experience title, which have getters only. The podium image name and path,
 * ranking title, ranking period and stat id start out null and are filled in later through
 * setters.
 */
package com.belredex.allysian.domain.model;

public class LeaderboardStyle {
    private String brandingColor, experienceTitle, title, podiumImageName, podiumImagePath, rankingTitle, rankingPeriod;
    /**
     * A boxed Integer is used so that an unset stat id stays null rather than 0.
     */
    private Integer rankingStatId;

    /**
     * Parameters come in the order title, branding color, experience title, which differs from the
     * field declaration, so callers must follow this order.
     */
    public LeaderboardStyle(String title, String brandingColor, String experienceTitle) {
        this.brandingColor = brandingColor;
        this.experienceTitle = experienceTitle;
        this.title = title;
    }

    public String getBrandingColor() {
        return brandingColor;
    }

    public String getExperienceTitle() {
        return experienceTitle;
    }

    public String getTitle() {
        return title;
    }

    public Integer getRankingStatId() {
        return rankingStatId;
    }

    public String getRankingPeriod() {
        return rankingPeriod;
    }

    public String getPodiumImageName() {
        return podiumImageName;
    }

    public String getPodiumImagePath() {
        return podiumImagePath;
    }

    public void setPodiumImageName(String podiumImageName) {
        this.podiumImageName = podiumImageName;
    }

    public void setPodiumImagePath(String podiumImagePath) {
        this.podiumImagePath = podiumImagePath;
    }

    public String getRankingTitle() {
        return rankingTitle;
    }

    public void setRankingPeriod(String rankingPeriod) {
        this.rankingPeriod = rankingPeriod;
    }

    public void setRankingStatId(Integer rankingStatId) {
        this.rankingStatId = rankingStatId;
    }

    public void setRankingTitle(String rankingTitle) {
        this.rankingTitle = rankingTitle;
    }
}
