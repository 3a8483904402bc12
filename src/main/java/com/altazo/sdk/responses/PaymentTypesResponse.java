/*
 * Holds one payment-method record (linked account, billing name and address, card details, points
 * balance, method id and provider) and moves it between processes and storage. Android Parcel
 * round trips go through writeToParcel and the Parcel constructor, which must write and read the
 * fields in the same order after the superclass part. The copy constructor duplicates field
 * references. Java serialization backs the static saveObject, getObject and deleteObject helpers.
 * All three use the class's simple name when the filename is empty, so a save and a later load
 * that both pass an empty name reach the same file.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.support.unsigned.Unsigned;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * equals and hashCode both combine the superclass result with all sixteen fields declared below.
 * Each getter returns its field through a superclass helper chosen by the field's type, not the
 * raw value.
 */
public class PaymentTypesResponse extends AltazoResponse implements Serializable, Parcelable {
	/**
	 * Fixed stream version for Java serialization; changing it makes files written earlier by
	 * saveObject fail to load, and getObject then returns null.
	 */
	private static final long serialVersionUID = 5462337454373846471L;
	/**
	 * Serves both as the log tag and as the default filename for the three storage helpers when
	 * the caller passes an empty name.
	 */
	private static String TAG = PaymentTypesResponse.class.getSimpleName();
	
	protected AccountShortResponse account;
	
	@Since(2.2)
	protected String address;
	@Since(2.2)
	protected String city;
	@Since(2.2)
	protected String creditCardExpirationMonth;
	@Since(2.2)
	protected String creditCardExpirationYear;
	protected String creditCardNumber;
	protected Boolean creditCardOnFile;
	@Since(2.2)
	protected String firstName;
	@Since(2.2)
	protected String lastName;
	@Since(3.04)
	protected Long paymentMethodId;
	@Since(3.04)
	protected String phone;
	protected Double pointsAmount;
	@Since(1.0)
	protected Boolean pointsOnFile;
	@Since(2.2)
	protected String postalCode;
	@Since(3.04)
	protected String provider;
	@Since(2.2)
	protected String state;
	
	/**
	 * Required by the Parcelable contract; Android uses it to rebuild single instances and typed
	 * arrays when unparcelling.
	 */
	public static final Parcelable.Creator<PaymentTypesResponse> CREATOR = new Parcelable.Creator<PaymentTypesResponse>() {
		public PaymentTypesResponse createFromParcel(Parcel parcel) {
			return new PaymentTypesResponse(parcel);
		}

		public PaymentTypesResponse[] newArray(int size) {
			return new PaymentTypesResponse[size];
		}
	};
	
	public PaymentTypesResponse() {
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes: superclass state, account, four boxed
	 * values, then eleven strings. readValue keeps null for the boxed fields, so an unset flag or
	 * amount stays null instead of becoming false or 0.
	 */
	protected PaymentTypesResponse(Parcel in) {
		super(in);
		
		this.account = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.creditCardOnFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.pointsOnFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.pointsAmount = (Double) in.readValue(Double.class.getClassLoader());
		this.paymentMethodId = (Long) in.readValue(Long.class.getClassLoader());

		this.address = in.readString();
		this.city = in.readString();
		this.creditCardExpirationMonth = in.readString();
		this.creditCardExpirationYear = in.readString();
		this.creditCardNumber = in.readString();
		this.firstName = in.readString();
		this.lastName = in.readString();
		this.phone = in.readString();
		this.postalCode = in.readString();
		this.provider = in.readString();
		this.state = in.readString();
	}
	
	/**
	 * Shallow copy: the account object is shared with the source, so changes made to it through
	 * either instance are seen by both.
	 */
	public PaymentTypesResponse(PaymentTypesResponse paymentTypes) {
		super(paymentTypes);
		
		this.account = paymentTypes.account;
		this.creditCardOnFile = paymentTypes.creditCardOnFile;
		this.pointsOnFile = paymentTypes.pointsOnFile;
		this.pointsAmount = paymentTypes.pointsAmount;
		this.paymentMethodId = paymentTypes.paymentMethodId;

		this.address = paymentTypes.address;
		this.city = paymentTypes.city;
		this.creditCardExpirationMonth = paymentTypes.creditCardExpirationMonth;
		this.creditCardExpirationYear = paymentTypes.creditCardExpirationYear;
		this.creditCardNumber = paymentTypes.creditCardNumber;
		this.firstName = paymentTypes.firstName;
		this.lastName = paymentTypes.lastName;
		this.phone = paymentTypes.phone;
		this.postalCode = paymentTypes.postalCode;
		this.provider = paymentTypes.provider;
		this.state = paymentTypes.state;
	}
	
	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass data must come first because the Parcel constructor calls super(in) before
		// reading these fields. Moving any write here without mirroring it there misaligns every
		// later read.
		super.writeToParcel(dest, flags);
		
		// Flag 0 writes account as a plain Parcelable; a null account is written as a null marker
		// and read back as null.
		dest.writeParcelable(account, 0);
		dest.writeValue(creditCardOnFile);
		dest.writeValue(pointsOnFile);
		dest.writeValue(pointsAmount);
		dest.writeValue(paymentMethodId);

		dest.writeString(address);
		dest.writeString(city);
		dest.writeString(creditCardExpirationMonth);
		dest.writeString(creditCardExpirationYear);
		dest.writeString(creditCardNumber);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(phone);
		dest.writeString(postalCode);
		dest.writeString(provider);
		dest.writeString(state);
	}

	@Override
	public String toString() {
		// Builds the text from separator strings supplied by two helper classes, alternated with
		// field values. Each string field is followed by a closing quote, and the superclass text
		// comes last.
		StringBuilder builder = new StringBuilder();
		
		// Inserting at position 0 of an empty builder has the same effect as appending.
		builder.insert(0, PFMessageInputStream.B(""));
		builder.append(account);
		builder.append(Unsigned.B(""));
		builder.append(creditCardOnFile);
		builder.append(PFMessageInputStream.B(""));
		builder.append(pointsOnFile);
		builder.append(Unsigned.B(""));
		builder.append(pointsAmount);
		builder.append(PFMessageInputStream.B(""));
		builder.append(paymentMethodId);

		builder.append(Unsigned.B(""));
		builder.append(address).append('\'');
		builder.append(PFMessageInputStream.B(""));
		builder.append(city).append('\'');
		builder.append(Unsigned.B(""));
		builder.append(creditCardExpirationMonth).append('\'');
		builder.append(PFMessageInputStream.B(""));
		builder.append(creditCardExpirationYear).append('\'');
		builder.append(Unsigned.B(""));
		builder.append(creditCardNumber).append('\'');
		builder.append(PFMessageInputStream.B(""));
		builder.append(firstName).append('\'');
		builder.append(Unsigned.B(""));
		builder.append(lastName).append('\'');
		builder.append(PFMessageInputStream.B(""));
		builder.append(phone).append('\'');
		builder.append(Unsigned.B(""));
		builder.append(postalCode).append('\'');
		builder.append(PFMessageInputStream.B(""));
		builder.append(provider).append('\'');
		builder.append(Unsigned.B(""));
		builder.append(state).append('\'');
		builder.append(PFMessageInputStream.B(""));
		builder.append(super.toString());
		
		return builder.toString();
	}

	/**
	 * Equal only when the superclass reports equality and all sixteen fields match, with two nulls
	 * counting as a match. Because the check uses instanceof, instances of subclasses also pass
	 * this test.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (!(object instanceof PaymentTypesResponse))
			return false;
		if (!super.equals(object))
			return false;
		
		PaymentTypesResponse that = (PaymentTypesResponse) object;
		
		if (account != null ? !account.equals(that.account) : that.account != null)
			return false;
		if (address != null ? !address.equals(that.address) : that.address != null)
			return false;
		if (city != null ? !city.equals(that.city) : that.city != null)
			return false;
		if (creditCardExpirationMonth != null ? !creditCardExpirationMonth.equals(that.creditCardExpirationMonth) : that.creditCardExpirationMonth != null)
			return false;
		if (creditCardExpirationYear != null ? !creditCardExpirationYear.equals(that.creditCardExpirationYear) : that.creditCardExpirationYear != null)
			return false;
		if (creditCardNumber != null ? !creditCardNumber.equals(that.creditCardNumber) : that.creditCardNumber != null)
			return false;
		if (creditCardOnFile != null ? !creditCardOnFile.equals(that.creditCardOnFile) : that.creditCardOnFile != null)
			return false;		
		if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)
			return false;		
		if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)
			return false;
		if (paymentMethodId != null ? !paymentMethodId.equals(that.paymentMethodId) : that.paymentMethodId != null)
			return false;
		if (phone != null ? !phone.equals(that.phone) : that.phone != null)
			return false;
		if (pointsAmount != null ? !pointsAmount.equals(that.pointsAmount) : that.pointsAmount != null)
			return false;
		if (pointsOnFile != null ? !pointsOnFile.equals(that.pointsOnFile) : that.pointsOnFile != null)
			return false;		
		if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
			return false;		
		if (provider != null ? !provider.equals(that.provider) : that.provider != null)
			return false;
		if (state != null ? !state.equals(that.state) : that.state != null)
			return false;
		
		return true;
	}

	/**
	 * Folds the superclass hash and the same sixteen fields used by equals with the multiplier 31,
	 * a null field adding 0, so equal objects get equal hashes. Example: with a superclass hash of
	 * 1 and a null account, the first step gives 31*1+0 = 31.
	 */
	@Override
	public int hashCode() {
		int _hash = super.hashCode();
		
		_hash = 31 * _hash + (account != null ? account.hashCode() : 0);
		_hash = 31 * _hash + (address != null ? address.hashCode() : 0);
		_hash = 31 * _hash + (city != null ? city.hashCode() : 0);
		_hash = 31 * _hash + (creditCardExpirationMonth != null ? creditCardExpirationMonth.hashCode() : 0);
		_hash = 31 * _hash + (creditCardExpirationYear != null ? creditCardExpirationYear.hashCode() : 0);
		_hash = 31 * _hash + (creditCardNumber != null ? creditCardNumber.hashCode() : 0);
		_hash = 31 * _hash + (creditCardOnFile != null ? creditCardOnFile.hashCode() : 0);
		_hash = 31 * _hash + (firstName != null ? firstName.hashCode() : 0);
		_hash = 31 * _hash + (lastName != null ? lastName.hashCode() : 0);
		_hash = 31 * _hash + (paymentMethodId != null ? paymentMethodId.hashCode() : 0);
		_hash = 31 * _hash + (phone != null ? phone.hashCode() : 0);
		_hash = 31 * _hash + (pointsAmount != null ? pointsAmount.hashCode() : 0);
		_hash = 31 * _hash + (pointsOnFile != null ? pointsOnFile.hashCode() : 0);
		_hash = 31 * _hash + (postalCode != null ? postalCode.hashCode() : 0);
		_hash = 31 * _hash + (provider != null ? provider.hashCode() : 0);
		_hash = 31 * _hash + (state != null ? state.hashCode() : 0);
		
		return _hash;
	}

	public AccountShortResponse getAccount() {
		return internalGetCustomObj(this.account, AccountShortResponse.class);
	}
	public void setAccount(AccountShortResponse account) {
		this.account = account;
	}
	public String getAddress() {
		return internalGetString(address);
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return internalGetString(city);
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCreditCardExpirationMonth() {
		return internalGetString(creditCardExpirationMonth);
	}
	public void setCreditCardExpirationMonth(String creditCardExpirationMonth) {
		this.creditCardExpirationMonth = creditCardExpirationMonth;
	}
	public String getCreditCardExpirationYear() {
		return internalGetString(creditCardExpirationYear);
	}
	public void setCreditCardExpirationYear(String creditCardExpirationYear) {
		this.creditCardExpirationYear = creditCardExpirationYear;
	}
	public String getCreditCardNumber() {
		return internalGetString(creditCardNumber);
	}
	public void setCreditCardNumber(String creditCardNumber) {
		this.creditCardNumber = creditCardNumber;
	}
	public String getFirstName() {
		return internalGetString(firstName);
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return internalGetString(lastName);
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public Long getPaymentMethodId() {
		return internalGetLong(paymentMethodId);
	}
	public void setPaymentMethodId(Long paymentMethodId) {
		this.paymentMethodId = paymentMethodId;
	}
	public String getPhone() {
		return internalGetString(phone);
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public Double getPointsAmount() {
		return internalGetDouble(pointsAmount);
	}
	public void setPointsAmount(Double pointsAmount) {
		this.pointsAmount = pointsAmount;
	}
	public String getPostalCode() {
		return internalGetString(postalCode);
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getProvider() {
		return internalGetString(provider);
	}
	public void setProvider(String provider) {
		this.provider = provider;
	}
	public String getState() {
		return internalGetString(state);
	}
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * These return Boolean, not boolean; unboxing the result into a primitive throws
	 * NullPointerException if the returned value is null.
	 */
	public Boolean isCreditCardOnFile() {
		return internalGetBoolean(creditCardOnFile);
	}
	public Boolean isPointsOnFile() {
		return internalGetBoolean(pointsOnFile);
	}
	public void setCreditCardOnFile(Boolean creditCardOnFile) {
		this.creditCardOnFile = creditCardOnFile;
	}
	public void setPointsOnFile(Boolean pointsOnFile) {
		this.pointsOnFile = pointsOnFile;
	}
	
	/**
	 * Saves the object to storage
	 * 
	 * @param object
	 * @param directory
	 * @param filename
	 * @return true if the object was successfully saved, else false
	 */
	public static boolean saveObject(PaymentTypesResponse object, File directory, String filename) {
		// Creates the whole missing directory chain; if that fails, the method returns false
		// before any file is opened.
		if(!directory.exists()) {
			if(!directory.mkdirs()) {
				return false;
			}
		}
		
		// TextUtils.isEmpty is true for both null and "", so either falls back to TAG.
		if(TextUtils.isEmpty(filename)) {
			filename = PaymentTypesResponse.TAG;
		}
		
		File file = new File(directory, filename);
		
		FileOutputStream stream = null;
		ObjectOutputStream object_stream = null;
		boolean failed = false;
		// Any exception while opening or writing, such as a NotSerializableException from a
		// referenced object, only sets failed; nothing is rethrown to the caller.
		try {
			stream = new FileOutputStream(file);
			object_stream = new ObjectOutputStream(stream);
			object_stream.writeObject(object);
			
		} catch(Exception e) {
			failed = true;
			
		} finally {
			try {
				// The object stream is closed before the file stream so that its buffered bytes
				// are flushed into the file first.
				if(object_stream != null) {
					object_stream.close();
				}
				
				if(stream != null) {
					stream.close();
				}
				
				// A file left by a failed write is removed
				if(failed) {
					file.delete();
				}
								
			} catch(Exception ex) {}
		}
		
		// True only when the write finished without an exception; errors raised while closing are
		// swallowed and do not change this result.
		return !failed;
	}
	
	/**
	 * Gets the object from storage.
	 * 
	 * @param directory The directory containing the object
	 * @param filename The name of the object
	 * @return PaymentTypesResponse
	 */
	public static PaymentTypesResponse getObject(File directory, String filename) {
		// Uses the same empty-name fallback as saveObject, so the two agree on the default file.
		if(TextUtils.isEmpty(filename)) {
			filename = PaymentTypesResponse.TAG;
		}
		
		File file = new File(directory, filename);

		PaymentTypesResponse type = null;

		FileInputStream stream = null;
		ObjectInputStream object_stream = null;
		// A missing file, a stream from an incompatible class version, or a failed cast all leave
		// type null, so callers receive null instead of an exception.
		try {
			stream = new FileInputStream(file);
			object_stream = new ObjectInputStream(stream);
			type = (PaymentTypesResponse) object_stream.readObject();
			
		} catch(Exception e) {
			// Logs only when the shared Altazo instance has logging enabled and the exception
			// carries a non-empty message.
			if(Altazo.getInstance().isLogEnabled()) {
				String error_msg = e.getMessage();
				if(!TextUtils.isEmpty(error_msg)) {
					LogCat.d(PaymentTypesResponse.TAG, error_msg, e);
				}
			}
		
		} finally {
			try {	
				if(stream != null) {
					stream.close();
				}
				
				if(object_stream != null) {
					object_stream.close();
				}
								
			} catch(Exception e) {}
		}
		
		return type;
	}
	
	/**
	 * @return true if the object was successfully removed from storage, else false
	 */
	public static boolean deleteObject(File directory, String filename) {
		// Scans the listing from the last entry to the first and deletes the first regular file
		// whose name equals filename, returning that delete's own result. Returns false when the
		// directory does not exist or no regular file matches.
		if(directory.exists()) {
			File[] existing_files = directory.listFiles();
			// listFiles yields null when the path is not a directory or cannot be read; that case
			// reports true.
			if(existing_files == null) {
				return true;
			}
			
			for(int i = existing_files.length - 1; i >= 0; i--) {
				// The fallback to TAG happens on the first pass, and filename keeps that value for
				// the remaining iterations.
				if(TextUtils.isEmpty(filename)) {
					filename = PaymentTypesResponse.TAG;
				}
				
				if(existing_files[i].isFile() && existing_files[i].getName().equals(filename)) {
					boolean was_deleted = existing_files[i].delete();
					return was_deleted;
				}
			}
		}
		
		return false;
	}
}
