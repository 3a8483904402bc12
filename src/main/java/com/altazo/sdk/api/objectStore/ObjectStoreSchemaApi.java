/*
 * Builds call objects for the object-store schema endpoints: adding and deleting fields, and
 * creating, deleting, fetching and searching objects. Each method returns a call whose anonymous
 * executor declares its parameters with addParam, directly rather than through a ParamBuilder. The
 * executor then runs validateMethod and, if that passes, POSTs to a fixed /object path and reads
 * the reply as an ObjectStoreResponse. Every endpoint here uses POST, including the get and search
 * reads. Parameter declarations are guarded by builtApiParams, and a failed validation returns
 * null instead of throwing.
 */
package com.altazo.sdk.api.objectStore;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.FieldTypes;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.ObjectStoreResponse;
import com.altazo.support.unsigned.Unsigned;

import java.util.Map;

/**
 * Every executor in this class declares accountId and appKey first, each with true as the second
 * addParam argument.
 */
public class ObjectStoreSchemaApi extends AltazoApi {


    public ObjectStoreSchemaApi(Altazo altazo) {
        super(altazo);
        // TAG becomes "ObjectStoreSchemaApi" and is passed to every call object this class
        // creates.
        TAG = ObjectStoreSchemaApi.class.getSimpleName();
    }

    /**
     * Returns a call for POST /object/field/add; the field's type is passed as a FieldTypes enum
     * value rather than a String.
     */
    public AltazoApiCall<ObjectStoreResponse> addField(final Map<String, Object> params, Object... vaArgs) {

        return new AltazoApiCall<ObjectStoreResponse>(
                altazo,
                TAG,
                params,
                Unsigned.decodeUnsigned(""),
                new IAltazoExecutor<ObjectStoreResponse>() {
                    @Override
                    public ObjectStoreResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {


                        // addParam takes the task objects directly, so unlike the builder-based
                        // location calls no addAllBuiltParams step follows these declarations.
                        if (!builtApiParams(so)) {

                            addParam(so, true, "accountId", Long.class);
                            addParam(so, true, "appKey", String.class);
                            addParam(so, true, "objectName", String.class);
                            addParam(so, true, "fieldName", String.class);
                            // fieldType is the only parameter in this class whose type is neither
                            // String nor Long.
                            addParam(so, true, "fieldType", FieldTypes.class);
                        }

                        // processRequest is called only when validateMethod returns true for the
                        // options against the parameters declared above.
                        if (validateMethod(altazo, so, options)) {
                            return processRequest(
                                    altazo,
                                    so,
                                    "/object/field/add",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    ObjectStoreResponse.class);
                        } else {
                            // Null signals that validateMethod rejected the options; no request
                            // has been sent at this point.
                            return null;
                        }

                    }
                },
                vaArgs
        );

    }

    /**
     * Returns a call for POST /object/create that needs only accountId, appKey and objectName.
     */
    public AltazoApiCall<ObjectStoreResponse> createObject(final Map<String, Object> params, Object... vaArgs) {

        return new AltazoApiCall<ObjectStoreResponse>(
                altazo,
                TAG,
                params,
                AltazoException.decodeException(""),
                new IAltazoExecutor<ObjectStoreResponse>() {
                    @Override
                    public ObjectStoreResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {


                        // Without this guard, a second execute on the same task objects would call
                        // addParam again for the same three names.
                        if(!builtApiParams(so)) {

                            addParam(so, true, "accountId", Long.class);
                            addParam(so, true, "appKey", String.class);
                            addParam(so, true, "objectName", String.class);
                        }

                        if (validateMethod(altazo, so, options)) {
                            return processRequest(
                                    altazo,
                                    so,
                                    "/object/create",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    ObjectStoreResponse.class);
                        } else {
                            return null;
                        }

                    }
                },
                vaArgs
        );

    }

    /**
     * Returns a call for POST /object/field/delete; its parameters match addField except that
     * fieldType is not declared.
     */
    public AltazoApiCall<ObjectStoreResponse> deleteField(final Map<String, Object> params, Object... vaArgs) {


        return new AltazoApiCall<ObjectStoreResponse>(
                altazo,
                TAG,
                params,
                Unsigned.decodeUnsigned(""),
                new IAltazoExecutor<ObjectStoreResponse>() {
                    @Override
                    public ObjectStoreResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {

                        if(!builtApiParams(so)) {

                            addParam(so, true, "accountId", Long.class);
                            addParam(so, true, "appKey", String.class);
                            addParam(so, true, "objectName", String.class);
                            addParam(so, true, "fieldName", String.class);
                        }

                        // Deletion goes through the same validate-then-POST path as the other
                        // executors, with no extra confirmation step in this code.
                        if (validateMethod(altazo, so, options)) {
                            return processRequest(
                                    altazo,
                                    so,
                                    "/object/field/delete",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    ObjectStoreResponse.class);
                        } else {
                            return null;
                        }

                    }
                },
                vaArgs
        );

    }

    /**
     * Returns a call for POST /object/delete, taking the same three parameters as createObject and
     * getObject.
     */
    public AltazoApiCall<ObjectStoreResponse> deleteObject(final Map<String, Object> params, Object... vaArgs) {


        return new AltazoApiCall<ObjectStoreResponse>(
                altazo,
                TAG,
                params,
                Unsigned.decodeUnsigned(""),
                new IAltazoExecutor<ObjectStoreResponse>() {
                    @Override
                    public ObjectStoreResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {

                        if(!builtApiParams(so)) {

                            addParam(so, true, "accountId", Long.class);
                            addParam(so, true, "appKey", String.class);
                            addParam(so, true, "objectName", String.class);
                        }

                        if (validateMethod(altazo, so, options)) {
                            return processRequest(
                                    altazo,
                                    so,
                                    "/object/delete",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    ObjectStoreResponse.class);
                        } else {
                            return null;
                        }

                    }
                },
                vaArgs
        );

    }


    /**
     * Returns a call for /object/get, declaring the same accountId, appKey and objectName set as
     * createObject.
     */
    public AltazoApiCall<ObjectStoreResponse> getObject(final Map<String, Object> params, Object... vaArgs) {


        return new AltazoApiCall<ObjectStoreResponse>(
                altazo,
                TAG,
                params,
                AltazoException.decodeException(""),
                new IAltazoExecutor<ObjectStoreResponse>() {
                    @Override
                    public ObjectStoreResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {

                        if(!builtApiParams(so)) {

                            addParam(so, true, "accountId", Long.class);
                            addParam(so, true, "appKey", String.class);
                            addParam(so, true, "objectName", String.class);
                        }

                        if (validateMethod(altazo, so, options)) {
                            return processRequest(
                                    altazo,
                                    so,
                                    "/object/get",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    ObjectStoreResponse.class);
                        } else {
                            // As in the other executors, a rejected validation produces null
                            // instead of an ObjectStoreResponse.
                            return null;
                        }

                    }
                },
                vaArgs
        );

    }

    /**
     * Returns a call for POST /object/search; it is the only executor here that does not declare
     * objectName.
     */
    public AltazoApiCall<ObjectStoreResponse> searchObject(final Map<String, Object> params, Object... vaArgs) {


        return new AltazoApiCall<ObjectStoreResponse>(
                altazo,
                TAG,
                params,
                AltazoException.decodeException(""),
                new IAltazoExecutor<ObjectStoreResponse>() {
                    @Override
                    public ObjectStoreResponse execute(AltazoTaskObjects so, Map<String, Object> options)
                            throws AltazoException {

                        if(!builtApiParams(so)) {

                            addParam(so, true, "accountId", Long.class);
                            addParam(so, true, "appKey", String.class);
                            // keyword, start and limit are the only parameters in this class
                            // declared with false as the second addParam argument.
                            addParam(so, false, "keyword", String.class);
                            // start and limit are Long here, whereas the location search declares
                            // its start and limit as Integer.
                            addParam(so, false, "start", Long.class);
                            addParam(so, false, "limit", Long.class);
                        }

                        if (validateMethod(altazo, so, options)) {
                            return processRequest(
                                    altazo,
                                    so,
                                    "/object/search",
                                    options,
                                    RequestType.REQUEST_TYPE_POST,
                                    ObjectStoreResponse.class);
                        } else {
                            // A failed validation returns null here too, before any search request
                            // is sent.
                            return null;
                        }

                    }
                },
                vaArgs
        );

    }
}
