/*
 * Serves the user's tag lists through a cache kept in the TagsStorage singleton, and sends tag
 * changes to ServerAPI. Each of the four list getters returns a copy of its cached list when one
 * is present, and otherwise fetches from the server and stores a copy once the response arrives.
 * Tag writes clear only the general list after a response, so the next getTags goes back to the
 * server. The identity, local and behavior lists are cleared only by resetAllData. Lists are
 * cloned both when stored and when served, so callers can change what they receive without
 * touching the cache.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.RetrofitException;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.api.models.DeleteTagRequest;
import com.belredex.allysian.data.api.models.EditTagNameRequest;
import com.belredex.allysian.data.api.models.EditTagNameResponse;
import com.belredex.allysian.data.api.models.EditTagUserRequest;
import com.belredex.allysian.data.api.models.GetProfileTagListResponse;
import com.belredex.allysian.data.api.models.GetProfileTagListResponseForSignUp;
import com.belredex.allysian.data.api.models.NewTagRequest;
import com.belredex.allysian.data.api.models.NewTagResponse;
import com.belredex.allysian.data.api.models.SearchUserInContactsResponse;
import com.belredex.allysian.data.api.models.UnassignTagRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.tags.TagsStorage;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class TagsDataRepository implements TagsRepository {

    /**
     * The one source of network calls; each method either returns its Observable or adds cache
     * side effects to it.
     */
    private ServerAPI serverAPI;

    public TagsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<GetProfileTagListResponse> getTags(String userId) {
        // A null list means nothing is cached. An empty list counts as cached, so an empty result
        // is served again without a network call.
        List<Tags> tagsTempList = TagsStorage.getsInstance().getTempList();
        if(tagsTempList != null) {
            // The list reference is taken when getTags is called, but it is cloned on each
            // subscription, so every subscriber gets its own copy. Clearing the cache afterwards
            // does not change what this Observable emits.
            return Observable.create(subscriber -> {
                GetProfileTagListResponse response = new GetProfileTagListResponse();
                response.results = cloneTagList(tagsTempList);
                // The count comes from the cached list itself; for example, 5 cached tags give
                // count 5 and five cloned results.
                response.count = tagsTempList.size();
                subscriber.onNext(response);
                subscriber.onCompleted();
            });
        } else {
            // doOnNext fills the cache before the subscriber receives the response, and it stores
            // a clone so the subscriber's copy stays separate. On error the trace is printed and
            // the error still reaches the subscriber; nothing is cached, so the next call tries
            // the server again.
            return serverAPI.getTags(userId).doOnNext(response -> {
                TagsStorage.getsInstance().setTempList(cloneTagList(response.results));
            }).doOnError(Throwable::printStackTrace);
        }

    }

    @Override
    public Observable<GetProfileTagListResponse> getIdentityTags(String userId) {
        // Same cache pattern as getTags, but on the identity list in TagsStorage.
        List<Tags> tagsTempList = TagsStorage.getsInstance().getTempIdentityList();
        if(tagsTempList != null) {
            return Observable.create(subscriber -> {
                GetProfileTagListResponse response = new GetProfileTagListResponse();
                response.results = cloneTagList(tagsTempList);
                response.count = tagsTempList.size();
                subscriber.onNext(response);
                subscriber.onCompleted();
            });
        } else {
            return serverAPI.getIdentityTags(userId).doOnNext(response -> {
                TagsStorage.getsInstance().setTempIdentityList(cloneTagList(response.results));
            }).doOnError(Throwable::printStackTrace);
        }

    }

    @Override
    public Observable<GetProfileTagListResponse> getLocalTags(String userId) {

        // Same cache pattern as getTags, but on the local list, which resetAllData also clears.
        List<Tags> tagsTempList = TagsStorage.getsInstance().getTempLocalList();
        if(tagsTempList != null) {
            return Observable.create(subscriber -> {
                GetProfileTagListResponse response = new GetProfileTagListResponse();
                response.results = cloneTagList(tagsTempList);
                response.count = tagsTempList.size();
                subscriber.onNext(response);
                subscriber.onCompleted();
            });
        } else {
            return serverAPI.getLocalTags(userId).doOnNext(response -> {
                TagsStorage.getsInstance().setTempLocalList(cloneTagList(response.results));
            }).doOnError(Throwable::printStackTrace);
        }
    }

    @Override
    public Observable<GetProfileTagListResponse> getBehaviorTags(String userId) {
        // Same cache pattern as getTags, but on the behavior list.
        List<Tags> tagsTempList = TagsStorage.getsInstance().getTempBehaviorList();
        if(tagsTempList != null) {
            return Observable.create(subscriber -> {
                GetProfileTagListResponse response = new GetProfileTagListResponse();
                response.results = cloneTagList(tagsTempList);
                response.count = tagsTempList.size();
                subscriber.onNext(response);
                subscriber.onCompleted();
            });
        } else {
            return serverAPI.getBehaviorTags(userId).doOnNext(response -> {
                TagsStorage.getsInstance().setTempBehaviorList(cloneTagList(response.results));
            }).doOnError(Throwable::printStackTrace);
        }
    }

    /**
     * After this, the next identity, local and behavior getters call the server. The general list
     * filled by getTags is left as it is.
     */
    public void resetAllData() {
        TagsStorage.getsInstance().setTempBehaviorList(null);
        TagsStorage.getsInstance().setTempIdentityList(null);
        TagsStorage.getsInstance().setTempLocalList(null);
    }

    /**
     * Copies each tag with getClone into a new ArrayList in the same order; an empty input gives
     * an empty list.
     */
    private ArrayList<Tags> cloneTagList(List<Tags> list) {
        ArrayList<Tags> listTemp = new ArrayList<>();
        for(Tags tag :list) {
            listTemp.add(tag.getClone());
        }

        return listTemp;
    }

    @Override
    public Observable<NewTagResponse> createNewTag(String userId, NewTagRequest newTagRequest) {
        // The general cache is cleared only after the server emits a response, so a failed create
        // keeps the cached tags.
        return serverAPI.createNewTag(userId, newTagRequest).doOnNext(response -> {
            TagsStorage.getsInstance().setTempList(null);
        });
    }

    @Override
    public Observable<Void> callAssignTag(AssignTagRequest assignTagRequest) {
        // The cache is cleared in doOnNext, so it happens only if this Void call emits an item; a
        // call that only completes leaves the cache unchanged.
        return serverAPI.callAssignTag(assignTagRequest)
                .doOnNext(response -> {
                    TagsStorage.getsInstance().setTempList(null);
                });
    }

    @Override
    public Observable<Void> callUnassignTag(UnassignTagRequest unassignTagRequest) {
        // Same clearing rule as callAssignTag; errors are also printed before they reach the
        // subscriber.
        return serverAPI.callUnassignTag(unassignTagRequest)
                .doOnNext(response -> {
                    TagsStorage.getsInstance().setTempList(null);
                }).doOnError(Throwable::printStackTrace);
    }

    @Override
    public Observable<Void> callDeleteTag(String userId, DeleteTagRequest deleteTagRequest) {
        // Same clearing rule as callAssignTag; errors pass through without being printed.
        return serverAPI.callDeleteTag(userId, deleteTagRequest)
                .doOnNext(response -> {
                    TagsStorage.getsInstance().setTempList(null);
                });
    }

    @Override
    public Observable<GetProfileTagListResponseForSignUp> getOnboardingSelfTagging() {
        // Onboarding tag lists are not cached, so every call goes to the server.
        return serverAPI.getOnboardingSelfTagging()
                .doOnError(Throwable::printStackTrace);
    }

    @Override
    public Observable<GetProfileTagListResponseForSignUp> getOnboardingSelfTaggingForEditProfile() {
        return serverAPI.getOnboardingSelfTaggingForEditProfile()
                .doOnError(Throwable::printStackTrace);
    }

    @Override
    public Observable<SearchUserInContactsResponse> searchUserInContacts(String userId, String slug, int size, int page, String search) {
        return serverAPI.searchUserInContacts(userId, slug, size, page, search);
    }

    @Override
    public Observable<EditTagNameResponse> editTagName(String userId, int tagId, String title) {
        // Sets title_only to 1 along with the new title, tag id and user id. The tag id is also
        // passed to ServerAPI as a string, so 42 becomes "42".
        EditTagNameRequest editTagNameRequest = new EditTagNameRequest();
        editTagNameRequest.title_only = 1;
        editTagNameRequest.title = title;
        editTagNameRequest.tag_id = tagId;
        editTagNameRequest.user_id = userId;
        // Logs the form-encoded request at debug level before the call is made.
        Timber.d(editTagNameRequest.toFormRequest());
        return serverAPI.editTagName(userId, String.valueOf(tagId), editTagNameRequest).doOnNext(response -> {
            TagsStorage.getsInstance().setTempList(null);
        });
    }

    @Override
    public Observable<EditTagNameResponse> editTagUser(String userId, String tagId, EditTagUserRequest request) {
        // The general cache is cleared after a success, and also after a RetrofitException whose
        // raw HTTP status is 400. Other errors, and errors that carry no response, leave the cache
        // as it is.
        return serverAPI.editTagUser(userId, tagId, request).doOnError(throwable -> {
            if(throwable instanceof RetrofitException) {
                RetrofitException error = (RetrofitException) throwable;
                if(error.getResponse() != null && error.getResponse().raw() != null && error.getResponse().raw().code() == 400) {
                    TagsStorage.getsInstance().setTempList(null);
                }
            }
        }).doOnNext(response -> {
            TagsStorage.getsInstance().setTempList(null);
        });
    }
}
