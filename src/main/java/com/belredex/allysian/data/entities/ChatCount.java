/*
 * Holds one chat count as an object with a single count field.
 */
package com.belredex.allysian.data.entities;

public class ChatCount {
    public int count;
}
