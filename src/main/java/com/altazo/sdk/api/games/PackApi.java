/*
 * Builds deferred pack requests for create, delete, get, search and update. Each one is returned
 * as an AltazoApiCall whose IAltazoExecutor does the work when execute runs. The executor
 * registers the accepted fields with addParam unless builtApiParams returns true, runs
 * validateMethod on the supplied map, and only then sends a POST to a /pack path through
 * processRequest with that endpoint's response class. Create, get and update parse
 * WrappedPackResponse, search parses PackSearchResponse, and delete parses the base
 * AltazoResponse. Execute returns null whenever validation fails. Unlike the mission invite
 * endpoints, every pack endpoint registers accountId with true as the second argument.
 */
package com.altazo.sdk.api.games;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.PackApiMap;
import com.altazo.sdk.enums.PackType;
import com.altazo.sdk.enums.SequenceType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.PackSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedPackResponse;

import java.util.Map;

public class PackApi extends AltazoApi {

	@SuppressWarnings("static-access")
	public PackApi(Altazo mContext) {
		super(mContext);
		// TAG is set after the superclass constructor, so calls built by this instance are passed
		// PackApi as their tag.
		TAG = PackApi.class.getSimpleName();
	}

	/**
	 * accountId and title are registered with true. searchTags and gameLevelIds take a fifth
	 * argument of true, the same shape updatePack uses, so the two field lists should be kept in
	 * step.
	 */
	public AltazoApiCall<WrappedPackResponse> createPack(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<WrappedPackResponse>(
				altazo,
				TAG,
				mParams, 
				MachTimer.xorDecode(""),
				new IAltazoExecutor<WrappedPackResponse>() {

					@Override
					public WrappedPackResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						// Registration only happens when builtApiParams returns false for this
						// task object; fields added outside this block are never declared.
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, true, "accountId", Long.class);
							addParam(mTaskObj, true, "title", String.class);
							addParam(mTaskObj, false, "description", String.class);
							addParam(mTaskObj, false, "searchTags", String.class, true);
							addParam(mTaskObj, false, "active", Boolean.class);
							addParam(mTaskObj, false, "appKey", String.class);
							addParam(mTaskObj, false, "packType", PackType.class);
							addParam(mTaskObj, false, "packOrder", Long.class);
							addParam(mTaskObj, false, "sequenceType", SequenceType.class);
							addParam(mTaskObj, false, "backgroundId", Long.class);
							addParam(mTaskObj, false, "imageId", Long.class);
							addParam(mTaskObj, false, "startDate", Long.class);
							addParam(mTaskObj, false, "endDate", Long.class);
							addParam(mTaskObj, false, "authorOverride", String.class);
							addParam(mTaskObj, false, "price", Integer.class);
							addParam(mTaskObj, false, "gameLevelIds", Long.class, true);
						}
						// The map used here is the execute parameter, which shadows the createPack
						// argument of the same name.
						if(validateMethod(altazo, mTaskObj, mParams)) {
							return processRequest(altazo, mTaskObj, "/pack/create", mParams, RequestType.REQUEST_TYPE_POST, WrappedPackResponse.class);
						}
						return null;
					}
				},
				mParamList);
	}

	/**
	 * The reply is parsed as the base AltazoResponse rather than a pack wrapper. Only accountId
	 * and packId are declared, and both are registered with true.
	 */
	public AltazoApiCall<AltazoResponse> deletePack(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<AltazoResponse>(
				altazo,
				TAG,
				mParams, 
				MachTimer.xorDecode(""),
				new IAltazoExecutor<AltazoResponse>() {

					@Override
					public AltazoResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, true, "accountId", Long.class);
							addParam(mTaskObj, true, "packId", Long.class);
						}
						// Both identifiers go through validateMethod before anything is posted to
						// /pack/delete.
						if(validateMethod(altazo, mTaskObj, mParams)) {
							return processRequest(altazo, mTaskObj, "/pack/delete", mParams, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
						}
						return null;
					}
				},
				mParamList);
	}

	/**
	 * includeGameData is the single field registered with false, next to the two identifiers
	 * registered with true.
	 */
	public AltazoApiCall<WrappedPackResponse> getPack(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<WrappedPackResponse>(
				altazo,
				TAG,
				mParams,
				DistanceComparator.xorDecode(""),
				new IAltazoExecutor<WrappedPackResponse>() {

					@Override
					public WrappedPackResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, true, "accountId", Long.class);
							addParam(mTaskObj, true, "packId", Long.class);
							addParam(mTaskObj, false, "includeGameData", Boolean.class);
						}
						if(validateMethod(altazo, mTaskObj, mParams)) {
							return processRequest(altazo, mTaskObj, "/pack/get", mParams, RequestType.REQUEST_TYPE_POST, WrappedPackResponse.class);
						}
						return null;
					}
				},
				mParamList);
	}

	/**
	 * sortField takes a PackApiMap value and descending takes a Boolean. Only accountId is
	 * registered with true here; the other nine fields, including start and limit as Integer, are
	 * registered with false.
	 */
	public AltazoApiCall<PackSearchResponse> searchPacks(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<PackSearchResponse>(
				altazo,
				TAG,
				mParams,
				DistanceComparator.xorDecode(""),
				new IAltazoExecutor<PackSearchResponse>() {

					@Override
					public PackSearchResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, true, "accountId", Long.class);
							addParam(mTaskObj, false, "keyword", String.class);
							addParam(mTaskObj, false, "packType", PackType.class);
							addParam(mTaskObj, false, "sortField", PackApiMap.class);
							addParam(mTaskObj, false, "descending", Boolean.class);
							addParam(mTaskObj, false, "start", Integer.class);
							addParam(mTaskObj, false, "limit", Integer.class);
							addParam(mTaskObj, false, "includeGameData", Boolean.class);
							addParam(mTaskObj, false, "includeInactive", Boolean.class);
							addParam(mTaskObj, false, "appKey", String.class);
						}
						if(validateMethod(altazo, mTaskObj, mParams)) {
							// Unlike the other pack reads, the result is parsed as
							// PackSearchResponse, not WrappedPackResponse.
							return processRequest(altazo, mTaskObj, "/pack/search", mParams, RequestType.REQUEST_TYPE_POST, PackSearchResponse.class);
						}
						return null;
					}
				},
				mParamList);
	}

	/**
	 * Declares the same fields as createPack in the same order, plus packId, registered with true,
	 * directly after accountId. title is registered with true here as well.
	 */
	public AltazoApiCall<WrappedPackResponse> updatePack(Map<String, Object> mParams, Object... mParamList){
		return new AltazoApiCall<WrappedPackResponse>(
				altazo,
				TAG,
				mParams, 
				MachTimer.xorDecode(""),
				new IAltazoExecutor<WrappedPackResponse>() {

					@Override
					public WrappedPackResponse execute(
							AltazoTaskObjects mTaskObj, Map<String, Object> mParams)
							throws AltazoException {
						if(!builtApiParams(mTaskObj)){
							addParam(mTaskObj, true, "accountId", Long.class);
							addParam(mTaskObj, true, "packId", Long.class);
							addParam(mTaskObj, true, "title", String.class);
							addParam(mTaskObj, false, "description", String.class);
							addParam(mTaskObj, false, "searchTags", String.class, true);
							addParam(mTaskObj, false, "active", Boolean.class);
							addParam(mTaskObj, false, "appKey", String.class);
							addParam(mTaskObj, false, "packType", PackType.class);
							addParam(mTaskObj, false, "packOrder", Long.class);
							addParam(mTaskObj, false, "sequenceType", SequenceType.class);
							addParam(mTaskObj, false, "backgroundId", Long.class);
							addParam(mTaskObj, false, "imageId", Long.class);
							addParam(mTaskObj, false, "startDate", Long.class);
							addParam(mTaskObj, false, "endDate", Long.class);
							addParam(mTaskObj, false, "authorOverride", String.class);
							addParam(mTaskObj, false, "price", Integer.class);
							addParam(mTaskObj, false, "gameLevelIds", Long.class, true);
						}
						if(validateMethod(altazo, mTaskObj, mParams)) {
							// The update goes to /pack/update and returns the same
							// WrappedPackResponse type as create and get.
							return processRequest(altazo, mTaskObj, "/pack/update", mParams, RequestType.REQUEST_TYPE_POST, WrappedPackResponse.class);
						}
						// Validation failure returns null, so callers cannot tell it apart from a
						// missing response by type alone.
						return null;
					}
				},
				mParamList);
	}
}
