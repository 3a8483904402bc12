/*
 * Wraps seven subscription endpoints as AltazoApiCall objects, each built from the caller's hash
 * map, the varargs args, TAG and an anonymous executor. Every executor but the option-list one
 * declares its accepted fields on the task object, but only when builtApiParams reports none yet.
 * It then lets validateMethod check the task against those declarations and, on success, POSTs
 * through processRequest to a fixed path, parsing the reply into the response class passed
 * alongside. When validation fails the executor returns null instead of a response, so callers
 * must handle a null result. The option-list executor declares and validates nothing and always
 * sends its request.
 */
package com.altazo.sdk.api.billing;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.SubscriptionOptionType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.WrappedApplicationUsageResponse;
import com.altazo.sdk.responses.WrappedSubscriptionOptionListResponse;
import com.altazo.sdk.responses.WrappedSubscriptionOptionResponse;
import com.altazo.sdk.responses.WrappedSubscriptionPlanListResponse;
import com.altazo.sdk.responses.WrappedSubscriptionPlanResponse;
import com.altazo.sdk.responses.WrappedSubscriptionResponse;
import com.altazo.utils.ThreadPooler;

import java.util.Map;

/**
 * Each executor below reads the inherited altazo field and TAG, so every call made through this
 * object carries the same instance and tag.
 */
public class SubscriptionApi extends AltazoApi {
    public SubscriptionApi(final Altazo altazo) {
        super(altazo);
        // TAG is assigned only after super returns, so anything the AltazoApi constructor does
        // with TAG still sees its earlier value rather than this class name.
        TAG = SubscriptionApi.class.getSimpleName();
    }

    /**
     * No fields are declared for this call: the hash goes through as given, and since
     * validateMethod is never consulted, this executor has no null-returning branch.
     */
    public AltazoApiCall<WrappedSubscriptionOptionListResponse> getSubscriptionOptions(
                    final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<WrappedSubscriptionOptionListResponse>(altazo, TAG, hash, ThreadPooler.B(""), new IAltazoExecutor<WrappedSubscriptionOptionListResponse>() {
            @Override
            public WrappedSubscriptionOptionListResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                return processRequest(altazo, taskObj,
                                              "/subscription/option/list",
                                              taskResult,
                                              RequestType.REQUEST_TYPE_POST,
                                              WrappedSubscriptionOptionListResponse.class);
            }
        }, args);
    }

    public AltazoApiCall<WrappedSubscriptionPlanResponse> getSubscriptionPlan(
                    final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<WrappedSubscriptionPlanResponse>(altazo, TAG, hash, ThreadPooler.B(""), new IAltazoExecutor<WrappedSubscriptionPlanResponse>() {
            @Override
            public WrappedSubscriptionPlanResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                // Skipping the declarations whenever builtApiParams reports them already built
                // keeps planId from being added to the same task object twice.
                if (!builtApiParams(taskObj)) {
                    // planId is the single declared field, and it is passed with the flag set to
                    // true.
                    addParam(taskObj, true, "planId", Long.class);
                }
                // A false result from validateMethod ends the executor with null, and
                // processRequest is not reached, so no request is sent.
                if (validateMethod(altazo, taskObj, taskResult)) {
                    return processRequest(altazo, taskObj,
                                                  "/subscription/plan/get",
                                                  taskResult,
                                                  RequestType.REQUEST_TYPE_POST,
                                                  WrappedSubscriptionPlanResponse.class);
                } else return null;
            }
        }, args);
    }

    public AltazoApiCall<WrappedSubscriptionPlanListResponse> getSubscriptionPlans(
                    final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<WrappedSubscriptionPlanListResponse>(altazo, TAG, hash, PFLogListener.B(""), new IAltazoExecutor<WrappedSubscriptionPlanListResponse>() {
            @Override
            public WrappedSubscriptionPlanListResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                // Unlike the other plan methods, neither field here is declared with the flag
                // true; both filters, visible and role, pass false.
                if (!builtApiParams(taskObj)) {
                    addParam(taskObj, false, "visible", Boolean.class);
                    addParam(taskObj, false, "role", String.class);
                }
                // Same gate as the other executors: only a task that passes validateMethod is
                // posted, otherwise null comes back.
                if (validateMethod(altazo, taskObj, taskResult)) {
                    return processRequest(altazo, taskObj,
                                          "/subscription/plan/list",
                                          taskResult,
                                          RequestType.REQUEST_TYPE_POST,
                                          WrappedSubscriptionPlanListResponse.class);
                } else return null;
            }
        }, args);
    }

    public AltazoApiCall<WrappedApplicationUsageResponse> getSubscriptionUsage(
            final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<WrappedApplicationUsageResponse>(altazo, TAG, hash, PFLogListener.B(""), new IAltazoExecutor<WrappedApplicationUsageResponse>() {
            @Override
            public WrappedApplicationUsageResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                if (!builtApiParams(taskObj)) {
                    // accountId is the only field declared with the flag true; applicationId,
                    // start and end are all declared as Long with the flag false.
                    addParam(taskObj, true, "accountId", Long.class);
                    addParam(taskObj, false, "applicationId", Long.class);
                    addParam(taskObj, false, "start", Long.class);
                    addParam(taskObj, false, "end", Long.class);
                }
                if (validateMethod(altazo, taskObj, taskResult)) {
                    // The reply from the usage path is parsed as WrappedApplicationUsageResponse,
                    // not as a subscription-named response type.
                    return processRequest(altazo, taskObj,
                                                  "/subscription/usage/get",
                                                  taskResult,
                                                  RequestType.REQUEST_TYPE_POST,
                                                  WrappedApplicationUsageResponse.class);
                } else return null;
            }
        }, args);
    }

    public AltazoApiCall<WrappedSubscriptionResponse> updateSubscription(
                    final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<WrappedSubscriptionResponse>(altazo, TAG, hash, PFLogListener.B(""), new IAltazoExecutor<WrappedSubscriptionResponse>() {
            @Override
            public WrappedSubscriptionResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                if (!builtApiParams(taskObj)) {
                    // Only accountId carries the flag true; planId, promoCode and active are all
                    // declared with false.
                    addParam(taskObj, true, "accountId", Long.class);
                    addParam(taskObj, false, "planId", Long.class);
                    addParam(taskObj, false, "promoCode", String.class);
                    addParam(taskObj, false, "active", Boolean.class);
                }
                if (validateMethod(altazo, taskObj, taskResult)) {
                    return processRequest(altazo, taskObj,
                                          "/subscription/update",
                                          taskResult,
                                          RequestType.REQUEST_TYPE_POST,
                                          WrappedSubscriptionResponse.class);
                } else return null;
            }
        }, args);
    }

    public AltazoApiCall<WrappedSubscriptionOptionResponse> updateSubscriptionOption(
                    final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<WrappedSubscriptionOptionResponse>(altazo, TAG, hash, PFLogListener.B(""), new IAltazoExecutor<WrappedSubscriptionOptionResponse>() {
            @Override
            public WrappedSubscriptionOptionResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                if (!builtApiParams(taskObj)) {
                    // accountId and optionId are the two fields declared with the flag set to
                    // true; every later field here passes false.
                    addParam(taskObj, true, "accountId", Long.class);
                    addParam(taskObj, true, "optionId", Long.class);
                    addParam(taskObj, false, "name", String.class);
                    // price is declared as Double, while quantity and threshold below it are
                    // Integer.
                    addParam(taskObj, false, "price", Double.class);
                    addParam(taskObj, false, "quantity", Integer.class);
                    addParam(taskObj, false, "threshold", Integer.class);
                    addParam(taskObj, false, "visible", Boolean.class);
                    // optionType and offerType are declared with the enum classes
                    // SubscriptionOptionType and OfferType rather than String.
                    addParam(taskObj, false, "optionType", SubscriptionOptionType.class);
                    addParam(taskObj, false, "offerType", OfferType.class);
                }
                if (validateMethod(altazo, taskObj, taskResult)) {
                    return processRequest(altazo, taskObj,
                                                  "/subscription/option/update",
                                                  taskResult,
                                                  RequestType.REQUEST_TYPE_POST,
                                                  WrappedSubscriptionOptionResponse.class);
                } else return null;
            }
        }, args);
    }

    public AltazoApiCall<WrappedSubscriptionPlanResponse> updateSubscriptionPlan(
            final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<WrappedSubscriptionPlanResponse>(altazo, TAG, hash, ThreadPooler.B(""), new IAltazoExecutor<WrappedSubscriptionPlanResponse>() {
            @Override
            public WrappedSubscriptionPlanResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                if (!builtApiParams(taskObj)) {
                    // accountId and planId are the fields declared with the flag true; the
                    // remaining twelve pass false.
                    addParam(taskObj, true, "accountId", Long.class);
                    addParam(taskObj, true, "planId", Long.class);
                    addParam(taskObj, false, "name", String.class);
                    addParam(taskObj, false, "description", String.class);
                    addParam(taskObj, false, "price", Double.class);
                    // credits, promo and transactionFee share price's Double type.
                    addParam(taskObj, false, "credits", Double.class);
                    addParam(taskObj, false, "promo", Double.class);
                    addParam(taskObj, false, "role", String.class);
                    addParam(taskObj, false, "transactionFee", Double.class);
                    // optionIds is the only declaration in this file passing a fifth argument,
                    // true, and it is declared with element class Long despite its plural name.
                    addParam(taskObj, false, "optionIds", Long.class, true);
                    addParam(taskObj, false, "defaultPlan", Boolean.class);
                    addParam(taskObj, false, "visible", Boolean.class);
                    addParam(taskObj, false, "active", Boolean.class);
                    addParam(taskObj, false, "assetImageId", Long.class);
                }
                // The declarations above must exist before this check, which is why the
                // builtApiParams block always comes first in each executor.
                if (validateMethod(altazo, taskObj, taskResult)) {
                    return processRequest(altazo, taskObj,
                                          "/subscription/plan/update",
                                          taskResult,
                                          RequestType.REQUEST_TYPE_POST,
                                          WrappedSubscriptionPlanResponse.class);
                } else return null;
            }
        }, args);
    }
}
