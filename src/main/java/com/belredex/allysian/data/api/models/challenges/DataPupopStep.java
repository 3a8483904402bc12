/*
 * Serializable popup content: a title, text and an int image.
 */
package com.belredex.allysian.data.api.models.challenges;

import java.io.Serializable;

public class DataPupopStep implements Serializable {
    public String title;
    public String content;
    public int image;
}
