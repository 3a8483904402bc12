/*
 * A challenge's step counts, completion and redeem flags, and redeem time as a long.
 */
package com.belredex.allysian.data.api.models.challenges;

public class Challenge {
    public int id;
    public int total_steps;
    public int completed_steps;
    public boolean is_completed;
    public boolean redeemed;
    public long redeemed_date;
}
