/*
 * Covers account and admin actions: deactivating and deleting a user, removing an activity through
 * the admin endpoint, and granting or revoking admin access at planet or world level. The four
 * access methods wrap one user id in a UserSecurityRequest and send it with the userToken argument
 * as a separate parameter. The lookups return the user's environment and the admin role for a user
 * id paired with an environment id.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.UserSecurityRequest;
import com.belredex.allysian.domain.model.UserSecurityEnvResponse;
import com.belredex.allysian.domain.model.UserSecurityResponse;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class UserSecurityDataRepository implements UserSecurityRepository {

    /**
     * Set once in the constructor; no other state is kept.
     */
    private ServerAPI serverAPI;

    public UserSecurityDataRepository(ServerAPI serverAPI){
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<Void> deactivateUser(String userId) {
        return serverAPI.deactivateUser(userId);
    }

    @Override
    public Observable<Void> deleteUser(String userId) {
        return serverAPI.deleteUser(userId);
    }

    @Override
    public Observable<Void> deleteActivity(String userId, String activityId) {
        // The interface name deleteActivity maps to ServerAPI.deleteActivityFromAdmin, not to the
        // plain deleteActivity used by UserActivitiesDataRepository.
        return serverAPI.deleteActivityFromAdmin(userId, activityId);
    }

    @Override
    public Observable<Void> revokeAdminAccessToPlanet(String userToken, String userId) {
        // Wraps the single id in a new one-item list; for example, userId "u1" gives users =
        // ["u1"]. A null id gives a list that holds null.
        List<String> users = new ArrayList<>();
        users.add(userId);

        UserSecurityRequest request = new UserSecurityRequest();
        request.users = users;

        return serverAPI.revokeAdminAccessToPlanet(userToken, request);
    }

    @Override
    public Observable<Void> giveAdminAccessToPlanet(String userToken, String userId) {
        // Builds the same request shape as revokeAdminAccessToPlanet; only the endpoint differs.
        List<String> users = new ArrayList<>();
        users.add(userId);

        UserSecurityRequest request = new UserSecurityRequest();
        request.users = users;

        return serverAPI.giveAdminAccessToPlanet(userToken, request);
    }

    @Override
    public Observable<Void> revokeAdminAccessToWorld(String userToken, String userId) {
        // Same one-item users list; the world variant differs from the planet variant only in the
        // ServerAPI method called.
        List<String> users = new ArrayList<>();
        users.add(userId);

        UserSecurityRequest request = new UserSecurityRequest();
        request.users = users;

        return serverAPI.revokeAdminAccessToWorld(userToken, request);
    }

    @Override
    public Observable<Void> giveAdminAccessToWorld(String userToken, String userId) {
        List<String> users = new ArrayList<>();
        users.add(userId);

        UserSecurityRequest request = new UserSecurityRequest();
        request.users = users;

        return serverAPI.giveAdminAccessToWorld(userToken, request);
    }

    @Override
    public Observable<UserSecurityEnvResponse> getUserEnv(String userEnvId) {
        // Takes only the environment id, whereas getAdminRole also needs the user id.
        return serverAPI.getUserEnv(userEnvId);
    }

    @Override
    public Observable<UserSecurityResponse> getAdminRole(String userId, String userEnvId) {
        return serverAPI.getAdminRole(userId, userEnvId);
    }
}
