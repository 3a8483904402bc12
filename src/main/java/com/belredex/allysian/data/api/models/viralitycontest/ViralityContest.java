/*
 * Serializable with no serialVersionUID, so any field change alters the computed id, and copies
 * written earlier then no longer read back.
 */
package com.belredex.allysian.data.api.models.viralitycontest;

import java.io.Serializable;

/**
 * An app-sharing contest: users win by sharing the app, bringing sign-ups or downloads.
 */
public class ViralityContest implements Serializable {
    public int id;
    public String title;
    public String description;
    public String description_text_color;
    public String main_contest_color;
    public String type_of_action;
    public boolean active;
    public boolean is_published;
    public boolean is_closed;
    public String lifetime_end;
    /**
     * Unlike lifetime_end, remaining_time is a number, a float that reads 0 when the reply omits
     * it.
     */
    public float remaining_time;
    public boolean show_countdown;
    public int days_to_display_winner;
    public int total_winners;
    public String contest_banner_name;
    public String contest_banner_path;
    public String home_banner_name;
    public String home_banner_path;
    public String top_logo_name;
    public String top_logo_path;
    public String active_popup_message;
    public String shared_screen_message;
    public String term_and_condition_link;
}
