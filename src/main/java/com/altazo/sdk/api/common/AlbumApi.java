package com.altazo.sdk.api.common;

import android.location.Location;

import ch.boye.httpclientandroidlib.entity.ContentType;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumListResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AlbumSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.support.unsigned.UNumber;

import java.util.Map;

public class AlbumApi extends AltazoApi {

    public AlbumApi(Altazo altazo) {
        super(altazo);
        TAG = AlbumApi.class.getSimpleName();
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AlbumResponse>]
     * @return AltazoApiCall<AlbumResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AlbumResponse> addAlbum(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AlbumResponse>(altazo, TAG, additionalParams, UNumber.B("") , new IAltazoExecutor<AlbumResponse>() {
            @Override
            public AlbumResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, true, "title", String.class);
                    addParam(taskObjects, false, "media", String.class, false, true);
                    addParam(taskObjects, false, "mediaFilePath", String.class, false, true);
                    addParam(taskObjects, false, "mediaBytes", Byte[].class, false, true);
                    addParam(taskObjects, false, "mediaContentType", ContentType.class, false, true);
                    addParam(taskObjects, false, "assetId", Long.class);
                    addParam(taskObjects, false, "attachedMedia", String.class, false, true);
                    addParam(taskObjects, false, "attachedMediaFilePath", String.class, false, true);
                    addParam(taskObjects, false, "attachedMediaBytes", Byte[].class, false, true);
                    addParam(taskObjects, false, "attachedMediaContentType", ContentType.class, false, true);
                    addParam(taskObjects, false, "attachedMediaURL", String.class);
                    addParam(taskObjects, false, "coverAssetNullable", Boolean.class);
                    addParam(taskObjects, false, "includeCoverInAssetList", Boolean.class);
                    addParam(taskObjects, false, "startDate", Long.class);
                    addParam(taskObjects, false, "endDate", Long.class);
                    addParam(taskObjects, false, "tags", String.class, true); //array
                    addParam(taskObjects, false, "description", String.class);
                    addParam(taskObjects, false, "albumType", String.class);
                    addParam(taskObjects, false, "publicRead", Boolean.class);
                    addParam(taskObjects, false, "publicWrite", Boolean.class);
                    addParam(taskObjects, false, "publicDelete", Boolean.class);
                    addParam(taskObjects, false, "publicAdd", Boolean.class);
                    addParam(taskObjects, false, "location", Location.class);
                    addParam(taskObjects, false, "locationDescription", String.class);
                    addParam(taskObjects, false, "visibility", Visibility.class);
                    addParam(taskObjects, false, "appKey", String.class);
                    addParam(taskObjects, false, "cellPhone", String.class);
                    addParam(taskObjects, false, "fullAddress", String.class);
                    addParam(taskObjects, false, "anonymous", Boolean.class);
                    addParam(taskObjects, false, "multipart", Boolean.class, false, true);
                }


                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/add", additionalParams, RequestType.REQUEST_TYPE_POST, AlbumResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }


    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AltazoResponse>]
     * @return AltazoApiCall<AltazoResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AltazoResponse> addConnectionsToAlbum(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, additionalParams, UNumber.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, true, "albumId", Long.class);
                    addParam(taskObjects, false, "read", Boolean.class);
                    addParam(taskObjects, false, "write", Boolean.class);
                    addParam(taskObjects, false, "delete", Boolean.class);
                    addParam(taskObjects, false, "add", Boolean.class);
                    addParam(taskObjects, false, "connections", Long.class, true); //array
                    addParam(taskObjects, false, "connectionGroups", Long.class, true); //array
                    addParam(taskObjects, false, "includeFriendGroup", Boolean.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/user/add", additionalParams, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AltazoResponse>]
     * @return AltazoApiCall<AltazoResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AltazoResponse> approveAlbum(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, additionalParams, AltazoException.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, true, "albumId", Long.class);
                    addParam(taskObjects, false, "approvalStatus", ApprovalStatus.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/approve", additionalParams, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AlbumFullResponse>]
     * @return AltazoApiCall<AlbumFullResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AlbumFullResponse> getAlbum(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AlbumFullResponse>(altazo, TAG, additionalParams, UNumber.B(""), new IAltazoExecutor<AlbumFullResponse>() {
            @Override
            public AlbumFullResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, true, "albumId", Long.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/get", additionalParams, RequestType.REQUEST_TYPE_POST, AlbumFullResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AltazoResponse>]
     * @return AltazoApiCall<AltazoResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AltazoResponse> leaveAlbum(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, additionalParams, AltazoException.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, true, "albumId", Long.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/user/leave", additionalParams, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AltazoResponse>]
     * @return AltazoApiCall<AltazoResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AltazoResponse> removeAlbum(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, additionalParams, AltazoException.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, true, "albumId", Long.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/remove", additionalParams, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AltazoResponse>]
     * @return AltazoApiCall<AltazoResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AltazoResponse> removeConnectionsFromAlbum(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, additionalParams, UNumber.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "albumId", Long.class);
                    addParam(taskObjects, false, "connections", Long.class, true); //array
                    addParam(taskObjects, false, "connectionGroups", Long.class, true); //array
                    addParam(taskObjects, false, "removeFriendGroup", Boolean.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/user/remove", additionalParams, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AlbumSearchResponse>]
     * @return AltazoApiCall<AlbumSearchResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AlbumSearchResponse> searchAlbums(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AlbumSearchResponse>(altazo, TAG, additionalParams, UNumber.B(""), new IAltazoExecutor<AlbumSearchResponse>() {
            @Override
            public AlbumSearchResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "connectionAccountId", Long.class);
                    addParam(taskObjects, false, "ownerId", Long.class);
                    addParam(taskObjects, false, "keyword", String.class);
                    addParam(taskObjects, false, "filters", Ownership.class, true); //array
                    addParam(taskObjects, false, "albumType", String.class, true); //array
                    addParam(taskObjects, false, "sortField", AlbumApiMap.class);
                    addParam(taskObjects, false, "descending", Boolean.class);
                    addParam(taskObjects, false, "start", Integer.class);
                    addParam(taskObjects, false, "limit", Integer.class);
                    addParam(taskObjects, false, "dateCreated", Long.class);
                    addParam(taskObjects, false, "location", Location.class);
                    addParam(taskObjects, false, "range", Double.class);
                    addParam(taskObjects, false, "appKey", String.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/album/search", additionalParams, RequestType.REQUEST_TYPE_POST, AlbumSearchResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AlbumListResponse>]
     * @return AltazoApiCall<AlbumListResponse> Return generic object for managing status of rest call
     * @deprecated Use searchAlbums() which calls /album/search end point with a location parameter
     */
    @Deprecated
    public AltazoApiCall<AlbumListResponse> searchAlbumsByDistance(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AlbumListResponse>(altazo, TAG, additionalParams, UNumber.B(""), new IAltazoExecutor<AlbumListResponse>() {
            @Override
            public AlbumListResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, false, "ownerId", Long.class);
                    addParam(taskObjects, false, "keyword", String.class);
                    addParam(taskObjects, false, "filters", Ownership.class, true); //array
                    addParam(taskObjects, false, "albumTypes", String.class, true); //array
                    addParam(taskObjects, false, "start", Integer.class);
                    addParam(taskObjects, false, "limit", Integer.class);
                    addParam(taskObjects, false, "dateCreated", Long.class);
                    addParam(taskObjects, true, "location", Location.class);
                    addParam(taskObjects, true, "range", Double.class);
                    addParam(taskObjects, false, "appKey", String.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/distanceSearch", additionalParams, RequestType.REQUEST_TYPE_POST, AlbumListResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AlbumResponse>]
     * @return AltazoApiCall<AlbumResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AlbumResponse> updateAlbum(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AlbumResponse>(altazo, TAG, additionalParams, AltazoException.B(""), new IAltazoExecutor<AlbumResponse>() {
            @Override
            public AlbumResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, true, "albumId", Long.class);
                    addParam(taskObjects, false, "assetId", Long.class);
                    addParam(taskObjects, false, "title", String.class);
                    addParam(taskObjects, false, "startDate", Long.class);
                    addParam(taskObjects, false, "endDate", Long.class);
                    addParam(taskObjects, false, "tags", String.class, true); //array
                    addParam(taskObjects, false, "description", String.class);
                    addParam(taskObjects, false, "publicRead", Boolean.class);
                    addParam(taskObjects, false, "publicWrite", Boolean.class);
                    addParam(taskObjects, false, "publicDelete", Boolean.class);
                    addParam(taskObjects, false, "publicAdd", Boolean.class);
                    addParam(taskObjects, false, "location", Location.class);
                    addParam(taskObjects, false, "albumType", String.class);
                    addParam(taskObjects, false, "locationDescription", String.class);
                    addParam(taskObjects, false, "visibility", Visibility.class);
                    addParam(taskObjects, false, "anonymous", Boolean.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/update", additionalParams, RequestType.REQUEST_TYPE_POST, AlbumResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

    /**
     * @param additionalParams A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray    Array should be [AltazoCallback<AltazoResponse>]
     * @return AltazoApiCall<AltazoResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<AltazoResponse> updateAlbumNotifications(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, additionalParams, AltazoException.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "accountId", Long.class);
                    addParam(taskObjects, false, "deviceId", String.class);
                    addParam(taskObjects, true, "albumId", Long.class);
                    addParam(taskObjects, false, "blocked", Boolean.class);
                    addParam(taskObjects, false, "notifications", Boolean.class);
                }

                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/consumer/album/notifications", additionalParams, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

}
