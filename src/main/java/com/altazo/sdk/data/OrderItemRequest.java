/*
 * Declares a data object with no fields of its own; its parcel content is the base class's, and
 * CREATOR lets Android create instances and typed arrays from a Parcel.
 */
package com.altazo.sdk.data;

import android.os.Parcel;

/**
 * Part of other data objects, parcelled with them.
 */
public class OrderItemRequest extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    public static final Creator<OrderItemRequest> CREATOR = new Creator<OrderItemRequest>() {
        @Override
        public OrderItemRequest createFromParcel(Parcel in) {
            return new OrderItemRequest(in);
        }

        @Override
        public OrderItemRequest[] newArray(int size) {
            return new OrderItemRequest[size];
        }
    };

    public OrderItemRequest() {
    }

    protected OrderItemRequest(Parcel in) {
        super(in);
    }
}
