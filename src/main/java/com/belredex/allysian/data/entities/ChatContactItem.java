/*
 * Pairs a user with a selection flag; it is Serializable, so Java serialization can carry it.
 */
package com.belredex.allysian.data.entities;

import java.io.Serializable;

public class ChatContactItem implements Serializable {
    public UserEntity user;
    public boolean isSelected;
}
