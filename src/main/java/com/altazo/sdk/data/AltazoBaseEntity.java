/*
 * Adds a nullable Long id to the inherited data object and folds that id into equality, hashing,
 * string form and parcel transport. Each of these runs the parent's handling first and then the
 * id. Subclasses follow the same pattern: they call super first and then handle their own fields,
 * so parcel reads line up with parcel writes.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.BuildConfig;

public class AltazoBaseEntity extends AltazoDataObject {

	private static final long serialVersionUID = -3359969812653605849L;

	/**
	 * Android rebuilds instances through this creator. Each subclass declares its own creator so
	 * that the concrete type is restored instead of this base class.
	 */
	public static final Parcelable.Creator<AltazoBaseEntity> CREATOR = new Parcelable.Creator<AltazoBaseEntity>() {

        @Override
        public AltazoBaseEntity createFromParcel(Parcel source) {
            return new AltazoBaseEntity(source);
        }

        @Override
        public AltazoBaseEntity[] newArray(int size) {
            return new AltazoBaseEntity[size];
        }
    };


    /** 
     *  The object's unique id
     */
    protected Long id;
    
    //************* constructors ***************************************
    
    public AltazoBaseEntity(){
        super();
    }
    
    public AltazoBaseEntity(AltazoBaseEntity source){
        super(source);
        
        // The id is copied after the parent's copy step. Long is immutable, so the copy and the
        // source cannot affect each other through this field.
        this.id = source.id;
    }
    
    //************* getters & setters ***************************************

    public Long getId() {

        return id;
    }

    public void setId(Long id) {

        this.id = id;
    }
    
    
    //************* Default Object methods ***************************************    

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        AltazoBaseEntity that = (AltazoBaseEntity) o;

        // Two entities match only when the parent state matches and their ids are equal or both
        // null. Two unsaved entities with equal parent state therefore compare equal.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public String toString() {
        return BuildConfig.B("") +
                id +
                '}';
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: a parent hash of 7 and an id of 5 give 31*7+5 = 222. A null id contributes 0.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }
    
    //************* Parcelable ***************************************

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeValue records the value's type with it, so a null id survives the round trip. The
        // Parcel constructor below must read it at this same position.
        dest.writeValue(this.id);
    }

    protected AltazoBaseEntity(Parcel in) {
        super(in);

        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }
}
