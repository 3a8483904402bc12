/*
 * Holds the inputs of a pathing query on top of the state inherited from AltazoSimpleResponse:
 * start, end, calibration, northeast and southwest nodes, a list of excluded nodes, a height and
 * width, and a meters-per-grid-cell scale. Instances cross Android component boundaries as
 * Parcelables. writeToParcel appends the superclass data and then these nine fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. equals and hashCode cover
 * the same nine fields plus the superclass state, and each getter passes its field through an
 * inherited internalGet helper instead of returning it raw.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.loader.ApacheResourceLoader;

import java.util.List;

/**
 * PathingResponse calls this class's Parcel constructor and writeToParcel before handling its own
 * fields, so changing the field order here also shifts the response's parcel layout.
 */
public class PathingRequest
        extends AltazoSimpleResponse {

    /**
     * Changing this value makes previously serialized instances fail to deserialize through Java
     * serialization.
     */
    private static final long serialVersionUID = -4831488969376697427L;

    protected NodeRequest calibration;
    protected NodeRequest end;
    /**
     * Parcelled as a typed list, so every element is rebuilt through NodeRequest.CREATOR, and a
     * null list comes back as null.
     */
    protected List<NodeRequest> exclusions;
    /**
     * The defaults of 0, 0 and 1.0 only hold for the no-arg constructor, because the Parcel and
     * copy constructors overwrite them, possibly with null.
     */
    protected Integer height = 0;
    protected Double metersPerGridCell = 1.00D;
    protected NodeRequest northeast;
    protected NodeRequest southwest;
    protected NodeRequest start;
    protected Integer width = 0;

    //region Parcelable Stuff
    public static final Parcelable.Creator<PathingRequest> CREATOR = new Parcelable.Creator<PathingRequest>() {

        @Override
        public PathingRequest createFromParcel(final Parcel source) {
            // Android finds this static CREATOR field by name when unparcelling, and it delegates
            // to the protected Parcel constructor.
            return new PathingRequest(source);
        }

        @Override
        public PathingRequest[] newArray(final int size) {
            return new PathingRequest[size];
        }
    };


    /**
     * Must read in exactly the order writeToParcel writes: superclass data, then calibration, end,
     * exclusions, height, metersPerGridCell, northeast, southwest, start, width. Reading out of
     * order assigns the wrong values or fails on a cast.
     */
    protected PathingRequest(final Parcel source) {
        super(source);
        this.calibration = source.readParcelable(NodeRequest.class.getClassLoader());
        this.end = source.readParcelable(NodeRequest.class.getClassLoader());
        this.exclusions = source.createTypedArrayList(NodeRequest.CREATOR);
        // readValue gives back null when null was written, so height, metersPerGridCell and width
        // can be null after unparcelling despite their field defaults.
        this.height = ((Integer) source.readValue(Integer.class.getClassLoader()));
        this.metersPerGridCell = ((Double) source.readValue(Double.class.getClassLoader()));
        this.northeast = source.readParcelable(NodeRequest.class.getClassLoader());
        this.southwest = source.readParcelable(NodeRequest.class.getClassLoader());
        this.start = source.readParcelable(NodeRequest.class.getClassLoader());
        this.width = ((Integer) source.readValue(Integer.class.getClassLoader()));
    }


    /**
     * Shallow copy: the new instance shares the same NodeRequest objects and the same exclusions
     * list, so changes to that list through either object show in both.
     */
    public PathingRequest(final PathingRequest obj) {
        super(obj);

        this.calibration = obj.calibration;
        this.end = obj.end;
        this.exclusions = obj.exclusions;
        this.height = obj.height;
        this.metersPerGridCell = obj.metersPerGridCell;
        this.start = obj.start;
        this.width = obj.width;
        this.southwest = obj.southwest;
        this.northeast = obj.northeast;
    }

    /**
     * Leaves every node field and exclusions null and keeps the numeric field defaults.
     */
    public PathingRequest() {
    }


    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records each node's class name and accepts null, whereas writeTypedList
        // below records no per-element class.
        dest.writeParcelable(this.calibration, 0);
        dest.writeParcelable(this.end, 0);
        dest.writeTypedList(this.exclusions);
        dest.writeValue(this.height);
        dest.writeValue(this.metersPerGridCell);
        dest.writeParcelable(this.northeast, 0);
        dest.writeParcelable(this.southwest, 0);
        dest.writeParcelable(this.start, 0);
        dest.writeValue(this.width);
    }

    //endregion Parcelable Stuff


    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        // The exact class check means a PathingRequest never equals a PathingResponse, even when
        // every shared field matches, which keeps equals symmetric across the two classes.
        if (o == null || this.getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        final PathingRequest that = (PathingRequest) o;

        if (this.calibration != null ?
                !this.calibration.equals(that.calibration) :
                that.calibration != null)
            return false;
        if (this.end != null ? !this.end.equals(that.end) : that.end != null)
            return false;
        if (this.exclusions != null ? !this.exclusions.equals(that.exclusions) :
                that.exclusions != null)
            return false;
        if (this.height != null ? !this.height.equals(that.height) : that.height != null)
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while NaN equals NaN.
        if (this.metersPerGridCell != null ? !this.metersPerGridCell.equals(that
                .metersPerGridCell) : that.metersPerGridCell != null)
            return false;
        if (this.northeast != null ? !this.northeast.equals(that.northeast) : that
                .northeast != null)
            return false;
        if (this.southwest != null ? !this.southwest.equals(that.southwest) : that
                .southwest != null)
            return false;
        if (this.start != null ? !this.start.equals(that.start) : that.start != null)
            return false;
        if (this.width != null ? !this.width.equals(that.width) : that.width != null)
            return false;

        return true;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Each field value is preceded by a text piece returned from a B call, alternating between
        // AltazoEndpoints and ApacheResourceLoader, and the superclass string comes last. Null
        // fields print as "null".
        sb.append(AltazoEndpoints.B("")).append(this.calibration)
                .append(ApacheResourceLoader.B("")).append(this.end)
                .append(AltazoEndpoints.B("")).append(this.exclusions)
                .append(ApacheResourceLoader.B("")).append(this.height)
                .append(AltazoEndpoints.B(""))
                .append(this.metersPerGridCell).append(ApacheResourceLoader.B(""))
                .append(this.northeast)
                .append(AltazoEndpoints.B("")).append(this.southwest)
                .append(ApacheResourceLoader.B("")).append(this.start)
                .append(AltazoEndpoints.B("")).append(this.width)
                .append(ApacheResourceLoader.B("")).append(super.toString());
        return sb.toString();
    }

    //region Getter / Setters

    public NodeRequest getCalibration() {
        // Goes through the inherited internalGetCustomObj with the expected class rather than
        // returning the field. The setters below store values as given, with no checks.
        return this.internalGetCustomObj(this.calibration, NodeRequest.class);
    }

    public void setCalibration(NodeRequest calibration) {
        this.calibration = calibration;
    }

    public NodeRequest getEnd() {
        return this.internalGetCustomObj(this.end, NodeRequest.class);
    }

    public void setEnd(NodeRequest end) {
        this.end = end;
    }

    public List<NodeRequest> getExclusions() {
        return this.internalGetList(this.exclusions);
    }

    public void setExclusions(List<NodeRequest> exclusions) {
        this.exclusions = exclusions;
    }

    public Integer getHeight() {
        return this.internalGetInteger(this.height);
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Double getMetersPerGridCell() {
        return this.internalGetDouble(this.metersPerGridCell);
    }

    public void setMetersPerGridCell(Double metersPerGridCell) {
        this.metersPerGridCell = metersPerGridCell;
    }

    public NodeRequest getNortheast() {
        return this.internalGetCustomObj(this.northeast, NodeRequest.class);
    }

    public void setNortheast(NodeRequest northeast) {
        this.northeast = northeast;
    }

    public NodeRequest getSouthwest() {
        return this.internalGetCustomObj(this.southwest, NodeRequest.class);
    }

    public void setSouthwest(NodeRequest southwest) {
        this.southwest = southwest;
    }

    public NodeRequest getStart() {
        return this.internalGetCustomObj(this.start, NodeRequest.class);
    }

    public void setStart(NodeRequest start) {
        this.start = start;
    }

    public Integer getWidth() {
        return this.internalGetInteger(this.width);
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    //endregion

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same nine fields that equals compares,
        // counting each null as 0. For example, with super hash h and only width set to 5, the
        // result is h·31^9 + 5, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (this.calibration != null ? this.calibration.hashCode() : 0);
        result = 31 * result + (this.end != null ? this.end.hashCode() : 0);
        result = 31 * result + (this.exclusions != null ? this.exclusions.hashCode() : 0);
        result = 31 * result + (this.height != null ? this.height.hashCode() : 0);
        result = 31 * result + (this.metersPerGridCell != null ? this.metersPerGridCell.hashCode() : 0);
        result = 31 * result + (this.northeast != null ? this.northeast.hashCode() : 0);
        result = 31 * result + (this.southwest != null ? this.southwest.hashCode() : 0);
        result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
        result = 31 * result + (this.width != null ? this.width.hashCode() : 0);
        return result;
    }
}
