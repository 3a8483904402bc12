/*
 * A parcelable step of a challenge: its order, reward and action, state flags, times, banner and
 * text colour, badge and promo-code options, and optional address, map, phone and website details.
 * The nested DataImageSelfie is also @Parcel, so Parceler can write it together with the step.
 */
package com.belredex.allysian.data.api.models.challenges;

import org.parceler.Parcel;

@Parcel
public class ChallengeStep {
    public int id;
    public int challenge;
    public int order;
    public String title;
    public String reward;
    public String type_of_action;
    public String call_to_action;
    public boolean active;
    public boolean is_closed;
    public boolean is_completed;
    public boolean redeemable;
    public boolean redeemed;
    /**
     * These two times are longs, while the lifetime bounds below are strings.
     */
    public long redeemed_date;
    public long expiration_date;
    public String lifetime_start;
    public String lifetime_end;
    public String created;
    public String modified;
    public String contest_banner_name;
    public String contest_banner_path;
    public String text_color;
    public boolean badge_enabled;
    public String badge_name;
    public int badge_type;
    public boolean use_promo_code;
    public String promo_code;
    public String term_and_condition_link;
    public boolean show_address;
    public String address;
    public boolean show_map;
    public boolean show_phone_number;
    public String phone_number;
    public boolean show_website;
    public String website;
    public DataImageSelfie data;
}
