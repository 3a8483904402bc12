/*
 * Which part of a location was used: address, phone or URL.
 */
package com.belredex.allysian.data.enums;

public enum LocationsStatisticType {
    ADDRESS,
    PHONE,
    URL
}
