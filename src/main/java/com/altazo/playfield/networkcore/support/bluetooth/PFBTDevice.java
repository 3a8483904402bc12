package com.altazo.playfield.networkcore.support.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.api.ApiManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class representing a discovered bluetooth device. This class wraps the actual
 * {@link BluetoothDevice} class and provides additional properties and state
 * information specific to the framework.
 */
public class PFBTDevice {
	@SuppressWarnings("unused")
	private static final String TAG = PFBTDevice.class.getSimpleName();

	private BluetoothDevice device;

	private String displayName;

	private long lastUpdate;

	private String peerId = ""; //$NON-NLS-1$
	private String customId;

	private BluetoothSocket socket;

	private BTState state;

	private Parcelable[] uuids;

	private boolean fetchedUuids;

	private boolean secure;

	/**
	 * Generates a custom key that can be used to store bluetooth device connections
	 * within data structures. The key combines the device address with its name
	 * (or a default value if no name is available).
	 *
	 * @param device
	 *            device to generate custom key for.
	 * @return generated custom key.
	 */
	public static String generateCustomId(BluetoothDevice device) {
		return device.getAddress() + (device.getName() != null ? device.getName() : ApiManager.B("")); //$NON-NLS-1$
	}

	/**
	 * Initializes a new {@link PFBTDevice} from a {@link BluetoothDevice}. It sets
	 * the initial state to be {@link BTState#STATE_DISCONNECTED}.
	 * 
	 * @param device
	 *            {@link BluetoothDevice} discovered during a scan.
	 */
	public PFBTDevice(BluetoothDevice device) {
		this.device = device;

		this.state = BTState.STATE_DISCONNECTED;
		this.updateCustomId();
	}

	/**
	 * Initializes a {@link PFBTDevice} from a {@link BluetoothDevice} and stores
	 * additional parameters of a {@link BluetoothSocket}.
	 * 
	 * @param socket
	 *            resulting socket from a connection with the
	 *            {@link BluetoothDevice}.
	 * @param device
	 *            {@link BluetoothDevice} from which the connection originated.
	 * @param secure
	 *            Type of connection. true = secure.
	 */
	public PFBTDevice(BluetoothSocket socket, BluetoothDevice device, boolean secure) {
		this.socket = socket;
		this.device = device;
		this.secure = secure;

		this.state = BTState.STATE_DISCONNECTED;
		this.updateCustomId();
	}

	/**
	 * Getter for the Bluetooth address of the device.
	 * 
	 * @return Bluetooth address of the device. If no {@link BluetoothDevice} is set
	 *         it will return null.
	 */
	public String getAddress() {
		if (this.device != null) {
			return this.device.getAddress();
		}
		return null;
	}

	/**
	 * Getter for the {@link InputStream} of the current connection's socket, if
	 * available.
	 * 
	 * @return {@link InputStream} of the socket of the current connection or null
	 *         if not available.
	 */
	public InputStream getBTInputStream() {
		if (this.socket != null) {
			try {
				return this.socket.getInputStream();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	/**
	 * Getter for the {@link OutputStream} of the current connection's socket, if
	 * available.
	 * 
	 * @return {@link OutputStream} of the socket of the current connection or null
	 *         if not available.
	 */
	public OutputStream getBTOutputStream() {
		if (this.socket != null) {
			try {
				return this.socket.getOutputStream();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	/**
	 * @return the custom ID of the device, combination of address and name.
	 * @see #generateCustomId(BluetoothDevice)
	 */
	public String getCustomID() {
		return this.customId;
	}

	/**
	 * Getter for the {@link BluetoothDevice} wrapped by the object.
	 * 
	 * @return Wrapped {@link BluetoothDevice}.
	 */
	public BluetoothDevice getDevice() {
		return this.device;
	}

	/**
	 * Setter for the underlying {@link BluetoothDevice} represented by this object.
	 * 
	 * @param device
	 *            New underlying {@link BluetoothDevice} represented by this object.
	 */
	public void setDevice(BluetoothDevice device) {
		this.device = device;
	}

	public String getDisplayName() {
		if (TextUtils.isEmpty(this.displayName)) {
			return this.device.getName();
		}
		return this.displayName;
	}

	/**
	 * @param displayName
	 *            the displayName to set
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @return the lastUpdate
	 */
	public long getLastUpdate() {
		return this.lastUpdate;
	}

	/**
	 * Getter for the name of the Bluetooth device.
	 * 
	 * @return Name of the Bluetooth device. If no {@link BluetoothDevice} is set
	 *         it will return a default value.
	 */
	public String getName() {
		if (this.device != null) {
			return this.device.getName();
		}
		return ApiManager.B(""); //$NON-NLS-1$
	}

	/**
	 * @return the peerId
	 */
	public String getPeerID() {
		return this.peerId;
	}

	/**
	 * @param peerId
	 *            the peerId to set
	 */
	public void setPeerID(String peerId) {
		this.peerId = peerId;
	}

	/**
	 * Getter for the socket of the current connection, if available.
	 * 
	 * @return {@link BluetoothSocket} that created the connection.
	 */
	public BluetoothSocket getSocket() {
		return this.socket;
	}

	/**
	 * Setter for the socket of this device's connection.
	 * 
	 * @param socket
	 *            New socket for the connection between the devices.
	 */
	public void setSocket(BluetoothSocket socket) {
		this.socket = socket;
	}

	/**
	 * Getter for the connection's socket type represented as a String. An
	 * insecure connection yields an empty string.
	 * 
	 * @return type of connection as a String.
	 */
	public String getSocketType() {
		if (secure) {
			return PFMessageInputStream.B("");
		}
		return "";
	}

	/**
	 * Getter for the state of the device in terms of connectivity.
	 * 
	 * @return one of the members of the enum {@link BTState} in order to tell the
	 *         current connectivity state.
	 */
	public BTState getState() {
		return this.state;
	}

	/**
	 * Setter for the state of the device in terms of connectivity.
	 * 
	 * @param state
	 *            new state to be set for the device.
	 */
	public void setState(BTState state) {
		this.state = state;
	}

	/**
	 * Getter for the array of UUIDs reported for the underlying
	 * {@link BluetoothDevice}.
	 * 
	 * @return array of UUIDs reported for the underlying
	 *         {@link BluetoothDevice}.
	 */
	public Parcelable[] getUuids() {
		return this.uuids;
	}

	/**
	 * Setter for the set of UUIDs that the remote Bluetooth device advertises.
	 * 
	 * @param uuids
	 *            array of UUIDs, as they were advertised by the device.
	 */
	public void setUuids(Parcelable[] uuids) {
		this.uuids = uuids;
	}

	/**
	 * @return the fetchedUuids
	 */
	public boolean hasFetchedUuids() {
		return this.fetchedUuids;
	}

	/**
	 * Getter for the boolean variable that holds the type of the connection with
	 * the remote device.
	 * 
	 * @return true, if connection is secure, false otherwise.
	 */
	public boolean isSecure() {
		return this.secure;
	}

	/**
	 * Setter for type of connection with the remote device.
	 * 
	 * @param secure
	 *            type of connection, true = secure.
	 */
	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	/**
	 * @param fetchedUuids
	 *            the fetchedUuids to set
	 */
	public void setFetchedUuids(boolean fetchedUuids) {
		this.fetchedUuids = fetchedUuids;
	}

	@Override
	public String toString() {
		return PFMessageInputStream.B("") + device.getName() + ApiManager.B("") + device.getAddress() + PFMessageInputStream.B("")
				+ this.getPeerID();
	}

	/**
	 * Method for generating and updating the custom key that can be used to store
	 * bluetooth device connections within data structures.
	 * 
	 * @see #generateCustomId(BluetoothDevice)
	 */
	public void updateCustomId() {
		this.customId = generateCustomId(this.device);
	}
}
