/*
 * Serializable with no serialVersionUID, so adding, removing or retyping a field changes the
 * computed id, and copies written earlier then fail to read back.
 */
package com.belredex.allysian.data.api.models.challenges;

import java.io.Serializable;

/**
 * One challenge of a category with the user's progress in it.
 */
public class ChallengeCompletion implements Serializable {
    public int id;
    public String title;
    public String prize;
    public String how_to_win;
    public String call_to_action;
    public String contest_banner_name;
    public String contest_banner_path;
    public String created;
    public int total_steps;
    public int completed_steps;
    public boolean is_completed;
    public boolean redeemed;
    public long redeemed_date;
}
