package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.AltazoApiCallV2;
import com.altazo.sdk.data.GameDataListType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MissionListResponse extends GameDataListType implements Serializable, Parcelable {

    private static final long serialVersionUID = 1875290779524463929L;

    public MissionListResponse() { }

    public MissionListResponse(MissionListResponse copy){
        super(copy);
        count = copy.count;
        hasMoreResults = copy.hasMoreResults;
        items = copy.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(hasMoreResults);
        dest.writeTypedList(items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    private MissionListResponse(Parcel in) {
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        if(items == null) {
            items = new ArrayList<>();
        }
        in.readTypedList(items, MissionResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        limit = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    public static Parcelable.Creator<MissionListResponse> CREATOR = new Creator<MissionListResponse>() {
        @Override
        public MissionListResponse createFromParcel(Parcel source) {
            return new MissionListResponse(source);
        }

        @Override
        public MissionListResponse[] newArray(int size) {
            return new MissionListResponse[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MissionListResponse)) return false;
        if (!super.equals(o)) return false;

        MissionListResponse that = (MissionListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        return items != null ? items.equals(that.items) : that.items == null;
    }

    public String toString() {
        return AltazoApiCallV2.xorDecode("") + hasMoreResults + ApiManager.xorDecode("") + count + AltazoApiCallV2.xorDecode("") + items + ApiManager.xorDecode("") + super.toString();
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    /**
     * {@link #count} Returns the number of missions.
     *
     * @return Integer
     */
    public Integer getCount() {
        return internalGetInteger(this.count, 0);
    }

    /**
     * {@link #count} Sets the number of missions.
     *
     * @param count
     *            {@link #count}
     */
    @SuppressWarnings("unused")
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * {@link #items} Returns the list of missions.
     *
     * @return List of MissionResponse
     */
    public List<MissionResponse> getItems() {
        return internalGetList(this.items);
    }

    /**
     * {@link #items} Sets the list of missions.
     *
     * @param items
     *            {@link #items}
     */
    @SuppressWarnings("unused")
    public void setItems(List<MissionResponse> items) {
        this.items = items;
    }

    /**
     * Pulls data out of the game data of the mission at the given index.
     *
     * @param index
     *            int - The index of the mission in the list.
     * @return {@link JsonElement}, or null if there is no mission at the index
     */
    public JsonElement getJsonElementFromGameData(String xPath, int index, int dim1, int dim2, int dim3) throws JsonIOException,
            JsonSyntaxException, ClassCastException {
        List<MissionResponse> items = getItems();
        if(items.size() >= (index+1)){
            MissionResponse item = items.get(index);
            return item.getJsonElementFromGameData(xPath, dim1, dim2, dim3);
        }
        return null;
    }

    /**
     * {@link #hasMoreResults} Returns whether or not there is a next page.
     *
     * @return Boolean
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(this.hasMoreResults);
    }

    /**
     * {@link #hasMoreResults} Sets whether or not there is a next page.
     *
     * @param hasMoreResults
     *            {@link #hasMoreResults}
     */
    @SuppressWarnings("unused")
    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    /*
        missions in the list.
     */
    protected List<MissionResponse> items = new ArrayList<>();

    protected Integer count;

    /*
        True if there are more missions to fetch.
     */
    protected Boolean hasMoreResults;

}
