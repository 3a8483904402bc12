/*
 * Exposes three score operations, each wrapping an executor in an AltazoApiCall: createScore posts
 * to /score/create, getScore to /score/get and searchScores to /score/search. Each executor
 * declares its parameters while builtApiParams reports false, then sends the request only if
 * validateMethod accepts callerParams, and returns null otherwise. All three flag accountId and
 * appKey as true and share the same five Long identifiers flagged false: missionId, gameId,
 * packId, gameLevelId and gameObjectId. Only createScore adds fields for the score values
 * themselves.
 */
package com.altazo.sdk.api.games;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.WrappedScoreListResponse;
import com.altazo.sdk.responses.WrappedScoreResponse;

import java.util.Map;

public class ScoreApi extends AltazoApi {

    public ScoreApi(Altazo altazo) {
        super(altazo);
        // Assigned after super(altazo), so the base constructor runs before TAG names this class.
        TAG = ScoreApi.class.getSimpleName();
    }

    /**
     * Besides the shared identifiers, a new score flags points true as an Integer and declares
     * timeTaken (Integer) and highest (Boolean) with false.
     */
    public AltazoApiCall<WrappedScoreResponse> createScore(Map<String, Object> params, Object... caller) {

        return new AltazoApiCall<>(altazo, TAG, params,
                MachTimer.decode(""), new IAltazoExecutor<WrappedScoreResponse>() {

            @Override
            public WrappedScoreResponse execute(AltazoTaskObjects altazoTaskObjects, Map<String, Object> callerParams) throws AltazoException {
                if (!builtApiParams(altazoTaskObjects)) {
                    addParam(altazoTaskObjects, true, "accountId", Long.class);
                    addParam(altazoTaskObjects, true, "appKey", String.class);
                    // These five Long ids are declared identically in all three methods here, so a
                    // change to the list in one method is a change to keep in step in the other
                    // two.
                    addParam(altazoTaskObjects, false, "missionId", Long.class);
                    addParam(altazoTaskObjects, false, "gameId", Long.class);
                    addParam(altazoTaskObjects, false, "packId", Long.class);
                    addParam(altazoTaskObjects, false, "gameLevelId", Long.class);
                    addParam(altazoTaskObjects, false, "gameObjectId", Long.class);
                    addParam(altazoTaskObjects, true, "points", Integer.class);
                    addParam(altazoTaskObjects, false, "timeTaken", Integer.class);
                    addParam(altazoTaskObjects, false, "highest", Boolean.class);
                }
                // If validation fails, no request is sent and the caller of execute receives null
                // instead of a WrappedScoreResponse.
                if (validateMethod(altazo, altazoTaskObjects, callerParams))
                    return processRequest(altazo, altazoTaskObjects,
                            "/score/create", callerParams,
                            RequestType.REQUEST_TYPE_POST, WrappedScoreResponse.class);
                return null;
            }

        }, caller);
    }

    /**
     * Declares exactly the parameter set of searchScores. The two differ only in their path and in
     * parsing the reply into WrappedScoreResponse rather than WrappedScoreListResponse.
     */
    public AltazoApiCall<WrappedScoreResponse> getScore(Map<String, Object> params, Object... caller) {

        return new AltazoApiCall<>(altazo, TAG, params,
                TimedObjectHolder.decode(""), new IAltazoExecutor<WrappedScoreResponse>() {

            @Override
            public WrappedScoreResponse execute(AltazoTaskObjects altazoTaskObjects, Map<String, Object> callerParams) throws AltazoException {
                if (!builtApiParams(altazoTaskObjects)) {
                    addParam(altazoTaskObjects, true, "accountId", Long.class);
                    addParam(altazoTaskObjects, true, "appKey", String.class);
                    addParam(altazoTaskObjects, false, "missionId", Long.class);
                    addParam(altazoTaskObjects, false, "gameId", Long.class);
                    addParam(altazoTaskObjects, false, "packId", Long.class);
                    addParam(altazoTaskObjects, false, "gameLevelId", Long.class);
                    addParam(altazoTaskObjects, false, "gameObjectId", Long.class);
                }
                // This read is sent as a POST, like every other call in these files.
                if (validateMethod(altazo, altazoTaskObjects, callerParams))
                    return processRequest(altazo, altazoTaskObjects,
                            "/score/get", callerParams,
                            RequestType.REQUEST_TYPE_POST, WrappedScoreResponse.class);
                return null;
            }
        }, caller);
    }

    /**
     * Unlike getQuestions, this search declares no start or limit, so only the identifier fields
     * are listed for it.
     */
    public AltazoApiCall<WrappedScoreListResponse> searchScores(Map<String, Object> params, Object... caller) {

        return new AltazoApiCall<>(altazo, TAG, params,
                TimedObjectHolder.decode(""), new IAltazoExecutor<WrappedScoreListResponse>() {

            @Override
            public WrappedScoreListResponse execute(AltazoTaskObjects altazoTaskObjects, Map<String, Object> callerParams) throws AltazoException {
                if (!builtApiParams(altazoTaskObjects)) {
                    addParam(altazoTaskObjects, true, "accountId", Long.class);
                    addParam(altazoTaskObjects, true, "appKey", String.class);
                    addParam(altazoTaskObjects, false, "missionId", Long.class);
                    addParam(altazoTaskObjects, false, "gameId", Long.class);
                    addParam(altazoTaskObjects, false, "packId", Long.class);
                    addParam(altazoTaskObjects, false, "gameLevelId", Long.class);
                    addParam(altazoTaskObjects, false, "gameObjectId", Long.class);
                }
                // As in the other executors, a false from validateMethod leaves processRequest
                // uncalled and execute returns null.
                if (validateMethod(altazo, altazoTaskObjects, callerParams))
                    return processRequest(altazo, altazoTaskObjects,
                            "/score/search", callerParams,
                            RequestType.REQUEST_TYPE_POST, WrappedScoreListResponse.class);
                return null;
            }
        }, caller);
    }
}
