/*
 * Declares tag operations for users as Observables. These cover listing a user's tags (all, local,
 * identity or behavior), creating, renaming, assigning, unassigning and deleting tags, and
 * searching a user's contacts. They also load the onboarding self-tagging lists for sign-up or
 * profile editing. Calls that only confirm success emit Void.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.api.models.DeleteTagRequest;
import com.belredex.allysian.data.api.models.EditTagNameResponse;
import com.belredex.allysian.data.api.models.EditTagUserRequest;
import com.belredex.allysian.data.api.models.GetProfileTagListResponse;
import com.belredex.allysian.data.api.models.GetProfileTagListResponseForSignUp;
import com.belredex.allysian.data.api.models.NewTagRequest;
import com.belredex.allysian.data.api.models.NewTagResponse;
import com.belredex.allysian.data.api.models.SearchUserInContactsResponse;
import com.belredex.allysian.data.api.models.UnassignTagRequest;

import rx.Observable;

public interface TagsRepository {
    /**
     * Takes the user id first, then the slug; results are paged by size and page.
     */
    Observable<SearchUserInContactsResponse> searchUserInContacts(String userId, String slug, int size, int page, String search);

    /**
     * Identifies the tag by a String id here, whereas editTagName takes an int id plus the new
     * name.
     */
    Observable<EditTagNameResponse> editTagUser(String userId, String tagId, EditTagUserRequest request);

    Observable<GetProfileTagListResponse> getTags(String userId);

    Observable<EditTagNameResponse> editTagName(String userId, int tagId, String tagName);

    Observable<Void> callDeleteTag(String userId, DeleteTagRequest request);

    Observable<NewTagResponse> createNewTag(String userId, NewTagRequest request);

    /**
     * Assign and unassign take no user id, so everything they need must travel in the request
     * object.
     */
    Observable<Void> callUnassignTag(UnassignTagRequest unAssignTagRequest);

    Observable<Void> callAssignTag(AssignTagRequest assignTagRequest);

    Observable<GetProfileTagListResponse> getLocalTags(String userId);

    Observable<GetProfileTagListResponse> getIdentityTags(String userId);

    Observable<GetProfileTagListResponse> getBehaviorTags(String userId);

    /**
     * The two onboarding calls take no user id and share the sign-up response type.
     */
    Observable<GetProfileTagListResponseForSignUp> getOnboardingSelfTagging();
    Observable<GetProfileTagListResponseForSignUp> getOnboardingSelfTaggingForEditProfile();
}
