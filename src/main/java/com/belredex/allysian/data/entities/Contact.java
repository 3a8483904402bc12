package com.belredex.allysian.data.entities;

/**
 * A phone-book contact to invite.
 */
public class Contact {
    public String first_name;
    public String phone;
    public boolean isSelected;
}
