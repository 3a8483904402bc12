/*
 * Success flag plus an image, reusing AvatarHighlightReponse.Image for name and path.
 */
package com.belredex.allysian.data.api.models;

public class ImageHighlightReponse {

    public boolean success;

    public AvatarHighlightReponse.Image image;
}
