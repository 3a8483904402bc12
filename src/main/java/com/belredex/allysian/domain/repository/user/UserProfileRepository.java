/*
 * Declares the profile reads as RxJava 1 Observables keyed by a String user id. The tag and report
 * calls also take the other user's id.
 */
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

    Observable<StreakProfileResponse> getStreakProfile(String userId);

    Observable<ActionStatsResponse> getActionStats(String userId);

    Observable<AvatarHighlightReponse> reportUserImageUpload(String userId, String reportedUserId);

    Observable<VirtualOfficeResponse> getVirtualOffice(String userId);

    Observable<UserEntity> getUserProfile(String userId);

    /**
     * Emits no data, only completion or failure.
     */
    Observable<Void> callModuleStreak(String userId);

    /**
     * getTagsNotMe and getTagsWithMe take the same two ids and emit the same
     * GetProfileTagListResponse type.
     */
    Observable<GetProfileTagListResponse> getTagsNotMe(String userId, String otherUserId);

    Observable<GetProfileTagListResponse> getTagsWithMe(String userId, String otherUserId);
}
