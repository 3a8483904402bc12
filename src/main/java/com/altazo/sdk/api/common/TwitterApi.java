package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.ProfileResponse;

import java.util.Map;

/**
 * <p/>
 * Api that facilitates communication with the 'Twitter' resource.
 */
public class TwitterApi extends AltazoApi {

    public TwitterApi(Altazo altazo) {
        super(altazo);
        this.TAG = TwitterApi.class.getSimpleName();
    }
    /**
     * Logs in with a Twitter access token via "/twitter/loginViaToken".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {}.
     *                   Optional Parameters: {deviceId, accessToken, appKey, responseFilters, location, accessTokenSecret}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<ProfileResponse> loginTwitter(Map<String, Object> parameters, Object... onlyParams){
        return new AltazoApiCall<>(altazo, TAG, parameters, JsonHelp.decode(""), new IAltazoExecutor<ProfileResponse>() {
            @Override
            public ProfileResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)){
                    addParam(sto, false, "deviceId", String.class);
                    addParam(sto, false, "accessToken", String.class);
                    addParam(sto, false, "accessTokenSecret", String.class);
                    addParam(sto, false, "appKey", String.class);
                    addParam(sto, false, "responseFilters", ProfileFilters.class, true);
                    addParam(sto, false, "location", Location.class);
                }

                if (validateMethod(altazo, sto, map)){
                    return processRequest(altazo, sto, "/twitter/loginViaToken", map, RequestType.REQUEST_TYPE_POST, ProfileResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }
}
