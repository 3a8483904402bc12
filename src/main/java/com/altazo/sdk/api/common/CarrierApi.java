/*
 * Wraps the carrier search endpoint as a deferred call: searchCarriers returns an AltazoApiCall
 * whose executor, when run, declares the accepted parameters unless builtApiParams says they
 * already exist, validates them together with additionalParams, and posts to /carrier/search. The
 * reply is parsed into a CellCarrierSearchResponse.
 */
package com.altazo.sdk.api.common;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.CellCarrierSearchResponse;

import java.util.Map;

public class CarrierApi extends AltazoApi {

    public CarrierApi (Altazo altazo){
        super(altazo);
        // TAG is set after the super constructor runs and is handed to every AltazoApiCall this
        // class creates.
        TAG = CarrierApi.class.getSimpleName();
    }


    /**
     * @param additionalParams  A map of additional parameters that can be sent to the server that may override other parameters being sent.
     * @param callbackArray     Array should be [AltazoCallback<CellCarrierSearchResponse>]
     * @return                  AltazoApiCall<CellCarrierSearchResponse> Return generic object for managing status of rest call
     */
    public AltazoApiCall<CellCarrierSearchResponse> searchCarriers(Map<String, Object> additionalParams, Object... callbackArray) {
        return new AltazoApiCall<CellCarrierSearchResponse>(altazo, TAG, additionalParams, PFEvent.B(""), new IAltazoExecutor<CellCarrierSearchResponse>() {
            @Override
            public CellCarrierSearchResponse execute(AltazoTaskObjects taskObjects, Map<String, Object> additionalParams) throws AltazoException {
                // All five parameters are declared optional (false), so a search with none of them
                // set still reaches validation.
                if (!builtApiParams(taskObjects)) {
                    addParam(taskObjects, false, "keyword", String.class);
                    addParam(taskObjects, false, "descending", Boolean.class);
                    addParam(taskObjects, false, "start", Integer.class);
                    addParam(taskObjects, false, "limit", Integer.class);
                    addParam(taskObjects, false, "activeOnly", Boolean.class);
                }

                // When validateMethod returns false, no request is sent and execute returns null.
                if (validateMethod(altazo, taskObjects, additionalParams)) {
                    return processRequest(altazo, taskObjects, "/carrier/search", additionalParams, RequestType.REQUEST_TYPE_POST, CellCarrierSearchResponse.class);
                }

                return null;
            }
        }, callbackArray);
    }

}
