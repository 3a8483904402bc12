/*
 * Builds deferred mission-invite requests: each public method returns an AltazoApiCall that
 * carries the shared context, TAG, the caller's parameter map, the extra arguments and an
 * IAltazoExecutor that holds the request logic. When that executor runs, it first registers the
 * endpoint's accepted fields with addParam, unless builtApiParams returns true for the task
 * object. It then checks the map with validateMethod and, if that passes, sends a POST through
 * processRequest to a /mission/invite path, parsing the reply as WrappedMissionResponse. A failed
 * validation makes execute return null instead of a response, so callers must handle a null result
 * as well as AltazoException.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.enums.MissionInviteStatus;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.loader.ApacheResourceLoader;
import com.altazo.sdk.responses.WrappedMissionResponse;

import java.util.Map;

/**
 * All five methods follow the same register, validate, POST sequence, so a new endpoint is added
 * by copying that shape with its own addParam list and path.
 */
public class MissionInviteApi extends AltazoApi {

	@SuppressWarnings("static-access")
	public MissionInviteApi(Altazo mContext) {
		super(mContext);
		// TAG is assigned after super returns, so every call this instance builds later is passed
		// MissionInviteApi as its tag.
		TAG = MissionInviteApi.class.getSimpleName();
	}

	/**
	 * Nothing is sent here; the request only runs when the returned call invokes execute. In this
	 * file, missionId on this endpoint is the only field registered with true as the second
	 * addParam argument.
	 */
	public AltazoApiCall<WrappedMissionResponse> createMissionInvite(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<WrappedMissionResponse>(
				altazo,
				TAG,
				mParams, 
				ApacheResourceLoader.xorDecode(""),
				new IAltazoExecutor<WrappedMissionResponse>() {

					@Override
					public WrappedMissionResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						// The addParam calls are skipped whenever builtApiParams returns true for
						// this task object, so changes to an endpoint's field list have to go
						// inside this block.
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, false, "deviceId", String.class);
							addParam(mTaskObj, false, "accountId", Long.class);
							addParam(mTaskObj, true, "missionId", Long.class);
							addParam(mTaskObj, false, "joinCode", String.class);
							addParam(mTaskObj, false, "includeGameData", Boolean.class);
						}
						// The execute parameter mParams shadows the method argument, so validation
						// and the request both use the map handed to execute.
						if(validateMethod(altazo, mTaskObj, mParams)) {
							// processRequest receives the endpoint path, POST as the request type,
							// and the class the response body is parsed into.
							return processRequest(altazo, mTaskObj, "/mission/invite/create", mParams, RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
						}
						// A failed validation ends here with null rather than with an exception.
						return null;
					}
				},
				mParamList);
	}

	/**
	 * Every field here is registered with false as the second argument. includeScores is declared
	 * with the Ownership enum, so callers pass an Ownership value for it, not a Boolean.
	 */
	public AltazoApiCall<WrappedMissionResponse> getMissionInvite(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<WrappedMissionResponse>(
				altazo,
				TAG,
				mParams, 
				ApacheResourceLoader.xorDecode(""),
				new IAltazoExecutor<WrappedMissionResponse>() {

					@Override
					public WrappedMissionResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, false, "deviceId", String.class);
							addParam(mTaskObj, false, "accountId", Long.class);
							addParam(mTaskObj, false, "missionId", Long.class);
							addParam(mTaskObj, false, "missionInviteId", Long.class);
							addParam(mTaskObj, false, "includeGameData", Boolean.class);
							addParam(mTaskObj, false, "includeScores", Ownership.class);
						}
						if(validateMethod(altazo, mTaskObj, mParams)) {
							return processRequest(altazo, mTaskObj, "/mission/invite/get", mParams, RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
						}
						return null;
					}
				},
				mParamList);
	}

	/**
	 * The remove method posts to the /mission/invite/delete path and still parses the reply as a
	 * WrappedMissionResponse.
	 */
	public AltazoApiCall<WrappedMissionResponse> removeMissionInvite(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<WrappedMissionResponse>(
				altazo,
				TAG,
				mParams, 
				AltazoApiCall.xorDecode(""),
				new IAltazoExecutor<WrappedMissionResponse>() {

					@Override
					public WrappedMissionResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, false, "deviceId", String.class);
							addParam(mTaskObj, false, "accountId", Long.class);
							addParam(mTaskObj, false, "missionId", Long.class);
							addParam(mTaskObj, false, "missionInviteId", Long.class);
							addParam(mTaskObj, false, "includeGameData", Boolean.class);
						}
						if(validateMethod(altazo, mTaskObj, mParams)) {
							return processRequest(altazo, mTaskObj, "/mission/invite/delete", mParams, RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
						}
						return null;
					}
				},
				mParamList);
	}

	/**
	 * This endpoint has the widest field list in the file, with start and limit typed as Integer
	 * and lastUpdated as Long. appVersion and status are the only fields given a fifth addParam
	 * argument, false and true respectively.
	 */
	public AltazoApiCall<WrappedMissionResponse> searchMissionInvites(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<WrappedMissionResponse>(
				altazo,
				TAG,
				mParams, 
				AltazoApiCall.xorDecode(""),
				new IAltazoExecutor<WrappedMissionResponse>() {

					@Override
					public WrappedMissionResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, false, "accountId", Long.class);
							addParam(mTaskObj, false, "deviceId", String.class);
							addParam(mTaskObj, false, "appKey", String.class);
							addParam(mTaskObj, false, "appVersion", AppVersion.class, false);
							addParam(mTaskObj, false, "missionId", Long.class);
							addParam(mTaskObj, false, "status", MissionInviteStatus.class, true);
							addParam(mTaskObj, false, "lastUpdated", Long.class);
							addParam(mTaskObj, false, "start", Integer.class);
							addParam(mTaskObj, false, "limit", Integer.class);
							addParam(mTaskObj, false, "keyword", String.class);
							addParam(mTaskObj, false, "filterByBillable", Boolean.class);
							addParam(mTaskObj, false, "includeGameData", Boolean.class);
						}
						if(validateMethod(altazo, mTaskObj, mParams)) {
							return processRequest(altazo, mTaskObj, "/mission/invite/search", mParams, RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
						}
						return null;
					}
				},
				mParamList);
	}

	/**
	 * Besides the identifiers, this endpoint accepts packId, gameLevelId, status and a
	 * permissionableType and permissionableId pair. Here status is registered without the fifth
	 * argument that the search endpoint passes.
	 */
	public AltazoApiCall<WrappedMissionResponse> updateMissionInvite(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<WrappedMissionResponse>(
				altazo,
				TAG,
				mParams, 
				AltazoApiCall.xorDecode(""),
				new IAltazoExecutor<WrappedMissionResponse>() {

					@Override
					public WrappedMissionResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, false, "deviceId", String.class);
							addParam(mTaskObj, false, "accountId", Long.class);
							addParam(mTaskObj, false, "appKey", String.class);
							addParam(mTaskObj, false, "missionId", Long.class);
							addParam(mTaskObj, false, "missionInviteId", Long.class);
							addParam(mTaskObj, false, "packId", Long.class);
							addParam(mTaskObj, false, "gameLevelId", Long.class);
							addParam(mTaskObj, false, "status", MissionInviteStatus.class);
							addParam(mTaskObj, false, "permissionableType", PermissionableType.class);
							addParam(mTaskObj, false, "permissionableId", Long.class);
							addParam(mTaskObj, false, "includeGameData", Boolean.class);
						}
						if(validateMethod(altazo, mTaskObj, mParams)) {
							return processRequest(altazo, mTaskObj, "/mission/invite/update", mParams, RequestType.REQUEST_TYPE_POST, WrappedMissionResponse.class);
						}
						// As with the other endpoints, a map that fails validateMethod yields
						// null, and nothing is posted.
						return null;
					}
				},
				mParamList);
	}
}
