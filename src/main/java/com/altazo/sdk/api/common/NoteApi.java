package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NoteApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.NoteResponse;
import com.altazo.sdk.responses.NoteSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

@SuppressWarnings({"unused", "unchecked"})
public class NoteApi extends AltazoApi {
    public NoteApi(Altazo altazo) {
        super(altazo);
        this.TAG = NoteApi.class.getSimpleName();
    }

    /**
     * Creates a note and attaches it to the appropriate object (asset for example)
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<NoteResponse> createNote(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, PortableDataWriter.decodeXorString(""), new IAltazoExecutor<NoteResponse>() {
            @Override
            public NoteResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//Optional account id creating the note
                    addParam(o, false, "deviceId", String.class);//Requesting device
                    addParam(o, true, "notableType", ClassNameApiMap.class);//object being commented on
                    addParam(o, true, "notableId", Long.class);//id of thing being commented on
                    addParam(o, true, "comment", String.class);//The actual comment
                    addParam(o, false, "assetIds", Long.class, true);//List of assets to be associated with the note
                    addParam(o, false, "tags", String.class, true);//tags for the note
                    addParam(o, false, "permissionableType", PermissionableType.class);//permissionable type of the object being created
                    addParam(o, false, "permissionableId", Long.class);//permissionable Id of the object being created
                    addParam(o, false, "appKey", String.class);//appkey of the application posting this content
                    addParam(o, false, "locationDescription", String.class);//Location description of note
                    addParam(o, false, "location", Location.class);//Latest known location to apply to the action
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/note/create", params, RequestType.REQUEST_TYPE_POST, NoteResponse.class);
            }
        }, taskParams);
    }

    /**
     * Removes a note
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<AltazoResponse> deleteNote(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, PortableDataWriter.decodeXorString(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//account of signed in user
                    addParam(o, false, "deviceId", String.class);//Requesting device
                    addParam(o, true, "noteId", Long.class);//The note to be deleted
                    addParam(o, false, "location", Location.class);//Latest known location to apply to the action
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/note/delete", params, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
            }
        }, taskParams);
    }

    /**
     * Searches across notes and returns notes matching the criteria provided
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<NoteSearchResponse> searchNotes(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, AltazoBaseObject.decodeString(""), new IAltazoExecutor<NoteSearchResponse>() {
            @Override
            public NoteSearchResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//Optional account id
                    addParam(o, false, "deviceId", String.class);//Requesting device
                    addParam(o, true, "notableType", ClassNameApiMap.class);//object being commented on
                    addParam(o, true, "notableId", Long.class);//id of thing being commented on
                    addParam(o, false, "keyword", String.class);//keyword to filter by
                    addParam(o, false, "sortField", NoteApiMap.class);//The field to sort by
                    addParam(o, false, "descending", Boolean.class);//set to true to sort greatest to least
                    addParam(o, false, "start", Integer.class);//Start offset in which to retreive results
                    addParam(o, false, "limit", Integer.class);//Limit to the number of results to be returned
                    addParam(o, false, "returnFullResponse", Boolean.class);//whether to return the full response
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/note/search", params, RequestType.REQUEST_TYPE_POST, NoteSearchResponse.class);
            }
        }, taskParams);
    }

    /**
     * Updates an existing note and captures its new location and any assets involved
     *
     * @param params     Parameters to send to the api in the format of key->value pairs
     * @param taskParams task parameters passed on to the AltazoApiCall
     * @return AltazoApiCall object
     */
    public AltazoApiCall<NoteResponse> updateNote(final Map<String, Object> params, Object... taskParams) {
        return new AltazoApiCall<>(altazo, this.TAG, params, AltazoBaseObject.decodeString(""), new IAltazoExecutor<NoteResponse>() {
            @Override
            public NoteResponse execute(AltazoTaskObjects o, Map<String, Object> params) throws AltazoException {
                if (!builtApiParams(o)) {
                    addParam(o, false, "accountId", Long.class);//account of signed in user
                    addParam(o, false, "deviceId", String.class);//Requesting device
                    addParam(o, false, "noteId", Long.class);//The note to be updated
                    addParam(o, false, "comment", String.class);//The actual comment
                    addParam(o, false, "assetIds", Long.class, true);//List of assets to be associated with the note
                    addParam(o, false, "tags", String.class, true);//tags for the note
                    addParam(o, false, "permissionableType", PermissionableType.class);//permissionable type of the object
                    addParam(o, false, "permissionableId", Long.class);//permissionable Id of the object
                    addParam(o, false, "appKey", String.class);//appkey of the application posting this content
                    addParam(o, false, "locationDescription", String.class);//Location description of note
                    addParam(o, false, "location", Location.class);//Latest known location to apply to the action
                }

                if (!validateMethod(altazo, o, params)) return null;
                return processRequest(altazo, o, "/note/update", params, RequestType.REQUEST_TYPE_POST, NoteResponse.class);
            }
        }, taskParams);
    }
}
