/*
 * Declares access to the user's experiences. The current one is saved as a UserEnv, read back as
 * an Experience Observable, and can be cleared.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.domain.model.Experience;
import java.util.List;
import rx.Observable;

/**
 * The user's experiences (ecosystem tags) and the current one.
 */
public interface IExperienceRepository {

    Observable<List<Experience>> getUserExperiences();

    void saveCurrentUserExperience(UserEnv currentUserExperience);

    Observable<Experience> getCurrentUserExperience();

    void clearCurrentUserExperience();
}
