package com.belredex.allysian.domain.repository.user;

import com.belredex.allysian.domain.model.UserSecurityEnvResponse;
import com.belredex.allysian.domain.model.UserSecurityResponse;
import rx.Observable;

/**
 * Account removal and admin rights.
 */
public interface UserSecurityRepository {

    Observable<Void> deactivateUser(String token);

    Observable<Void> deleteUser(String token);

    Observable<Void> deleteActivity(String userToken, String activityId);

    Observable<Void> revokeAdminAccessToPlanet(String userToken, String userId);

    Observable<Void> giveAdminAccessToPlanet(String userToken, String userId);

    Observable<Void> revokeAdminAccessToWorld(String userToken, String userId);

    Observable<Void> giveAdminAccessToWorld(String userToken, String userId);

    Observable<UserSecurityEnvResponse> getUserEnv(String userToken);

    Observable<UserSecurityResponse> getAdminRole(String userToken, String userId);
}
