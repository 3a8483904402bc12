/*
 * Holds the list of EVENTS values marked as blocked notifications, on top of the fields of
 * AltazoSimpleResponse. Instances come from the default constructor, the copy constructor, or a
 * Parcel through CREATOR. writeToParcel writes the superclass part first and then the list, and
 * the Parcel constructor reads them back in that order. equals, hashCode and toString combine the
 * superclass result with the list.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.List;

/**
 *
 * Model for SUCCESS object when requesting the notifications settings
 */
public class NotificationSettingsResponse extends AltazoSimpleResponse implements  Serializable, Parcelable {

	private static final long serialVersionUID = 1641125934922695283L;

	protected List<EVENTS> blockedNotifications;

	
    public NotificationSettingsResponse() {
    }

    protected NotificationSettingsResponse(Parcel in) {
		super(in);
		// Relies on EVENTS being Parcelable: each element is rebuilt with EVENTS.CREATOR, and a
		// list written as null comes back as null.
		blockedNotifications = in.createTypedArrayList(EVENTS.CREATOR);
	}

	public static final Creator<NotificationSettingsResponse> CREATOR = new Creator<NotificationSettingsResponse>() {
		@Override
		public NotificationSettingsResponse createFromParcel(Parcel in) {
			return new NotificationSettingsResponse(in);
		}

		@Override
		public NotificationSettingsResponse[] newArray(int size) {
			return new NotificationSettingsResponse[size];
		}
	};

	public NotificationSettingsResponse(NotificationSettingsResponse n){
		super(n);
		// The list is shared by reference, not copied, so both instances see the same changes.
		blockedNotifications=n.blockedNotifications;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(blockedNotifications);
	}

    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof lets subclass instances pass this check, unlike the getClass test in
		// NotificationRecipientSearchResponse.
		if (!(o instanceof NotificationSettingsResponse)) return false;
		if (!super.equals(o)) return false;

		NotificationSettingsResponse that = (NotificationSettingsResponse) o;

		return !(blockedNotifications != null ? !blockedNotifications.equals(that.blockedNotifications) : that.blockedNotifications != null);

    }

    @Override
	public String toString() {
		return UNumber.B("")+
                blockedNotifications+
                PFLog.B("")+
                super.toString();
	}

    /**
     * Gets blocked notifications.
     *
     * @return the blocked notifications
     */
    public List<EVENTS> getBlockedNotifications() {
		return internalGetList(blockedNotifications);
	}

    /**
     * Sets blocked notifications.
     *
     * @param blockedNotifications the blocked notifications
     */
    public void setBlockedNotifications(List<EVENTS> blockedNotifications) {
		this.blockedNotifications = blockedNotifications;
	}

    @Override
	public int hashCode() {
		int result = super.hashCode();
		// A null list adds 0, while an empty list adds its list hash of 1, so null and empty hash
		// differently, in line with equals treating them as unequal.
		result = 31 * result + (blockedNotifications != null ? blockedNotifications.hashCode() : 0);
		return result;
	}
}
