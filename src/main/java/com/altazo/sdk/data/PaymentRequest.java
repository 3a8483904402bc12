/*
 * Holds a payment request: app key, client payment id, minimum age, invoice, biometric data, order
 * items and a billing acceptance flag. It moves these between objects, Android parcels and text.
 * Getters pass each field through the superclass internalGet helpers, while setters store the
 * argument as given. writeToParcel and the parcel constructor must handle the fields in the same
 * order, after the superclass part, since a parcel carries no field names. equals and hashCode
 * both use the seven fields declared here, so the two stay consistent.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;

import java.util.List;

/**
 * The data object class for a payment request
 */
public class PaymentRequest extends AltazoDataObject {
    private static final long serialVersionUID = -5604538732630618609L;
    /**
     * Typed parcelable creator
     */
    public static final Parcelable.Creator<PaymentRequest> CREATOR = new Parcelable.Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel source) {
            return new PaymentRequest(source);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };
    protected String appKey;
    protected String clientPaymentId;
    protected Integer minAgeYears;
    protected Invoice invoice;
    protected BiometricRequest biometrics;
    protected List<OrderItemRequest> orderItems;
    /**
     * Starts as false, so a new request carries FALSE instead of null until a setter runs;
     * setAcceptedBilling can still store null.
     */
    protected Boolean acceptedBilling = false;

    /**
     * An empty constructor
     */
    public PaymentRequest() {
    }

    /**
     * Parcel constructor, reads the fields after the superclass
     * @param parcel the parcel to be used
     */
    protected PaymentRequest(Parcel parcel) {
        // The superclass part must be read first because writeToParcel writes it first; reading
        // out of step would shift every later field.
        super(parcel);
        appKey = parcel.readString();
        clientPaymentId = parcel.readString();
        // readValue returns null for a value written as null, so an unset minimum age survives the
        // round trip; the cast matches the writeValue call in writeToParcel.
        minAgeYears = (Integer) parcel.readValue(Integer.class.getClassLoader());
        invoice = parcel.readParcelable(Invoice.class.getClassLoader());
        biometrics = parcel.readParcelable(BiometricRequest.class.getClassLoader());
        // Each item is built with the OrderItemRequest creator; a list written as null by
        // writeTypedList comes back as null.
        orderItems = parcel.createTypedArrayList(OrderItemRequest.CREATOR);
        acceptedBilling = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Copy constructor
     * @param other the request to copy
     */
    public PaymentRequest(PaymentRequest other) {
        // Copies references only: the invoice, biometric object and order item list are shared
        // with the original, so changing the list through one request shows in the other.
        super(other);
        appKey = other.appKey;
        clientPaymentId = other.clientPaymentId;
        minAgeYears = other.minAgeYears;
        invoice = other.invoice;
        biometrics = other.biometrics;
        orderItems = other.orderItems;
        acceptedBilling = other.acceptedBilling;
    }

    /**
     * @return application key
     */
    public String getAppKey() {
        return internalGetString(appKey);
    }
    /**
     * Sets app key
     * @param aAppKey the app key
     */
    public void setAppKey(String aAppKey) {
        appKey = aAppKey;
    }
    /**
     * @return client payment id
     */
    public String getClientPaymentId() {
        return internalGetString(clientPaymentId);
    }
    /**
     * Sets client payment id
     * @param aClientPaymentId the client payment id
     */
    public void setClientPaymentId(String aClientPaymentId) {
        clientPaymentId = aClientPaymentId;
    }
    /**
     * @return min age years
     */
    public Integer getMinAgeYears() {
        return internalGetInteger(minAgeYears);
    }
    /**
     * Sets min age years
     * @param aMinAgeYears the min age years
     */
    public void setMinAgeYears(Integer aMinAgeYears) {
        minAgeYears = aMinAgeYears;
    }
    /**
     * @return invoice
     */
    public Invoice getInvoice() {
        return internalGetCustomObj(invoice, Invoice.class);
    }
    /**
     * Sets invoice
     * @param aInvoice the invoice
     */
    public void setInvoice(Invoice aInvoice) {
        invoice = aInvoice;
    }
    /**
     * @return BiometricRequest
     */
    public BiometricRequest getBiometricData() {
        return internalGetCustomObj(biometrics, BiometricRequest.class);
    }
    /**
     * Sets BiometricRequest
     * @param aBiometricData BiometricRequest
     */
    public void setBiometricData(BiometricRequest aBiometricData) {
        biometrics = aBiometricData;
    }
    /**
     * @return the list of order items
     */
    public List<OrderItemRequest> getOrderItems() {
        return internalGetList(orderItems);
    }
    /**
     * Sets order items
     * @param aOrderItems the order items
     */
    public void setOrderItems(List<OrderItemRequest> aOrderItems) {
        orderItems = aOrderItems;
    }
    /**
     * @return accepted billing
     */
    public Boolean getAcceptedBilling() {
        // Unlike the other getters, this one passes false as a second argument alongside the
        // field.
        return internalGetBoolean(acceptedBilling, false);
    }
    /**
     * Sets accepted billing
     * @param aAcceptedBilling the accepted billing
     */
    public void setAcceptedBilling(Boolean aAcceptedBilling) {
        acceptedBilling = aAcceptedBilling;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance equal a PaymentRequest when the seven fields match.
        if (!(o instanceof PaymentRequest)) return false;

        PaymentRequest that = (PaymentRequest) o;

        // Each field check treats two nulls as equal and a null against a non-null as unequal.
        if (appKey != null ? !appKey.equals(that.appKey) : that.appKey != null) return false;
        if (clientPaymentId != null ? !clientPaymentId.equals(that.clientPaymentId) : that.clientPaymentId != null)
            return false;
        if (minAgeYears != null ? !minAgeYears.equals(that.minAgeYears) : that.minAgeYears != null)
            return false;
        if (invoice != null ? !invoice.equals(that.invoice) : that.invoice != null) return false;
        if (biometrics != null ? !biometrics.equals(that.biometrics) : that.biometrics != null)
            return false;
        if (orderItems != null ? !orderItems.equals(that.orderItems) : that.orderItems != null)
            return false;
        return acceptedBilling != null ? acceptedBilling.equals(that.acceptedBilling) : that.acceptedBilling == null;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with factor 31, each null adding 0. With every
        // field null except acceptedBilling set to TRUE, the result stays 0 until the last step,
        // which adds Boolean.TRUE's hash, 1231.
        int result = appKey != null ? appKey.hashCode() : 0;
        result = 31 * result + (clientPaymentId != null ? clientPaymentId.hashCode() : 0);
        result = 31 * result + (minAgeYears != null ? minAgeYears.hashCode() : 0);
        result = 31 * result + (invoice != null ? invoice.hashCode() : 0);
        result = 31 * result + (biometrics != null ? biometrics.hashCode() : 0);
        result = 31 * result + (orderItems != null ? orderItems.hashCode() : 0);
        result = 31 * result + (acceptedBilling != null ? acceptedBilling.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appends the fields in declaration order, with separators taken in turn from DataReader
        // and TimedObjectHolder. appKey and clientPaymentId are each followed by a quote, and the
        // superclass text comes last.
        return new StringBuilder().insert(0, DataReader.B(""))
                .append(appKey).append('\'').append(TimedObjectHolder.B(""))
                .append(clientPaymentId).append('\'').append(DataReader.B(""))
                .append(minAgeYears).append(TimedObjectHolder.B("")).append(invoice)
                .append(DataReader.B("")).append(biometrics)
                .append(TimedObjectHolder.B("")).append(orderItems)
                .append(DataReader.B("")).append(acceptedBilling)
                .append(TimedObjectHolder.B("")).append(super.toString()).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass part first; the field order below must stay in step with the
        // parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(appKey);
        dest.writeString(clientPaymentId);
        dest.writeValue(minAgeYears);
        // writeParcelable records the object's class name so readParcelable can find its creator
        // with the class loader given when reading.
        dest.writeParcelable(invoice, flags);
        dest.writeParcelable(biometrics, flags);
        dest.writeTypedList(orderItems);
        // writeValue keeps a null flag as null, matching the readValue cast in the constructor.
        dest.writeValue(acceptedBilling);
    }
}
