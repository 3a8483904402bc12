/*
 * Holds a redeemable reward (an artwork asset, descriptive texts, an estimated value, offer and
 * transaction ids, a redemption code and an integer status) for transport through Java
 * serialization and an Android Parcel. The Parcel constructor, reached through CREATOR, reads
 * values in the order writeToParcel writes them: inherited state, then artwork, then the boxed
 * numbers, then the Strings. That order differs from the declaration order, so both methods must
 * change together. equals and hashCode cover the ten declared fields on top of inherited state,
 * and getters route through inherited internalGet helpers while setters assign directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

/**
 * Any rewards or discounts that can be redeemed
 */
public class RewardResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Fixes the serialization stream identifier, so deserialization checks against this constant
     * rather than a computed one; changing it breaks reading earlier serialized instances.
     */
    private static final long serialVersionUID = 2975579175033716649L;


    /**
     * Android finds this public static field by name to rebuild instances; createFromParcel
     * delegates to the protected Parcel constructor, and newArray returns a null-filled array of
     * the requested size.
     */
    public static final Parcelable.Creator<RewardResponse> CREATOR
            = new Parcelable.Creator<RewardResponse>() {
        @Override
        public RewardResponse createFromParcel(Parcel parcel) {
            return new RewardResponse(parcel);
        }

        @Override
        public RewardResponse[] newArray(int size) {
            return new RewardResponse[size];
        }
    };

    protected AssetShortResponse artwork;

    protected String details;

    @Since(2.11)
    protected Double estimatedValue;

    @Since(2.11)
    protected String finePrint;

    protected Long offerId;

    @Since(2.11)
    protected String redemptionCode;

    @Since(2.11)
    protected Integer redemptionStatus;

    protected String subTitle;

    protected String title;

    @Since(2.11)
    protected Long transactionId;

    /**
     * Create a new instance
     */
    public RewardResponse() {
    }

    /**
     * Mirrors writeToParcel slot for slot after super(parcel). For example, redemptionStatus is
     * the third value after artwork in both methods; swapping it with offerId in only one of them
     * makes the Integer cast receive a Long and throw ClassCastException.
     */
    protected RewardResponse(Parcel parcel) {
        super(parcel);

        this.artwork = parcel.readParcelable(AssetShortResponse.class.getClassLoader());
        this.estimatedValue = (Double) parcel.readValue(Double.class.getClassLoader());
        this.redemptionStatus = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.offerId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.transactionId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.details = parcel.readString();
        this.finePrint = parcel.readString();
        this.redemptionCode = parcel.readString();
        this.subTitle = parcel.readString();
        this.title = parcel.readString();
    }

    /**
     * Shares the artwork reference with src instead of copying the asset; the remaining fields are
     * immutable boxed values or Strings.
     */
    public RewardResponse(RewardResponse src) {
        super(src);

        this.artwork = src.artwork;
        this.estimatedValue = src.estimatedValue;
        this.redemptionStatus = src.redemptionStatus;
        this.offerId = src.offerId;
        this.transactionId = src.transactionId;
        this.details = src.details;
        this.finePrint = src.finePrint;
        this.redemptionCode = src.redemptionCode;
        this.subTitle = src.subTitle;
        this.title = src.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);

        parcel.writeParcelable(this.artwork, 0);
        parcel.writeValue(this.estimatedValue);
        parcel.writeValue(this.redemptionStatus);
        parcel.writeValue(this.offerId);
        parcel.writeValue(this.transactionId);
        parcel.writeString(this.details);
        parcel.writeString(this.finePrint);
        parcel.writeString(this.redemptionCode);
        parcel.writeString(this.subTitle);
        parcel.writeString(this.title);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RewardResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        RewardResponse that = (RewardResponse) o;

        if (artwork != null ? !artwork.equals(that.artwork) : that.artwork != null) {
            return false;
        }
        if (details != null ? !details.equals(that.details) : that.details != null) {
            return false;
        }
        if (estimatedValue != null ? !estimatedValue.equals(that.estimatedValue) : that.estimatedValue != null) {
            return false;
        }
        if (finePrint != null ? !finePrint.equals(that.finePrint) : that.finePrint != null) {
            return false;
        }
        if (offerId != null ? !offerId.equals(that.offerId) : that.offerId != null) {
            return false;
        }
        if (redemptionCode != null ? !redemptionCode.equals(that.redemptionCode) : that.redemptionCode != null) {
            return false;
        }
        if (redemptionStatus != null ? !redemptionStatus.equals(that.redemptionStatus) : that.redemptionStatus != null) {
            return false;
        }
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Interleaves decoded label pieces with field values, puts a quote after each String
        // field, prints nulls as null and ends with the superclass's toString; insert at index 0
        // on the empty builder acts as append.
        return new StringBuilder()
                .insert(0, AltazoKeys.decode(""))
                .append(artwork).append(Unsigned.decode("")).append(estimatedValue)
                .append(AltazoKeys.decode(""))
                .append(redemptionStatus).append(Unsigned.decode("")).append(offerId)
                .append(AltazoKeys.decode("")).append(transactionId)
                .append(Unsigned.decode("")).append(details).append('\'')
                .append(AltazoKeys.decode("")).append(finePrint).append('\'')
                .append(Unsigned.decode("")).append(redemptionCode).append('\'')
                .append(AltazoKeys.decode("")).append(subTitle).append('\'')
                .append(Unsigned.decode("")).append(title).append('\'').append(AltazoKeys.decode(""))
                .append(super.toString()).toString();
    }

    /**
     * Returns artwork through internalGetCustomObj with its class token, while setArtwork stores
     * the argument as given.
     */
    public AssetShortResponse getArtwork() {
        return internalGetCustomObj(this.artwork, AssetShortResponse.class);
    }

    public void setArtwork(AssetShortResponse artwork) {
        this.artwork = artwork;
    }

    public String getDetails() {
        return internalGetString(this.details);
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Double getEstimatedValue() {
        return internalGetDouble(this.estimatedValue);
    }

    public void setEstimatedValue(Double estimatedValue) {
        this.estimatedValue = estimatedValue;
    }

    public String getFinePrint() {
        return internalGetString(this.finePrint);
    }

    public void setFinePrint(String finePrint) {
        this.finePrint = finePrint;
    }

    public Long getOfferId() {
        return internalGetLong(this.offerId);
    }

    public void setOfferId(Long offerId) {
        this.offerId = offerId;
    }

    public String getRedemptionCode() {
        return internalGetString(this.redemptionCode);
    }

    public void setRedemptionCode(String redemptionCode) {
        this.redemptionCode = redemptionCode;
    }

    /**
     * Reads through internalGetInteger. Parceling, equals and hashCode all use the raw field
     * instead.
     */
    public Integer getRedemptionStatus() {
        return internalGetInteger(this.redemptionStatus);
    }

    public void setRedemptionStatus(Integer redemptionStatus) {
        this.redemptionStatus = redemptionStatus;
    }

    public String getSubTitle() {
        return internalGetString(this.subTitle);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return internalGetString(this.title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTransactionId() {
        return internalGetLong(this.transactionId);
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public int hashCode() {
        // Combines the inherited hash with each field equals compares, multiplying by 31 and
        // adding 0 for null. Example: super hash 3 and artwork null gives 93; then details "a"
        // (hash 97) gives 93*31+97 = 2980 before the remaining fields are folded in, with int
        // overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (artwork != null ? artwork.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (estimatedValue != null ? estimatedValue.hashCode() : 0);
        result = 31 * result + (finePrint != null ? finePrint.hashCode() : 0);
        result = 31 * result + (offerId != null ? offerId.hashCode() : 0);
        result = 31 * result + (redemptionCode != null ? redemptionCode.hashCode() : 0);
        result = 31 * result + (redemptionStatus != null ? redemptionStatus.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
        return result;
    }
}
