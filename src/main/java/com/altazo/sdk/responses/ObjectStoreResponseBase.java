package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCallV2;
import com.altazo.sdk.helpers.StringHelper;

import java.io.File;

/**
 *
 * Model for SUCCESS object when requesting one or more object store items
 */
public class ObjectStoreResponseBase extends AltazoResponse implements Parcelable {

	private static final long serialVersionUID = -1384732301170194324L;

	protected String created;
	
	protected String objectId;
	
	protected String updated;

    public ObjectStoreResponseBase() {
    }

    protected ObjectStoreResponseBase(Parcel in) {
		super(in);
		created = in.readString();
		objectId = in.readString();
		updated = in.readString();
	}

	public static final Creator<ObjectStoreResponseBase> CREATOR = new Creator<ObjectStoreResponseBase>() {
		@Override
		public ObjectStoreResponseBase createFromParcel(Parcel in) {
			return new ObjectStoreResponseBase(in);
		}

		@Override
		public ObjectStoreResponseBase[] newArray(int size) {
			return new ObjectStoreResponseBase[size];
		}
	};

	public ObjectStoreResponseBase(ObjectStoreResponseBase s){
		super(s);
		created=s.created;
		objectId=s.objectId;
		updated=s.updated;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(created);
		dest.writeString(objectId);
		dest.writeString(updated);
	}

    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ObjectStoreResponseBase)) return false;
		if (!super.equals(o)) return false;

		ObjectStoreResponseBase that = (ObjectStoreResponseBase) o;

		if (objectId != null ? !objectId.equals(that.objectId) : that.objectId != null) return false;
		if (created != null ? !created.equals(that.created) : that.created != null) return false;
		return updated != null ? updated.equals(that.updated) : that.updated == null;

	}

    @Override
	public String toString() {
		return AltazoApiCallV2.B("")+
                objectId+'\''+
                StringHelper.B("")+
                created+'\''+
                AltazoApiCallV2.B("")+
                updated+
                '\''+
                StringHelper.B("")+
                super.toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (objectId != null ? objectId.hashCode() : 0);
		result = 31 * result + (created != null ? created.hashCode() : 0);
		result = 31 * result + (updated != null ? updated.hashCode() : 0);
		return result;
	}

    /**
     * Gets created.
     *
     * @return the created
     */
    public String getCreated() {
		return internalGetString(created);
	}

    /**
     * Sets created.
     *
     * @param created the created
     */
    public void setCreated(String created) {
		this.created = created;
	}

    /**
     * Gets object id.
     *
     * @return the object id
     */
    public String getObjectId() {
		return internalGetString(objectId);
	}

    /**
     * Sets object id.
     *
     * @param objectId the object id
     */
    public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

    /**
     * Gets updated.
     *
     * @return the updated
     */
    public String getUpdated() {
		return internalGetString(updated);
	}

    /**
     * Sets updated.
     *
     * @param updated the updated
     */
    public void setUpdated(String updated) {
		this.updated = updated;
	}
	
    /**
     * Delete object boolean.
     *
     * @param dir the dir
     * @param id the id
     * @return the boolean
     */
    public static boolean deleteObject(File dir, String id){
		return deleteObject(dir, id, ObjectStoreResponseBase.class);
    }

    /**
     * Gets object.
     *
     * @param dir the dir
     * @param id the id
     * @return the object
     */
    public static ObjectStoreResponseBase getObject(File dir, String id){
		return getObject(dir, id, ObjectStoreResponseBase.class);
    }

    /**
     * Save object boolean.
     *
     * @param o the o
     * @param dir the dir
     * @param id the id
     * @return the boolean
     */
    public static boolean saveObject(ObjectStoreResponseBase o, File dir, String id){
		return saveObject(o, dir, id, ObjectStoreResponseBase.class);
    } 

}
