/*
 * Parcelable tag group with id, hashkey, title and order, plus flags for multiple, required and
 * ecosystem use, language limits and where it shows.
 */
package com.belredex.allysian.data.database.homedata;

import org.parceler.Parcel;

@Parcel
public class TagGroup {
    public int id;
    public String hashkey;
    public String title;
    public int order;
    public boolean is_multiple;
    public boolean is_required;
    public boolean is_ecosystem_group;
    public boolean limit_by_language;
    public boolean show_company;
    public boolean show_on_onboarding;
    public boolean show_on_profile;
    public String shown_in_tab;
}
