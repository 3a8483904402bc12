/*
 * A stat's name and value, both strings, kept private behind getters.
 */
package com.belredex.allysian.data.api.models.spotlight;

public class StatItem {

    private String stat_name;

    private String stat_value;

    public String getStatName() {
        return stat_name;
    }

    public String getStatValue() {
        return stat_value;
    }
}
