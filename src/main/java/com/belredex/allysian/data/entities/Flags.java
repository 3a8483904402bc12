/*
 * Four booleans, read with Parceler, that choose whether the name, avatar, timestamp and arrow
 * show.
 */
package com.belredex.allysian.data.entities;

import org.parceler.Parcel;

@Parcel
public class Flags {
    public boolean show_name;
    public boolean show_avatar;
    public boolean show_timestamp;
    public boolean show_arrow;
}
