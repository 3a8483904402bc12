/*
 * Builds call objects for the location endpoints: trilateration lookup, location search, creating
 * and updating a location, and caching trilateration samples. Each public method wraps the
 * caller's parameter map in a call object together with an anonymous executor. When that executor
 * runs, it first declares the parameters the endpoint accepts. It then asks validateMethod whether
 * the supplied options pass, and only then sends the request through processRequest or
 * processRequestV2. Every executor skips the declarations when builtApiParams reports them as
 * already built, and returns null instead of throwing when validation fails, so callers must
 * expect a null result.
 */
package com.altazo.sdk.api.location;

import ch.boye.httpclientandroidlib.entity.ContentType;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.AltazoApiCallV2;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.data.Location;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.interfaces.IAltazoExecutorV2;
import com.altazo.sdk.responses.LocationSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedGeoPointResponse;

import java.util.Map;

/**
 * this is the api for location functions
 */
public class LocationApi extends AltazoApi {


    public LocationApi(Altazo altazo) {
        super(altazo);
        // TAG is set to this class's simple name, so each call object created below receives
        // "LocationApi" as its tag.
        TAG = LocationApi.class.getSimpleName();
    }

    /**
     * Returns a call for POST /account/location/trilaterate that resolves to a
     * WrappedGeoPointResponse; this method only constructs the call and keeps params in it.
     */
    public AltazoApiCall<WrappedGeoPointResponse> getLocationByTrilateration(final Map<String, Object> params, Object... vaArgs) {


        return new AltazoApiCall<WrappedGeoPointResponse>(
                altazo,
                TAG,
                params,
                DistanceComparator.xorDecode(""),
                new IAltazoExecutor<WrappedGeoPointResponse>() {
                    @Override
                    public WrappedGeoPointResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {

                        // Declarations are skipped when builtApiParams reports them already built
                        // for this task-objects instance, so executing the same call again does
                        // not declare the six parameters a second time.
                        if(!builtApiParams(so)) {
                            ParamBuilder pb = builder(so);

                            pb.buildParam("accountId", Long.class);
                            // A position can be given either as a Location object or as separate
                            // latitude and longitude doubles; none of these three is marked
                            // required here.
                            pb.buildParam("location", Location.class);
                            pb.buildParam("latitude", Double.class);
                            pb.buildParam("longitude", Double.class);
                            pb.buildParam("data", String.class);
                            pb.buildParam("responseFilters", String.class);

                            // This is placed after every buildParam call, so each declaration
                            // above is in place before the builder's parameters are added.
                            pb.addAllBuiltParams();
                        }

                        // processRequest is reached only when validateMethod accepts the options
                        // against the declarations just made.
                        if (validateMethod(altazo, so, options)) {
                            return processRequest(
                                    altazo,
                                    so,
                                    "/account/location/trilaterate",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    WrappedGeoPointResponse.class);
                        } else {
                            // Validation failure yields null rather than an exception, so the
                            // caller must null-check the result.
                            return null;
                        }

                    }
                },
                vaArgs
        );
    }

    /**
     * Returns a call for POST /location/search that resolves to a LocationSearchResponse.
     */
    public AltazoApiCall<LocationSearchResponse> searchLocations(final Map<String, Object> params, Object... vaArgs) {


        return new AltazoApiCall<LocationSearchResponse>(
                altazo,
                TAG,
                params,
                DistanceComparator.xorDecode (""),
                new IAltazoExecutor<LocationSearchResponse>() {
                    @Override
                    public LocationSearchResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {

                        if(!builtApiParams(so)) {
                            ParamBuilder pb = builder(so);

                            pb.buildParam("accountId", Long.class);
                            pb.buildParam("deviceId", String.class);
                            // The searcher's position and the selected map point can each be
                            // passed as a Location or as a latitude/longitude pair; the pair names
                            // are written as shown, e.g. currentlatitude with a lowercase l.
                            pb.buildParam("currentLocation", Location.class);
                            pb.buildParam("currentlatitude", Double.class);
                            pb.buildParam("currentlongitude", Double.class);
                            pb.buildParam("query", String.class);
                            pb.buildParam("zipcode", String.class);
                            pb.buildParam("selectedMapLocation", Location.class);
                            pb.buildParam("selectedMaplatitude", Double.class);
                            pb.buildParam("selectedMaplongitude", Double.class);
                            // searchRange and useGeocode are optional like every other parameter
                            // of this search, since none is marked required.
                            pb.buildParam("searchRange", Double.class);
                            pb.buildParam("useGeocode", Boolean.class);
                            // start and limit are declared as Integer here, whereas the
                            // object-store search declares its start and limit as Long.
                            pb.buildParam("start", Integer.class);
                            pb.buildParam("limit", Integer.class);

                            pb.addAllBuiltParams();
                        }

                        if (validateMethod(altazo, so, options)) {
                            return processRequest(
                                    altazo,
                                    so,
                                    "/location/search",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    LocationSearchResponse.class);
                        } else {
                            return null;
                        }

                    }
                },
                vaArgs
        );
    }

    /**
     * Uses the V2 call type: the request POSTs to /location and its result is read directly as a
     * Location rather than as a response wrapper.
     */
    public  AltazoApiCallV2<Location> create (final Map<String, Object> params, Object... vaArgs) {
        return new AltazoApiCallV2<Location> (altazo, TAG, params, PFEvent.decodeEvent(""), new IAltazoExecutorV2<Location>() {

            @Override
            public Location execute(AltazoTaskObjects so, Map<String, Object> options) throws AltazoException {
                if (!builtApiParams(so)) {
                    ParamBuilder pb = builder(so);
                    // The whole location is supplied as one required String that is sent as the
                    // JSON request body instead of as separate fields.
                    pb.buildParam("location", String.class).isRequired().isBody(ContentType.APPLICATION_JSON);
                    pb.addAllBuiltParams();
                }

                if (validateMethod(altazo, so, options)) {
                    // processRequestV2 takes one argument more than processRequest, and null is
                    // passed for it here.
                    return processRequestV2(altazo, so, "/location",options,RequestType.REQUEST_TYPE_POST, Location.class, null);
                }

                // Reached only when validation fails, giving the same null result as the V1
                // executors.
                return null;
            }
        },vaArgs);

    }

    /**
     * Declares the same required JSON-body location parameter as create, but sends a PUT instead
     * of a POST.
     */
    public  AltazoApiCallV2<Location> update (final Map<String, Object> params, Object... vaArgs) {
        return new AltazoApiCallV2<Location> (altazo, TAG, params, DistanceComparator.xorDecode(""), new IAltazoExecutorV2<Location>() {

            @Override
            public Location execute(AltazoTaskObjects so, Map<String, Object> options) throws AltazoException {
                if (!builtApiParams(so)) {
                    ParamBuilder pb = builder(so);

                    pb.buildParam("location", String.class).isRequired().isBody(ContentType.APPLICATION_JSON);
                    pb.addAllBuiltParams();
                }

                if (validateMethod(altazo, so, options)) {
                    // The request path is assembled at execute time by concatenating a decoded
                    // string with a value read from options, so it can differ between executions
                    // of the same call.
                    return processRequestV2(altazo, so, PFMessageOutputStream.decodeString("") + options.get(""), options, RequestType.REQUEST_TYPE_PUT, Location.class, null);
                }

                return null;
            }
        },vaArgs);

    }
    /**
     * Returns a call for POST /location/trilaterate/cache, where the samples can arrive inline as
     * data or as an uploaded file.
     */
    public AltazoApiCall<AltazoResponse> cacheTrilaterationData(final Map<String, Object> params, Object... vaArgs) {


        return new AltazoApiCall<AltazoResponse>(
                altazo,
                TAG,
                params,
                PFEvent.decodeEvent (""),
                new IAltazoExecutor<AltazoResponse>() {
                    @Override
                    public AltazoResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {

                        if(!builtApiParams(so)) {
                            ParamBuilder pb = builder(so);
                            pb.buildParam("udid", String.class).isRequired();
                            pb.buildParam("sourceTime", Long.class);
                            pb.buildParam("minimumSampleSize", Integer.class);
                            // data and dataFile are each marked required and each names the other
                            // through orRequired, pairing the inline form with the file form.
                            pb.buildParam("data", String.class).isRequired().orRequired( "dataFile");
                            pb.buildParam("dataFile", String.class).isRequired().orRequired("data").isFileUpload();
                            // Four parameters carry isFileUpload: dataFile and this path, the raw
                            // Byte[] and the ContentType that follow.
                            pb.buildParam("dataFileFilePath", String.class).isFileUpload();
                            pb.buildParam("dataFileBytes", Byte[].class).isFileUpload();
                            pb.buildParam("dataFileContentType", ContentType.class).isFileUpload();

                            pb.addAllBuiltParams();
                        }

                        // As in the other executors, a failed check skips the POST and leads to
                        // the null return below.
                        if (validateMethod(altazo, so, options)) {
                            return processRequest(
                                    altazo,
                                    so,
                                    "/location/trilaterate/cache",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    AltazoResponse.class);
                        } else {
                            return null;
                        }

                    }
                },
                vaArgs
        );
    }

    /**
     * Returns a call for POST /location/trilaterate/cache/submit, which takes an entire cache
     * request as one JSON body.
     */
    public AltazoApiCall<AltazoResponse> cacheTrilaterationDataSubmit(final Map<String, Object> params, Object... vaArgs) {


        return new AltazoApiCall<AltazoResponse>(
                altazo,
                TAG,
                params,
                PFEvent.decodeEvent (""),
                new IAltazoExecutor<AltazoResponse>() {
                    @Override
                    public AltazoResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {

                        if (!builtApiParams(so)) {
                            ParamBuilder pb = builder(so);

                            pb.buildParam("trilatCacheRequest", String.class).isRequired().isBody(ContentType.APPLICATION_JSON);
                            // _compressRequest_ is flagged with isCompressionIndicator, not
                            // isBody, so it is declared separately from the JSON body parameter.
                            pb.buildParam("_compressRequest_", Boolean.class).isCompressionIndicator();

                            pb.addAllBuiltParams();
                        }

                        if (validateMethod(altazo, so, options)) {

                            return processRequest(
                                    altazo,
                                    so,
                                    "/location/trilaterate/cache/submit",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    AltazoResponse.class);
                        } else {
                            // A failed validateMethod check returns null here too, before any
                            // request is made.
                            return null;
                        }

                    }
                },
                vaArgs
        );

    }
}
