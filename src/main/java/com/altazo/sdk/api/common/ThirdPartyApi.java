/*
 * Exposes four third-party credential requests (get, create, update and delete) as AltazoApiCall
 * objects tied to the shared Altazo instance. Each executor declares its parameters on sto only
 * when builtApiParams(sto) is false, checks the map with validateMethod and, if that passes, POSTs
 * to a path under /thirdparty/credential; otherwise it returns null. Get, create and update parse
 * the reply as ProfileResponse, and delete parses it as a plain AltazoResponse. The calls differ
 * mainly in which of accountId, thirdPartyId, thirdPartyToken and networkUID they require.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Collections;
import java.util.Map;

/**
 * <p/>
 * Api that facilitates communication with the 'Third Party' resource.
 */
public class ThirdPartyApi extends AltazoApi {

    /**
     * Hands the Altazo instance to AltazoApi and sets TAG to this class's simple name for the
     * calls below.
     */
    public ThirdPartyApi(Altazo altazo) {
        super(altazo);
        this.TAG = ThirdPartyApi.class.getSimpleName();
    }
    /**
     * Gets a third party credential via "/thirdparty/credential/get".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {thirdPartyToken, networkUID, appKey}.
     *                   Optional Parameters: {deviceId, thirdPartySecret, responseFilters, location, latitude, longitude}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<ProfileResponse> getCredential(Map<String, Object> parameters, Object... onlyParams){
        // Runs the same build, validate and post steps as the other credential calls, with the
        // reply typed as ProfileResponse.
        return new AltazoApiCall<>(altazo, TAG, parameters, DistanceComparator.decode(""), new IAltazoExecutor<ProfileResponse>() {
            @Override
            public ProfileResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)) {
                    ParamBuilder b = builder(sto);
                    b.buildParam("deviceId", String.class);
                    // Lookup requires the token, networkUID and appKey; thirdPartySecret stays
                    // optional.
                    b.buildParam("thirdPartyToken", String.class).isRequired();
                    b.buildParam("thirdPartySecret", String.class);
                    b.buildParam("networkUID", String.class).isRequired();
                    b.buildParam("appKey", String.class).isRequired();
                    // responseFilters is a list here with no default, whereas create and update
                    // default it to a one-item PROFILE list.
                    b.buildParam("responseFilters", ProfileFilters.class).isList();
                    // Position can be given either as a Location object or as separate latitude
                    // and longitude doubles, and all three are optional.
                    b.buildParam("location", Location.class);
                    b.buildParam("latitude", Double.class);
                    b.buildParam("longitude", Double.class);
                    b.addAllBuiltParams();
                }

                // When validation fails, execute returns null instead of posting.
                if (validateMethod(altazo, sto, map)){
                    return processRequest(altazo, sto, "/thirdparty/credential/get", map, RequestType.REQUEST_TYPE_POST, ProfileResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }
    /**
     * Creates a third party credential via "/thirdparty/credential/create".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {thirdPartyId(string), thirdPartyToken, networkUID, appKey}.
     *                   Optional Parameters: {accountId, deviceId, thirdPartyName, thirdPartySecret, responseFilters, location, latitude, longitude}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<ProfileResponse> createCredential(Map<String, Object> parameters, Object... onlyParams){
        // Creates a credential and returns the reply as a ProfileResponse.
        return new AltazoApiCall<>(altazo, TAG, parameters, DistanceComparator.decode(""), new IAltazoExecutor<ProfileResponse>() {
            @Override
            public ProfileResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)) {
                    ParamBuilder b = builder(sto);
                    // accountId is optional when creating, while update and delete both require
                    // it.
                    b.buildParam("accountId", Long.class);
                    b.buildParam("deviceId", String.class);
                    // thirdPartyId is a required String, not a numeric id.
                    b.buildParam("thirdPartyId", String.class).isRequired();
                    b.buildParam("thirdPartyName", String.class);
                    b.buildParam("thirdPartyToken", String.class).isRequired();
                    b.buildParam("thirdPartySecret", String.class);
                    b.buildParam("networkUID", String.class).isRequired();
                    b.buildParam("appKey", String.class).isRequired();
                    // When the caller gives no filters, a one-item list holding PROFILE is used.
                    b.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));
                    b.buildParam("location", Location.class);
                    b.buildParam("latitude", Double.class);
                    b.buildParam("longitude", Double.class);
                    b.addAllBuiltParams();
                }

                // Posts to the create path only after the declared rules have been checked against
                // the map.
                if (validateMethod(altazo, sto, map)){
                    return processRequest(altazo, sto, "/thirdparty/credential/create", map, RequestType.REQUEST_TYPE_POST, ProfileResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }

    /**
     * Updates a third party credential via "/thirdparty/credential/update".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {accountId, networkUID, thirdPartyId, appKey}.
     *                   Optional Parameters: {deviceId, thirdPartyName, thirdPartyToken, thirdPartySecret, responseFilters}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<ProfileResponse> updateCredential(Map<String, Object> parameters, Object... onlyParams){
        // Update identifies the credential by accountId, networkUID, thirdPartyId and appKey, and
        // the rest is optional.
        return new AltazoApiCall<>(altazo, TAG, parameters, TimedObjectHolder.decode(""), new IAltazoExecutor<ProfileResponse>() {
            @Override
            public ProfileResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)) {
                    ParamBuilder b = builder(sto);
                    b.buildParam("accountId", Long.class).isRequired();
                    b.buildParam("deviceId", String.class);
                    b.buildParam("networkUID", String.class).isRequired();
                    b.buildParam("thirdPartyId", String.class).isRequired();
                    b.buildParam("thirdPartyName", String.class);
                    // The token is optional here, so an update can change other fields without
                    // resending it, unlike get and create, which require it.
                    b.buildParam("thirdPartyToken", String.class);
                    b.buildParam("thirdPartySecret", String.class);
                    b.buildParam("appKey", String.class).isRequired();
                    // responseFilters gets the same one-item PROFILE default as create.
                    b.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Collections.singletonList(ProfileFilters.PROFILE));
                    b.addAllBuiltParams();
                }

                if (validateMethod(altazo, sto, map)){
                    return processRequest(altazo, sto, "/thirdparty/credential/update", map, RequestType.REQUEST_TYPE_POST, ProfileResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }
    /**
     * Deletes a third party credential via "/thirdparty/credential/delete".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {accountId(long), networkUID, thirdPartyId, appKey}.
     *                   Optional Parameters: {}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<AltazoResponse> deleteCredential(Map<String, Object> parameters, Object... onlyParams){
        // Takes only the four identifying fields; the reply type is AltazoResponse rather than
        // ProfileResponse.
        return new AltazoApiCall<>(altazo, TAG, parameters, TimedObjectHolder.decode(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)) {
                    ParamBuilder b = builder(sto);
                    // All four fields are required, the same set update requires, with accountId
                    // typed Long.
                    b.buildParam("accountId", Long.class).isRequired();
                    b.buildParam("networkUID", String.class).isRequired();
                    b.buildParam("thirdPartyId", String.class).isRequired();
                    b.buildParam("appKey", String.class).isRequired();
                    b.addAllBuiltParams();
                }

                if (validateMethod(altazo, sto, map)){
                    // The reply is parsed as the base AltazoResponse, so no profile data comes
                    // back from a delete.
                    return processRequest(altazo, sto, "/thirdparty/credential/delete", map, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }
}
