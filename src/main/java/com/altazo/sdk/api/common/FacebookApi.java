package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.TokenResponse;

import java.util.Map;

@SuppressWarnings({"unused", "unchecked"})
public class FacebookApi extends AltazoApi {
    public FacebookApi(Altazo altazo) {
        super(altazo);
        this.TAG = FacebookApi.class.getSimpleName();
    }


    /**
     * Posts an event for the given user (or device)
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<AltazoResponse> facebookGraphInterface(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, JsonHelp.decodeString(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//Account ID that posted or is understood to be logged in
                    addParam(o, false, "deviceId", String.class);
                    addParam(o, true, "event", EVENTS.class);//Initiating EVENT
                    addParam(o, false, "permissionableType", PermissionableType.class);//type of object being granted
                    addParam(o, false, "permissionableId", Long.class);//id of object being granted
                    addParam(o, false, "assetId", Long.class);//id of the asset
                    addParam(o, false, "appKey", String.class);//appKey of the application that posted the event
                    addParam(o, false, "location", Location.class);//Latest known location to apply to the user
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/facebook/graph", params, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
            }
        }, taskParams);
    }


    /**
     * Requests a Facebook token for the given user (or device)
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<TokenResponse> getFacebookToken(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, JsonHelp.decodeString(""), new IAltazoExecutor<TokenResponse>() {
            @Override
            public TokenResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//Optional account id
                    addParam(o, false, "deviceId", String.class);//Device ID requesting the token
                    addParam(o, false, "location", Location.class);//Latest known location to apply to the user
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/facebook/getfbtoken", params, RequestType.REQUEST_TYPE_POST, TokenResponse.class);
            }
        }, taskParams);
    }

    /**
     * Logs a user into the Altazo platform using an existing Facebook Token
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<AltazoResponse> loginWithFacebook(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, StringHelper.decodeString(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "token", String.class);//facebook token to authenticate with
                    addParam(o, false, "deviceId", String.class);//Device Id to login for the user (linked device)
                    addParam(o, false, "appKey", String.class);//appKey of the application that the token was created under
                    addParam(o, false, "ageRestriction", Integer.class);//age restriction
                    addParam(o, false, "returnProfile", Boolean.class);//whether to return the profile in the response
                    addParam(o, false, "responseFilters", ProfileFilters.class, true);//list of filters for the response profile
                    addParam(o, false, "location", Location.class);//Latest known location to apply to the user
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/facebook/loginViaToken", params, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
            }
        }, taskParams);
    }


}
