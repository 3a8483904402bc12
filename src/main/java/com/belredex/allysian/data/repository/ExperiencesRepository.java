/*
 * Reads the user's ecosystem experiences from the server and keeps the current one in a local
 * ExperienceCache. getUserExperiences filters the server's tag list, while the save, get and clear
 * methods touch only the cache.
 */
package com.belredex.allysian.data.repository;

import android.content.Context;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.data.cache.ExperienceCache;
import com.belredex.allysian.domain.model.Experience;
import com.belredex.allysian.domain.repository.IExperienceRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ExperiencesRepository implements IExperienceRepository {
    private ServerAPI serverAPI;
    private ExperienceCache cache;

    public ExperiencesRepository(ServerAPI serverAPI, Context context) {
        this.serverAPI = serverAPI;
        this.cache = new ExperienceCache(context);
    }

    @Override
    public Observable<List<Experience>> getUserExperiences() {
        // A null response gives an empty stream; only tags with a non-null group that is an
        // ecosystem group, and that are tagged, pass, each mapped to an Experience flagged true.
        // toList collects one list per response, and defaultIfEmpty supplies an empty list when
        // the server call emits nothing.
        return serverAPI.getTagsChangeEcosytems(null)
                .flatMap(response -> Observable.from(response != null ? response.results : new ArrayList<>())
                        .filter(userProfileTag -> userProfileTag.tag_group != null && userProfileTag.tag_group.is_ecosystem_group && userProfileTag.tagged)
                        .map(userProfileTag -> new Experience(userProfileTag.tagId, userProfileTag.title, true))
                        .toList())
                .defaultIfEmpty(new ArrayList<Experience>());
    }

    @Override
    public void saveCurrentUserExperience(UserEnv currentUserExperience) {
        // Null input, null tag_ids or an empty list all clear the cache instead of saving.
        if (currentUserExperience == null || currentUserExperience.tag_ids == null || currentUserExperience.tag_ids.isEmpty()) {
            cache.clear();
        } else {
            // Only the first tag id is kept: for ids 12 then 40, the cached Experience gets 12 and
            // 40 is ignored.
            int tagId = Integer.valueOf(currentUserExperience.tag_ids.get(0));
            Experience experience = new Experience(tagId, currentUserExperience.title, currentUserExperience.is_default);
            cache.save(experience);
        }
    }

    @Override
    public Observable<Experience> getCurrentUserExperience() {
        // Observable.just reads the cache when this method is called, not on subscribe.
        return Observable.just(cache.getUserExperience());
    }

    @Override
    public void clearCurrentUserExperience() {
        cache.clear();
    }
}
