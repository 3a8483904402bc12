package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.ServerTimeResponse;

import java.util.Map;

/**
 * <p/>
 * Api that facilitates communication with the 'Util' resource.
 */
public class UtilApi extends AltazoApi {

    public UtilApi(Altazo altazo) {
        super(altazo);
        this.TAG = UtilApi.class.getSimpleName();
    }
    /**
     * Gets the server time via "/util/time".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {}.
     *                   Optional Parameters: {}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<ServerTimeResponse> getServerTime(Map<String, Object> parameters, Object... onlyParams){
        return new AltazoApiCall<>(altazo, TAG, parameters, AltazoException.decode(""), new IAltazoExecutor<ServerTimeResponse>() {
            @Override
            public ServerTimeResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)) {
                    builder(sto).addAllBuiltParams();
                }

                if (validateMethod(altazo, sto, map)){
                    return processRequest(altazo, sto, "/util/time", map, RequestType.REQUEST_TYPE_GET, ServerTimeResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }
}
