package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.utils.ThreadPooler;

import java.io.File;
import java.io.Serializable;

/**
 *
 * Model for SUCCESS object when requesting an objectstore object value
 */
public class ObjectStoreResponse extends ObjectStoreResponseBase implements Parcelable, Serializable {

	private static final long serialVersionUID = 4318285462042402373L;

	protected String jsonObject;

    public ObjectStoreResponse() {
    }

    protected ObjectStoreResponse(Parcel in) {
		super(in);
		jsonObject = in.readString();
	}

	public static final Creator<ObjectStoreResponse> CREATOR = new Creator<ObjectStoreResponse>() {
		@Override
		public ObjectStoreResponse createFromParcel(Parcel in) {
			return new ObjectStoreResponse(in);
		}

		@Override
		public ObjectStoreResponse[] newArray(int size) {
			return new ObjectStoreResponse[size];
		}
	};

	public ObjectStoreResponse(ObjectStoreResponse s){
		super(s);
		jsonObject=s.jsonObject;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(jsonObject);
	}

    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ObjectStoreResponse)) return false;
		if (!super.equals(o)) return false;

		ObjectStoreResponse that = (ObjectStoreResponse) o;

		return jsonObject != null ? jsonObject.equals(that.jsonObject) : that.jsonObject == null;

	}

    @Override
	public String toString() {
		return  ThreadPooler.B("")+
                jsonObject+'\''+
                AltazoBaseObject.B("")+
                super.toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (jsonObject != null ? jsonObject.hashCode() : 0);
		return result;
	}

    /**
     * Gets json object.
     *
     * @return the json object
     */
    public JsonObject getJsonObject() {
		return internalGetStringAsJsonObject(jsonObject);
	}

    /**
     * Sets json object.
     *
     * @param jsonObject the json object
     */
    public void setJsonObject(JsonObject jsonObject) {
		this.jsonObject = jsonObject.toString();
	}

    /**
     * Gets json object string.
     *
     * @return the json object string
     */
    public String getJsonObjectString() {
		return internalGetString(jsonObject);
	}

    /**
     * Sets json object string.
     *
     * @param jsonObject the json object
     */
    public void setJsonObjectString(String jsonObject) {
		this.jsonObject = jsonObject;
	}
	
    /**
     * Delete object boolean.
     *
     * @param dir the dir
     * @param id the id
     * @return the boolean
     */
    public static boolean deleteObject(File dir, String id){
		return deleteObject(dir, id, ObjectStoreResponse.class);
    }

    /**
     * Gets object.
     *
     * @param dir the dir
     * @param id the id
     * @return the object
     */
    public static ObjectStoreResponse getObject(File dir, String id){
		return getObject(dir, id, ObjectStoreResponse.class);
    }

    /**
     * Save object boolean.
     *
     * @param o the o
     * @param dir the dir
     * @param id the id
     * @return the boolean
     */
    public static boolean saveObject(ObjectStoreResponse o, File dir, String id){
		return saveObject(o, dir, id, ObjectStoreResponse.class);
    } 

}
