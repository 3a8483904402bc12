/*
 * Records share counts by building a ShareContentModel and sending it through
 * ServerAPI.shareContentModel. Both methods use the user read from UserDBEntity when the
 * repository was built, and fall back to an empty user id when there was none. The share type is
 * contacts_share for a plain count and post_share for a post, and the destination is always
 * "email".
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ShareContentModel;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.IViralityStatsRepository;

import rx.Observable;

public class ViralityStatsRepository implements IViralityStatsRepository {

    private ServerAPI serverAPI;
    /**
     * Cached here and never refreshed, so a different user signing in later still reports under
     * this one.
     */
    private UserDBEntity user;

    public ViralityStatsRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
        // Read once at construction; it may be null if no user is stored yet.
        user = UserDBEntity.get();
    }

    @Override
    public Observable<Void> increaseShareCountStats(int shareCount) {
        // A null user sends "" as the id. For example, shareCount 3 sends share number 3 with type
        // contacts_share and destination email.
        ShareContentModel shareContentModel = new ShareContentModel.ShareContentBuilder()
                .userId(user == null ? "" : user.user_id)
                .shareNumber(shareCount)
                .shareType("contacts_share")
                .destination("email")
                .build();

        return serverAPI.shareContentModel(shareContentModel);
    }

    @Override
    public Observable<Void> increaseSharePostCount(int shareCount, String postId) {
        // Same model as increaseShareCountStats, with the post id added and the type set to
        // post_share.
        ShareContentModel shareContentModel = new ShareContentModel.ShareContentBuilder()
                .userId(user == null ? "" : user.user_id)
                .postId(postId)
                .shareNumber(shareCount)
                .shareType("post_share")
                .destination("email")
                .build();

        return serverAPI.shareContentModel(shareContentModel);
    }
}
