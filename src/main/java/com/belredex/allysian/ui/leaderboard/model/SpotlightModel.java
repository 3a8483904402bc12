/*
 * Serializable holder for what a spotlight screen displays: title, description, image names and
 * path, a linked action, a sponsor image and a list of stat scores. It has no logic beyond getters
 * and setters. SpotlightMapper fills it and views read it, so any object field can be null when
 * the mapper that built the model did not set it.
 */
package com.belredex.allysian.ui.leaderboard.model;

import java.io.Serializable;
import java.util.List;

public class SpotlightModel implements Serializable {


    private String title;
    private String description;
    /**
     * Primary image file name. When built from a user record, this is the small image name if one
     * exists, otherwise the full name.
     */
    private String imageName;
    private String imagePath;

    /**
     * Copied from the spotlight response; stays null for models built from a user record.
     */
    private String entityName;

    private String entityId;

    /**
     * Holds the link url only when the response link is flagged external; otherwise null.
     */
    private String externalUrl;

    /**
     * Holds the link url only when the response link is flagged internal; otherwise null.
     */
    private String internalUrl;

    /**
     * Title of the response's link, or null when the response has no link.
     */
    private String actionTitle;

    /**
     * Taken from the response's htmlDescription flag. It stays false for models built from a user
     * record, since that mapper never sets it.
     */
    private boolean htmlFormat;

    private String sponsorImageName;

    private String sponsorImagePath;

    /**
     * An empty list, not null, when built from a response; null when built from a user record.
     */
    private List<StatScore> scores;
    /**
     * Heading over the scores: the entity's first name when present, otherwise the entity name.
     */
    private String scoreTitle;

    /**
     * Size variants taken from the response's entityInfo; all three stay null without it.
     */
    private String imageNameSmall;
    private String imageNameMed;
    private String imageNameLarge;

    public String getTitle() {
        return title;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDescription() {
        return description;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getSponsorImageName() {
        return sponsorImageName;
    }

    public String getSponsorImagePath() {
        return sponsorImagePath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setSponsorImageName(String sponsorImageName) {
        this.sponsorImageName = sponsorImageName;
    }

    public void setSponsorImagePath(String sponsorImagePath) {
        this.sponsorImagePath = sponsorImagePath;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setInternalUrl(String internalUrl) {
        this.internalUrl = internalUrl;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getInternalUrl() {
        return internalUrl;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public boolean isHtmlFormat() {
        return htmlFormat;
    }

    public void setHtmlFormat(boolean htmlFormat) {
        this.htmlFormat = htmlFormat;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityId() {
        return entityId;
    }

    public List<StatScore> getScores() {
        return scores;
    }

    public void setScores(List<StatScore> scores) {
        this.scores = scores;
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public String getImageNameSmall() {
        return imageNameSmall;
    }

    public void setImageNameSmall(String imageNameSmall) {
        this.imageNameSmall = imageNameSmall;
    }

    public String getImageNameMed() {
        return imageNameMed;
    }

    public void setImageNameMed(String imageNameMed) {
        this.imageNameMed = imageNameMed;
    }

    public String getImageNameLarge() {
        return imageNameLarge;
    }

    public void setImageNameLarge(String imageNameLarge) {
        this.imageNameLarge = imageNameLarge;
    }
}
