/*
 * Models one point on a route: a location, its position in the route, a scheduled start and end,
 * desired, estimated and actual times, and a back reference to the owning route. Only the location
 * goes through an inherited internalGet helper; every other getter returns its field as stored.
 * Equality, hashing, string form and parcel transport all handle the base id first and then the
 * same nine fields in one fixed order. The Parcel constructor must mirror that order.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.PFLog;

import java.util.Date;

/**
 * A stop represents a single stop in the flow of a route.
 */
public class Stop extends AltazoBaseEntity {

	private static final long serialVersionUID = -8912882983577305793L;

	/**
	 * Lets Android rebuild a Stop from a parcel, including the stops written into a Shipment's
	 * parcel.
	 */
	public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {

        @Override
        public Stop createFromParcel(Parcel source) {
            return new Stop(source);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };
    
    /**
     * The stop location.
     */
    protected Location location;
    
    /**
     * The position of this stop in its route.
     */
    protected Long orderIndex;
    
    /**
     * The beginning of the time window for this stop.
     */
    protected Date startTime;
    
    /**
     * The end of the time window for this stop.
     */
    protected Date endTime;
    
    /**
     * The desired time for this stop.
     */
    protected Date desiredTime;
    
    /**
     * The estimated arrival time.
     */
    protected Date estimatedArrivalTime;
    
    /**
     * The estimated departure time.
     */
    protected Date estimatedDepartureTime;
    
    /**
     * The actual time. This value represents the actual time when some interaction took place.
     */
    protected Date actualTime;
    
    /**
     * Reference to the owning route.
     */
    protected Route route;
    
   //*************    Constructors   ***********************************  
   
    public Stop() {
        super();
    }
    
    /**
     * This is a shallow copy. Location, Date and Route references are shared with the source stop,
     * so changes made through either object show up in both.
     */
    public Stop(Stop stop) {
        super(stop);

        this.location = stop.location;
        this.orderIndex = stop.orderIndex;
        
        this.startTime = stop.startTime;
        this.endTime = stop.endTime;

        this.desiredTime = stop.desiredTime;
        this.estimatedArrivalTime = stop.estimatedArrivalTime;
        this.estimatedDepartureTime = stop.estimatedDepartureTime;
        this.actualTime = stop.actualTime;
        
        this.route = stop.route;
    }
    
    //****************  getters and setters ****************************

    public Location getLocation() {
        // The location is read through the inherited helper, which receives the Location class.
        // All other getters here skip that helper.
        return internalGetCustomObj(location,
                Location.class);
    }

    public void setLocation(Location value) {
        location = value;
    }
    
    public Long getOrderIndex() {
        // The boxed value may be null, and unboxing a null into a long throws
        // NullPointerException.
        return orderIndex;
    }

    public void setOrderIndex(Long value) {
        orderIndex = value;
    }
    
    public Date getStartTime() {
        // The Date is returned without a copy, so changing it changes this stop. The same holds
        // for every Date getter below.
        return startTime;
    }

    public void setStartTime(Date value) {
        startTime = value;
    }
    
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date value) {
        endTime = value;
    }
    
    public Date getDesiredTime() {
        return desiredTime;
    }

    public void setDesiredTime(Date value) {
        desiredTime = value;
    }
    
    public Date getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(Date value) {
        estimatedArrivalTime = value;
    }
        
    public Date getEstimatedDepartureTime() {
        return estimatedDepartureTime;
    }

    public void setEstimatedDepartureTime(Date value) {
        estimatedDepartureTime = value;
    }
    
    public Date getActualTime() {
        return actualTime;
    }

    public void setActualTime(Date value) {
        actualTime = value;
    }
    
    public Route getRoute() {
        // The route reference is returned as stored.
        return route;
    }

    public void setRoute(Route value) {
        route = value;
    }
    
    
    //*********************   Object methods  ******************************

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // The base id and parent state must match first. Because getClass is compared exactly,
        // instances of different subclasses never match.
        if (!super.equals(o))
            return false;

        Stop stop = (Stop) o;

        // Each field is compared null-safely: it counts as equal when both values are null or when
        // equals returns true.
        if (location != null ? !location.equals(stop.location) : stop.location != null)
            return false;
        if (orderIndex != null ? !orderIndex.equals(stop.orderIndex) : stop.orderIndex != null)
            return false;       
        if (startTime != null ? !startTime.equals(stop.startTime) : stop.startTime != null)
            return false;       
        if (endTime != null ? !endTime.equals(stop.endTime) : stop.endTime != null)
            return false;       

        if (desiredTime != null ? !desiredTime.equals(stop.desiredTime) : stop.desiredTime != null)
            return false;       
        if (estimatedArrivalTime != null ? !estimatedArrivalTime.equals(stop.estimatedArrivalTime) : stop.estimatedArrivalTime != null)
            return false;       
        if (estimatedDepartureTime != null ? !estimatedDepartureTime.equals(stop.estimatedDepartureTime) : stop.estimatedDepartureTime != null)
            return false;       
        if (actualTime != null ? !actualTime.equals(stop.actualTime) : stop.actualTime != null)
            return false;
        
        // The route is compared with its own equals method, so the result also depends on how
        // Route defines equality.
        return route != null ? route.equals(stop.route) : stop.route == null;

    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31*result plus its hash, with 0 for null. Example: a base
        // hash of 2 and a location hash of 3 give 65 before orderIndex is added.
        int result = super.hashCode();

        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (orderIndex != null ? orderIndex.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (desiredTime != null ? desiredTime.hashCode() : 0);
        result = 31 * result + (estimatedArrivalTime != null ? estimatedArrivalTime.hashCode() : 0);
        result = 31 * result + (estimatedDepartureTime != null ? estimatedDepartureTime.hashCode() : 0);
        result = 31 * result + (actualTime != null ? actualTime.hashCode() : 0);
        return 31 * result + (route != null ? route.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each field is appended after a text piece returned by a B helper from one of two
        // classes, and the result ends with a closing brace. The location and route contribute
        // their own toString output.
        return PFEvent.B("") +
                id +
                PFLog.B("") + location +
                PFEvent.B("") + orderIndex +
                PFLog.B("") + startTime +
                PFEvent.B("") + endTime +
                PFLog.B("") + desiredTime +
                PFEvent.B("") + estimatedArrivalTime +
                PFLog.B("") + estimatedDepartureTime +
                PFEvent.B("") + actualTime +
                PFLog.B("") + route +
                '}';
    }

    //**************  Parcelable  ***************************************** 
    
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // These fields follow the base id. The Parcel constructor reads them back in exactly this
        // order, so a new field must be added at matching positions in both methods.
        dest.writeParcelable(this.location, flags);
        // writeValue records the type along with the value, so a null orderIndex reads back as
        // null rather than 0.
        dest.writeValue(this.orderIndex);
        
        // Each null Date is written as -1, and a set Date is written as its millisecond value.
        // Example: a start at 5000 ms is written as 5000.
        dest.writeLong(startTime != null ? startTime.getTime() : -1);
        dest.writeLong(endTime != null ? endTime.getTime() : -1);
        
        dest.writeLong(desiredTime != null ? desiredTime.getTime() : -1);
        dest.writeLong(estimatedArrivalTime != null ? estimatedArrivalTime.getTime() : -1);
        dest.writeLong(estimatedDepartureTime != null ? estimatedDepartureTime.getTime() : -1);
        dest.writeLong(actualTime != null ? actualTime.getTime() : -1);
        
        dest.writeParcelable(this.route, flags);
    }

    protected Stop(Parcel in) {
        // super(in) must run first because the base id precedes these fields in the parcel.
        super(in);

        this.location = in.readParcelable(Location.class.getClassLoader());
        this.orderIndex = (Long) in.readValue(Long.class.getClassLoader());
        
        long tmpStartTime = in.readLong();
        // A stored -1 becomes null, so a Date whose time is exactly -1 ms also reads back as null.
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);

        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);

        long tmpDesiredTime = in.readLong();
        this.desiredTime = tmpDesiredTime == -1 ? null : new Date(tmpDesiredTime);
        
        long tmpEstimatedArrivalTime = in.readLong();
        this.estimatedArrivalTime = tmpEstimatedArrivalTime == -1 ? null : new Date(tmpEstimatedArrivalTime);
        
        long tmpEstimatedDepartureTime = in.readLong();
        this.estimatedDepartureTime = tmpEstimatedDepartureTime == -1 ? null : new Date(tmpEstimatedDepartureTime);

        long tmpActualTime = in.readLong();
        this.actualTime = tmpActualTime == -1 ? null : new Date(tmpActualTime);
        
        // The route is read last, matching its position in writeToParcel.
        this.route = in.readParcelable(Route.class.getClassLoader());
    }
}
