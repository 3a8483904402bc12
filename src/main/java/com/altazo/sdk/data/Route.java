/*
 * Describes a route: its name, owner and driver accounts, schedule and progress dates, polyline, a
 * shipments-confirmed flag, update time, and start and end stops. Its getters and setters store
 * and return fields exactly as given. writeToParcel and the protected parcel constructor handle
 * the superclass part and then the twelve fields in one fixed order. Each Date becomes a long of
 * milliseconds, with -1 standing for null. equals requires the exact same class plus super.equals,
 * and hashCode folds the superclass hash and every field with factor 31, so equal routes hash
 * equally.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;

import java.util.Date;

/**
 * The data object class for a route
 */
public class Route extends AltazoBaseEntity {
    private static final long serialVersionUID = 7843537196219121220L;
    /**
     * Typed parcelable creator
     */
    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
    protected String name;
    protected Account owner;
    protected Account driver;
    protected Date scheduled;
    protected Date approved;
    protected Date started;
    protected Date completed;
    protected String polyline;
    protected Boolean allShipmentsConfirmed;
    protected Date updated;
    protected Stop startStop;
    protected Stop endStop;


    /**
     * An empty constructor
     */
    public Route() {
    }


    /**
     * Copy constructor
     * @param other the route to copy
     */
    public Route(Route other) {
        // Copies references only: the Date objects are mutable and shared, so calling setTime on a
        // date obtained from one route changes the other too. The Account and Stop objects are
        // shared as well.
        super(other);
        name = other.name;
        owner = other.owner;
        driver = other.driver;
        scheduled = other.scheduled;
        approved = other.approved;
        started = other.started;
        completed = other.completed;
        polyline = other.polyline;
        allShipmentsConfirmed = other.allShipmentsConfirmed;
        updated = other.updated;
        startStop = other.startStop;
        endStop = other.endStop;
    }


    /**
     * @return route name
     */
    public String getName() {
        return name;
    }
    /**
     * Sets route name
     * @param aName the route name
     */
    public void setName(String aName) {
        this.name = aName;
    }
    /**
     * @return route owner Account
     */
    public Account getOwner() {
        return owner;
    }
    /**
     * Sets route owner Account
     * @param aOwner route owner
     */
    public void setOwner(Account aOwner) {
        this.owner = aOwner;
    }
    /**
     * @return driver Account
     */
    public Account getDriver() {
        return driver;
    }
    /**
     * Sets driver Account
     * @param aDriver Account driver
     */
    public void setDriver(Account aDriver) {
        this.driver = aDriver;
    }
    /**
     * @return date of scheduled date
     */
    public Date getScheduled() {
        // Returns the stored Date itself, so a caller that mutates it changes this route's state
        // and its hash code.
        return scheduled;
    }
    /**
     * Sets scheduled date
     * @param aScheduled the scheduled date
     */
    public void setScheduled(Date aScheduled) {
        this.scheduled = aScheduled;
    }
    /**
     * @return date of approved date
     */
    public Date getApproved() {
        return approved;
    }
    /**
     * Sets approved date
     * @param aApproved the approved date
     */
    public void setApproved(Date aApproved) {
        this.approved = aApproved;
    }
    /**
     * @return date of started date
     */
    public Date getStarted() {
        return started;
    }
    /**
     * Sets started date
     * @param aStarted the started date
     */
    public void setStarted(Date aStarted) {
        this.started = aStarted;
    }
    /**
     * @return date of completed date
     */
    public Date getCompleted() {
        return completed;
    }
    /**
     * Sets completed date
     * @param aCompleted the completed date
     */
    public void setCompleted(Date aCompleted) {
        this.completed = aCompleted;
    }
    /**
     * @return route polyline
     */
    public String getPolyline() {
        return polyline;
    }
    /**
     * Sets route polyline
     * @param aPolyline the route polyline
     */
    public void setPolyline(String aPolyline) {
        this.polyline = aPolyline;
    }

    /**
     * @return All shipments confirmed Boolean
     */
    public Boolean getAllShipmentsConfirmed() {
        return allShipmentsConfirmed;
    }

    /**
     * Sets All Shipments Confirmed
     * @param allShipmentsConfirmed All Shipments Confirmed Boolean
     */
    public void setAllShipmentsConfirmed(Boolean allShipmentsConfirmed) {
        this.allShipmentsConfirmed = allShipmentsConfirmed;
    }

    /**
     * @return the starting stop
     */
    public Stop getStartStop() {
        return startStop;
    }
    /**
     * Sets starting stop
     * @param aStartStop the starting stop
     */
    public void setStartStop(Stop aStartStop) {
        this.startStop = aStartStop;
    }
    /**
     * @return the ending stop
     */
    public Stop getEndStop() {
        return endStop;
    }
    /**
     * Sets ending stop
     * @param aEndStop the ending stop
     */
    public void setEndStop(Stop aEndStop) {
        this.endStop = aEndStop;
    }

    /**
     * Gets date of last update.
     * @return date of last update.
     */
    public Date getUpdated() {
        return updated;
    }

    /**
     * Sets update date.
     * @param updated Date
     */
    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a subclass instance never equals a plain
        // Route, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        // The inherited entity state must match before any route field is compared.
        if (!super.equals(o)) {
            return false;
        }

        Route route = (Route) o;

        if (name != null ? !name.equals(route.name) : route.name != null) return false;
        if (owner != null ? !owner.equals(route.owner) : route.owner != null) return false;
        if (driver != null ? !driver.equals(route.driver) : route.driver != null) return false;
        if (scheduled != null ? !scheduled.equals(route.scheduled) : route.scheduled != null)
            return false;
        if (approved != null ? !approved.equals(route.approved) : route.approved != null)
            return false;
        if (started != null ? !started.equals(route.started) : route.started != null) return false;
        if (completed != null ? !completed.equals(route.completed) : route.completed != null)
            return false;
        if (polyline != null ? !polyline.equals(route.polyline) : route.polyline != null)
            return false;
        if (allShipmentsConfirmed != null ? !allShipmentsConfirmed.equals(route.allShipmentsConfirmed) : route.allShipmentsConfirmed != null)
            return false;
        if (updated != null ? !updated.equals(route.updated) : route.updated != null) return false;
        if (startStop != null ? !startStop.equals(route.startStop) : route.startStop != null)
            return false;
        // Returns true only when endStop also matches, with two nulls counting as a match.
        return !(endStop != null ? !endStop.equals(route.endStop) : route.endStop != null);

    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, each null adding 0; reordering these lines
        // changes every hash value but keeps it consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (driver != null ? driver.hashCode() : 0);
        result = 31 * result + (scheduled != null ? scheduled.hashCode() : 0);
        result = 31 * result + (approved != null ? approved.hashCode() : 0);
        result = 31 * result + (started != null ? started.hashCode() : 0);
        result = 31 * result + (completed != null ? completed.hashCode() : 0);
        result = 31 * result + (polyline != null ? polyline.hashCode() : 0);
        result = 31 * result + (allShipmentsConfirmed != null ? allShipmentsConfirmed.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        result = 31 * result + (startStop != null ? startStop.hashCode() : 0);
        result = 31 * result + (endStop != null ? endStop.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appends each field in declaration order, with separators taken in turn from AltazoKeys
        // and PFPortableData. name and polyline are each followed by a quote, and the superclass
        // text closes the string.
        return new StringBuilder().insert(0, AltazoKeys.B("")).append(name)
                .append('\'').append(PFPortableData.B("")).append(owner)
                .append(AltazoKeys.B("")).append(driver)
                .append(PFPortableData.B("")).append(scheduled)
                .append(AltazoKeys.B("")).append(approved)
                .append(PFPortableData.B("")).append(started)
                .append(AltazoKeys.B("")).append(completed)
                .append(PFPortableData.B("")).append(polyline).append('\'')
                .append(AltazoKeys.B(""))
                .append(allShipmentsConfirmed).append(PFPortableData.B(""))
                .append(updated).append(AltazoKeys.B("")).append(startStop)
                .append(PFPortableData.B("")).append(endStop).append(AltazoKeys.B(""))
                .append(super.toString()).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, mirroring the constructor, which calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        // writeParcelable stores the class name so readParcelable can find the creator; a null
        // account or stop is written as a null marker and read back as null.
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.driver, flags);
        // A null date is written as -1, otherwise as its millisecond time. For example, a date
        // 1,000 ms after the epoch writes 1000 and reads back as new Date(1000); a date whose time
        // is exactly -1 ms also reads back as null.
        dest.writeLong(this.scheduled != null ? this.scheduled.getTime() : -1);
        dest.writeLong(this.approved != null ? this.approved.getTime() : -1);
        dest.writeLong(this.started != null ? this.started.getTime() : -1);
        dest.writeLong(this.completed != null ? this.completed.getTime() : -1);
        dest.writeString(this.polyline);
        // The nullable Boolean goes through writeValue, so null, TRUE and FALSE all survive the
        // round trip.
        dest.writeValue(this.allShipmentsConfirmed);
        // updated is written after the flag rather than with the other dates, and the constructor
        // reads it at that same position.
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        dest.writeParcelable(this.startStop, flags);
        dest.writeParcelable(this.endStop, flags);
    }

    /**
     * Reads in exactly writeToParcel's order. Adding a field means inserting the matching write
     * and read at the same point on both sides, or every later value shifts.
     */
    protected Route(Parcel in) {
        super(in);
        this.name = in.readString();
        this.owner = in.readParcelable(Account.class.getClassLoader());
        this.driver = in.readParcelable(Account.class.getClassLoader());
        long tmpScheduled = in.readLong();
        // A stored -1 turns back into null, reversing the ternary in writeToParcel; any other
        // value becomes a Date at that millisecond.
        this.scheduled = tmpScheduled == -1 ? null : new Date(tmpScheduled);
        long tmpApproved = in.readLong();
        this.approved = tmpApproved == -1 ? null : new Date(tmpApproved);
        long tmpStarted = in.readLong();
        this.started = tmpStarted == -1 ? null : new Date(tmpStarted);
        long tmpCompleted = in.readLong();
        this.completed = tmpCompleted == -1 ? null : new Date(tmpCompleted);
        this.polyline = in.readString();
        this.allShipmentsConfirmed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        long tempUpdated = in.readLong();
        this.updated = tempUpdated == -1 ? null : new Date(tempUpdated);
        // readParcelable uses the Stop class loader to find the class name recorded by
        // writeParcelable.
        this.startStop = in.readParcelable(Stop.class.getClassLoader());
        this.endStop = in.readParcelable(Stop.class.getClassLoader());
    }
}
