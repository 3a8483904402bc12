/*
 * Builds deferred billing requests. Each of the seven public methods returns an AltazoApiCall that
 * holds the options, the callbacks and an anonymous executor, and none of them contacts the server
 * itself. When that executor runs, it declares the parameter names and types its endpoint accepts
 * on the task objects. It then asks validateMethod to check the options, and only on success calls
 * processRequest with a fixed path under /billing, always as a POST. Every call built here shares
 * the inherited altazo instance and the TAG set in the constructor.
 */
package com.altazo.sdk.api.billing;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.PaymentMethodProvider;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.PaymentTypesResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

/**
 * Use the following methods to perform credit card payments and
 * manage payment methods.
 */
public class BillingInfoApi extends AltazoApi {

    /**
     * Used to initialize Billing Info Api
     *
     * @param api Pass in the api if using just as initializer.
     */
    public BillingInfoApi(Altazo api) {
        // The parent constructor runs first and takes the shared Altazo instance, which every
        // executor below reads as altazo.
        super(api);
        // TAG is set after super returns, to the simple name BillingInfoApi, and every
        // AltazoApiCall below takes it as its second argument.
        TAG = BillingInfoApi.class.getSimpleName();
    }

    /**
     * Add a payment method.
     *
     * @param options A Map containing additional configuration options
     */
    public AltazoApiCall<PaymentTypesResponse> addPaymentMethod(Map<String, Object> options, Object... callbacks) {
        // No request is sent here; the returned call wraps this executor, and the request happens
        // only when execute is invoked. The executor's own options parameter shadows the outer
        // one, so validation and the request use whichever map execute is given.
        return new AltazoApiCall<PaymentTypesResponse>(altazo, TAG, options, JsonHelp.B(""), new IAltazoExecutor<PaymentTypesResponse>() {
            @Override
            public PaymentTypesResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                // Declarations are added only when builtApiParams(objects) returns false; the
                // validateMethod check below runs in either case.
                if(!builtApiParams(objects)) {
                    // accountId is the only entry passed true in this list, and every other field,
                    // including the card number and expiration date, is passed false.
                    // purchaseWithNewCard passes true for the same address and card names.
                    addParam(objects, true, "accountId", Long.class);
                    addParam(objects, false, "firstName", String.class);
                    addParam(objects, false, "lastName", String.class);
                    addParam(objects, false, "address", String.class);
                    addParam(objects, false, "city", String.class);
                    addParam(objects, false, "state", String.class);
                    addParam(objects, false, "postalCode", String.class);
                    addParam(objects, false, "phone", String.class);
                    addParam(objects, false, "creditCardNumber", String.class);
                    addParam(objects, false, "expirationDate", String.class);
                    addParam(objects, false, "", String.class);
                    addParam(objects, false, "paymentMethodNickname", String.class);
                    addParam(objects, false, "defaultPaymentMethod", Boolean.class);
                    addParam(objects, false, "authToken", String.class);
                    addParam(objects, false, "provider", PaymentMethodProvider.class);
                }

                // When validateMethod returns false the executor returns null instead of a
                // response, so a null PaymentTypesResponse means the request was never posted.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/billing/create", options, RequestType.REQUEST_TYPE_POST, PaymentTypesResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Add to a users account balance that will be debited against when using the service.
     *
     * @param options A Map containing additional configuration options
     */
    public AltazoApiCall<AltazoResponse> addToBalance(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, options, BluetoothLESettings.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                if(!builtApiParams(objects)) {
                    addParam(objects, true, "accountId", Long.class);
                    // addFunds is declared as Double, so the amount is described as a
                    // floating-point value, and both it and accountId are passed true.
                    addParam(objects, true, "addFunds", Double.class);
                }

                // Posts to /billing/purchase/bucks and yields an AltazoResponse, or null when
                // validation fails.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/billing/purchase/bucks", options, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Get the payment methods of a users account.
     *
     * @param options A Map containing additional configuration options
     */
    public AltazoApiCall<PaymentTypesResponse> getPaymentMethod(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<PaymentTypesResponse>(altazo, TAG, options, BluetoothLESettings.B(""), new IAltazoExecutor<PaymentTypesResponse>() {
            @Override
            public PaymentTypesResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                // accountId is the single declared parameter, passed true as it is in every method
                // of this class.
                if(!builtApiParams(objects)) {
                    addParam(objects, true, "accountId", Long.class);
                }

                // Although this only reads payment methods, it is still sent as REQUEST_TYPE_POST,
                // to /billing/get.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/billing/get", options, RequestType.REQUEST_TYPE_POST, PaymentTypesResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Purchase with card on file.
     *
     * @param options A Map containing additional configuration options
     */
    public AltazoApiCall<AltazoResponse> purchaseWithCardOnFile(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, options, JsonHelp.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                // The parameter list matches purchaseWithCreditOnFile exactly, and the two calls
                // differ only in the path they post to.
                if(!builtApiParams(objects)) {
                    addParam(objects, true, "accountId", Long.class);
                    // The three offer identifiers are all typed Long and passed false.
                    addParam(objects, false, "offerId", Long.class);
                    addParam(objects, false, "offerLocationId", Long.class);
                    addParam(objects, false, "offerTransactionId", Long.class);
                }

                // Posts to /billing/purchase/cardonfile, and null comes back when validation
                // fails.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/billing/purchase/cardonfile", options, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Purchase with credit on file.
     *
     * @param options A Map containing additional configuration options
     */
    public AltazoApiCall<AltazoResponse> purchaseWithCreditOnFile(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, options, JsonHelp.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                // These are the same four declarations as purchaseWithCardOnFile: accountId passed
                // true and the three offer ids passed false.
                if(!builtApiParams(objects)) {
                    addParam(objects, true, "accountId", Long.class);
                    addParam(objects, false, "offerId", Long.class);
                    addParam(objects, false, "offerLocationId", Long.class);
                    addParam(objects, false, "offerTransactionId", Long.class);
                }

                // Only the path, /billing/purchase/credit, separates this request from the
                // card-on-file purchase.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/billing/purchase/credit", options, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Purchase with a new credit card.
     *
     * @param options A Map containing additional configuration options
     */
    public AltazoApiCall<AltazoResponse> purchaseWithNewCard(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, options, BluetoothLESettings.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                // Declares the offer ids the way the other purchase calls do, then the name,
                // address and card fields that addPaymentMethod also declares.
                if(!builtApiParams(objects)) {
                    addParam(objects, true, "accountId", Long.class);
                    addParam(objects, false, "offerId", Long.class);
                    addParam(objects, false, "offerLocationId", Long.class);
                    addParam(objects, false, "offerTransactionId", Long.class);
                    // From here every name, address and card field is passed true, whereas
                    // addPaymentMethod passes false for the same names.
                    addParam(objects, true, "firstName", String.class);
                    addParam(objects, true, "lastName", String.class);
                    addParam(objects, true, "address", String.class);
                    addParam(objects, true, "city", String.class);
                    addParam(objects, true, "state", String.class);
                    addParam(objects, true, "postalCode", String.class);
                    addParam(objects, true, "phone", String.class);
                    addParam(objects, true, "creditCardNumber", String.class);
                    addParam(objects, true, "expirationDate", String.class);
                    addParam(objects, true, "", String.class);
                }

                // Posts to /billing/purchase/newcard and maps the reply to AltazoResponse, whereas
                // addPaymentMethod uses PaymentTypesResponse.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/billing/purchase/newcard", options, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Update the payment method to a new credit card.
     *
     * @param options A Map containing additional configuration options
     */
    public AltazoApiCall<PaymentTypesResponse> updatePaymentMethod(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<PaymentTypesResponse>(altazo, TAG, options, BluetoothLESettings.B(""), new IAltazoExecutor<PaymentTypesResponse>() {
            @Override
            public PaymentTypesResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                if(!builtApiParams(objects)) {
                    addParam(objects, true, "accountId", Long.class);
                    // The card details here are creditCardNumber, expirationDate and a single name
                    // field, instead of the separate firstName and lastName that addPaymentMethod
                    // uses, and all of them are passed false.
                    addParam(objects, false, "creditCardNumber", String.class);
                    addParam(objects, false, "expirationDate", String.class);
                    addParam(objects, false, "name", String.class);
                    addParam(objects, false, "", String.class);
                }

                // Posts to /billing/update and, like addPaymentMethod and getPaymentMethod, maps
                // the reply to PaymentTypesResponse.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/billing/update", options, RequestType.REQUEST_TYPE_POST, PaymentTypesResponse.class);
                else return null;
            }
        }, callbacks);
    }
}
