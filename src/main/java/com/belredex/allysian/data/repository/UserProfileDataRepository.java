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

/**
 * Delegates profile calls to ServerAPI. getTagsNotMe and getTagsWithMe go to the network every
 * time and never read or fill the TagsStorage caches used by TagsDataRepository.
 */
public class UserProfileDataRepository implements UserProfileRepository {

    private ServerAPI serverAPI;

    public UserProfileDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<StreakProfileResponse> getStreakProfile(String userToken) {
        return serverAPI.getStreakProfile(userToken);
    }

    @Override
    public Observable<ActionStatsResponse> getActionStats(String userToken) {
        return serverAPI.getActionStats(userToken);
    }

    @Override
    public Observable<AvatarHighlightReponse> reportUserImageUpload(String userToken, String userId) {
        return serverAPI.reportUserImageUpload(userToken, userId);
    }

    @Override
    public Observable<VirtualOfficeResponse> getVirtualOffice(String userToken) {
        return serverAPI.getVirtualOffice(userToken);
    }

    @Override
    public Observable<UserEntity> getUserProfile(String userToken) {
        return serverAPI.getUserProfile(userToken);
    }

    @Override
    public Observable<Void> callModuleStreak(String userToken) {
        return serverAPI.callModuleStreak(userToken);
    }

    @Override
    public Observable<GetProfileTagListResponse> getTagsNotMe(String userToken, String userId) {
        return serverAPI.getTagsNotMe(userToken, userId);
    }

    @Override
    public Observable<GetProfileTagListResponse> getTagsWithMe(String userToken, String userId) {
        return serverAPI.getTagsWithMe(userToken, userId);
    }
}
