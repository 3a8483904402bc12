/*
 * Declares account removal and admin-rights calls. The four admin changes take a user token
 * besides the user id.
 */
package com.belredex.allysian.domain.repository.user;

import com.belredex.allysian.domain.model.UserSecurityEnvResponse;
import com.belredex.allysian.domain.model.UserSecurityResponse;
import rx.Observable;

/**
 * Account removal and admin rights.
 */
public interface UserSecurityRepository {

    Observable<Void> deactivateUser(String userId);

    Observable<Void> deleteUser(String userId);

    Observable<Void> deleteActivity(String userId, String activityId);

    /**
     * Planet and world rights each have a give and a revoke call with the same two String
     * arguments, so swapping userToken and userId still compiles.
     */
    Observable<Void> revokeAdminAccessToPlanet(String userToken, String userId);

    Observable<Void> giveAdminAccessToPlanet(String userToken, String userId);

    Observable<Void> revokeAdminAccessToWorld(String userToken, String userId);

    Observable<Void> giveAdminAccessToWorld(String userToken, String userId);

    Observable<UserSecurityEnvResponse> getUserEnv(String userEnvId);

    Observable<UserSecurityResponse> getAdminRole(String userId, String userEnvId);
}
