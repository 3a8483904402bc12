/*
 * Gives the SDK's data objects a common base. It supplies the Parcel and Serializable plumbing
 * that subclasses extend by calling super first. It has null-tolerant getter helpers that fall
 * back to a supplied default, and static helpers that keep one object in a file. saveObject,
 * getObject and deleteObject share one file-naming rule, so an object is found again only with the
 * same dir, name and type. An empty name falls back to the type's simple name.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import android.text.TextUtils;

import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IAltazoEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Base of the SDK's data objects and answers: Parcelable and Serializable, with the getters'
 * helpers that stand a default in for a value the server left out and those that keep an object
 * in a file.
 */
public abstract class AltazoDataObject implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    private static final String TAG = AltazoDataObject.class.getSimpleName();

    public AltazoDataObject() {
    }

    public AltazoDataObject(AltazoDataObject source) {
    }

    protected AltazoDataObject(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public boolean equals(Object o) {
        // Equality at this level depends only on the runtime class, so two instances of the same
        // subclass are equal here. Subclasses such as AbstractBaseResponse call this first and
        // then compare their own fields, and the exact-class check means their cast cannot fail.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        // Matches equals: instances of the same class always get the same hash.
        return getClass().getName().hashCode();
    }

    protected String internalGetString(String value) {
        return value;
    }

    protected Boolean internalGetBoolean(Boolean value) {
        return value;
    }

    protected Boolean internalGetBoolean(Boolean value, boolean defaultValue) {
        // A null value becomes the boxed default, e.g. internalGetBoolean(null, false) returns
        // Boolean.FALSE, while a non-null value passes through unchanged.
        return value != null ? value : defaultValue;
    }

    protected Integer internalGetInteger(Integer value) {
        return value;
    }

    protected Integer internalGetInteger(Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }

    protected Long internalGetLong(Long value) {
        return value;
    }

    protected Long internalGetLong(Long value, Long defaultValue) {
        return value != null ? value : defaultValue;
    }

    protected Double internalGetDouble(Double value) {
        return value;
    }

    protected Double internalGetDouble(Double value, double defaultValue) {
        return value != null ? value : defaultValue;
    }

    protected <T> List<T> internalGetList(List<T> value) {
        return value;
    }

    /** A missing enum value reads as the enum's NULL constant. */
    protected <T extends IAltazoEnum> T internalGetEnum(T value, T nullValue) {
        return value != null ? value : nullValue;
    }

    protected <T> T internalGetCustomObj(T value, Class<T> type) {
        return value;
    }

    protected <T> T internalGetCustomObj(T value, T nullValue) {
        return value != null ? value : nullValue;
    }

    private static File file(File dir, String name, Class<?> type) {
        // A null or empty name falls back to the class's simple name, e.g. name "" with type
        // Invoice gives the file dir/Invoice.
        return new File(dir, TextUtils.isEmpty(name) ? type.getSimpleName() : name);
    }

    /** Writes the object, serialized, to a file in dir. */
    public static <T> boolean saveObject(T object, File dir, String name, Class<T> type) {
        // Returns false early when there is nothing to write, or when the directory is missing and
        // cannot be created; mkdirs is only tried when dir does not exist.
        if (object == null || (!dir.exists() && !dir.mkdirs())) {
            return false;
        }
        // try-with-resources closes the stream on both paths. Any exception, such as a
        // NotSerializableException from a field, is logged and reported as false rather than
        // thrown.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(dir, name, type)))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            LogCat.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    /** Reads an object written by saveObject; null when there is none of that type. */
    public static <T> T getObject(File dir, String name, Class<T> type) {
        File file = file(dir, name, type);
        // A missing path or a directory yields null without opening anything.
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object object = in.readObject();
            // A file holding another class, e.g. one written under the same name for a different
            // type, yields null instead of a ClassCastException.
            return type.isInstance(object) ? type.cast(object) : null;
        } catch (Exception e) {
            LogCat.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    public static boolean deleteObject(File dir, String name, Class<?> type) {
        // Returns File.delete's result, so this is false when no such file exists.
        return file(dir, name, type).delete();
    }
}
