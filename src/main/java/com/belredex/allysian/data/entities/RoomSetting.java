/*
 * Holds a room's notdisturb flag; it is Serializable for Java serialization.
 */
package com.belredex.allysian.data.entities;

import java.io.Serializable;

public class RoomSetting implements Serializable {
    public boolean notdisturb;
}
