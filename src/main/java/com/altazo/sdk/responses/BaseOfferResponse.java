/*
 * Carries an offer's data as nullable boxed fields, with Gson @Since tags on most fields that
 * limit which ones a versioned Gson instance reads or writes. The same field list is handled in
 * several places that must stay in step: the copy constructor, the Parcel constructor paired with
 * writeToParcel (which must use one fixed order), equals, hashCode and toString. Getters pass each
 * stored value, possibly null, to inherited internalGet* helpers together with a fallback
 * argument: -1 for numbers, false for flags and SpecialOfferType.NULL for the enum. Setters store
 * their argument as is, so adding a field means touching every one of these places, keeping the
 * parcel read and write order identical.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

import com.google.gson.annotations.Since;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.exceptions.AltazoException;

import java.util.List;

/**
 * Extends AltazoSimpleResponse, whose state is handled before this class's fields in the copy
 * constructor, both parcel methods and equals, and after them in toString.
 */
public class BaseOfferResponse extends AltazoSimpleResponse {

    private static final long serialVersionUID = 3401774878856152799L;

    @Since(3.02) protected Long activated;
    @Since(2.2) protected Boolean active;
    @Since(3.04) protected Integer addedCount;
    @Since(3.04) protected Integer addedLimit;
    @Since(3.15) protected String availabilitySummary;
    protected String barcode;
    @Since(3.14) protected Long billableEntityId;
    @Since(3.04) protected Integer clickedCount;
    @Since(3.14) protected Long deleted;
    protected String details;
    @Since(3.04) protected Double discountPrice;
    @Since(3.13) protected Long dislikeCount;
    @Since(3.02) protected Long expiration;
    @Since(3.05) protected String externalRedeemOptions;
    @Since(3.04) protected String externalUrl;
    protected Boolean favorite;
    @Since(3.13) protected Long favoriteCount;
    @Since(3.15) protected Long flagCount;
    @Since(3.15) protected Long flagThreshold;
    @Since(3.04) protected Double fullPrice;
    protected String image;
    protected String image1;
    protected String image2;
    protected String image3;
    protected String image4;
    protected String image5;
    /**
     * Parcelled as a typed list rather than with writeValue, so its elements go through
     * AssetResponse's own Parcelable code.
     */
    @Since(3.02) protected List<AssetResponse> images;
    @Since(3.13) protected Long likeCount;
    @Since(3.13) protected Long noteCount;
    protected String offerType;
    /**
     * 3.141 sits between 3.14 and 3.15. With setVersion(3.14) this field is skipped because 3.141
     * > 3.14, while billableEntityId at 3.14 is kept; setVersion(3.15) keeps both.
     */
    @Since(3.141) protected String offerVisibility;
    @Since(3.04) protected String publisher;
    @Since(3.04) protected Long redeemableEnd;
    @Since(3.04) protected Long redeemableStart;
    @Since(3.04) protected Integer removedCount;
    @Since(3.14) protected Long responsibleAccountId;
    /**
     * Held as an enum, so equals compares it by identity and the parcel code stores its ordinal
     * rather than its name.
     */
    @Since(3.13) protected SpecialOfferType specialOfferType;
    @Since(3.04) protected String subDetails;
    @Since(3.03) protected String subTitle;
    @Since(3.13) protected Long ticketsReward;
    /**
     * Private unlike the other fields, so subclasses reach it only through its getter and setter.
     * It is handled last among this class's fields in the copy constructor, both parcel methods,
     * equals, hashCode and toString.
     */
    @Since(3.15) private String ticketsRewardType;
    protected String title;
    @Since(3.04) protected Integer usedCount;
    @Since(3.04) protected Integer viewedCount;

    /**
     * All fields start null until a setter assigns them.
     */
    public BaseOfferResponse() {
    }

    /**
     * Copies each field by plain assignment after the superclass copy, so the images list and its
     * AssetResponse elements are shared with src rather than duplicated; changing the list through
     * either object shows in both. src must not be null, since every field read dereferences it.
     */
    public BaseOfferResponse(BaseOfferResponse src) {
        // need to reflect again all fields
        super(src);
        activated = src.activated;
        active = src.active;
        addedCount = src.addedCount;
        addedLimit = src.addedLimit;
        availabilitySummary = src.availabilitySummary;
        barcode = src.barcode;
        billableEntityId = src.billableEntityId;
        clickedCount = src.clickedCount;
        deleted = src.deleted;
        details = src.details;
        discountPrice = src.discountPrice;
        dislikeCount = src.dislikeCount;
        expiration = src.expiration;
        externalRedeemOptions = src.externalRedeemOptions;
        externalUrl = src.externalUrl;
        favorite = src.favorite;
        favoriteCount = src.favoriteCount;
        flagCount = src.flagCount;
        flagThreshold = src.flagThreshold;
        fullPrice = src.fullPrice;
        image = src.image;
        image1 = src.image1;
        image2 = src.image2;
        image3 = src.image3;
        image4 = src.image4;
        image5 = src.image5;
        images = src.images;
        likeCount = src.likeCount;
        noteCount = src.noteCount;
        offerType = src.offerType;
        offerVisibility = src.offerVisibility;
        publisher = src.publisher;
        redeemableEnd = src.redeemableEnd;
        redeemableStart = src.redeemableStart;
        removedCount = src.removedCount;
        responsibleAccountId = src.responsibleAccountId;
        specialOfferType = src.specialOfferType;
        subDetails = src.subDetails;
        subTitle = src.subTitle;
        ticketsReward = src.ticketsReward;
        title = src.title;
        usedCount = src.usedCount;
        viewedCount = src.viewedCount;
        ticketsRewardType = src.ticketsRewardType;
    }

    /**
     * Rebuilds the object in exactly the order writeToParcel writes it: the superclass's data
     * first, then this class's fields one by one. Each read call must match the write call used
     * for that field, and any shift in order makes every later field read the wrong data or throw.
     */
    protected BaseOfferResponse(Parcel _temp) {
        super(_temp);
        // The cast holds because writeToParcel writes activated with writeValue as a Long;
        // readValue gives back null when null was written, so absent boxed values survive the
        // round trip.
        activated = (Long)_temp.readValue(Long.class.getClassLoader());
        active = (Boolean)_temp.readValue(Boolean.class.getClassLoader());
        addedCount = (Integer)_temp.readValue(Integer.class.getClassLoader());
        addedLimit = (Integer)_temp.readValue(Integer.class.getClassLoader());
        // Strings use readString to match writeString, and a null string written comes back as
        // null.
        availabilitySummary = _temp.readString();
        barcode = _temp.readString();
        billableEntityId = (Long)_temp.readValue(Long.class.getClassLoader());
        clickedCount = (Integer)_temp.readValue(Integer.class.getClassLoader());
        deleted = (Long)_temp.readValue(Long.class.getClassLoader());
        details = _temp.readString();
        discountPrice = (Double)_temp.readValue(Double.class.getClassLoader());
        dislikeCount = (Long)_temp.readValue(Long.class.getClassLoader());
        expiration = (Long)_temp.readValue(Long.class.getClassLoader());
        externalRedeemOptions = _temp.readString();
        externalUrl = _temp.readString();
        favorite = (Boolean)_temp.readValue(Boolean.class.getClassLoader());
        favoriteCount = (Long)_temp.readValue(Long.class.getClassLoader());
        flagCount = (Long)_temp.readValue(Long.class.getClassLoader());
        flagThreshold = (Long)_temp.readValue(Long.class.getClassLoader());
        fullPrice = (Double)_temp.readValue(Double.class.getClassLoader());
        image = _temp.readString();
        image1 = _temp.readString();
        image2 = _temp.readString();
        image3 = _temp.readString();
        image4 = _temp.readString();
        image5 = _temp.readString();
        // createTypedArrayList pairs with writeTypedList. A null list was written as a -1 length
        // and comes back null; otherwise each element is built through AssetResponse.CREATOR.
        images = _temp.createTypedArrayList(AssetResponse.CREATOR);
        likeCount = (Long)_temp.readValue(Long.class.getClassLoader());
        noteCount = (Long)_temp.readValue(Long.class.getClassLoader());
        offerType = _temp.readString();
        offerVisibility = _temp.readString();
        publisher = _temp.readString();
        redeemableEnd = (Long)_temp.readValue(Long.class.getClassLoader());
        redeemableStart = (Long)_temp.readValue(Long.class.getClassLoader());
        removedCount = (Integer)_temp.readValue(Integer.class.getClassLoader());
        responsibleAccountId = (Long)_temp.readValue(Long.class.getClassLoader());
        // The enum travels as an int: -1 stands for null, and any other value indexes values().
        // For example, if the writer stored ordinal 2, values()[2] is restored. Reordering or
        // removing SpecialOfferType constants between writer and reader changes the decoded
        // constant, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
        int tmpSpecialOfferType = _temp.readInt();
        specialOfferType = tmpSpecialOfferType == -1 ? null : SpecialOfferType.values()[tmpSpecialOfferType];
        subDetails = _temp.readString();
        subTitle = _temp.readString();
        ticketsReward = (Long)_temp.readValue(Long.class.getClassLoader());
        title = _temp.readString();
        usedCount = (Integer)_temp.readValue(Integer.class.getClassLoader());
        viewedCount = (Integer)_temp.readValue(Integer.class.getClassLoader());
        // Read last because writeToParcel writes it last, after viewedCount.
        ticketsRewardType = _temp.readString();
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the superclass's data first, then each field in the order the Parcel constructor
     * reads them back. Boxed numbers and flags go through writeValue, which records a type tag so
     * that null is preserved; strings go through writeString, which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // need to reflect again all fields
        super.writeToParcel(parcel, i);
        parcel.writeValue(activated);
        parcel.writeValue(active);
        parcel.writeValue(addedCount);
        parcel.writeValue(addedLimit);
        parcel.writeString(availabilitySummary);
        parcel.writeString(barcode);
        parcel.writeValue(billableEntityId);
        parcel.writeValue(clickedCount);
        parcel.writeValue(deleted);
        parcel.writeString(details);
        parcel.writeValue(discountPrice);
        parcel.writeValue(dislikeCount);
        parcel.writeValue(expiration);
        parcel.writeString(externalRedeemOptions);
        parcel.writeString(externalUrl);
        parcel.writeValue(favorite);
        parcel.writeValue(favoriteCount);
        parcel.writeValue(flagCount);
        parcel.writeValue(flagThreshold);
        parcel.writeValue(fullPrice);
        parcel.writeString(image);
        parcel.writeString(image1);
        parcel.writeString(image2);
        parcel.writeString(image3);
        parcel.writeString(image4);
        parcel.writeString(image5);
        // writeTypedList writes the list size, or -1 for null, and then each AssetResponse through
        // its own writeToParcel.
        parcel.writeTypedList(images);
        parcel.writeValue(likeCount);
        parcel.writeValue(noteCount);
        parcel.writeString(offerType);
        parcel.writeString(offerVisibility);
        parcel.writeString(publisher);
        parcel.writeValue(redeemableEnd);
        parcel.writeValue(redeemableStart);
        parcel.writeValue(removedCount);
        parcel.writeValue(responsibleAccountId);
        // Writes -1 for null, otherwise the ordinal; the Parcel constructor reverses this mapping.
        parcel.writeInt(specialOfferType == null ? -1 : specialOfferType.ordinal());
        parcel.writeString(subDetails);
        parcel.writeString(subTitle);
        parcel.writeValue(ticketsReward);
        parcel.writeString(title);
        parcel.writeValue(usedCount);
        parcel.writeValue(viewedCount);
        parcel.writeString(ticketsRewardType);
    }

    /**
     * Compares field by field after requiring the exact same runtime class and superclass
     * equality. Each nullable field matches when both sides are null or both are equal, and the
     * first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // BaseOfferResponse, which keeps the relation symmetric when subclasses add fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        BaseOfferResponse that = (BaseOfferResponse) o;
        // Boxed Long equality compares values, not references, so two distinct Long objects
        // holding the same number match.
        if (activated != null ? !activated.equals(that.activated) : that.activated != null)
            return false;
        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (addedCount != null ? !addedCount.equals(that.addedCount) : that.addedCount != null)
            return false;
        if (addedLimit != null ? !addedLimit.equals(that.addedLimit) : that.addedLimit != null)
            return false;
        if (
                availabilitySummary != null
                        ? !availabilitySummary.equals(that.availabilitySummary)
                        : that.availabilitySummary != null
        ) return false;
        if (barcode != null ? !barcode.equals(that.barcode) : that.barcode != null) return false;
        if (
                billableEntityId != null
                        ? !billableEntityId.equals(that.billableEntityId)
                        : that.billableEntityId != null
        ) return false;
        if (
                clickedCount != null
                        ? !clickedCount.equals(that.clickedCount)
                        : that.clickedCount != null
        ) return false;
        if (deleted != null ? !deleted.equals(that.deleted) : that.deleted != null) return false;
        if (details != null ? !details.equals(that.details) : that.details != null) return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ and NaN equals NaN; this
        // matches Double.hashCode, which keeps equals and hashCode consistent.
        if (
                discountPrice != null
                        ? !discountPrice.equals(that.discountPrice)
                        : that.discountPrice != null
        ) return false;
        if (
                dislikeCount != null
                        ? !dislikeCount.equals(that.dislikeCount)
                        : that.dislikeCount != null
        ) return false;
        if (
                expiration != null
                        ? !expiration.equals(that.expiration)
                        : that.expiration != null
        ) return false;
        if (
                externalRedeemOptions != null
                        ? !externalRedeemOptions.equals(that.externalRedeemOptions)
                        : that.externalRedeemOptions != null
        ) return false;
        if (
                externalUrl != null ?
                        !externalUrl.equals(that.externalUrl)
                        : that.externalUrl != null
        ) return false;
        if (favorite != null ? !favorite.equals(that.favorite) : that.favorite != null)
            return false;
        if (
                favoriteCount != null
                        ? !favoriteCount.equals(that.favoriteCount)
                        : that.favoriteCount != null
        ) return false;
        if (flagCount != null ? !flagCount.equals(that.flagCount) : that.flagCount != null)
            return false;
        if (
                flagThreshold != null
                        ? !flagThreshold.equals(that.flagThreshold)
                        : that.flagThreshold != null
        ) return false;
        if (fullPrice != null ? !fullPrice.equals(that.fullPrice) : that.fullPrice != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (image1 != null ? !image1.equals(that.image1) : that.image1 != null) return false;
        if (image2 != null ? !image2.equals(that.image2) : that.image2 != null) return false;
        if (image3 != null ? !image3.equals(that.image3) : that.image3 != null) return false;
        if (image4 != null ? !image4.equals(that.image4) : that.image4 != null) return false;
        if (image5 != null ? !image5.equals(that.image5) : that.image5 != null) return false;
        // List equality compares elements pairwise in order, so it depends on
        // AssetResponse.equals.
        if (images != null ? !images.equals(that.images) : that.images != null) return false;
        if (likeCount != null ? !likeCount.equals(that.likeCount) : that.likeCount != null)
            return false;
        if (noteCount != null ? !noteCount.equals(that.noteCount) : that.noteCount != null)
            return false;
        if (offerType != null ? !offerType.equals(that.offerType) : that.offerType != null)
            return false;
        if (
                offerVisibility != null
                        ? !offerVisibility.equals(that.offerVisibility)
                        : that.offerVisibility != null
        ) return false;
        if (publisher != null ? !publisher.equals(that.publisher) : that.publisher != null)
            return false;
        if (
                redeemableEnd != null
                        ? !redeemableEnd.equals(that.redeemableEnd)
                        : that.redeemableEnd != null
        ) return false;
        if (
                redeemableStart != null
                        ? !redeemableStart.equals(that.redeemableStart)
                        : that.redeemableStart != null
        ) return false;
        if (
                removedCount != null
                        ? !removedCount.equals(that.removedCount)
                        : that.removedCount != null
        ) return false;
        if (
                responsibleAccountId != null
                        ? !responsibleAccountId.equals(that.responsibleAccountId)
                        : that.responsibleAccountId != null
        ) return false;
        // Enum constants are singletons, so == covers both the null and the non-null case.
        if (specialOfferType != that.specialOfferType) return false;
        if (subDetails != null ? !subDetails.equals(that.subDetails) : that.subDetails != null)
            return false;
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null)
            return false;
        if (
                ticketsReward != null
                        ? !ticketsReward.equals(that.ticketsReward)
                        : that.ticketsReward != null
        ) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (usedCount != null ? !usedCount.equals(that.usedCount) : that.usedCount != null)
            return false;
        if (viewedCount != null ? !viewedCount.equals(that.viewedCount) : that.viewedCount != null)
            return false;
        // The comparison of the final field is returned directly instead of going through another
        // if.
        return ticketsRewardType != null
                ? ticketsRewardType.equals(that.ticketsRewardType)
                : that.ticketsRewardType == null;
    }

    /**
     * Builds a debug string of each field of this class, followed by the superclass's toString.
     * Labels come from AltazoKeys.xorDecode and AltazoException.decode, alternating from one field
     * to the next. String fields are followed by a quote character; numbers, flags, the enum and
     * the list are appended bare, and null fields print as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");
        sb.append(AltazoKeys.xorDecode("")).append(activated);
        sb.append(AltazoException.decode("")).append(active);
        sb.append(AltazoKeys.xorDecode("")).append(addedCount);
        sb.append(AltazoException.decode("")).append(addedLimit);
        sb.append(AltazoKeys.xorDecode("")).append(availabilitySummary).append('\'');
        sb.append(AltazoException.decode("")).append(barcode).append('\'');
        sb.append(AltazoKeys.xorDecode("")).append(billableEntityId);
        sb.append(AltazoException.decode("")).append(clickedCount);
        sb.append(AltazoKeys.xorDecode("")).append(deleted);
        sb.append(AltazoException.decode("")).append(details).append('\'');
        sb.append(AltazoKeys.xorDecode("")).append(discountPrice);
        sb.append(AltazoException.decode("")).append(dislikeCount);
        sb.append(AltazoKeys.xorDecode("")).append(expiration);
        sb.append(AltazoException.decode("")).append(externalRedeemOptions).append('\'');
        sb.append(AltazoKeys.xorDecode("")).append(externalUrl).append('\'');
        sb.append(AltazoException.decode("")).append(favorite);
        sb.append(AltazoKeys.xorDecode("")).append(favoriteCount);
        sb.append(AltazoException.decode("")).append(flagCount);
        sb.append(AltazoKeys.xorDecode("")).append(flagThreshold);
        sb.append(AltazoException.decode("")).append(fullPrice);
        sb.append(AltazoKeys.xorDecode("")).append(image).append('\'');
        sb.append(AltazoException.decode("")).append(image1).append('\'');
        sb.append(AltazoKeys.xorDecode("")).append(image2).append('\'');
        sb.append(AltazoException.decode("")).append(image3).append('\'');
        sb.append(AltazoKeys.xorDecode("")).append(image4).append('\'');
        sb.append(AltazoException.decode("")).append(image5).append('\'');
        // The list is appended through List.toString, which calls each AssetResponse's toString.
        sb.append(AltazoKeys.xorDecode("")).append(images);
        sb.append(AltazoException.decode("")).append(likeCount);
        sb.append(AltazoKeys.xorDecode("")).append(noteCount);
        sb.append(AltazoException.decode("")).append(offerType).append('\'');
        sb.append(AltazoKeys.xorDecode("")).append(offerVisibility).append('\'');
        sb.append(AltazoException.decode("")).append(publisher).append('\'');
        sb.append(AltazoKeys.xorDecode("")).append(redeemableEnd);
        sb.append(AltazoException.decode("")).append(redeemableStart);
        sb.append(AltazoKeys.xorDecode("")).append(removedCount);
        sb.append(AltazoException.decode("")).append(responsibleAccountId);
        sb.append(AltazoKeys.xorDecode("")).append(specialOfferType);
        sb.append(AltazoException.decode("")).append(subDetails).append('\'');
        sb.append(AltazoKeys.xorDecode("")).append(subTitle).append('\'');
        sb.append(AltazoException.decode("")).append(ticketsReward);
        sb.append(AltazoKeys.xorDecode("")).append(title).append('\'');
        sb.append(AltazoException.decode("")).append(usedCount);
        sb.append(AltazoKeys.xorDecode("")).append(viewedCount);
        sb.append(AltazoException.decode("")).append(ticketsRewardType).append('\'');
        // The superclass text comes last, after ticketsRewardType.
        sb.append(AltazoKeys.xorDecode("")).append(super.toString());
        return sb.toString();
    }

    /**
     * Passes the stored value and -1L to the inherited internalGetLong. Every Long and Integer
     * getter in this class uses -1 as its fallback argument.
     */
    public Long getActivated() {
        return internalGetLong(activated, -1L);
    }

    public void setActivated(Long activated) {
        this.activated = activated;
    }

    /**
     * Integer counts use the same -1 fallback argument through internalGetInteger.
     */
    public Integer getAddedCount() {
        return internalGetInteger(addedCount, -1);
    }

    public void setAddedCount(Integer addedCount) {
        this.addedCount = addedCount;
    }

    public Integer getAddedLimit() {
        return internalGetInteger(addedLimit, -1);
    }

    public void setAddedLimit(Integer addedLimit) {
        this.addedLimit = addedLimit;
    }

    /**
     * Strings go to internalGetString with no fallback argument, so the helper alone decides what
     * a null field yields.
     */
    public String getAvailabilitySummary() {
        return internalGetString(availabilitySummary);
    }

    public void setAvailabilitySummary(String availabilitySummary) {
        this.availabilitySummary = availabilitySummary;
    }

    public String getBarcode() {
        return internalGetString(barcode);
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Long getBillableEntityId() {
        return internalGetLong(billableEntityId, -1L);
    }

    public void setBillableEntityId(Long billableEntityId) {
        this.billableEntityId = billableEntityId;
    }

    public Integer getClickedCount() {
        return internalGetInteger(clickedCount, -1);
    }

    public void setClickedCount(Integer clickedCount) {
        this.clickedCount = clickedCount;
    }

    public Long getDeleted() {
        return internalGetLong(deleted, -1L);
    }

    public void setDeleted(Long deleted) {
        this.deleted = deleted;
    }

    public String getDetails() {
        return internalGetString(details);
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * internalGetDouble receives -1D as its fallback, which getFullPrice uses as well.
     */
    public Double getDiscountPrice() {
        return internalGetDouble(discountPrice, -1D);
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Long getDislikeCount() {
        return internalGetLong(dislikeCount, -1L);
    }

    public void setDislikeCount(Long dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public Long getExpiration() {
        return internalGetLong(expiration, -1L);
    }

    public void setExpiration(Long expiration) {
        this.expiration = expiration;
    }

    public String getExternalRedeemOptions() {
        return internalGetString(externalRedeemOptions);
    }

    public void setExternalRedeemOptions(String externalRedeemOptions) {
        this.externalRedeemOptions = externalRedeemOptions;
    }

    public String getExternalUrl() {
        return internalGetString(externalUrl);
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public Long getFavoriteCount() {
        return internalGetLong(favoriteCount, -1L);
    }

    public void setFavoriteCount(Long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public Long getFlagCount() {
        return internalGetLong(flagCount, -1L);
    }

    public void setFlagCount(Long flagCount) {
        this.flagCount = flagCount;
    }

    public Long getFlagThreshold() {
        return internalGetLong(flagThreshold, -1L);
    }

    public void setFlagThreshold(Long flagThreshold) {
        this.flagThreshold = flagThreshold;
    }

    public Double getFullPrice() {
        return internalGetDouble(fullPrice, -1D);
    }

    public void setFullPrice(Double fullPrice) {
        this.fullPrice = fullPrice;
    }

    public String getImage() {
        return internalGetString(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage1() {
        return internalGetString(image1);
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return internalGetString(image2);
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return internalGetString(image3);
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return internalGetString(image4);
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return internalGetString(image5);
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    /**
     * The stored list reference is passed to internalGetList as is.
     */
    public List<AssetResponse> getImages() {
        return internalGetList(images);
    }

    /**
     * Stores the caller's list without copying, so changes the caller makes to it later also
     * appear in this object, in equals and in the parcel.
     */
    public void setImages(List<AssetResponse> images) {
        this.images = images;
    }

    public Long getLikeCount() {
        return internalGetLong(likeCount, -1L);
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Long getNoteCount() {
        return internalGetLong(noteCount, -1L);
    }

    public void setNoteCount(Long noteCount) {
        this.noteCount = noteCount;
    }

    public String getOfferType() {
        return internalGetString(offerType);
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getOfferVisibility() {
        return internalGetString(offerVisibility);
    }

    public void setOfferVisibility(String offerVisibility) {
        this.offerVisibility = offerVisibility;
    }

    public String getPublisher() {
        return internalGetString(publisher);
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public Long getRedeemableEnd() {
        return internalGetLong(redeemableEnd, -1L);
    }

    public void setRedeemableEnd(Long redeemableEnd) {
        this.redeemableEnd = redeemableEnd;
    }

    public Long getRedeemableStart() {
        return internalGetLong(redeemableStart, -1L);
    }

    public void setRedeemableStart(Long redeemableStart) {
        this.redeemableStart = redeemableStart;
    }

    public Integer getRemovedCount() {
        return internalGetInteger(removedCount, -1);
    }

    public void setRemovedCount(Integer removedCount) {
        this.removedCount = removedCount;
    }

    public Long getResponsibleAccountId() {
        return internalGetLong(responsibleAccountId, -1L);
    }

    public void setResponsibleAccountId(Long responsibleAccountId) {
        this.responsibleAccountId = responsibleAccountId;
    }

    /**
     * Passes SpecialOfferType.NULL as the fallback constant. That constant is distinct from a null
     * field: writeToParcel, equals and hashCode still see the stored null.
     */
    public SpecialOfferType getSpecialOfferType() {
        return internalGetEnum(specialOfferType, SpecialOfferType.NULL);
    }

    /**
     * A null argument is allowed; writeToParcel encodes it as -1.
     */
    public void setSpecialOfferType(SpecialOfferType specialOfferType) {
        this.specialOfferType = specialOfferType;
    }

    public String getSubDetails() {
        return internalGetString(subDetails);
    }

    public void setSubDetails(String subDetails) {
        this.subDetails = subDetails;
    }

    public String getSubTitle() {
        return internalGetString(subTitle);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Long getTicketsReward() {
        return internalGetLong(ticketsReward, -1L);
    }

    public void setTicketsReward(Long ticketsReward) {
        this.ticketsReward = ticketsReward;
    }

    /**
     * This getter and its setter are the only accessors for the private ticketsRewardType field,
     * including for subclasses.
     */
    public String getTicketsRewardType() {
        return internalGetString(ticketsRewardType);
    }

    public void setTicketsRewardType(String ticketsRewardType) {
        this.ticketsRewardType = ticketsRewardType;
    }

    public String getTitle() {
        return internalGetString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getUsedCount() {
        return internalGetInteger(usedCount, -1);
    }

    public void setUsedCount(Integer usedCount) {
        this.usedCount = usedCount;
    }

    public Integer getViewedCount() {
        return internalGetInteger(viewedCount, -1);
    }

    public void setViewedCount(Integer viewedCount) {
        this.viewedCount = viewedCount;
    }

    /**
     * Combines this class's fields with the usual multiply-by-31 chain, using 0 for null, in the
     * same field order as equals. Equal fields give equal hashes because each field's hashCode
     * agrees with its equals. With every field null the result is 0. If only viewedCount is 2, the
     * step for viewedCount gives 2 and the last step gives 31 × 2 + 0 = 62.
     */
    @Override
    public int hashCode() {
        int result = (activated != null ? activated.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (addedCount != null ? addedCount.hashCode() : 0);
        result = 31 * result + (addedLimit != null ? addedLimit.hashCode() : 0);
        result = 31 * result + (availabilitySummary != null ? availabilitySummary.hashCode() : 0);
        result = 31 * result + (barcode != null ? barcode.hashCode() : 0);
        result = 31 * result + (billableEntityId != null ? billableEntityId.hashCode() : 0);
        result = 31 * result + (clickedCount != null ? clickedCount.hashCode() : 0);
        result = 31 * result + (deleted != null ? deleted.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (discountPrice != null ? discountPrice.hashCode() : 0);
        result = 31 * result + (dislikeCount != null ? dislikeCount.hashCode() : 0);
        result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
        result = 31 * result + (externalRedeemOptions != null ? externalRedeemOptions.hashCode() : 0);
        result = 31 * result + (externalUrl != null ? externalUrl.hashCode() : 0);
        result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
        result = 31 * result + (favoriteCount != null ? favoriteCount.hashCode() : 0);
        result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
        result = 31 * result + (flagThreshold != null ? flagThreshold.hashCode() : 0);
        result = 31 * result + (fullPrice != null ? fullPrice.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (image1 != null ? image1.hashCode() : 0);
        result = 31 * result + (image2 != null ? image2.hashCode() : 0);
        result = 31 * result + (image3 != null ? image3.hashCode() : 0);
        result = 31 * result + (image4 != null ? image4.hashCode() : 0);
        result = 31 * result + (image5 != null ? image5.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (likeCount != null ? likeCount.hashCode() : 0);
        result = 31 * result + (noteCount != null ? noteCount.hashCode() : 0);
        result = 31 * result + (offerType != null ? offerType.hashCode() : 0);
        result = 31 * result + (offerVisibility != null ? offerVisibility.hashCode() : 0);
        result = 31 * result + (publisher != null ? publisher.hashCode() : 0);
        result = 31 * result + (redeemableEnd != null ? redeemableEnd.hashCode() : 0);
        result = 31 * result + (redeemableStart != null ? redeemableStart.hashCode() : 0);
        result = 31 * result + (removedCount != null ? removedCount.hashCode() : 0);
        result = 31 * result + (responsibleAccountId != null ? responsibleAccountId.hashCode() : 0);
        // Enum hashCode is identity-based, so this value can differ between runs but stays the
        // same within one run.
        result = 31 * result + (specialOfferType != null ? specialOfferType.hashCode() : 0);
        result = 31 * result + (subDetails != null ? subDetails.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (ticketsReward != null ? ticketsReward.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (usedCount != null ? usedCount.hashCode() : 0);
        result = 31 * result + (viewedCount != null ? viewedCount.hashCode() : 0);
        result = 31 * result + (ticketsRewardType != null ? ticketsRewardType.hashCode() : 0);
        return result;
    }

    /**
     * Boolean flags pass false as the fallback to internalGetBoolean, but the return type stays a
     * boxed Boolean.
     */
    public Boolean isActive() {
        return internalGetBoolean(active, false);
    }
    public Boolean isFavorite() {
        return internalGetBoolean(favorite, false);
    }
    /**
     * A null argument is allowed and is stored as is; writeValue and equals both handle null.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
