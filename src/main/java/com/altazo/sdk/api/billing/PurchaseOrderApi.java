/*
 * Builds deferred purchase-order requests. Each of the five public methods returns an
 * AltazoApiCall whose executor runs in three steps: it declares its parameters through a
 * ParamBuilder, checks them with validateMethod, and only then posts to a fixed path under /order.
 * Each parameter is described fluently and is either marked required, paired with another through
 * orRequired, or given a default. addAllBuiltParams is called last to register the whole set.
 * Every method declares deviceId and accountId as required, each naming the other in orRequired.
 */
package com.altazo.sdk.api.billing;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.CurrencyType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.OrderSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedOrderResponse;

import java.util.Map;

/**
 * Use the following methods to create, update, search, get and delete purchase orders.
 */
public class PurchaseOrderApi extends AltazoApi {

    /**
     * Used to initialize Purchase Order Api
     *
     * @param api Pass in the api if using just as initializer.
     */
    public PurchaseOrderApi(Altazo api) {
        super(api);
        // TAG is set to the simple name PurchaseOrderApi after the parent constructor, and every
        // call built below is created with it.
        TAG = PurchaseOrderApi.class.getSimpleName();
    }

    /**
     * Create a purchase order for a user.
     *
     * @param options A Map containing additional configuration options
     */
    public AltazoApiCall<WrappedOrderResponse> createOrder(Map<String, Object> options, Object... callbacks) {
        // The returned call holds the options, the callbacks and this executor, and no request is
        // made until execute runs.
        return new AltazoApiCall<WrappedOrderResponse>(altazo, TAG, options, AltazoApiCall.B(""), new IAltazoExecutor<WrappedOrderResponse>() {
            @Override
            public WrappedOrderResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                // Declarations happen only when builtApiParams(objects) returns false, while the
                // validation below runs either way.
                if(!builtApiParams(objects)) {
                    // One builder, obtained for these task objects, collects every declaration in
                    // this block, and addAllBuiltParams finishes it.
                    ParamBuilder builder = builder(objects);
                    // deviceId and accountId each mark themselves required and name the other in
                    // orRequired; this same pair opens every method in this class.
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("appKey", String.class).isRequired();
                    // currencyType is not marked required and gets CurrencyType.CASH through
                    // defaultValue.
                    builder.buildParam("currencyType", CurrencyType.class).defaultValue(CurrencyType.CASH);
                    builder.buildParam("cart", String.class).isRequired();
                    builder.buildParam("paymentMethodId", Long.class);
                    builder.buildParam("externalOrderId", String.class);
                    builder.buildParam("externalPaymentId", String.class);
                    builder.buildParam("externalDate", Long.class);
                    // addAllBuiltParams comes after every buildParam call, so a new parameter must
                    // be built above this line.
                    builder.addAllBuiltParams();
                }

                // Posts to /order/create and yields a WrappedOrderResponse, or null when
                // validateMethod returns false.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/order/create", options, RequestType.REQUEST_TYPE_POST, WrappedOrderResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Update a purchase order.
     *
     * @param options A Map containing additional configuration options
     * @return a call yielding a WrappedOrderResponse with the result information from the server
     */
    public AltazoApiCall<WrappedOrderResponse> updateOrder(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<WrappedOrderResponse>(altazo, TAG, options, MachTimer.B(""), new IAltazoExecutor<WrappedOrderResponse>() {
            @Override
            public WrappedOrderResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                if(!builtApiParams(objects)) {
                    ParamBuilder builder = builder(objects);
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    // orderId is required here, unlike in createOrder, and paymentTransactionId is
                    // declared but not required. externalOrderId, which createOrder declares, is
                    // absent.
                    builder.buildParam("orderId", Long.class).isRequired();
                    builder.buildParam("paymentTransactionId", Long.class);
                    builder.buildParam("appKey", String.class).isRequired();
                    builder.buildParam("currencyType", CurrencyType.class).defaultValue(CurrencyType.CASH);
                    builder.buildParam("cart", String.class).isRequired();
                    builder.buildParam("paymentMethodId", Long.class);
                    builder.buildParam("externalPaymentId", String.class);
                    builder.buildParam("externalDate", Long.class);
                    builder.addAllBuiltParams();
                }

                // Posts to /order/update with the same required fields as createOrder plus
                // orderId.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/order/update", options, RequestType.REQUEST_TYPE_POST, WrappedOrderResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Search for existing order.
     *
     * @param options A Map containing additional configuration options
     * @return a call yielding an OrderSearchResponse with the result information from the server
     */
    public AltazoApiCall<OrderSearchResponse> searchOrders(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<OrderSearchResponse>(altazo, TAG, options, MachTimer.B(""), new IAltazoExecutor<OrderSearchResponse>() {
            @Override
            public OrderSearchResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                if(!builtApiParams(objects)) {
                    ParamBuilder builder = builder(objects);
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("appKey", String.class).isRequired();
                    // start defaults to 0 and limit to 20, so a search that omits both carries
                    // start=0 and limit=20. activeOnly defaults to false.
                    builder.buildParam("start", Integer.class).defaultValue(0);
                    builder.buildParam("limit", Integer.class).defaultValue(20);
                    builder.buildParam("activeOnly", Boolean.class).defaultValue(false);
                    builder.addAllBuiltParams();
                }

                // Posts to /order/search and maps the reply to OrderSearchResponse, the only
                // method here that returns neither WrappedOrderResponse nor AltazoResponse.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/order/search", options, RequestType.REQUEST_TYPE_POST, OrderSearchResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Get existing order.
     *
     * @param options A Map containing additional configuration options
     * @return a call yielding a WrappedOrderResponse with the result information from the server
     */

    public AltazoApiCall<WrappedOrderResponse> getOrder(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<WrappedOrderResponse>(altazo, TAG, options, AltazoApiCall.B(""), new IAltazoExecutor<WrappedOrderResponse>() {
            @Override
            public WrappedOrderResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                if(!builtApiParams(objects)) {
                    ParamBuilder builder = builder(objects);
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    // Neither orderId nor externalOrderId is marked required, so only the
                    // deviceId/accountId pair carries a required flag in this method.
                    builder.buildParam("orderId", Long.class);
                    builder.buildParam("externalOrderId", String.class);
                    builder.addAllBuiltParams();
                }

                // Posts to /order/get; unlike the create, update and search calls, this method
                // declares no appKey.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/order/get", options, RequestType.REQUEST_TYPE_POST, WrappedOrderResponse.class);
                else return null;
            }
        }, callbacks);
    }

    /**
     * Delete existing order.
     *
     * @param options A Map containing additional configuration options
     * @return a call yielding a AltazoResponse with the result information from the server
     */
    public AltazoApiCall<AltazoResponse> deleteOrder(Map<String, Object> options, Object... callbacks) {
        return new AltazoApiCall<AltazoResponse>(altazo, TAG, options, AltazoApiCall.B(""), new IAltazoExecutor<AltazoResponse>() {
            @Override
            public AltazoResponse execute(AltazoTaskObjects objects, Map<String, Object> options) throws AltazoException {

                if(!builtApiParams(objects)) {
                    ParamBuilder builder = builder(objects);
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    // orderId is the only required field besides the deviceId/accountId pair.
                    builder.buildParam("orderId", Long.class).isRequired();
                    builder.addAllBuiltParams();
                }

                // Posts to /order/delete and returns the generic AltazoResponse, or null if
                // validation fails.
                if (validateMethod(altazo, objects, options))
                    return processRequest(altazo, objects, "/order/delete", options, RequestType.REQUEST_TYPE_POST, AltazoResponse.class);
                else return null;
            }
        }, callbacks);
    }
}
