/*
 * Wraps a single ranking query, getRankings, in an AltazoApiCall. Its executor declares the
 * parameters, validates the caller's map with validateMethod and, only on success, POSTs it to
 * /ranking and parses the reply into RankFullResponse. When validation fails, execute returns
 * null.
 */
package com.altazo.sdk.api.games;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.enums.RankType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.RankFullResponse;

import java.util.Map;

public class RankingApi extends AltazoApi {

    public RankingApi(Altazo altazo) {
        super(altazo);
        // Assigned after the base constructor has run, so TAG holds this class's name only from
        // this point on.
        TAG = RankingApi.class.getSimpleName();
    }

    public AltazoApiCall<RankFullResponse> getRankings(Map<String, Object> params, Object... caller) {

        return new AltazoApiCall<>(altazo, TAG, params,
                DataReader.decode(""), new IAltazoExecutor<RankFullResponse>() {

            @Override
            public RankFullResponse execute(AltazoTaskObjects altazoTaskObjects, Map<String, Object> callerParams) throws AltazoException {
                if (!builtApiParams(altazoTaskObjects)) {
                    // appKey is the only parameter flagged true. accountId and deviceId are both
                    // declared with false, so neither identifier is singled out by the flag.
                    addParam(altazoTaskObjects, false, "accountId", Long.class);
                    addParam(altazoTaskObjects, false, "deviceId", String.class);
                    addParam(altazoTaskObjects, true, "appKey", String.class);
                    addParam(altazoTaskObjects, false, "keyword", String.class);
                    // rankType, leaderboardMode and sortField are typed by the enums RankType,
                    // RankMode and RankApiMap rather than by String.
                    addParam(altazoTaskObjects, false, "rankType", RankType.class);
                    addParam(altazoTaskObjects, false, "leaderboardMode", RankMode.class);
                    // withinAccountIds is Long-typed and carries the extra trailing true, just as
                    // tags does in QuestionApi.
                    addParam(altazoTaskObjects, false, "withinAccountIds", Long.class, true);
                    addParam(altazoTaskObjects, false, "sortField", RankApiMap.class);
                    addParam(altazoTaskObjects, false, "start", Integer.class);
                    addParam(altazoTaskObjects, false, "limit", Integer.class);
                }
                // A false result from validateMethod skips the request and makes execute return
                // null.
                if (validateMethod(altazo, altazoTaskObjects, callerParams))
                    return processRequest(altazo, altazoTaskObjects,
                            "/ranking", callerParams,
                            RequestType.REQUEST_TYPE_POST, RankFullResponse.class);
                return null;
            }
        }, caller);
    }
}
