package com.belredex.allysian.data.entities;

import org.parceler.Parcel;

/**
 * A phone-book contact to invite.
 */
@Parcel
public class Contact {
    public String first_name;
    public String phone;
    public boolean isSelected;
}
