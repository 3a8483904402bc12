/*
 * Holds the contest photo that the upload created.
 */
package com.belredex.allysian.data.api.models.selfiecontest;

public class UploadSelfieConstestPhotoResponse {
    public SelfieContestPhoto photo;
}
