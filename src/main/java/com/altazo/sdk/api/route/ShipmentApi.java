/*
 * Exposes five shipment operations, each returning an AltazoApiCallV2 that bundles the shared
 * altazo instance, TAG, the caller's parameter map and an executor to run later. Each executor
 * follows the same order: it checks or declares the request parameters through builtApiParams and
 * builder, then passes the parameter map to validateMethod, and only then issues processRequestV2
 * as a POST, GET or PUT. Every path except create's joins a decoded prefix with a value taken from
 * the parameter map. A failed validation makes the executor return null rather than throw.
 */
package com.altazo.sdk.api.route;

import ch.boye.httpclientandroidlib.entity.ContentType;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCallV2;
import com.altazo.sdk.data.Shipment;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutorV2;
import com.altazo.sdk.loader.ApacheResourceLoader;
import com.altazo.support.unsigned.UNumber;
import com.altazo.support.unsigned.Unsigned;

import java.util.Map;

public class ShipmentApi extends AltazoApi {

    /**
     * TAG becomes the simple class name, and every call object built below receives it.
     */
    public ShipmentApi(Altazo altazo) {
        super(altazo);

        TAG = ShipmentApi.class.getSimpleName();
    }

    public AltazoApiCallV2<Shipment> create(Map<String, Object> parametersIn, Object... caller) {

        return new AltazoApiCallV2(altazo, TAG, parametersIn,
                ApacheResourceLoader.decode(""), new IAltazoExecutorV2<Shipment>() {
            @Override
            public Shipment execute(AltazoTaskObjects tasks, Map<String, Object> parameters) throws AltazoException {

                // build the request parameters once

                if (!builtApiParams(tasks)) {
                    // Reached only when builtApiParams reports false: it declares one required
                    // String parameter sent as a JSON body, then registers it so validateMethod
                    // can check it.
                    ParamBuilder b = builder(tasks);
                    b.buildParam("", String.class)
                            .isRequired()
                            .isBody(ContentType.APPLICATION_JSON);

                    b.addAllBuiltParams();
                }

                if (validateMethod(altazo, tasks, parameters)) {
                    // The empty path and Shipment.class mean a successful POST is turned into a
                    // Shipment.
                    return processRequestV2(altazo, tasks, "", parameters, AltazoApi.RequestType.REQUEST_TYPE_POST, Shipment.class, null);
                }
                // Returning null is the only sign of a failed validation here, so callers must
                // handle a null Shipment.
                return null;
            }
        }, caller);
    }

    public AltazoApiCallV2<Shipment> get(Map<String, Object> parametersIn, Object... caller) {

        return new AltazoApiCallV2<>(altazo, TAG, parametersIn, ApacheResourceLoader.decode(""), new IAltazoExecutorV2<Shipment>() {
            @Override
            public Shipment execute(AltazoTaskObjects tasks, Map<String, Object> parameters) throws AltazoException {

                // The result is ignored and no parameter is declared, so the get request carries
                // no JSON body.
                builtApiParams(tasks);

                if (validateMethod(altazo, tasks, parameters)) {
                    // The path is the decoded prefix followed by the map's value, joined with +; a
                    // missing key puts the text "null" into the path.
                    return processRequestV2(altazo, tasks, StopWatch.xorString("") + parameters.get(""), parameters, AltazoApi.RequestType.REQUEST_TYPE_GET, Shipment.class, null);
                }
                return null;
            }
        }, caller);
    }

    public AltazoApiCallV2<Shipment> update(Map<String, Object> parametersIn, Object... caller) {

        return new AltazoApiCallV2(altazo, TAG, parametersIn, UNumber.decode(""), new IAltazoExecutorV2<Shipment>() {
            @Override
            public Shipment execute(AltazoTaskObjects tasks, Map<String, Object> parameters) throws AltazoException {

                // build the request parameters once

                if (!builtApiParams(tasks)) {
                    ParamBuilder b = builder(tasks);
                    b.buildParam("", String.class)
                            .isRequired()
                            .isBody(ContentType.APPLICATION_JSON);

                    b.addAllBuiltParams();
                }

                if (validateMethod(altazo, tasks, parameters)) {
                    // Same required JSON body as create, but sent as a PUT to a path that ends
                    // with the value from the parameter map.
                    return processRequestV2(altazo, tasks, TimedObjectHolder.decode("") + parameters.get(""), parameters, AltazoApi.RequestType.REQUEST_TYPE_PUT, Shipment.class, null);
                }
                return null;
            }
        }, caller);
    }

    public AltazoApiCallV2<Void> updateShipmentStatus(Map<String, Object> parametersIn, Object... caller) {

        return new AltazoApiCallV2(altazo, TAG, parametersIn, ApacheResourceLoader.decode(""), new IAltazoExecutorV2<Void>() {
            @Override
            public Void execute(AltazoTaskObjects tasks, Map<String, Object> parameters) throws AltazoException {

                // build the request parameters once

                if (!builtApiParams(tasks)) {

                    builtApiParams(tasks);

                    ParamBuilder b = builder(tasks);
                    b.buildParam("", String.class)
                            .isRequired()
                            .isBody(ContentType.APPLICATION_JSON);

                    b.addAllBuiltParams();
                }

                if (validateMethod(altazo, tasks, parameters)) {
                    // No response class is passed, so no result type is given for parsing, and the
                    // cast to Void leaves callers with no payload.
                    return (Void) processRequestV2(altazo, tasks, UNumber.decode("") + parameters.get("") + JsonHelp.decode(""), parameters, AltazoApi.RequestType.REQUEST_TYPE_POST, null, null);
                }
                return null;
            }
        }, caller);
    }

    public AltazoApiCallV2<Void> cancel(Map<String, Object> parametersIn, Object... caller) {

        return new AltazoApiCallV2(altazo, TAG, parametersIn, UNumber.decode(""), new IAltazoExecutorV2<Void>() {
            @Override
            public Void execute(AltazoTaskObjects tasks, Map<String, Object> parameters) throws AltazoException {

                // The result is ignored and no body parameter is declared for cancel.
                builtApiParams(tasks);

                if (validateMethod(altazo, tasks, parameters)) {
                    // The path wraps the map's value between two decoded pieces, as in
                    // updateShipmentStatus, but the request has no declared body.
                    return (Void) processRequestV2(altazo, tasks, Unsigned.decode("") + parameters.get("") + PFLog.decode(""), parameters, AltazoApi.RequestType.REQUEST_TYPE_POST, null, null);
                }
                return null;
            }
        }, caller);
    }
}
