/*
 * Holds the spotlight's main colour as a string, fixed at construction.
 */
package com.belredex.allysian.domain.model;

public class SpotlightStyle {

    private final String mainColor;

    public SpotlightStyle(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getMainColor() {
        return mainColor;
    }
}
