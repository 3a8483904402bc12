package com.belredex.allysian.event_bus.badges;

import org.parceler.Parcel;

import java.io.Serializable;

/**
 * Socket "win-badge": a badge won by badge.user. type tells how it is shown ("normal", "others",
 * "action"); other types are kept until a screen that shows them asks for them.
 */
@Parcel
public class WinBadge {

    public String type;
    public Badge badge;

    public static class Badge implements Serializable {
        public String id;
        public String user;
    }
}
