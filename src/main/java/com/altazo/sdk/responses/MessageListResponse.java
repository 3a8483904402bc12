/*
 * Holds a list of MessageResponse entries with a count and a more-results flag on top of
 * GameDataListType state, and moves by Android Parcel or Java serialization. The Parcel order is
 * superclass, hasMoreResults, count, items, and the Parcel constructor must read in exactly that
 * order. The copy constructor shares the source's list object. equals, hashCode and toString each
 * build on the superclass result before or after their own fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.data.GameDataListType;
import com.altazo.sdk.loader.ApacheResourceLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageListResponse extends GameDataListType implements Serializable, Parcelable {
    public static final Parcelable.Creator<MessageListResponse> CREATOR = new Creator<MessageListResponse>() {

        @Override
        public MessageListResponse createFromParcel(Parcel source) {
            return new MessageListResponse(source);
        }

        @Override
        public MessageListResponse[] newArray(int size) {
            return new MessageListResponse[size];
        }
    };
    private static final long serialVersionUID = 2353913403301682845L;
    protected Integer count;
    protected Boolean hasMoreResults;
    /**
     * Element order counts for equals and hashCode, because both rely on the List contract.
     */
    protected List<MessageResponse> items;

    public MessageListResponse() {
        super();
        // A new instance starts with an empty list, while count and hasMoreResults stay null.
        this.items = new ArrayList<MessageResponse>();
    }

    protected MessageListResponse(Parcel in) {
        super(in);
        // hasMoreResults is read before count even though count is declared first; this matches
        // writeToParcel, and swapping just one side would put the boolean into count.
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Elements are rebuilt by MessageResponse.CREATOR; a list that was written as null comes
        // back as null.
        this.items = in.createTypedArrayList(MessageResponse.CREATOR);
    }

    public MessageListResponse(MessageListResponse messageListResponse) {
        super(messageListResponse);
        this.hasMoreResults = messageListResponse.hasMoreResults;
        this.count = messageListResponse.count;
        // The list reference itself is copied, so adding or removing entries through either object
        // changes what the other one sees.
        this.items = messageListResponse.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof accepts subclasses and rejects null before the cast further down.
        if (object instanceof MessageListResponse == false) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        final MessageListResponse rhs = ((MessageListResponse) object);
        if (this.count != null ? !this.count.equals(rhs.count) : rhs.count != null) {
            return false;
        }
        if (this.hasMoreResults != null ? !this.hasMoreResults.equals(rhs.hasMoreResults) : rhs.hasMoreResults != null) {
            return false;
        }
        if (this.items != null ? !this.items.equals(rhs.items) : rhs.items != null) {
            return false;
        }
        // Reached only when the superclass state and all three fields match.
        return true;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        buf.append(ApacheResourceLoader.B(""));
        buf.append(this.hasMoreResults);
        buf.append(PFMessageInputStream.B(""));
        buf.append(this.count);
        buf.append(ApacheResourceLoader.B(""));
        buf.append(this.items);
        buf.append(PFMessageInputStream.B(""));
        // Superclass text goes at the end, after this class's three values.
        buf.append(super.toString());
        return buf.toString();
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + hash, with null counting as 0. For example, a
        // superclass hash of 0, count 2, null hasMoreResults and an empty list (hash 1) gives 2,
        // then 62, then 31 * 62 + 1 = 1923.
        int result = super.hashCode();
        result = 31 * result + (this.count == null ? 0 : this.count.hashCode());
        result = 31 * result + (this.hasMoreResults == null ? 0 : this.hasMoreResults.hashCode());
        result = 31 * result + (this.items == null ? 0 : this.items.hashCode());
        return result;
    }

    public Integer getCount() {
        // Passes 0 as a second argument, as getCount in the search response does.
        return internalGetInteger(this.count, 0);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<MessageResponse> getItems() {
        return internalGetList(this.items);
    }

    public void setItems(List<MessageResponse> items) {
        this.items = items;
    }

    /**
     * This getter has no get or is prefix, so tools that find properties by prefix will not pair
     * it with setHasMoreResults.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(this.hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
