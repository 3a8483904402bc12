package com.altazo.sdk.api.config;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.GlobalConfigApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.GlobalConfigSearchResponse;
import com.altazo.sdk.responses.WrappedGlobalConfigResponse;

import java.util.Map;

/**
 * The GlobalConfig API is responsible for calls that get and search global
 * configuration entries.
 *
 */
public class GlobalConfigApi extends AltazoApi {

    /**
     * Builds the Config API component.
     *
     * @param altazo
     *            the Altazo SDK this API is being called through.
     */
    public GlobalConfigApi(Altazo altazo) {
        super(altazo);

        TAG = GlobalConfigApi.class.getSimpleName();
    }

    /**
     * Gets a global configuration entry by its id.
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<WrappedGlobalConfigResponse> getGlobalConfig(
            Map<String, Object> params,
            Object... objects) {

        return new AltazoApiCall<>(altazo, TAG, params, DistanceComparator.decodeString(""), new IAltazoExecutor<WrappedGlobalConfigResponse>() {

            @Override
            public WrappedGlobalConfigResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                       Map<String, Object> parameters) throws AltazoException {

                if (!builtApiParams(altazoTaskObjects)) {
                    addParam(altazoTaskObjects, true, "globalConfigId", Long.class);
                }

                if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                    return processRequest(altazo, altazoTaskObjects, "/config/get", parameters,
                            RequestType.REQUEST_TYPE_POST, WrappedGlobalConfigResponse.class);
                }

                return null;
            }
        }, objects);
    }

    /**
     * Searches for configuration keyword(s)
     *
     * @param params  Key value pairs of API arguments/parameters.
     * @param objects The objects to use in task creation.
     * @return The request object containing future task.
     */
    public AltazoApiCall<GlobalConfigSearchResponse> searchGlobalConfig(Map<String, Object> params,
                                                                        Object... objects) {
        return new AltazoApiCall<>(altazo, TAG, params, PortableDataWriter.decodeXorString(""),
                new IAltazoExecutor<GlobalConfigSearchResponse>() {

                    @Override
                    public GlobalConfigSearchResponse execute(AltazoTaskObjects altazoTaskObjects,
                                                              Map<String, Object> parameters) throws AltazoException {

                        if (!builtApiParams(altazoTaskObjects)) {
                            addParam(altazoTaskObjects, false, "names", String.class, true);
                            addParam(altazoTaskObjects, false, "keyword", String.class);
                            addParam(altazoTaskObjects, false, "sortField", GlobalConfigApiMap.class);
                            addParam(altazoTaskObjects, false, "descending", Boolean.class);
                            addParam(altazoTaskObjects, false, "start", Integer.class);
                            addParam(altazoTaskObjects, false, "limit", Integer.class);
                            addParam(altazoTaskObjects, false, "activeOnly", Boolean.class);
                        }

                        if (validateMethod(altazo, altazoTaskObjects, parameters)) {
                            return processRequest(altazo, altazoTaskObjects, "/config/search", parameters,
                                    RequestType.REQUEST_TYPE_POST, GlobalConfigSearchResponse.class);
                        }

                        return null;
                    }
                }, objects);
    }

}
