package com.belredex.allysian.event_bus.selfiecontest;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.User;

/**
 * Socket "upload-selfie-photo": user uploaded photo to contest id.
 */
public class UploadPhotoEventModel {
    public String id;
    public SelfieContestPhoto photo;
    public User user;
}
