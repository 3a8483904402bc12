/*
 * Holds the fields every server answer shares and extends the base class's parcel, copy, equals
 * and hashCode steps in the same order. The Parcel constructor reads message, valid,
 * formattedJsonString and jsonString in exactly the order writeToParcel writes them. A field added
 * to one must therefore be added at the same place in the other, or later fields read the wrong
 * values.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.text.TextUtils;

import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.interfaces.IResponseInterface;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Base of the server's answers: whether the answer is valid and the server's message.
 */
public abstract class AbstractBaseResponse extends AltazoDataObject implements IResponseInterface {

    private static final long serialVersionUID = 1L;

    protected String message;
    protected Boolean valid;
    protected String formattedJsonString;
    protected String jsonString;

    public AbstractBaseResponse() {
    }

    public AbstractBaseResponse(AbstractBaseResponse source) {
        super(source);
        this.message = source.message;
        this.valid = source.valid;
        this.formattedJsonString = source.formattedJsonString;
        this.jsonString = source.jsonString;
    }

    protected AbstractBaseResponse(Parcel in) {
        super(in);
        this.message = in.readString();
        // readValue/writeValue keep a null Boolean distinct from false across the parcel.
        this.valid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.formattedJsonString = in.readString();
        this.jsonString = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
        dest.writeValue(valid);
        dest.writeString(formattedJsonString);
        dest.writeString(jsonString);
    }

    public String getMessage() {
        return message;
    }

    public boolean isValid() {
        // A null valid counts as not valid, so an answer without the flag goes to isInvalid in
        // AltazoTask.execute.
        return Boolean.TRUE.equals(valid);
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        AbstractBaseResponse that = (AbstractBaseResponse) o;
        // Only message and valid are compared; the two JSON strings are not, and hashCode uses the
        // same two fields to stay consistent with equals.
        return TextUtils.equals(message, that.message)
                && (valid != null ? valid.equals(that.valid) : that.valid == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return 31 * result + (valid != null ? valid.hashCode() : 0);
    }

    protected JsonObject internalGetStringAsJsonObject(String value) {
        // Null or empty text gives null. Text that is not valid JSON, or not a JSON object, makes
        // Gson throw (JsonSyntaxException or IllegalStateException).
        return TextUtils.isEmpty(value) ? null : JsonParser.parseString(value).getAsJsonObject();
    }
}
