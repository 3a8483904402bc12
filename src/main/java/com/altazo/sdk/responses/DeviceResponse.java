package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.enums.DeviceStatus;

import java.io.Serializable;

/**
 * A Device registered to the platform.
 * Each Device response payload will include these fields.&nbsp;
 *<hr>
 *<h1>DeviceResponse Model</h1>
 *{@link com.altazo.sdk.responses.DeviceResponse DeviceResponse.DeviceResponse} <br>
 *<hr>
 *
 */

public class DeviceResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6396299028257437139L;

	protected Integer idleTimeoutInSecond = null;

	protected Integer rebootTimeHour = null;

	protected Integer rebootTimeMinute = null;
	
	protected Double devicePower = null;

	protected Double deviceInterference = null;

	protected DeviceStatus health = null;

	protected Long lastHeartbeatSent = null;

	protected Long lastNotificationSent = null;

	protected String deviceType = null;

	protected String serialNumber = null;

	protected String udid = null;

	public DeviceResponse() {
		super();
	}

	protected DeviceResponse(Parcel in) {
		super(in);
		this.idleTimeoutInSecond = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.rebootTimeHour = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.rebootTimeMinute = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.devicePower = ((Double) in.readValue(Double.class.getClassLoader()));
		this.deviceInterference = ((Double) in.readValue(Double.class.getClassLoader()));
		// -1 marks a null health value
		int tmpHealth = in.readInt();
		this.health = (tmpHealth == -1 ? null : DeviceStatus.values()[tmpHealth]);
		this.lastHeartbeatSent = ((Long) in.readValue(Long.class.getClassLoader()));
		this.lastNotificationSent = ((Long) in.readValue(Long.class.getClassLoader()));
		this.deviceType = in.readString();
		this.serialNumber = in.readString();
		this.udid = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.idleTimeoutInSecond);
		dest.writeValue(this.rebootTimeHour);
		dest.writeValue(this.rebootTimeMinute);
		dest.writeValue(this.devicePower);
		dest.writeValue(this.deviceInterference);
		dest.writeInt((this.health == null ? -1 : this.health.ordinal()));
		dest.writeValue(this.lastHeartbeatSent);
		dest.writeValue(this.lastNotificationSent);
		dest.writeString(this.deviceType);
		dest.writeString(this.serialNumber);
		dest.writeString(this.udid);
	}

	public static final Creator<DeviceResponse> CREATOR = new Creator<DeviceResponse>() {

		@Override
		public DeviceResponse createFromParcel(Parcel in) {
			return new DeviceResponse(in);
		}

		@Override
		public DeviceResponse[] newArray(int size) {
			return new DeviceResponse[size];
		}
	};

	/**
	 *
	 * @param object instance of another object::{@link com.altazo.sdk.responses.DeviceResponse DeviceResponse}.
	 */
	public DeviceResponse(DeviceResponse object) {
		super(object);
		idleTimeoutInSecond = object.idleTimeoutInSecond;
		rebootTimeHour = object.rebootTimeHour;
		rebootTimeMinute = object.rebootTimeMinute;
		devicePower = object.devicePower;
		deviceInterference = object.deviceInterference;
		health = object.health;
		lastHeartbeatSent = object.lastHeartbeatSent;
		lastNotificationSent = object.lastNotificationSent;
		deviceType = object.deviceType;
		serialNumber = object.serialNumber;
		udid = object.udid;
	}

	/* (non-Java doc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return PFLogListener.B("") + idleTimeoutInSecond
				+ AltazoTypeToken.B("") + rebootTimeHour
				+ PFLogListener.B("") + rebootTimeMinute
				+ AltazoTypeToken.B("") + devicePower
				+ PFLogListener.B("") + deviceInterference
				+ AltazoTypeToken.B("") + health
				+ PFLogListener.B("") + lastHeartbeatSent
				+ AltazoTypeToken.B("") + lastNotificationSent
				+ PFLogListener.B("") + deviceType + '\''
				+ AltazoTypeToken.B("") + serialNumber + '\''
				+ PFLogListener.B("") + udid + '\'' + '}';
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		if (!super.equals(object)) {
			return false;
		}

		DeviceResponse that = (DeviceResponse) object;

		if (idleTimeoutInSecond != null ? !idleTimeoutInSecond.equals(that.idleTimeoutInSecond) : that.idleTimeoutInSecond != null) {
			return false;
		}
		if (rebootTimeHour != null ? !rebootTimeHour.equals(that.rebootTimeHour) : that.rebootTimeHour != null) {
			return false;
		}
		if (rebootTimeMinute != null ? !rebootTimeMinute.equals(that.rebootTimeMinute) : that.rebootTimeMinute != null) {
			return false;
		}
		if (devicePower != null ? !devicePower.equals(that.devicePower) : that.devicePower != null) {
			return false;
		}
		if (deviceInterference != null ? !deviceInterference.equals(that.deviceInterference) : that.deviceInterference != null) {
			return false;
		}
		if (health != that.health) {
			return false;
		}
		if (lastHeartbeatSent != null ? !lastHeartbeatSent.equals(that.lastHeartbeatSent) : that.lastHeartbeatSent != null) {
			return false;
		}
		if (lastNotificationSent != null ? !lastNotificationSent.equals(that.lastNotificationSent) : that.lastNotificationSent != null) {
			return false;
		}
		if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null) {
			return false;
		}
		if (serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null) {
			return false;
		}

		return udid == null ? that.udid == null : udid.equals(that.udid);
	}

	/**
	 * @return deviceInterference, an indicator of interference
	 */
	public Double getDeviceInterference() {
		return internalGetDouble(deviceInterference);
	}

	/** Sets deviceInterference
	 *	@param deviceInterference, an indicator of interference
	 */
	public void setDeviceInterference(Double deviceInterference) {
		this.deviceInterference = deviceInterference;
	}

	/**
	 * @return devicePower, an indicator of the device power
	 */
	public Double getDevicePower() {
		return internalGetDouble(devicePower);
	}

	/** Sets devicePower
	 *	@param devicePower, an indicator of the device power
	 */
	public void setDevicePower(Double devicePower) {
		this.devicePower = devicePower;
	}

	/**
	 * @return type of Device, expecting a String value type
	 */
	public String getDeviceType() {
		return internalGetString(deviceType);
	}

	/** Sets type of Device, expecting a String value type
	 * @param deviceType type of Device
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * @return health of Device, expecting a enum {@link DeviceStatus} value type
	 */
	public DeviceStatus getHealth() {
		return internalGetEnum(health, DeviceStatus.NULL);
	}

	/** Sets health of Device, expecting a {@link DeviceStatus} value type
	 * @param health of Device, expecting an
	 {@link DeviceStatus} value type
	 */
	public void setHealth(DeviceStatus health) {
		this.health = health;
	}

	/**
	 * @return idleTimeoutInSecond, idle timeout in seconds, expecting an Integer value type
	 */
	public Integer getIdleTimeoutInSecond() {
		return internalGetInteger(idleTimeoutInSecond);
	}

	/** Sets idleTimeoutInSecond, idle timeout in seconds, expecting an Integer value type
	 * @param idleTimeoutInSecond idle timeout in seconds
	 */
	public void setIdleTimeoutInSecond(Integer idleTimeoutInSecond) {
		this.idleTimeoutInSecond = idleTimeoutInSecond;
	}

	/**
	 * @return when last HeartBeat was sent, expecting a Long value type
	 */
	public Long getLastHeartbeatSent() {
		return internalGetLong(lastHeartbeatSent);
	}

	/** Sets when last HeartBeat was sent
	 * @param lastHeartbeatSent when last HeartBeat was sent
	 */
	public void setLastHeartbeatSent(Long lastHeartbeatSent) {
		this.lastHeartbeatSent = lastHeartbeatSent;
	}

	/**
	 * @return when last Altazo Notification was sent, expecting a Long value type
	 */
	public Long getLastNotificationSent() {
		return internalGetLong(lastNotificationSent);
	}

	/** Sets when last Altazo Notification was sent
	 * @param lastNotificationSent when last Altazo Notification was sent
	 */
	public void setLastNotificationSent(Long lastNotificationSent) {
		this.lastNotificationSent = lastNotificationSent;
	}

	/**
	 * @return the hour the device is suppose to reboot
	 */
	public Integer getRebootTimeHour() {
		return internalGetInteger(rebootTimeHour);
	}

	/** 
	 * Sets the hour the device is suppose to reboot 
	 * @param rebootTimeHour the hour the device is suppose to reboot
	 */
	public void setRebootTimeHour(Integer rebootTimeHour) {
		this.rebootTimeHour = rebootTimeHour;
	}

	/**
	 * @return the minute the device is suppose to reboot
	 */
	public Integer getRebootTimeMinute() {
		return internalGetInteger(rebootTimeMinute);
	}

	/** 
	 * Sets the minute the device is suppose to reboot 
	 * @param rebootTimeMinute the minute the device is suppose to reboot
	 */
	public void setRebootTimeMinute(Integer rebootTimeMinute) {
		this.rebootTimeMinute = rebootTimeMinute;
	}

	/**
	 * @return serialNumber, the device serial number, expecting a String value type
	 */
	public String getSerialNumber() {
		return internalGetString(serialNumber);
	}

	/** Sets serialNumber Device, expecting a String value type
	 * @param serialNumber Device serialNumber
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * @return udid, the device Udid, expecting a String value type
	 */
	public String getUdid() {
		return internalGetString(udid);
	}

	/** Sets udid Device, expecting a String value type
	 * @param udid Device Udid
	 */
	public void setUdid(String udid) {
		this.udid = udid;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (idleTimeoutInSecond != null ? idleTimeoutInSecond.hashCode() : 0);
		result = 31 * result + (rebootTimeHour != null ? rebootTimeHour.hashCode() : 0);
		result = 31 * result + (rebootTimeMinute != null ? rebootTimeMinute.hashCode() : 0);
		result = 31 * result + (devicePower != null ? devicePower.hashCode() : 0);
		result = 31 * result + (deviceInterference != null ? deviceInterference.hashCode() : 0);
		result = 31 * result + (health != null ? health.hashCode() : 0);
		result = 31 * result + (lastHeartbeatSent != null ? lastHeartbeatSent.hashCode() : 0);
		result = 31 * result + (lastNotificationSent != null ? lastNotificationSent.hashCode() : 0);
		result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
		result = 31 * result + (serialNumber != null ? serialNumber.hashCode() : 0);
		result = 31 * result + (udid != null ? udid.hashCode() : 0);
		return result;
	}
}
