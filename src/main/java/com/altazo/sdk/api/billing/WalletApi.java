/*
 * Exposes five wallet endpoints, each returning an AltazoApiCall whose executor declares its
 * fields through a ParamBuilder, validates the task and POSTs to a /wallet path. Declarations run
 * only while builtApiParams reports none for the task object: builder(taskObj) is fetched, each
 * buildParam may chain defaultValue, isRequired, isDeprecated or isList, and addAllBuiltParams
 * follows the last buildParam. validateMethod then gates processRequest, and a failed validation
 * makes the executor return null. accountId and deviceId are declared by every endpoint here, and
 * location, wherever it appears, is typed as an android Location.
 */
package com.altazo.sdk.api.billing;

import android.location.Location;

import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.CurrencyType;
import com.altazo.sdk.enums.OfferTransactionApiMap;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.loader.ApacheResourceLoader;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.OfferTransactionResponse;
import com.altazo.sdk.responses.OfferTransactionSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public class WalletApi extends AltazoApi {
    public WalletApi(final Altazo altazo) {
        super(altazo);
        // TAG becomes the simple class name only after the AltazoApi constructor has finished.
        TAG = WalletApi.class.getSimpleName();
    }

    @SuppressWarnings("unused")
    public AltazoApiCall<AltazoResponse> addWallet(final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, hash, ApacheResourceLoader.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                if (!builtApiParams(taskObj)) {
                    // The builder is fetched per task object, so the settings chained below attach
                    // to this task's declarations.
                    ParamBuilder builder = builder(taskObj);
                    builder.buildParam("accountId", Long.class);
                    builder.buildParam("deviceId", String.class);
                    builder.buildParam("offerId", Long.class);
                    builder.buildParam("offerLocationId", Long.class);
                    builder.buildParam("offerCart", String.class);
                    // currencyType defaults to CurrencyType.CASH, the same default
                    // updateWalletOfferStatus declares.
                    builder.buildParam("currencyType", CurrencyType.class).defaultValue(CurrencyType.CASH);
                    // usePoints stays declared but chained to isDeprecated, next to the enum-typed
                    // currencyType.
                    builder.buildParam("usePoints", Boolean.class).isDeprecated();
                    builder.buildParam("appKey", String.class);
                    // No field here is marked isRequired, unlike the three wallet calls that take
                    // a transactionId, each of which marks it so.
                    builder.addAllBuiltParams();
                }

                if (validateMethod(altazo, taskObj, taskResult)) {
                    return processRequest(altazo, taskObj,
                            "/wallet/create",
                            taskResult,
                            RequestType.REQUEST_TYPE_POST,
                            AltazoResponse.class);
                } else return null;
            }
        }, args);
    }

    @SuppressWarnings("unused")
    public AltazoApiCall<OfferTransactionResponse> getOfferTransaction(
                    final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<OfferTransactionResponse>(altazo, TAG, hash, BuildConfig.B(""), new IAltazoExecutor<OfferTransactionResponse>() {
            @Override
            public OfferTransactionResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                if (!builtApiParams(taskObj)) {
                    ParamBuilder builder = builder(taskObj);
                    builder.buildParam("accountId", Long.class);
                    builder.buildParam("deviceId", String.class);
                    // transactionId is the one field marked isRequired for this lookup.
                    builder.buildParam("transactionId", Long.class).isRequired();
                    builder.buildParam("includeMission", Boolean.class).defaultValue(false);
                    builder.buildParam("location", Location.class);
                    // returnFullResponse defaults to true here, whereas searchWalletOffers and
                    // updateWalletOfferStatus default it to false.
                    builder.buildParam("returnFullResponse", Boolean.class).defaultValue(true);
                    builder.addAllBuiltParams();
                }
                if (validateMethod(altazo, taskObj, taskResult)) {
                    return processRequest(altazo, taskObj,
                            "/wallet/get",
                            taskResult,
                            RequestType.REQUEST_TYPE_POST,
                            OfferTransactionResponse.class);
                } else return null;
            }
        }, args);
    }

    @SuppressWarnings("unused")
    public AltazoApiCall<AltazoResponse> removeWallet(final Map<String, Object> hash,
                                                      Object... args) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, hash, ApacheResourceLoader.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                if (!builtApiParams(taskObj)) {
                    ParamBuilder builder = builder(taskObj);
                    builder.buildParam("accountId", Long.class);
                    builder.buildParam("deviceId", String.class);
                    // transactionId is the only field marked isRequired, and unlike
                    // getOfferTransaction no field here carries a default.
                    builder.buildParam("transactionId", Long.class).isRequired();
                    builder.addAllBuiltParams();
                }
                if (validateMethod(altazo, taskObj, taskResult)) {
                    return processRequest(altazo, taskObj,
                            "/wallet/delete",
                            taskResult,
                            RequestType.REQUEST_TYPE_POST,
                            AltazoResponse.class);
                } else return null;
            }
        }, args);
    }

    @SuppressWarnings("unused")
    public AltazoApiCall<OfferTransactionSearchResponse> searchWalletOffers(
                    final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<OfferTransactionSearchResponse>(altazo, TAG, hash, BuildConfig.B(""), new IAltazoExecutor<OfferTransactionSearchResponse>() {
            @Override
            public OfferTransactionSearchResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                if (!builtApiParams(taskObj)) {
                    ParamBuilder builder = builder(taskObj);
                    builder.buildParam("accountId", Long.class);
                    builder.buildParam("deviceId", String.class);
                    builder.buildParam("keyword", String.class);
                    builder.buildParam("retailerId", Long.class);
                    builder.buildParam("retailerLocationId", Long.class);
                    builder.buildParam("offerId", Long.class);
                    builder.buildParam("offerLocationId", Long.class);
                    builder.buildParam("offerType", OfferType.class);
                    // categoryIds is declared with element class Long and chained to isList, the
                    // only list-marked field in this file.
                    builder.buildParam("categoryIds", Long.class).isList();
                    // sortField takes an OfferTransactionApiMap value and defaults to CREATED,
                    // paired with descending defaulting to true.
                    builder.buildParam("sortField",
                            OfferTransactionApiMap.class).defaultValue(OfferTransactionApiMap.CREATED);
                    builder.buildParam("descending", Boolean.class).defaultValue(true);
                    // With the defaults, a call giving only a keyword is declared to use start 0
                    // and limit 20, sorted by CREATED in descending order.
                    builder.buildParam("start", Integer.class).defaultValue(0);
                    builder.buildParam("limit", Integer.class).defaultValue(20);
                    builder.buildParam("location", Location.class);
                    // redeemed, reservationsOnly and activeOnly all default to false.
                    builder.buildParam("redeemed", Boolean.class).defaultValue(false);
                    builder.buildParam("reservationsOnly", Boolean.class).defaultValue(false);
                    builder.buildParam("activeOnly", Boolean.class).defaultValue(false);
                    builder.buildParam("returnFullResponse", Boolean.class).defaultValue(false);
                    builder.addAllBuiltParams();
                }
                if (validateMethod(altazo, taskObj, taskResult)) {
                    return processRequest(altazo, taskObj,
                            "/wallet/search",
                            taskResult,
                            RequestType.REQUEST_TYPE_POST,
                            OfferTransactionSearchResponse.class);
                } else return null;
            }
        }, args);
    }

    @SuppressWarnings("unused")
    public AltazoApiCall<OfferResponse> updateWalletOfferStatus(
                    final Map<String, Object> hash, Object... args) {
        return new AltazoApiCall<OfferResponse>(altazo, TAG, hash, BuildConfig.B(""), new IAltazoExecutor<OfferResponse>() {
            @Override
            public OfferResponse execute(AltazoTaskObjects taskObj, Map<String, Object> taskResult) throws AltazoException {
                if (!builtApiParams(taskObj)) {
                    ParamBuilder builder = builder(taskObj);
                    builder.buildParam("accountId", Long.class);
                    builder.buildParam("deviceId", String.class);
                    builder.buildParam("transactionId", Long.class).isRequired();
                    builder.buildParam("offerLocationId", Long.class);
                    // currencyType defaults to CASH and usePoints is deprecated, matching the
                    // declarations in addWallet.
                    builder.buildParam("currencyType", CurrencyType.class).defaultValue(CurrencyType.CASH);
                    builder.buildParam("usePoints", Boolean.class).isDeprecated();
                    builder.buildParam("appKey", String.class);
                    // status is the second required field here, next to transactionId, so both
                    // must be supplied for validateMethod to pass.
                    builder.buildParam("status", Integer.class).isRequired();
                    builder.buildParam("location", Location.class);
                    builder.buildParam("returnFullResponse", Boolean.class).defaultValue(false);
                    builder.addAllBuiltParams();
                }
                if (validateMethod(altazo, taskObj, taskResult)) {
                    // The update reply is parsed as OfferResponse rather than the
                    // OfferTransactionResponse that the wallet lookup returns.
                    return processRequest(altazo, taskObj,
                            "/wallet/update",
                            taskResult,
                            RequestType.REQUEST_TYPE_POST,
                            OfferResponse.class);
                } else return null;
            }
        }, args);
    }
}
