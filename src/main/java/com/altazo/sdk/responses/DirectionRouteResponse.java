package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCallV2;
import com.altazo.sdk.exceptions.AltazoException;

/**
 * A DirectionRoute holds the data of one route step, such as its instruction and polyline.&nbsp;
 * Each DirectionRoute response payload will include these fields.&nbsp;
 * <hr>
 * <h1>DirectionRoute Model</h1>
 * {@link com.altazo.sdk.responses.DirectionRouteResponse DirectionRouteResponse.DirectionRouteResponse} <br>
 * <hr>
 *
 */
public class DirectionRouteResponse extends AltazoSimpleResponse {

	private static final long serialVersionUID = -6980977015039615220L;

	protected Long id = null;

	protected Double distance = null;

	protected String duration = null;

	protected Double endLatitude = null;

	protected Double endLongitude = null;

	protected String instruction = null;

	protected String progressStatus = null;

	protected Double startLatitude = null;

	protected Double startLongitude = null;

	protected String polyline = null;

	public DirectionRouteResponse() {
		super();
	}

	@Override
    public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.id);
		dest.writeValue(this.distance);
		dest.writeString(this.duration);
		dest.writeValue(this.endLatitude);
		dest.writeValue(this.endLongitude);
		dest.writeString(this.instruction);
		dest.writeString(this.progressStatus);
		dest.writeValue(this.startLatitude);
		dest.writeValue(this.startLongitude);
		dest.writeString(this.polyline);
	}

	protected DirectionRouteResponse(Parcel in) {
		super(in);
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.distance = (Double) in.readValue(Double.class.getClassLoader());
		this.duration = in.readString();
		this.endLatitude = (Double) in.readValue(Double.class.getClassLoader());
		this.endLongitude = (Double) in.readValue(Double.class.getClassLoader());
		this.instruction = in.readString();
		this.progressStatus = in.readString();
		this.startLatitude = (Double) in.readValue(Double.class.getClassLoader());
		this.startLongitude = (Double) in.readValue(Double.class.getClassLoader());
		this.polyline = in.readString();
	}

	public static final Parcelable.Creator<DirectionRouteResponse> CREATOR = new Parcelable.Creator<DirectionRouteResponse>() {

		@Override
		public DirectionRouteResponse createFromParcel(Parcel in) {
			return new DirectionRouteResponse(in);
		}

		@Override
		public DirectionRouteResponse[] newArray(int size) {
			return new DirectionRouteResponse[size];
		}
	};

	/**
	 * 
	 * @param object instance of another object::{@link com.altazo.sdk.responses.DirectionRouteResponse DirectionRouteResponse}.
	 */
	public DirectionRouteResponse(DirectionRouteResponse object) {
		super(object);
		id = object.id;
		distance = object.distance;
		duration = object.duration;
		endLatitude = object.endLatitude;
		endLongitude = object.endLongitude;
		instruction = object.instruction;
		progressStatus = object.progressStatus;
		startLatitude = object.startLatitude;
		startLongitude = object.startLongitude;
		polyline = object.polyline;
	}

	/* (non-Java doc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return AltazoException.B("") + id
				+ AltazoApiCallV2.B("") + distance
				+ AltazoException.B("") + duration + '\''
				+ AltazoApiCallV2.B("") + endLatitude
				+ AltazoException.B("") + endLongitude
				+ AltazoApiCallV2.B("") + instruction + '\''
				+ AltazoException.B("") + progressStatus + '\''
				+ AltazoApiCallV2.B("") + startLatitude
				+ AltazoException.B("") + startLongitude
				+ AltazoApiCallV2.B("") + polyline + '\''
				+ AltazoException.B("") + super.toString();
	}
	

	/**
	 * @return distance between two points, expecting a Double value type
	 */
	public Double getDistance() {
		return internalGetDouble(distance);
	}
	
	/** Sets distance between two points, expecting a Double value type
	 * 	@param distance between two points 
	 */
	public void setDistance(Double distance) {
		this.distance = distance;
	}

	/**
	 * @return duration, expecting a String value type
	 */
	public String getDuration() {
		return internalGetString(duration);
	}
	
	/** Sets duration, expecting a String value type
	 *	@param duration time  
	 */
	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * @return endLatitude Latitude of point, expecting a Double value type
	 */
	public Double getEndLatitude() {
		return internalGetDouble(endLatitude);
	}
	
	/** Sets endLatitude Latitude of point, expecting a Double value type
	 *	@param endLatitude Latitude coordinate point 
	 */
	public void setEndLatitude(Double endLatitude) {
		this.endLatitude = endLatitude;
	}

	/**
	 * @return endLongitude Longitude of point, expecting a Double value type
	 */
	public Double getEndLongitude() {
		return internalGetDouble(endLongitude);
	}
	
	/** Sets endLongitude Longitude of point, expecting a Double value type
	 *	@param endLongitude Longitude coordinate point 
	 */
	public void setEndLongitude(Double endLongitude) {
		this.endLongitude = endLongitude;
	}

	/**
	 * @return id of DirectionRoute, expecting a Long value type
	 */
	public Long getId() {
		return internalGetLong(id);
	}
	
	/** Sets id, expecting a Long value type
	 *	@param id of DirectionRoute
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return instructions to navigate the Route, expecting a String value type
	 */
	public String getInstruction() {
		return internalGetString(instruction);
	}
	
	/** Sets instructions to navigate the Route, expecting a String value type
	 *	@param instruction to navigate the Route
	 */
	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	/**
	 * @return encoded Polyline, expecting a String value type
	 */
	public String getPolyline() {
		return internalGetString(polyline);
	}
	
	/** Sets encoded Polyline, expecting a String value type
	 *	@param polyline encoded Polyline
	 */
	public void setPolyline(String polyline) {
		this.polyline = polyline;
	}

	/**
	 * @return the current progress status if any, expecting a String value type
	 */
	public String getProgressStatus() {
		return internalGetString(progressStatus);
	}
	
	/** Sets the current progress status if any, expecting a String value type
	 *	@param progressStatus current progress status
	 */
	public void setProgressStatus(String progressStatus) {
		this.progressStatus = progressStatus;
	}

	/**
	 * @return startLatitude Latitude of point, expecting a Double value type
	 */
	public Double getStartLatitude() {
		return internalGetDouble(startLatitude);
	}
	
	/** Sets startLatitude Latitude of point, expecting a Double value type
	 *	@param startLatitude coordinate point 
	 */
	public void setStartLatitude(Double startLatitude) {
		this.startLatitude = startLatitude;
	}

	/**
	 * @return startLongitude Longitude of point, expecting a Double value type
	 */
	public Double getStartLongitude() {
		return internalGetDouble(startLongitude);
	}
	
	/** Sets startLongitude Longitude of point, expecting a Double value type
	 *	@param startLongitude coordinate point 
	 */
	public void setStartLongitude(Double startLongitude) {
		this.startLongitude = startLongitude;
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

		DirectionRouteResponse that = (DirectionRouteResponse) object;

		if (id != null ? !id.equals(that.id) : that.id != null) {
			return false;
		}
		if (distance != null ? !distance.equals(that.distance) : that.distance != null) {
			return false;
		}
		if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
			return false;
		}
		if (endLatitude != null ? !endLatitude.equals(that.endLatitude) : that.endLatitude != null) {
			return false;
		}
		if (endLongitude != null ? !endLongitude.equals(that.endLongitude) : that.endLongitude != null) {
			return false;
		}
		if (instruction != null ? !instruction.equals(that.instruction) : that.instruction != null) {
			return false;
		}
		if (progressStatus != null ? !progressStatus.equals(that.progressStatus) : that.progressStatus != null) {
			return false;
		}
		if (startLatitude != null ? !startLatitude.equals(that.startLatitude) : that.startLatitude != null) {
			return false;
		}
		if (startLongitude != null ? !startLongitude.equals(that.startLongitude) : that.startLongitude != null) {
			return false;
		}

		return polyline != null ? polyline.equals(that.polyline) : that.polyline == null;
	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (distance != null ? distance.hashCode() : 0);
		result = 31 * result + (duration != null ? duration.hashCode() : 0);
		result = 31 * result + (endLatitude != null ? endLatitude.hashCode() : 0);
		result = 31 * result + (endLongitude != null ? endLongitude.hashCode() : 0);
		result = 31 * result + (instruction != null ? instruction.hashCode() : 0);
		result = 31 * result + (progressStatus != null ? progressStatus.hashCode() : 0);
		result = 31 * result + (startLatitude != null ? startLatitude.hashCode() : 0);
		result = 31 * result + (startLongitude != null ? startLongitude.hashCode() : 0);
		result = 31 * result + (polyline != null ? polyline.hashCode() : 0);
		return result;
	}
}
