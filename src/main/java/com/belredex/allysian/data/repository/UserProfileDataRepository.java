/*
 * Loads profile data for a user, such as the streak profile, action stats, virtual office and the
 * full UserEntity. It also sends the module streak call and an image-upload report. getTagsNotMe
 * and getTagsWithMe fetch tag lists about another user. Unlike the tag getters in
 * TagsDataRepository, these go straight to the server and are never cached in TagsStorage.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ActionStatsResponse;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.GetProfileTagListResponse;
import com.belredex.allysian.data.api.models.StreakProfileResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;

import rx.Observable;

public class UserProfileDataRepository implements UserProfileRepository {

    /**
     * Set once in the constructor.
     */
    private ServerAPI serverAPI;

    public UserProfileDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<StreakProfileResponse> getStreakProfile(String userId) {
        return serverAPI.getStreakProfile(userId);
    }

    @Override
    public Observable<ActionStatsResponse> getActionStats(String userId) {
        return serverAPI.getActionStats(userId);
    }

    @Override
    public Observable<AvatarHighlightReponse> reportUserImageUpload(String userId, String reportedUserId) {
        // Both ids are passed in this order: the user id first, then reportedUserId.
        return serverAPI.reportUserImageUpload(userId, reportedUserId);
    }

    @Override
    public Observable<VirtualOfficeResponse> getVirtualOffice(String userId) {
        return serverAPI.getVirtualOffice(userId);
    }

    @Override
    public Observable<UserEntity> getUserProfile(String userId) {
        return serverAPI.getUserProfile(userId);
    }

    @Override
    public Observable<Void> callModuleStreak(String userId) {
        // Returns Observable<Void>, so callers can rely only on completion or error.
        return serverAPI.callModuleStreak(userId);
    }

    @Override
    public Observable<GetProfileTagListResponse> getTagsNotMe(String userId, String otherUserId) {
        // Sends both ids in the order given; getTagsWithMe takes the same pair and returns the
        // same response type.
        return serverAPI.getTagsNotMe(userId, otherUserId);
    }

    @Override
    public Observable<GetProfileTagListResponse> getTagsWithMe(String userId, String otherUserId) {
        return serverAPI.getTagsWithMe(userId, otherUserId);
    }
}
