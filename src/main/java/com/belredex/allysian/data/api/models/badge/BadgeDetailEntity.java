/*
 * Holds one badge's details, such as names, descriptions, contact info, prize text, display flags
 * and image file names, and picks which values to display. Each show method prefers a display
 * label and falls back to the raw value. Each image getter prefers a size-specific file name,
 * falls back to image_name, and builds the string through AWSUtils.getUri with image_path. @Parcel
 * lets Parceler pass it between components, and Serializable also allows Java serialization.
 */
package com.belredex.allysian.data.api.models.badge;

import android.text.TextUtils;

import com.belredex.allysian.utils.AWSUtils;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class BadgeDetailEntity implements Serializable {

    public static final int ACHIEVEMENT   = 0;
    public static final int PRIZE         = 1;
    public static final int TRAINING      = 2;

    public int badge_type;
    public String image_name_small;
    public String description;
    public int number_of_actions;
    public String image_name_large;
    public boolean show_url_link;
    public String badge_name;
    public String image_name_med;
    public String address;
    public String image_path;
    public String prize_info_after_redeem_instructions;

    public String condition;
    public String address_link_name;
    public String phone_number;
    public String prize_info_description;
    public boolean show_phone_number;
    public String gmap_link;
    public String sub_title;
    public String image_name;
    public String custom_url;
    public String badge_set_title;
    public String term_and_condition_link;

    public String prize_info_title;
    public String prize_info_instructions;
    public boolean show_address;
    public boolean show_prize_info_instructions;
    public boolean show_prize_info_after_redeem_instructions;
    public String phone_link_name;
    public String url_display_name;
    public String operation_hours;
    public boolean use_promo_code;
    public String id;
    public boolean is_program;
    public boolean show_prize_info_title;

    public String showAddress() {
        // TextUtils.isEmpty treats null and "" alike. An empty label therefore yields address,
        // which may itself be null or empty.
        return !TextUtils.isEmpty(address_link_name) ? address_link_name : address;
    }

    public String showPhoneNumber() {
        // Same fallback rule: phone_link_name if non-empty, else phone_number.
        return !TextUtils.isEmpty(phone_link_name) ? phone_link_name : phone_number;
    }

    public String showWebPage() {
        // Same fallback rule: url_display_name if non-empty, else custom_url.
        return !TextUtils.isEmpty(url_display_name) ? url_display_name : custom_url;
    }

    public String getSmallImage() {
        // Example: with image_name_small null and image_name "a.png", the URI is built from
        // image_path and "a.png". If getUri returns null, toString throws.
        return !TextUtils.isEmpty(image_name_small)? AWSUtils.getUri(image_path, image_name_small).toString()
                : AWSUtils.getUri(image_path, image_name).toString();
    }

    public String getMediumImage() {
        // Same rule for the medium size: image_name_med, else image_name.
        return !TextUtils.isEmpty(image_name_med)? AWSUtils.getUri(image_path, image_name_med).toString()
                : AWSUtils.getUri(image_path, image_name).toString();
    }

    public String getLargeImage() {
        // Same rule for the large size: image_name_large, else image_name.
        return !TextUtils.isEmpty(image_name_large)? AWSUtils.getUri(image_path, image_name_large).toString()
                : AWSUtils.getUri(image_path, image_name).toString();
    }
}
