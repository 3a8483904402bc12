/*
 * Holds the unseen count as an int, zero when the reply omits it.
 */
package com.belredex.allysian.data.api.models;

public class UnreadCountResponse {
    public int unseen_count;
}
