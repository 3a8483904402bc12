/*
 * Reports whether an avatar update succeeded, plus the stored image's name and path.
 */
package com.belredex.allysian.data.api.models;

public class AvatarHighlightReponse {

    public boolean success;

    public Image avatar;

    public static class Image {
        public String image_name;
        public String image_path;
    }
}
