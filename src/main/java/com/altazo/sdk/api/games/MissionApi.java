/*
 * Wraps the mission endpoints as deferred calls: each public method builds an AltazoApiCall from
 * the shared altazo instance, TAG, the caller's params map, a decoded string and an anonymous
 * IAltazoExecutor, and forwards the extra objects. When an executor runs, it first declares the
 * keys and types its endpoint accepts through addParam, but only while builtApiParams reports
 * false for the given AltazoTaskObjects. It then asks validateMethod to check the incoming
 * parameters. Only a passing check leads to processRequest, with a fixed path, a POST request type
 * and the response class to parse into; a failing check makes execute return null.
 */
package com.altazo.sdk.api.games;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.enums.CreativeType;
import com.altazo.sdk.enums.MissionTaskType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.MissionFormatSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedMissionListResponse;
import com.altazo.sdk.responses.WrappedMissionResponse;
import com.altazo.support.unsigned.Unsigned;

import java.util.Map;

/**
 * The Mission API is responsible for calls that deal with missions.
 *
 */
public class MissionApi extends AltazoApi {

    /**
     * Builds the Mission API component.
     *
     * @param altazo the active Altazo instance reference.
     */
    public MissionApi(Altazo altazo) {
        // The SDK instance goes to the base class first, because every executor below hands the
        // altazo field to validateMethod and processRequest.
        super(altazo);

        // Assigned after super(altazo) returns, so from then on TAG holds this class's simple
        // name, "MissionApi", and every AltazoApiCall built below receives that value.
        TAG = MissionApi.class.getSimpleName();
    }

    /**
     * Creates a new mission for the desired account.
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<WrappedMissionResponse> createMission(Map<String, Object> params,
                                                               Object... objects) {
        // The decoded string is passed straight through as the fourth constructor argument, and
        // objects is forwarded as the trailing varargs array without being inspected here.
        return new AltazoApiCall<>(altazo, TAG, params, Unsigned.decodeString(""),
                new IAltazoExecutor<WrappedMissionResponse>() {

                    // Declared to throw AltazoException, so failures raised inside validateMethod
                    // or processRequest reach the caller of execute rather than being caught here.
                    @Override
                    public WrappedMissionResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                          Map<String, Object> parameters) throws AltazoException {

                        // The declarations run only when builtApiParams returns false for these
                        // task objects, so a task whose parameters are already built skips
                        // straight to validation.
                        if (!builtApiParams(altazoTaskObjects)) {
                            // accountId is flagged true and deviceId false; the same flag decides
                            // which entries stand out in each method below, so changing it changes
                            // what validation sees.
                            addParam(altazoTaskObjects, true, "accountId", Long.class);
                            addParam(altazoTaskObjects, false, "deviceId", String.class);

                            // title is flagged true only in this method; updateMission declares it
                            // with false, so a mission can be renamed but not created without one.
                            addParam(altazoTaskObjects, true, "title", String.class);
                            addParam(altazoTaskObjects, false, "description", String.class);
                            // startDate and endDate are declared as Long values, not date objects,
                            // so callers must supply numbers for them.
                            addParam(altazoTaskObjects, false, "startDate", Long.class);
                            addParam(altazoTaskObjects, false, "endDate", Long.class);
                            addParam(altazoTaskObjects, false, "active", Boolean.class);

                            // gameLevelIds is the third entry flagged true here, and the three id
                            // entries carry an extra trailing true that none of the scalar entries
                            // above have.
                            addParam(altazoTaskObjects, true, "gameLevelIds", Long.class, true);
                            addParam(altazoTaskObjects, false, "creativeIds", Long.class, true);
                            addParam(altazoTaskObjects, false, "audienceIds", Long.class, true);
                            // formatType is typed by the MissionTaskType class, so its value is
                            // checked against that type rather than against String.
                            addParam(altazoTaskObjects, false, "formatType", MissionTaskType.class);

                            addParam(altazoTaskObjects, false, "offerId", Long.class);
                            // balance is the only Double in this method; offerId, like the other
                            // identifiers, is a Long.
                            addParam(altazoTaskObjects, false, "balance", Double.class);
                            addParam(altazoTaskObjects, false, "advancedReporting", Boolean.class);
                            addParam(altazoTaskObjects, false, "allocateTickets", Boolean.class);
                        }

                        // Validation gets the altazo instance, the task objects and the parameters
                        // map handed to execute; its boolean alone decides whether a request is
                        // sent.
                        if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                            // Sends a POST to "/mission/create" and parses the reply into
                            // WrappedMissionResponse, the same class getMission, searchMissions
                            // and updateMission use.
                            return processRequest(altazo, altazoTaskObjects, "/mission/create", parameters,
                                    RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
                        }

                        // A failed check yields null instead of an exception, so callers of this
                        // call's result must allow for a null response.
                        return null;
                    }
                }, objects);
    }

    /**
     * Finds missions to display.
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<WrappedMissionListResponse> findMissions(Map<String, Object> params,
                                                                   Object... objects) {
        // Built like createMission except for the response type and the class whose static
        // decodeString supplies the fourth argument.
        return new AltazoApiCall<>(altazo, TAG, params, AltazoException.decodeString(""),
                new IAltazoExecutor<WrappedMissionListResponse>() {

                    @Override
                    public WrappedMissionListResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                               Map<String, Object> parameters) throws AltazoException {

                        if (!builtApiParams(altazoTaskObjects)) {
                            // appKey is the only entry flagged true in this method; accountId,
                            // required by createMission, getMission and others, is flagged false
                            // here.
                            addParam(altazoTaskObjects, true, "appKey", String.class);
                            addParam(altazoTaskObjects, false, "suffix", String.class);

                            addParam(altazoTaskObjects, false, "type", CreativeType.class);
                            addParam(altazoTaskObjects, false, "accountId", Long.class);
                            // appVersion and location take object types, AppVersion and the
                            // Android Location class, unlike the plain wrapper types used
                            // elsewhere in this file.
                            addParam(altazoTaskObjects, false, "appVersion", AppVersion.class);
                            addParam(altazoTaskObjects, false, "location", Location.class);
                            addParam(altazoTaskObjects, false, "device", String.class);
                            // deviceIdentifier is a Long while device and deviceVersion are
                            // Strings, so the three device-related keys cannot share one value
                            // type.
                            addParam(altazoTaskObjects, false, "deviceIdentifier", Long.class);
                            addParam(altazoTaskObjects, false, "deviceVersion", String.class);
                            // start and limit are the same Integer paging pair declared by
                            // searchMissionFormats, searchMissions and
                            // searchMissionsByBillableEntity.
                            addParam(altazoTaskObjects, false, "start", Integer.class);
                            addParam(altazoTaskObjects, false, "limit", Integer.class);
                            addParam(altazoTaskObjects, false, "includeGameData", Boolean.class);
                            addParam(altazoTaskObjects, false, "includeAudiences", Boolean.class);
                            addParam(altazoTaskObjects, false, "allocatesTickets", Boolean.class);
                            addParam(altazoTaskObjects, false, "randomize", Boolean.class);
                            addParam(altazoTaskObjects, false, "targetedAdsOnly", Boolean.class);
                            // missionIds carries the trailing true that the plural id entries in
                            // createMission and updateMission also carry.
                            addParam(altazoTaskObjects, false, "missionIds", Long.class, true);
                        }

                        if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                            // Parses into WrappedMissionListResponse, unlike searchMissions, which
                            // parses its reply into WrappedMissionResponse.
                            return processRequest(altazo, altazoTaskObjects, "/mission/find", parameters,
                                    RequestType.REQUEST_TYPE_POST, WrappedMissionListResponse.class);
                        }

                        return null;
                    }
                }, objects);
    }

    /**
     * Gets mission from the server.
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<WrappedMissionResponse> getMission(Map<String, Object> params,
                                                             Object... objects) {
        return new AltazoApiCall<>(altazo, TAG, params, Unsigned.decodeString(""),
                new IAltazoExecutor<WrappedMissionResponse>() {

                    @Override
                    public WrappedMissionResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                           Map<String, Object> parameters) throws AltazoException {

                        if (!builtApiParams(altazoTaskObjects)) {
                            addParam(altazoTaskObjects, true, "accountId", Long.class);
                            // Both accountId and missionId are flagged true, while returnCreative
                            // is the single optional Boolean.
                            addParam(altazoTaskObjects, true, "missionId", Long.class);
                            addParam(altazoTaskObjects, false, "returnCreative", Boolean.class);

                        }

                        if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                            // Reading a mission still uses REQUEST_TYPE_POST; every request in
                            // this file does, so parameters travel the same way for reads and
                            // writes.
                            return processRequest(altazo, altazoTaskObjects, "/mission/get", parameters,
                                    RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
                        }

                        return null;
                    }
                }, objects);
    }

    /**
     * Removes a mission.
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<AltazoResponse> removeMission(Map<String, Object> params,
                                                           Object... objects) {
        return new AltazoApiCall<>(altazo, TAG, params, Unsigned.decodeString(""),
                new IAltazoExecutor<AltazoResponse>() {

                    @Override
                    public AltazoResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                   Map<String, Object> parameters) throws AltazoException {

                        if (!builtApiParams(altazoTaskObjects)) {
                            // removeMission declares exactly the keys getMission flags true,
                            // without the returnCreative option.
                            addParam(altazoTaskObjects, true, "accountId", Long.class);
                            addParam(altazoTaskObjects, true, "missionId", Long.class);
                        }

                        if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                            // The path is "/mission/delete" and the reply is parsed into the base
                            // AltazoResponse, not a mission-specific wrapper.
                            return processRequest(altazo, altazoTaskObjects, "/mission/delete", parameters,
                                    RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                        }

                        return null;
                    }
                }, objects);
    }

    /**
     * Searches the available mission formats.
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<MissionFormatSearchResponse> searchMissionFormats(Map<String, Object> params,
                                                                            Object... objects) {
        return new AltazoApiCall<>(altazo, TAG, params, AltazoException.decodeString(""),
                new IAltazoExecutor<MissionFormatSearchResponse>() {

                    @Override
                    public MissionFormatSearchResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                                Map<String, Object> parameters) throws AltazoException {

                        // No entry in this method is flagged true; the three keys are the only
                        // ones declared for format searches.
                        if (!builtApiParams(altazoTaskObjects)) {
                            addParam(altazoTaskObjects, false, "start", Integer.class);
                            addParam(altazoTaskObjects, false, "limit", Integer.class);
                            addParam(altazoTaskObjects, false, "activeOnly", Boolean.class);
                        }

                        if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                            // The path "/mission/format/search" sits one level deeper than the
                            // other mission paths, and the reply type is
                            // MissionFormatSearchResponse.
                            return processRequest(altazo, altazoTaskObjects, "/mission/format/search", parameters,
                                    RequestType.REQUEST_TYPE_POST, MissionFormatSearchResponse.class);
                        }

                        return null;
                    }
                }, objects);
    }

    /**
     * Gets the client missions by their provided parameters.
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<WrappedMissionResponse> searchMissions(Map<String, Object> params,
                                                                 Object... objects) {
        return new AltazoApiCall<>(altazo, TAG, params, AltazoException.decodeString(""),
                new IAltazoExecutor<WrappedMissionResponse>() {

                    @Override
                    public WrappedMissionResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                           Map<String, Object> parameters) throws AltazoException {

                        // searchMissions and searchMissionsByBillableEntity declare identical
                        // entries; they differ only in the request path and the class supplying
                        // the decoded fourth argument.
                        if (!builtApiParams(altazoTaskObjects)) {
                            addParam(altazoTaskObjects, true, "accountId", Long.class);
                            addParam(altazoTaskObjects, false, "keyword", String.class);
                            addParam(altazoTaskObjects, false, "start", Integer.class);
                            addParam(altazoTaskObjects, false, "limit", Integer.class);

                            addParam(altazoTaskObjects, false, "includeGameData", Boolean.class);
                            addParam(altazoTaskObjects, false, "includeAudiences", Boolean.class);
                            // includeInactive appears only in the two search methods; findMissions
                            // has no such key.
                            addParam(altazoTaskObjects, false, "includeInactive", Boolean.class);

                            // suffix carries the trailing true here, whereas findMissions declares
                            // its suffix key without it, so the two endpoints register it
                            // differently.
                            addParam(altazoTaskObjects, false, "suffix", String.class, true);
                        }

                        if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                            // Sends a POST to "/mission/search" and parses into
                            // WrappedMissionResponse.
                            return processRequest(altazo, altazoTaskObjects, "/mission/search", parameters,
                                    RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
                        }

                        return null;
                    }
                }, objects);
    }

    /**
     * Gets the client missions by billable entity and their provided parameters.
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<WrappedMissionResponse> searchMissionsByBillableEntity(Map<String, Object> params,
                                                                                 Object... objects) {
        return new AltazoApiCall<>(altazo, TAG, params, Unsigned.decodeString(""),
                new IAltazoExecutor<WrappedMissionResponse>() {

                    @Override
                    public WrappedMissionResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                           Map<String, Object> parameters) throws AltazoException {

                        // Same declarations as searchMissions, with accountId again the only entry
                        // flagged true.
                        if (!builtApiParams(altazoTaskObjects)) {
                            addParam(altazoTaskObjects, true, "accountId", Long.class);
                            addParam(altazoTaskObjects, false, "keyword", String.class);
                            addParam(altazoTaskObjects, false, "start", Integer.class);
                            addParam(altazoTaskObjects, false, "limit", Integer.class);

                            addParam(altazoTaskObjects, false, "includeGameData", Boolean.class);
                            addParam(altazoTaskObjects, false, "includeAudiences", Boolean.class);
                            addParam(altazoTaskObjects, false, "includeInactive", Boolean.class);

                            addParam(altazoTaskObjects, false, "suffix", String.class, true);
                        }

                        if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                            // Only this path, "/mission/searchByBillableEntity", separates the
                            // request from searchMissions.
                            return processRequest(altazo, altazoTaskObjects, "/mission/searchByBillableEntity", parameters,
                                    RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
                        }

                        return null;
                    }
                }, objects);
    }

    /**
     * Updates a pre-existing mission to the server.
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<WrappedMissionResponse> updateMission(Map<String, Object> params,
                                                                Object... objects) {
        return new AltazoApiCall<>(altazo, TAG, params, AltazoException.decodeString(""),
                new IAltazoExecutor<WrappedMissionResponse>() {

                    @Override
                    public WrappedMissionResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                           Map<String, Object> parameters) throws AltazoException {

                        if (!builtApiParams(altazoTaskObjects)) {
                            // accountId and missionId are the only entries flagged true; every
                            // field being changed is flagged false, so a call may update any
                            // subset of them.
                            addParam(altazoTaskObjects, true, "accountId", Long.class);

                            addParam(altazoTaskObjects, true, "missionId", Long.class);
                            addParam(altazoTaskObjects, false, "title", String.class);
                            addParam(altazoTaskObjects, false, "description", String.class);
                            addParam(altazoTaskObjects, false, "startDate", Long.class);
                            addParam(altazoTaskObjects, false, "endDate", Long.class);
                            addParam(altazoTaskObjects, false, "active", Boolean.class);

                            // gameLevelIds is flagged false here though createMission flags it
                            // true, and neither creativeIds nor formatType nor deviceId is
                            // declared for updates.
                            addParam(altazoTaskObjects, false, "gameLevelIds", Long.class, true);
                            addParam(altazoTaskObjects, false, "audienceIds", Long.class, true);

                            addParam(altazoTaskObjects, false, "offerId", Long.class);
                            addParam(altazoTaskObjects, false, "balance", Double.class);

                            // advancedReporting and allocateTickets are the same Boolean keys that
                            // createMission declares.
                            addParam(altazoTaskObjects, false, "advancedReporting", Boolean.class);
                            addParam(altazoTaskObjects, false, "allocateTickets", Boolean.class);
                        }

                        if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                            // Sends a POST to "/mission/update" and parses the reply into
                            // WrappedMissionResponse.
                            return processRequest(altazo, altazoTaskObjects, "/mission/update", parameters,
                                    RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
                        }

                        // As in every method here, a failed validation returns null rather than
                        // throwing.
                        return null;
                    }
                }, objects);
    }

}
