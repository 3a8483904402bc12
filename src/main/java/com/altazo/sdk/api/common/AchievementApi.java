/*
 * Builds deferred POST calls for achievements, achievement tiers and per-user achievement
 * progress. Each public method creates a fresh executor and wraps it in an AltazoApiCall with the
 * caller's callbacks and postExecuteArgs; nothing is sent when the method returns. When the
 * executor's execute runs, it registers the endpoint's parameter names and types on the given
 * AltazoTaskObjects (only while builtApiParams reports false), then calls validateMethod. Only if
 * validation passes does it call processRequest with a fixed path, POST, and the class the
 * response is read into; otherwise it returns null. All methods share the inherited altazo core
 * object and the TAG set in the constructor.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import ch.boye.httpclientandroidlib.entity.ContentType;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AchievementApiMap;
import com.altazo.sdk.enums.RankType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.AchievementProgressListResponse;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementShortResponse;
import com.altazo.sdk.responses.AchievementShortSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedAchievementResponse;
import com.altazo.sdk.responses.WrappedAchievementTierResponse;

import java.util.Map;

/**
 * Achievement services
 */
public class AchievementApi extends AltazoApi {
    /**
     * Constructor
     *
     * @param altazo Core Altazo object
     */
    public AchievementApi(Altazo altazo) {
        // Java requires the superclass call first; it supplies the altazo field that every
        // executor below captures and passes to validateMethod, processRequest and AltazoApiCall.
        super(altazo);
        // Overwrites the inherited TAG with "AchievementApi" before any call method can run, so
        // every AltazoApiCall built here receives this class's tag rather than the base value.
        this.TAG = AchievementApi.class.getSimpleName();
    }

    /**
     * Lists the user's achievement progress
     */
    public AltazoApiCall<AchievementProgressListResponse> getUserAchievements(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // The executor is an anonymous inner class, so it reads the enclosing instance's altazo at
        // execute time, not when it is created.
        IAltazoExecutor<AchievementProgressListResponse> executor = new IAltazoExecutor<AchievementProgressListResponse>() {
            @Override
            public AchievementProgressListResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                // The guard makes registration happen only while builtApiParams is false for this
                // taskObjects, so the addParam calls are skipped when it reports true and names
                // are not registered twice.
                if (!builtApiParams(taskObjects)) {
                    // Unlike getAchievements, this progress lookup also registers returnNulls;
                    // every parameter here is passed false as its second argument.
                    addParam(taskObjects, false, "returnNulls", Boolean.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "connectionAccountEmail", String.class);
                    addParam(taskObjects, false, "connectionAccountId", Long.class);
                    addParam(taskObjects, false, "appKey", String.class);
                    addParam(taskObjects, false, "includeUndiscovered", Boolean.class);
                    addParam(taskObjects, false, "location", Location.class);
                }
                // A failed validateMethod gives null instead of throwing, so whatever consumes
                // execute must handle a null result; processRequest's AltazoException propagates
                // out of execute unchanged.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/progress/get",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AchievementProgressListResponse.class) : null;
            }
        };

        // Uses the diamond form; the type argument is inferred from the return type, matching the
        // explicit form the other methods use.
        return new AltazoApiCall<>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Get a list of achievements
     */
    public AltazoApiCall<AchievementProgressListResponse> getAchievements(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Same shape as getUserAchievements and read into the same
        // AchievementProgressListResponse, but it posts to a consumer path and has no returnNulls
        // parameter.
        IAltazoExecutor<AchievementProgressListResponse> executor = new IAltazoExecutor<AchievementProgressListResponse>() {
            @Override
            public AchievementProgressListResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    // Parameter order differs from getUserAchievements; addParam is called in the
                    // order written, so keep an order change deliberate if anything depends on
                    // registration sequence.
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "connectionAccountEmail", String.class);
                    addParam(taskObjects, false, "connectionAccountId", Long.class);
                    addParam(taskObjects, false, "appKey", String.class);
                    addParam(taskObjects, false, "includeUndiscovered", Boolean.class);
                    addParam(taskObjects, false, "location", Location.class);
                }
                // Because the response class equals getUserAchievements', callers handle both
                // results with the same type even though the server paths differ.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/consumer/achievement/get",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AchievementProgressListResponse.class) : null;
            }
        };

        return new AltazoApiCall<AchievementProgressListResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Lists achievements
     */
    public AltazoApiCall<AchievementShortSearchResponse> listAchievements(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Paged listing: start and limit are both Integer, sortField takes an AchievementApiMap
        // value and descending is a Boolean flag.
        IAltazoExecutor<AchievementShortSearchResponse> executor = new IAltazoExecutor<AchievementShortSearchResponse>() {
            @Override
            public AchievementShortSearchResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "appKey", String.class);
                    // sortField is typed as the AchievementApiMap enum, so a plain String with
                    // that name would not match the declared type.
                    addParam(taskObjects, false, "sortField", AchievementApiMap.class);
                    addParam(taskObjects, false, "descending", Boolean.class);
                    addParam(taskObjects, false, "start", Integer.class);
                    addParam(taskObjects, false, "limit", Integer.class);
                    addParam(taskObjects, false, "activeOnly", Boolean.class);
                }
                // listAchievements and searchAchievements register the same eight names and types
                // and share one response class; only the posted path (and registration order)
                // differs.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/list",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AchievementShortSearchResponse.class) : null;
            }
        };

        return new AltazoApiCall<AchievementShortSearchResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Remove achievement
     */
    public AltazoApiCall<AltazoResponse> removeAchievement(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Deletion returns the base AltazoResponse, with no achievement body to read back.
        IAltazoExecutor<AltazoResponse> executor = new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    // achievementId is the only parameter here whose second addParam argument is
                    // true; accountId keeps false.
                    addParam(taskObjects, true, "achievementId", Long.class);
                }
                // Posts to the delete path; as elsewhere, a null result means validateMethod
                // returned false and no request was made.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/delete",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AltazoResponse.class) : null;
            }
        };

        return new AltazoApiCall<AltazoResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Remove achievement tier
     */
    public AltazoApiCall<AltazoResponse>  removeAchievementTier(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Mirrors removeAchievement but identifies a tier instead of an achievement and posts to
        // the tier delete path.
        IAltazoExecutor<AltazoResponse> executor = new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    // achievementTierId, not achievementId, carries the true flag here, so passing
                    // an achievement id under the other name would not fill this parameter.
                    addParam(taskObjects, true, "achievementTierId", Long.class);
                }
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/tier/delete",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AltazoResponse.class) : null;
            }
        };

        return new AltazoApiCall<AltazoResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Search achievements that match the criteria
     */
    public AltazoApiCall<AchievementShortSearchResponse> searchAchievements(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Identical parameter set to listAchievements with accountId and deviceId registered
        // first; both are read into AchievementShortSearchResponse.
        IAltazoExecutor<AchievementShortSearchResponse> executor = new IAltazoExecutor<AchievementShortSearchResponse>() {
            @Override
            public AchievementShortSearchResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "appKey", String.class);
                    // As in listAchievements, sortField expects an AchievementApiMap constant.
                    addParam(taskObjects, false, "sortField", AchievementApiMap.class);
                    addParam(taskObjects, false, "descending", Boolean.class);
                    addParam(taskObjects, false, "start", Integer.class);
                    addParam(taskObjects, false, "limit", Integer.class);
                    addParam(taskObjects, false, "activeOnly", Boolean.class);
                }
                // The search path is the only thing distinguishing this request from the list
                // request at the processRequest call.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/search",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AchievementShortSearchResponse.class) : null;
            }
        };

        return new AltazoApiCall<AchievementShortSearchResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Create an achievement.
     */
    public AltazoApiCall<WrappedAchievementResponse> createAchievement(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Creation reads its result into WrappedAchievementResponse, the same type
        // updateAchievement uses, so one handler can serve both.
        IAltazoExecutor<WrappedAchievementResponse> executor = new IAltazoExecutor<WrappedAchievementResponse>() {
            @Override
            public WrappedAchievementResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "appKey", String.class);
                    addParam(taskObjects, false, "analyticsTag", String.class);
                    addParam(taskObjects, false, "title", String.class);
                    addParam(taskObjects, false, "description", String.class);
                    // rankType is declared as String here and in updateAchievement, whereas
                    // addOrUpdateAchievement declares it as the RankType enum; the type passed to
                    // addParam differs between these endpoints.
                    addParam(taskObjects, false, "rankType", String.class);
                    addParam(taskObjects, false, "rankIncrement", Integer.class);
                    addParam(taskObjects, false, "validate", Boolean.class);
                    addParam(taskObjects, false, "active", Boolean.class);                }
                // Every parameter in this executor is registered with false as its second
                // argument, so none carries the true flag the delete and get calls give their id.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/create",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        WrappedAchievementResponse.class) : null;
            }
        };

        return new AltazoApiCall<WrappedAchievementResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Create an achievement tier.
     */
    public AltazoApiCall<WrappedAchievementTierResponse> createAchievementTier(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Tier creation has the longest parameter set: an owning achievementId, icon inputs, text
        // fields, a goalCount, and optional links to mission, game, pack, level and object ids.
        IAltazoExecutor<WrappedAchievementTierResponse> executor = new IAltazoExecutor<WrappedAchievementTierResponse>() {
            @Override
            public WrappedAchievementTierResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    // achievementId is the one entry with a true second argument; it names the
                    // achievement the new tier belongs to.
                    addParam(taskObjects, true, "achievementId", Long.class);
                    // The four icon entries (icon, iconFilePath, iconBytes, iconContentType) use
                    // the six-argument addParam overload with trailing false, true;
                    // updateAchievementTier registers the same four the same way, so keep the two
                    // in step.
                    addParam(taskObjects, false, "icon", String.class, false, true);
                    addParam(taskObjects, false, "iconFilePath", String.class, false, true);
                    addParam(taskObjects, false, "iconBytes", Byte[].class, false, true);
                    addParam(taskObjects, false, "iconContentType", ContentType.class, false, true);
                    // iconAssetId uses the plain overload, unlike the four icon entries above it,
                    // and appears only in tier creation, not tier update.
                    addParam(taskObjects, false, "iconAssetId", Long.class);
                    addParam(taskObjects, false, "title", String.class);
                    addParam(taskObjects, false, "description", String.class);
                    addParam(taskObjects, false, "goalCount", Long.class);
                    addParam(taskObjects, false, "missionId", Long.class);
                    addParam(taskObjects, false, "gameId", Long.class);
                    addParam(taskObjects, false, "packId", Long.class);
                    addParam(taskObjects, false, "gameLevelId", Long.class);
                    addParam(taskObjects, false, "gameObjectId", Long.class);
                    // scoreAllInstances is the last registration before validation; adding a
                    // parameter after the if block would bypass the builtApiParams guard and run
                    // on every execute.
                    addParam(taskObjects, false, "scoreAllInstances", Boolean.class);
                }
                // Result is read into WrappedAchievementTierResponse, the only use of that type in
                // this class.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/tier/create",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        WrappedAchievementTierResponse.class) : null;
            }
        };

        return new AltazoApiCall<WrappedAchievementTierResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Gets an achievement.
     */
    public AltazoApiCall<AchievementResponse> getAchievement(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Single-achievement fetch keyed by achievementId and read into the full
        // AchievementResponse rather than the short or wrapped forms.
        IAltazoExecutor<AchievementResponse> executor = new IAltazoExecutor<AchievementResponse>() {
            @Override
            public AchievementResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    // achievementId carries the true flag here, the same as removeAchievement and
                    // createAchievementTier.
                    addParam(taskObjects, true, "achievementId", Long.class);
                }
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/get",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AchievementResponse.class) : null;
            }
        };

        return new AltazoApiCall<AchievementResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Updates a user's achievement progress.
     */
    public AltazoApiCall<AltazoResponse> updateUserAchievement(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Progress update keyed by account and appKey; besides achievementId it registers tag and
        // customId, and an increment typed as Long.
        IAltazoExecutor<AltazoResponse> executor = new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "appKey", String.class);
                    // Here achievementId is registered with false as its second argument, unlike
                    // getAchievement and removeAchievement which pass true for the same name.
                    addParam(taskObjects, false, "achievementId", Long.class);
                    addParam(taskObjects, false, "tag", String.class);
                    addParam(taskObjects, false, "customId", Long.class);
                    addParam(taskObjects, false, "increment", Long.class);
                }
                // Returns the base AltazoResponse, so no updated progress value comes back through
                // this call's result type.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/progress/update",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AltazoResponse.class) : null;
            }
        };

        return new AltazoApiCall<AltazoResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Updates an achievement tier
     */
    public AltazoApiCall<AltazoResponse> updateAchievementTier(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Tier update registers achievementTierId plus the same icon group, title, description and
        // goalCount as tier creation, but none of the mission, game, pack, level or object ids.
        IAltazoExecutor<AltazoResponse> executor = new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, true, "achievementTierId", Long.class);
                    // Same four icon registrations with the six-argument overload as in
                    // createAchievementTier.
                    addParam(taskObjects, false, "icon", String.class, false, true);
                    addParam(taskObjects, false, "iconFilePath", String.class, false, true);
                    addParam(taskObjects, false, "iconBytes", Byte[].class, false, true);
                    addParam(taskObjects, false, "iconContentType", ContentType.class, false, true);
                    addParam(taskObjects, false, "title", String.class);
                    addParam(taskObjects, false, "description", String.class);
                    addParam(taskObjects, false, "goalCount", Long.class);
                }
                // Unlike tier creation, the result is the base AltazoResponse, not a wrapped tier.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/tier/update",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AltazoResponse.class) : null;
            }
        };

        return new AltazoApiCall<AltazoResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Updates an achievement
     */
    public AltazoApiCall<WrappedAchievementResponse> updateAchievement(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Same field list as createAchievement except appKey is replaced by achievementId; both
        // read into WrappedAchievementResponse.
        IAltazoExecutor<WrappedAchievementResponse> executor = new IAltazoExecutor<WrappedAchievementResponse>() {
            @Override
            public WrappedAchievementResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "accountId", Long.class);
                    // achievementId is passed false here, the same as every other parameter in
                    // this executor.
                    addParam(taskObjects, false, "achievementId", Long.class);
                    addParam(taskObjects, false, "analyticsTag", String.class);
                    addParam(taskObjects, false, "title", String.class);
                    addParam(taskObjects, false, "description", String.class);
                    // rankType stays a String here, matching createAchievement rather than
                    // addOrUpdateAchievement.
                    addParam(taskObjects, false, "rankType", String.class);
                    addParam(taskObjects, false, "rankIncrement", Integer.class);
                    addParam(taskObjects, false, "validate", Boolean.class);
                    addParam(taskObjects, false, "active", Boolean.class);
                }
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement/update",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        WrappedAchievementResponse.class) : null;
            }
        };

        return new AltazoApiCall<WrappedAchievementResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }

    /**
     * Creates or updates an achievement
     */
    public AltazoApiCall<AchievementShortResponse> addOrUpdateAchievement(Map<String, Object> callbacks, Object... postExecuteArgs) {
        // Combined create-or-update endpoint; it includes both appKey and achievementId, omits
        // active, and reads into the smaller AchievementShortResponse.
        IAltazoExecutor<AchievementShortResponse> executor = new IAltazoExecutor<AchievementShortResponse>() {
            @Override
            public AchievementShortResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> innerCallbacks) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "appKey", String.class);
                    addParam(taskObjects, false, "achievementId", Long.class);
                    addParam(taskObjects, false, "analyticsTag", String.class);
                    addParam(taskObjects, false, "title", String.class);
                    addParam(taskObjects, false, "description", String.class);
                    // The only place RankType is referenced, so this endpoint's rankType must be
                    // given as that enum rather than as the String the separate create and update
                    // calls declare.
                    addParam(taskObjects, false, "rankType", RankType.class);
                    addParam(taskObjects, false, "rankIncrement", Integer.class);
                    addParam(taskObjects, false, "validate", Boolean.class);
                }
                // Posts to the bare /achievement path; a null return again means validateMethod
                // rejected the registered parameters before any request was made.
                return validateMethod(altazo, taskObjects, innerCallbacks) ? processRequest(altazo, taskObjects, "/achievement",
                        innerCallbacks, RequestType.REQUEST_TYPE_POST,
                        AchievementShortResponse.class) : null;
            }
        };

        // Wraps this executor like the others, passing altazo, TAG, the caller's callbacks and
        // postExecuteArgs unchanged into the returned call.
        return new AltazoApiCall<AchievementShortResponse>(altazo, TAG, callbacks, AltazoTaskObjects.B(""), executor, postExecuteArgs);
    }
}
