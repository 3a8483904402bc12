/*
 * The action recorded for a location statistic; CLICK is the only one.
 */
package com.belredex.allysian.data.enums;

public enum LocationsStatisticAction {
    CLICK
}
