/*
 * Exposes five question operations (create, delete, get, search and update). Each one wraps an
 * anonymous IAltazoExecutor in an AltazoApiCall, together with the shared altazo instance, the
 * TAG, the caller's params map and the caller varargs. Inside execute, each executor first
 * declares its expected parameters and their Java types through addParam, but only while
 * builtApiParams reports false. It then runs validateMethod against callerParams and, only on
 * success, passes the map to processRequest with a /game/question path and the class to parse the
 * reply into. Every request is sent as a POST, including the reads.
 */
package com.altazo.sdk.api.games;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.QuestionSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedQuestionResponse;

import java.util.Map;

public class QuestionApi extends AltazoApi {

    public QuestionApi(Altazo altazo) {
        super(altazo);
        // TAG is assigned after super(altazo) returns, so the base constructor runs before TAG
        // holds this class's simple name. The AltazoApiCall objects built below read TAG only
        // later, when it is already set.
        TAG = QuestionApi.class.getSimpleName();
    }

    /**
     * Creating a question sets the flag argument to true for accountId, question and answers, and
     * to false for the other five. The ids are declared as Long and the switches active and
     * allocateTickets as Boolean, so these boxed types are what the declarations name for the
     * callerParams entries.
     */
    public AltazoApiCall<WrappedQuestionResponse> createQuestion(Map<String, Object> params, Object... caller) {

        return new AltazoApiCall<>(altazo, TAG, params,
                StringHelper.decode(""), new IAltazoExecutor<WrappedQuestionResponse>() {

            @Override
            public WrappedQuestionResponse execute(AltazoTaskObjects altazoTaskObjects, Map<String, Object> callerParams) throws AltazoException {
                // The declarations run only while builtApiParams returns false for this task
                // object. Once it returns true, the whole addParam block is skipped.
                if (!builtApiParams(altazoTaskObjects)) {
                    addParam(altazoTaskObjects, true, "accountId", Long.class);
                    addParam(altazoTaskObjects, true, "question", String.class);
                    addParam(altazoTaskObjects, true, "answers", String.class);
                    // tags is the only declaration in this method with a fifth argument, true.
                    // updateQuestion declares tags the same way.
                    addParam(altazoTaskObjects, false, "tags", String.class, true);
                    addParam(altazoTaskObjects, false, "videoURL", String.class);
                    addParam(altazoTaskObjects, false, "assetId", Long.class);
                    addParam(altazoTaskObjects, false, "active", Boolean.class);
                    addParam(altazoTaskObjects, false, "allocateTickets", Boolean.class);
                }
                // When validateMethod returns false, no request is sent and execute returns null,
                // so anything reading this call's result must allow for null.
                if (validateMethod(altazo, altazoTaskObjects, callerParams))
                    return processRequest(altazo, altazoTaskObjects,
                            "/game/question/create", callerParams, RequestType.REQUEST_TYPE_POST,
                            WrappedQuestionResponse.class);
                return null;
            }
        }, caller);
    }

    /**
     * Deletion declares only questionId and accountId, both flagged true. It parses the reply into
     * the plain AltazoResponse rather than a wrapped question.
     */
    public AltazoApiCall<AltazoResponse> deleteQuestion(Map<String, Object> params, Object... caller) {

        return new AltazoApiCall<>(altazo, TAG, params,
                WrappedAddress.xorDecode(""), new IAltazoExecutor<AltazoResponse>() {

            @Override
            public AltazoResponse execute(AltazoTaskObjects altazoTaskObjects, Map<String, Object> callerParams) throws AltazoException {
                if (!builtApiParams(altazoTaskObjects)) {
                    addParam(altazoTaskObjects, true, "questionId", Long.class);
                    addParam(altazoTaskObjects, true, "accountId", Long.class);
                }
                if (validateMethod(altazo, altazoTaskObjects, callerParams))
                    return processRequest(altazo, altazoTaskObjects,
                            "/game/question/delete", callerParams,
                            RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                return null;
            }
        }, caller);
    }

    /**
     * Declares exactly the same two parameters as deleteQuestion. Only the /game/question/get path
     * and the WrappedQuestionResponse result type tell the two apart.
     */
    public AltazoApiCall<WrappedQuestionResponse> getQuestion(Map<String, Object> params, Object... caller) {

        return new AltazoApiCall<>(altazo, TAG, params,
                WrappedAddress.xorDecode(""), new IAltazoExecutor<WrappedQuestionResponse>() {

            @Override
            public WrappedQuestionResponse execute(AltazoTaskObjects altazoTaskObjects, Map<String, Object> callerParams) throws AltazoException {
                if (!builtApiParams(altazoTaskObjects)) {
                    addParam(altazoTaskObjects, true, "questionId", Long.class);
                    addParam(altazoTaskObjects, true, "accountId", Long.class);
                }
                if (validateMethod(altazo, altazoTaskObjects, callerParams))
                    return processRequest(altazo, altazoTaskObjects,
                            "/game/question/get", callerParams,
                            RequestType.REQUEST_TYPE_POST, WrappedQuestionResponse.class);
                return null;
            }
        }, caller);
    }

    /**
     * Searching flags only accountId as true. The other six declarations all pass false, and the
     * reply is parsed into QuestionSearchResponse rather than a single wrapped question.
     */
    public AltazoApiCall<QuestionSearchResponse> getQuestions(Map<String, Object> params, Object... caller) {

        return new AltazoApiCall<>(altazo, TAG, params,
                WrappedAddress.xorDecode(""), new IAltazoExecutor<QuestionSearchResponse>() {

            @Override
            public QuestionSearchResponse execute(AltazoTaskObjects altazoTaskObjects, Map<String, Object> callerParams) throws AltazoException {
                if (!builtApiParams(altazoTaskObjects)) {
                    addParam(altazoTaskObjects, true, "accountId", Long.class);
                    addParam(altazoTaskObjects, false, "keyword", String.class);
                    addParam(altazoTaskObjects, false, "sortField", String.class);
                    addParam(altazoTaskObjects, false, "descending", Boolean.class);
                    addParam(altazoTaskObjects, false, "activeOnly", Boolean.class);
                    // start and limit are the only Integer-typed parameters in this class, unlike
                    // the Long-typed ids.
                    addParam(altazoTaskObjects, false, "start", Integer.class);
                    addParam(altazoTaskObjects, false, "limit", Integer.class);
                }
                if (validateMethod(altazo, altazoTaskObjects, callerParams))
                    return processRequest(altazo, altazoTaskObjects,
                            "/game/question/search", callerParams,
                            RequestType.REQUEST_TYPE_POST, QuestionSearchResponse.class);
                return null;
            }
        }, caller);
    }

    /**
     * Update repeats createQuestion's parameter list with two changes: it adds questionId flagged
     * true, and it declares question and answers with false instead of true. The result type and
     * the POST method stay the same.
     */
    public AltazoApiCall<WrappedQuestionResponse> updateQuestion(Map<String, Object> params, Object... caller) {

        return new AltazoApiCall<>(altazo, TAG, params,
                StringHelper.decode(""), new IAltazoExecutor<WrappedQuestionResponse>() {

            @Override
            public WrappedQuestionResponse execute(AltazoTaskObjects altazoTaskObjects, Map<String, Object> callerParams) throws AltazoException {
                if (!builtApiParams(altazoTaskObjects)) {
                    addParam(altazoTaskObjects, true, "questionId", Long.class);
                    addParam(altazoTaskObjects, true, "accountId", Long.class);
                    addParam(altazoTaskObjects, false, "question", String.class);
                    addParam(altazoTaskObjects, false, "answers", String.class);
                    addParam(altazoTaskObjects, false, "tags", String.class, true);
                    addParam(altazoTaskObjects, false, "videoURL", String.class);
                    addParam(altazoTaskObjects, false, "assetId", Long.class);
                    addParam(altazoTaskObjects, false, "active", Boolean.class);
                    addParam(altazoTaskObjects, false, "allocateTickets", Boolean.class);
                }
                if (validateMethod(altazo, altazoTaskObjects, callerParams))
                    return processRequest(altazo, altazoTaskObjects,
                            "/game/question/update", callerParams,
                            RequestType.REQUEST_TYPE_POST, WrappedQuestionResponse.class);
                return null;
            }
        }, caller);
    }
}
