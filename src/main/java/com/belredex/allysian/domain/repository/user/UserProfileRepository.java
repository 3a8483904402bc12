package com.belredex.allysian.domain.repository.user;

import com.belredex.allysian.data.api.models.ActionStatsResponse;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.GetProfileTagListResponse;
import com.belredex.allysian.data.api.models.StreakProfileResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.entities.UserEntity;
import rx.Observable;

/**
 * A user's profile, stats, streak and tags.
 */
public interface UserProfileRepository {

    Observable<StreakProfileResponse> getStreakProfile(String userToken);

    Observable<ActionStatsResponse> getActionStats(String userToken);

    Observable<AvatarHighlightReponse> reportUserImageUpload(String userToken, String userId);

    Observable<VirtualOfficeResponse> getVirtualOffice(String userToken);

    Observable<UserEntity> getUserProfile(String userToken);

    Observable<Void> callModuleStreak(String userToken);

    Observable<GetProfileTagListResponse> getTagsNotMe(String userToken, String userId);

    Observable<GetProfileTagListResponse> getTagsWithMe(String userToken, String userId);
}
