package com.belredex.allysian.data.api.models;

/**
 * The id of the resized image; imageStatus is false when resizing failed.
 */
public class ResizeImageResponse {

    private int imageId;

    private boolean imageStatus;

    public int getImageId() {
        return imageId;
    }

    public boolean isImageStatus() {
        return imageStatus;
    }
}
