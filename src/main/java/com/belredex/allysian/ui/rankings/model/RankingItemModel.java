/*
 * Holds one ranking card's data as a plain bean with a getter and setter per field and no logic of
 * its own. Serializable lets it travel as an Intent extra to the detail screen, which requires
 * that RankingUser and the list stored in rankingUsers be serializable too, or writing the extra
 * fails. The adapter reads id, period, category, colours and users, and the detail screen adds
 * currentUser.
 */
package com.belredex.allysian.ui.rankings.model;

import java.io.Serializable;
import java.util.List;

/**
 * One ranking card: its period, statistic, colours, sponsor and link, and the ranked users. It is
 * passed whole to RankingsDetailActivity, so it and its users are serializable.
 */
public class RankingItemModel implements Serializable {
    /**
     * Identity for RankingsAdapter.updateItem, which replaces the card whose id matches.
     */
    private int id;
    /**
     * Text shown on the card and as the start of the detail title.
     */
    private String period;
    private String periodCode;
    private int periodOrder;
    /**
     * Shown after the period; when empty the detail title shows the period alone.
     */
    private String category;
    /**
     * Colour string for Color.parseColor; when empty the card uses dark grey.
     */
    private String bgStartColor;
    /**
     * When empty the card repeats the start colour, so there is no gradient.
     */
    private String bgEndColor;
    private String sponsorImageName;
    private String sponsorImagePath;
    private int statisticId;
    private String linkUrl;
    private String linkOpenType;
    /**
     * May be null, which both screens treat as no users; the card shows at most three, the detail
     * list all of them.
     */
    private List<RankingUser> rankingUsers;
    /**
     * When non-null the detail screen shows an extra row for this user; when null that row is
     * hidden.
     */
    private RankingUser currentUser;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    public int getPeriodOrder() {
        return periodOrder;
    }

    public void setPeriodOrder(int periodOrder) {
        this.periodOrder = periodOrder;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBgStartColor() {
        return bgStartColor;
    }

    public void setBgStartColor(String bgStartColor) {
        this.bgStartColor = bgStartColor;
    }

    public String getBgEndColor() {
        return bgEndColor;
    }

    public void setBgEndColor(String bgEndColor) {
        this.bgEndColor = bgEndColor;
    }

    public String getSponsorImageName() {
        return sponsorImageName;
    }

    public void setSponsorImageName(String sponsorImageName) {
        this.sponsorImageName = sponsorImageName;
    }

    public String getSponsorImagePath() {
        return sponsorImagePath;
    }

    public void setSponsorImagePath(String sponsorImagePath) {
        this.sponsorImagePath = sponsorImagePath;
    }

    public int getStatisticId() {
        return statisticId;
    }

    public void setStatisticId(int statisticId) {
        this.statisticId = statisticId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkOpenType() {
        return linkOpenType;
    }

    public void setLinkOpenType(String linkOpenType) {
        this.linkOpenType = linkOpenType;
    }

    public List<RankingUser> getRankingUsers() {
        return rankingUsers;
    }

    public void setRankingUsers(List<RankingUser> rankingUsers) {
        // Stores the given list itself, not a copy, so later changes to it show up in this model.
        this.rankingUsers = rankingUsers;
    }

    public RankingUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(RankingUser currentUser) {
        this.currentUser = currentUser;
    }
}
