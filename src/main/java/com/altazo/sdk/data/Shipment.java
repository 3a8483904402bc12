/*
 * Holds one pickup-and-delivery order: who placed it, the pickup and drop-off stops, their allowed
 * time windows, three lifecycle dates, a quantity and an assigned rider. Getters for name, owner,
 * stops, time windows and quantity go through inherited internalGet helpers, while the dates and
 * the rider come back exactly as stored. Equality, hashing, string form and parcel transport each
 * defer to AltazoBaseEntity first and then walk the same eleven fields in one fixed order. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.support.unsigned.Unsigned;

import java.util.Date;

/**
 * A Shipment represents a single pickup and delivery instruction.
 */
public class Shipment extends AltazoBaseEntity {

	private static final long serialVersionUID = 2361067725444723568L;

	/**
	 * The creator returns a Shipment, so a parcel written from a Shipment comes back as a Shipment
	 * rather than as the base entity.
	 */
	public static final Parcelable.Creator<Shipment> CREATOR = new Parcelable.Creator<Shipment>() {

        @Override
        public Shipment createFromParcel(Parcel source) {
            return new Shipment(source);
        }

        @Override
        public Shipment[] newArray(int size) {
            return new Shipment[size];
        }
    };
    
    /**
     * The name of this shipment.
     */
    protected String name;

    /**
     * The owner of the shipment.
     */
    protected Account owner;
    
    /**
    *  The pickup location
    *  
    */
   protected Stop pickupStop;
   
   /**
    *  The dropoff location
    *  
    */
   protected Stop dropOffStop;
   
   /**
    * The time range for when this item can be picked up.
    */
   protected DateTimeRange pickupTimeWindow;
   
   /**
    * The time range for when this item can be dropped off.
    */
   protected DateTimeRange dropOffTimeWindow;
   
   /**
   * The date that this shipment was placed.
   */
  protected Date reserved;
  
   
  /**
  * The date that this shipment was canceled.
  */
  protected Date canceled;
  
   /**
    * The date that this shipment was confirmed.
    */
   protected Date confirmed;
   
   /**
    * The number/quantity of the items associated with this shipment.
    */
   protected Integer quantity;
   
   /**
    * The rider assigned to this shipment.
    */   
   protected Account rider;
   
   //*************    Constructors   ***********************************  
   
    public Shipment() {
        super();
    }
    
    /**
     * This is a shallow copy. Account, Stop, Date and DateTimeRange references are shared with the
     * source, so mutating a shared Date or Stop through either object shows up in both.
     */
    public Shipment(Shipment shipment) {
        super(shipment);

        this.name = shipment.name;
        this.owner = shipment.owner;
        
        this.pickupStop = shipment.pickupStop;
        this.dropOffStop = shipment.dropOffStop;
        
        this.reserved = shipment.reserved;
        this.canceled = shipment.canceled;
        this.confirmed = shipment.confirmed;
        
        this.quantity = shipment.quantity;
        
        this.pickupTimeWindow = shipment.pickupTimeWindow;
        this.dropOffTimeWindow = shipment.dropOffTimeWindow;
        
        this.rider = shipment.rider;
    }
    
   //****************  getters and setters ****************************

    public String getName() {
        // The name is read through the inherited internalGetString rather than returned directly.
        // What that yields for a null name is decided in the parent class.
        return internalGetString(name);
    }

    public void setName(String value) {
        name = value;
    }
    
    public Account getOwner() {
        // The field is passed to the inherited helper together with its target class. Both stops
        // and both time windows use the same call shape.
        return internalGetCustomObj(owner,
                Account.class);
    }

    public void setOwner(Account o) {
        owner = o;
    }
    
    public Stop getPickupStop() {
        return internalGetCustomObj(pickupStop,
                Stop.class);
    }

    public void setPickupStop(Stop value) {
        pickupStop = value;
    }
    
    public Stop getDropOffStop() {
        return internalGetCustomObj(dropOffStop,
                Stop.class);
    }

    public void setDropOffStop(Stop value) {
        dropOffStop = value;
    }
    
    public Date getReserved() {
        // The Date is returned as stored, with no defensive copy. A caller that changes the
        // returned Date also changes this shipment.
        return reserved;
    }

    public void setReserved(Date value) {
        reserved = value;
    }
    
    public Date getCanceled() {
        return canceled;
    }

    public void setCanceled(Date value) {
        canceled = value;
    }
        
    public Date getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Date value) {
        confirmed = value;
    }
    
    public Integer getQuantity() {
        // Unlike the other getters, this one passes 0 as the second argument to the inherited
        // helper.
        return internalGetInteger(quantity, 0);
    }

    public void setQuantity(Integer value) {
        quantity = value;
    }
    
    public DateTimeRange getPickupTimeWindow() {
        return internalGetCustomObj(pickupTimeWindow,
                DateTimeRange.class);
    }

    public void setPickupTimeWindow(DateTimeRange value) {
        pickupTimeWindow = value;
    }
    
    public DateTimeRange getDropOffTimeWindow() {
        return internalGetCustomObj(dropOffTimeWindow,
                DateTimeRange.class);
    }

    public void setDropOffTimeWindow(DateTimeRange value) {
        dropOffTimeWindow = value;
    }
    
    public Account getRider() {
        // The field is returned directly, unlike getOwner, which goes through
        // internalGetCustomObj.
        return rider;
    }

    public void setRider(Account value) {
        rider = value;
    }
    
    
    
    //*********************   Object methods  ******************************

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // The base state, including the id, must match first. Because getClass is compared
        // exactly, an instance of a subclass never equals a plain Shipment.
        if (!super.equals(o))
            return false;

        Shipment shipment = (Shipment) o;

        // Each field is compared null-safely. A field counts as equal when both values are null or
        // when equals returns true.
        if (name != null ? !name.equals(shipment.name) : shipment.name != null)
            return false;
        if (owner != null ? !owner.equals(shipment.owner) : shipment.owner != null)
            return false;
        if (pickupStop != null ? !pickupStop.equals(shipment.pickupStop) : shipment.pickupStop != null)
            return false;
        if (dropOffStop != null ? !dropOffStop.equals(shipment.dropOffStop) : shipment.dropOffStop != null)
            return false;
        if (reserved != null ? !reserved.equals(shipment.reserved) : shipment.reserved != null)
            return false;
        if (canceled != null ? !canceled.equals(shipment.canceled) : shipment.canceled != null)
            return false;        
        if (confirmed != null ? !confirmed.equals(shipment.confirmed) : shipment.confirmed != null)
            return false; 
        if (quantity != null ? !quantity.equals(shipment.quantity) : shipment.quantity != null)
            return false;       
        if (pickupTimeWindow != null ? !pickupTimeWindow.equals(shipment.pickupTimeWindow) : shipment.pickupTimeWindow != null)
            return false;
        if (dropOffTimeWindow != null ? !dropOffTimeWindow.equals(shipment.dropOffTimeWindow) : shipment.dropOffTimeWindow != null)
            return false;
        
        return rider != null ? rider.equals(shipment.rider) : shipment.rider == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        // Each field is folded in as 31*result plus its hash, with 0 for null, in the same order
        // equals compares them. Objects that are equal under equals therefore produce the same
        // hash.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (pickupStop != null ? pickupStop.hashCode() : 0);
        result = 31 * result + (dropOffStop != null ? dropOffStop.hashCode() : 0);
        result = 31 * result + (reserved != null ? reserved.hashCode() : 0);
        result = 31 * result + (canceled != null ? canceled.hashCode() : 0);
        result = 31 * result + (confirmed != null ? confirmed.hashCode() : 0);
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        result = 31 * result + (pickupTimeWindow != null ? pickupTimeWindow.hashCode() : 0);
        result = 31 * result + (dropOffTimeWindow != null ? dropOffTimeWindow.hashCode() : 0);
        return 31 * result + (rider != null ? rider.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each field is appended after a text piece returned by a B helper, with the helper
        // alternating between two classes, and the result ends with a closing brace. Nested
        // objects contribute their own toString output.
        return MachTimer.B("") +
                id +
                Unsigned.B("") + name + '\'' +
                MachTimer.B("") + owner +
                Unsigned.B("") + pickupStop +
                MachTimer.B("") + dropOffStop +
                Unsigned.B("") + reserved +
                MachTimer.B("") + canceled +
                Unsigned.B("") + confirmed +
                MachTimer.B("") + quantity +
                Unsigned.B("") + pickupTimeWindow +
                MachTimer.B("") + dropOffTimeWindow +
                Unsigned.B("") + rider +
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


        // These fields follow the base id in a fixed order. The Parcel constructor reads them back
        // in exactly this order, so adding a field means changing both places at the same
        // position.
        dest.writeString(this.name);
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.pickupStop, flags);
        dest.writeParcelable(this.dropOffStop, flags);

        // A null date is written as -1. Example: a reservation at 1000 ms is written as 1000 and
        // read back as new Date(1000).
        dest.writeLong(reserved != null ? reserved.getTime() : -1);
        dest.writeLong(canceled != null ? canceled.getTime() : -1);
        dest.writeLong(confirmed != null ? confirmed.getTime() : -1);

        // writeValue keeps null distinct from a real count, which writeInt could not do.
        dest.writeValue(quantity);

        dest.writeParcelable(pickupTimeWindow, flags);
        dest.writeParcelable(dropOffTimeWindow, flags);

        dest.writeParcelable(rider, flags);
    }

    protected Shipment(Parcel in) {
        // super(in) must run first because the base class wrote the id ahead of these fields.
        super(in);

        this.name = in.readString();
        this.owner = in.readParcelable(Account.class.getClassLoader());
        this.pickupStop = in.readParcelable(Stop.class.getClassLoader());
        this.dropOffStop = in.readParcelable(Stop.class.getClassLoader());

        long tmpReserved = in.readLong();
        // -1 is the null marker, so a Date whose time is exactly -1 ms also reads back as null.
        this.reserved = tmpReserved == -1 ? null : new Date(tmpReserved);

        long tmpCanceled = in.readLong();
        this.canceled = tmpCanceled == -1 ? null : new Date(tmpCanceled);

        long tmpConfirmed = in.readLong();
        this.confirmed = tmpConfirmed == -1 ? null : new Date(tmpConfirmed);

        // readValue returns Object. The cast matches the Integer, or the null, that writeValue
        // stored.
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());

        this.pickupTimeWindow = in.readParcelable(DateTimeRange.class.getClassLoader());
        this.dropOffTimeWindow = in.readParcelable(DateTimeRange.class.getClassLoader());

        // The rider is read last because writeToParcel writes it last.
        this.rider = in.readParcelable(Account.class.getClassLoader());
    }
    
}
