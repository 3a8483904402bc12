/*
 * Wraps one title string in an object with a title field.
 */
package com.belredex.allysian.data.entities;

public class Title {

    public String title;

    public Title(String title) {
        this.title = title;
    }
}
