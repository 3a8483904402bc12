package com.belredex.allysian.ui.leaderboard.model;

import java.io.Serializable;

/**
 * One statistic of a spotlight: its name and its value as the server sends it.
 */
public class StatScore implements Serializable {
    public final String title;
    public final String score;

    public StatScore(String title, String score) {
        this.title = title;
        this.score = score;
    }
}
