/*
 * One user's row number with share, signup and download counts.
 */
package com.belredex.allysian.data.api.models.viralitycontest;

public class UserSharing {
    public int row_number;
    public int share_number;
    public int signup;
    public int download;
}
