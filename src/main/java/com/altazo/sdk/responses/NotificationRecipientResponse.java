package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.Serializable;

/**
 *
 * Model for notification recipient object
 * 
 */
public class NotificationRecipientResponse extends AccountShortResponse implements Serializable,Parcelable {

	private static final long serialVersionUID = -2189976003751385019L;
	
	protected Boolean hasApns;

	protected Boolean hasEmail;

	protected Boolean hasGcm;

	protected Boolean hasSms;

	protected Long applicationId;
	
	protected String appName;
	

    public NotificationRecipientResponse() {
    }

    public NotificationRecipientResponse(NotificationRecipientResponse s) {
        super(s);
        hasApns = s.hasApns;
		hasEmail = s.hasEmail;
		hasGcm = s.hasGcm;
		hasSms = s.hasSms;
		applicationId = s.applicationId;
		appName = s.appName;
    }

	protected NotificationRecipientResponse(Parcel in) {
		super(in);
		hasApns = (Boolean) in.readValue(Boolean.class.getClassLoader());
		hasEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
		hasGcm = (Boolean) in.readValue(Boolean.class.getClassLoader());
		hasSms = (Boolean) in.readValue(Boolean.class.getClassLoader());
		applicationId = (Long) in.readValue(Long.class.getClassLoader());
		appName = in.readString();
	}

	public static final Creator<NotificationRecipientResponse> CREATOR = new Creator<NotificationRecipientResponse>() {
		@Override
		public NotificationRecipientResponse createFromParcel(Parcel in) {
			return new NotificationRecipientResponse(in);
		}

		@Override
		public NotificationRecipientResponse[] newArray(int size) {
			return new NotificationRecipientResponse[size];
		}
	};

    /**
     * @return a detailed string representation of this object
     */
    @Override
	public String toString() {
		return DataReader.B("")+
                hasApns+
                AltazoException.B("")+
                hasEmail+
                DataReader.B("")+
                hasGcm+
                AltazoException.B("")+
                hasSms+
                DataReader.B("")+
                applicationId+
                AltazoException.B("")+
               appName+'\''+
                DataReader.B("")+
                super.toString();
	}

	/**
	 * @return an int of the hash code representation of this object
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (applicationId != null ? applicationId.hashCode() : 0);
		result = 31 * result + (appName != null ? appName.hashCode() : 0);
		result = 31 * result + (hasApns != null ? hasApns.hashCode() : 0);
		result = 31 * result + (hasEmail != null ? hasEmail.hashCode() : 0);
		result = 31 * result + (hasGcm != null ? hasGcm.hashCode() : 0);
		result = 31 * result + (hasSms != null ? hasSms.hashCode() : 0);
		return result;
	}

	/**
	 * @param o
	 * @return a boolean result of the equality of this class to another object
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof NotificationRecipientResponse)) return false;
		if (!super.equals(o)) return false;

		NotificationRecipientResponse that = (NotificationRecipientResponse) o;

		if (appName != null ? !appName.equals(that.appName) : that.appName != null) return false;
		if (applicationId != null ? !applicationId.equals(that.applicationId) : that.applicationId != null)
			return false;
		if (hasApns != null ? !hasApns.equals(that.hasApns) : that.hasApns != null) return false;
		if (hasEmail != null ? !hasEmail.equals(that.hasEmail) : that.hasEmail != null) return false;
		if (hasGcm != null ? !hasGcm.equals(that.hasGcm) : that.hasGcm != null) return false;
		if (hasSms != null ? !hasSms.equals(that.hasSms) : that.hasSms != null) return false;

		return true;
	}

    /**
     * Gets app name.
     *
     * @return the app name
     */
    public String getAppName() {
		return internalGetString(appName);
	}

    /**
     * Sets app name.
     *
     * @param appName the app name
     */
    public void setAppName(String appName) {
		this.appName = appName;
	}

    /**
     * Gets application id.
     *
     * @return the application id
     */
    public Long getApplicationId() {
		return internalGetLong(applicationId);
	}

    /**
     * Sets application id.
     *
     * @param applicationId the application id
     */
    public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
	}

    /**
     * Has apns boolean.
     *
     * @return the boolean
     */
    public Boolean hasApns() {
		return internalGetBoolean(hasApns);
	}

    /**
     * Has email boolean.
     *
     * @return the boolean
     */
    public Boolean hasEmail() {
		return internalGetBoolean(hasEmail);
	}

    /**
     * Has gcm boolean.
     *
     * @return the boolean
     */
    public Boolean hasGcm() {
		return internalGetBoolean(hasGcm);
	}

    /**
     * Has sms boolean.
     *
     * @return the boolean
     */
    public Boolean hasSms() {
		return internalGetBoolean(hasSms);
	}

    /**
     * Sets has apns.
     *
     * @param hasApns the has apns
     */
    public void setHasApns(boolean hasApns) {
		this.hasApns = hasApns;
	}

    /**
     * Sets has email.
     *
     * @param hasEmail the has email
     */
    public void setHasEmail(boolean hasEmail) {
		this.hasEmail = hasEmail;
	}

    /**
     * Sets has gcm.
     *
     * @param hasGcm the has gcm
     */
    public void setHasGcm(Boolean hasGcm) {
		this.hasGcm = hasGcm;
	}

    /**
     * Sets has sms.
     *
     * @param hasSms the has sms
     */
    public void setHasSms(boolean hasSms) {
		this.hasSms = hasSms;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(hasApns);
		dest.writeValue(hasEmail);
		dest.writeValue(hasGcm);
		dest.writeValue(hasSms);
		dest.writeValue(applicationId);
		dest.writeString(appName);
	}
}
