/*
 * Exposes five secure-resource requests (login, purchase, and create, update and delete of a
 * secure application) as AltazoApiCall objects tied to the shared Altazo instance. Each call
 * carries an anonymous IAltazoExecutor whose execute method first declares the parameters it
 * accepts on the task object sto, but only when builtApiParams(sto) returns false. It then checks
 * the caller's map with validateMethod. Only when that check passes does it hand the map to
 * processRequest as a POST to the endpoint path, naming the response class to produce; otherwise
 * execute returns null.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import ch.boye.httpclientandroidlib.entity.ContentType;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.sdk.enums.BiometricPosition;
import com.altazo.sdk.enums.BiometricType;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.PaymentTypesResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedOrderResponse;

import java.util.Arrays;
import java.util.Map;

/**
 * <p/>
 * Api that facilitates communication with the 'Secure App' resource.
 */
public class SecureAppApi extends AltazoApi {

    /**
     * Passes the shared Altazo instance up to AltazoApi and sets TAG to this class's simple name,
     * which every AltazoApiCall built below receives.
     */
    public SecureAppApi(Altazo altazo) {
        super(altazo);
        this.TAG = SecureAppApi.class.getSimpleName();
    }
    /**
     * Logs in via "/secure/login". Returns a ProfileResponse when returnProfile is true,
     * otherwise a PaymentTypesResponse.
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {appKey, biometricFile}.
     *                   Optional Parameters: {deviceId, biometricFileFilePath, biometricFileBytes, biometricFileContentType, biometricFile2, biometricFile2ContentType, ageRestriction, returnProfile, responseFilters, location}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<AltazoResponse> loginSecure(Map<String, Object> parameters, Object... onlyParams){
        // The anonymous executor captures altazo and TAG from this instance, while parameters and
        // onlyParams go to the AltazoApiCall; execute later gets sto and the map it checks and
        // sends.
        return new AltazoApiCall<>(altazo, TAG, parameters, AltazoKeys.decode(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                // Parameter declarations run only when builtApiParams(sto) is false, so a task
                // object that already holds them skips this whole block.
                if (!builtApiParams(sto)) {
                    ParamBuilder b = builder(sto);
                    b.buildParam("deviceId", String.class);
                    b.buildParam("appKey", String.class).isRequired();
                    // Of all the entries flagged isFileUpload in this method, biometricFile is the
                    // only one marked required; its FilePath, Bytes and ContentType companions are
                    // optional.
                    b.buildParam("biometricFile", String.class).isRequired().isFileUpload();
                    b.buildParam("biometricFileFilePath", String.class).isFileUpload();
                    // Raw content is declared with the boxed Byte[] type, not byte[].
                    b.buildParam("biometricFileBytes", Byte[].class).isFileUpload();
                    b.buildParam("biometricFileContentType", ContentType.class).isFileUpload();
                    b.buildParam("biometricFile2", String.class).isFileUpload();
                    b.buildParam("", String.class).isFileUpload();
                    b.buildParam("", String.class).isFileUpload();
                    b.buildParam("biometricFile2ContentType", ContentType.class).isFileUpload();
                    // Defaults are ageRestriction 0 and returnProfile false; with the
                    // returnProfile default, the branch below parses the reply as
                    // PaymentTypesResponse.
                    b.buildParam("ageRestriction", Integer.class).defaultValue(0);
                    b.buildParam("returnProfile", Boolean.class).defaultValue(false);
                    // responseFilters is a list of ProfileFilters that defaults to a one-item list
                    // holding PROFILE.
                    b.buildParam("responseFilters", ProfileFilters.class).isList().defaultValue(Arrays.asList(ProfileFilters.PROFILE));
                    b.buildParam("location", Location.class);
                    // Comes after every buildParam call, so the full set declared above is added
                    // in one step.
                    b.addAllBuiltParams();
                }

                // A failed validation skips both requests and falls through to the null return.
                if (validateMethod(altazo, sto, map)){
                    // Both branches post to the same path and differ only in the response class.
                    // For example, a map with returnProfile true parses the reply as
                    // ProfileResponse, while an absent key or false gives PaymentTypesResponse.
                    // The containsKey test sends a missing key to the else branch, and the
                    // AltazoResponse return type of execute lets either class come back.
                    if (map.containsKey("returnProfile") && (boolean) map.get("returnProfile")){
                        return processRequest(altazo, sto, "/secure/login", map, RequestType.REQUEST_TYPE_POST, ProfileResponse.class);
                    } else {
                        return processRequest(altazo, sto, "/secure/login", map, RequestType.REQUEST_TYPE_POST, PaymentTypesResponse.class);
                    }
                }
                // Reached only when validateMethod returns false, so the call gives null rather
                // than a response.
                return null;
            }
        }, onlyParams);
    }

    /**
     * Posts a purchase request as a JSON body to "/secure/purchase".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {purchaseRequest}.
     *                   Optional Parameters: {}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<WrappedOrderResponse> purchaseClear(Map<String, Object> parameters, Object... onlyParams){
        // Unlike the other calls in this class, the request data here is one body instead of
        // separate named fields.
        return new AltazoApiCall<>(altazo, TAG, parameters, WrappedAddress.decode(""), new IAltazoExecutor<WrappedOrderResponse>() {
            @Override
            public WrappedOrderResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)) {
                    ParamBuilder b = builder(sto);
                    // purchaseRequest is a String marked as the request body with content type
                    // application/json, so the caller passes JSON text that is already serialised
                    // rather than an object.
                    b.buildParam("purchaseRequest", String.class).isRequired().isBody(ContentType.APPLICATION_JSON);
                    b.addAllBuiltParams();
                }

                if (validateMethod(altazo, sto, map)){
                    // The reply is parsed as WrappedOrderResponse, which matches the generic type
                    // of the returned call.
                    return processRequest(altazo, sto, "/secure/purchase", map, RequestType.REQUEST_TYPE_POST, WrappedOrderResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }

    /**
     * Creates a secure application via "/secure/application/create".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {accountId, appKey, keyStore, trustStore, username, password}.
     *                   Optional Parameters: {active, keyStoreFilePath, keyStoreBytes, keyStoreContentType, trustStoreFilePath, trustStoreBytes, trustStoreContentType, biometricType, biometricPosition, biometricPosition2}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<AltazoResponse> createSecureApplication(Map<String, Object> parameters, Object... onlyParams){
        // Has the same build, validate and post steps as the other calls; only the declared
        // parameters and the path differ.
        return new AltazoApiCall<>(altazo, TAG, parameters, AltazoKeys.decode(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)) {
                    ParamBuilder b = builder(sto);
                    // accountId is typed Long, so the map must hold a Long value for it rather
                    // than a String.
                    b.buildParam("accountId", Long.class).isRequired();
                    b.buildParam("appKey", String.class).isRequired();
                    // A new application defaults to active true unless the caller says otherwise.
                    b.buildParam("active", Boolean.class).defaultValue(true);
                    // keyStore and trustStore are both required uploads, and each has optional
                    // FilePath, Bytes and ContentType companions in the same pattern as the
                    // biometric files in loginSecure.
                    b.buildParam("keyStore", String.class).isRequired().isFileUpload();
                    b.buildParam("keyStoreFilePath", String.class).isFileUpload();
                    b.buildParam("keyStoreBytes", Byte[].class).isFileUpload();
                    b.buildParam("keyStoreContentType", ContentType.class).isFileUpload();
                    b.buildParam("trustStore", String.class).isRequired().isFileUpload();
                    b.buildParam("trustStoreFilePath", String.class).isFileUpload();
                    b.buildParam("trustStoreBytes", Byte[].class).isFileUpload();
                    b.buildParam("trustStoreContentType", ContentType.class).isFileUpload();
                    // Credentials are required when creating an application but optional in
                    // updateSecureApplication.
                    b.buildParam("username", String.class).isRequired();
                    b.buildParam("password", String.class).isRequired();
                    // Biometric settings default to FACIAL with both positions UNKNOWN; update
                    // declares the same three fields with no defaults.
                    b.buildParam("biometricType", BiometricType.class).defaultValue(BiometricType.FACIAL);
                    b.buildParam("biometricPosition", BiometricPosition.class).defaultValue(BiometricPosition.UNKNOWN);
                    b.buildParam("biometricPosition2", BiometricPosition.class).defaultValue(BiometricPosition.UNKNOWN);
                    b.addAllBuiltParams();
                }

                if (validateMethod(altazo, sto, map)){
                    return processRequest(altazo, sto, "/secure/application/create", map, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }
    /**
     * Updates a secure application via "/secure/application/update".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {accountId, appKey}.
     *                   Optional Parameters: { active, keyStore, keyStoreFilePath, keyStoreBytes, keyStoreContentType, trustStore, trustStoreFilePath, trustStoreBytes, trustStoreContentType, username, password, biometricType, biometricPosition, biometricPosition2 }.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<AltazoResponse> updateSecureApplication(Map<String, Object> parameters, Object... onlyParams){
        // Declares the same fields as createSecureApplication, but only accountId and appKey are
        // required.
        return new AltazoApiCall<>(altazo, TAG, parameters, WrappedAddress.decode(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)) {
                    ParamBuilder b = builder(sto);
                    b.buildParam("accountId", Long.class).isRequired();
                    b.buildParam("appKey", String.class).isRequired();
                    // No defaultValue is set for active or for any later field, unlike create, so
                    // the builder supplies no value for fields the caller leaves out.
                    b.buildParam("active", Boolean.class);
                    b.buildParam("keyStore", String.class).isFileUpload();
                    b.buildParam("keyStoreFilePath", String.class).isFileUpload();
                    b.buildParam("keyStoreBytes", Byte[].class).isFileUpload();
                    b.buildParam("keyStoreContentType", ContentType.class).isFileUpload();
                    b.buildParam("trustStore", String.class).isFileUpload();
                    b.buildParam("trustStoreFilePath", String.class).isFileUpload();
                    b.buildParam("trustStoreBytes", Byte[].class).isFileUpload();
                    b.buildParam("trustStoreContentType", ContentType.class).isFileUpload();
                    b.buildParam("username", String.class);
                    b.buildParam("password", String.class);
                    b.buildParam("biometricType", BiometricType.class);
                    b.buildParam("biometricPosition", BiometricPosition.class);
                    b.buildParam("biometricPosition2", BiometricPosition.class);
                    b.addAllBuiltParams();
                }

                if (validateMethod(altazo, sto, map)){
                    // Posts to the update path and returns a plain AltazoResponse, as create does.
                    return processRequest(altazo, sto, "/secure/application/update", map, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }

    /**
     * Deletes a secure application via "/secure/application/delete".
     *
     * @param parameters Parameters that are passed to this request.
     *                   Required Parameters: {accountId, appKey}.
     *                   Optional Parameters: {}.
     * @return A AltazoApiCall for this request.
     */
    public AltazoApiCall<AltazoResponse> deleteSecureApplication(Map<String, Object> parameters, Object... onlyParams){
        // Takes only the two identifying fields, both required.
        return new AltazoApiCall<>(altazo, TAG, parameters, AltazoKeys.decode(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects sto, Map<String, Object> map) throws AltazoException {
                if (!builtApiParams(sto)) {
                    ParamBuilder b = builder(sto);
                    // accountId together with appKey picks the application to delete, the same
                    // pair update requires.
                    b.buildParam("accountId", Long.class).isRequired();
                    b.buildParam("appKey", String.class).isRequired();
                    b.addAllBuiltParams();
                }

                if (validateMethod(altazo, sto, map)){
                    // No body or uploads are declared, so the request carries only the two
                    // identifiers.
                    return processRequest(altazo, sto, "/secure/application/delete", map, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                }
                return null;
            }
        }, onlyParams);
    }
}
