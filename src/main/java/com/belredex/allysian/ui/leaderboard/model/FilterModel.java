package com.belredex.allysian.ui.leaderboard.model;

/**
 * One leaderboard/rankings filter: the global one or the user's experience tag.
 */
public class FilterModel {
    public int tagId;
    public String name;
    public boolean global;
    public boolean selected;
}
