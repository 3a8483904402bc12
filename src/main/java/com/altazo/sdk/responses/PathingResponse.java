/*
 * Extends the pathing request with its result: a list of path nodes, a list of direction entries,
 * and a separate count for each, so a response also carries every request field. Parcelling
 * appends these four fields after PathingRequest's data. The Parcel constructor reads them in the
 * same order once super(source) has consumed the request part. equals, hashCode and toString
 * likewise defer to PathingRequest first and then cover the four new fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.helpers.JsonHelp;

import java.util.List;

public class PathingResponse
        extends PathingRequest {

    private static final long serialVersionUID = -4593200027383415108L;

    protected List<DirectionResponse> directions;
    /**
     * The counts are stored on their own, and nothing in this class derives them from the sizes of
     * directions or path.
     */
    protected Integer directionCount;

    protected List<NodeRequest> path;
    protected Integer pathCount;

    //region Parcelable Stuff
    public static final Parcelable.Creator<PathingResponse> CREATOR = new Parcelable
            .Creator<PathingResponse>() {

        @Override
        public PathingResponse createFromParcel(final Parcel source) {
            return new PathingResponse(source);
        }

        @Override
        public PathingResponse[] newArray(final int size) {
            return new PathingResponse[size];
        }
    };


    public PathingResponse(final PathingResponse obj) {
        super(obj);

        // Shallow copy: the path and directions lists are shared with the source object, not
        // duplicated.
        this.path = obj.path;
        this.pathCount = obj.pathCount;
        this.directions = obj.directions;
        this.directionCount = obj.directionCount;
    }

    public PathingResponse() {
        super();
    }


    /**
     * Reads path, pathCount, directions, directionCount. That order differs from the field
     * declarations and must match writeToParcel, not the declarations.
     */
    protected PathingResponse(final Parcel source) {
        super(source);
        this.path = source.createTypedArrayList(NodeRequest.CREATOR);
        this.pathCount = ((Integer) source.readValue(Integer.class.getClassLoader()));
        // Typed lists carry no per-element class, so every direction is rebuilt through
        // DirectionResponse.CREATOR.
        this.directions = source.createTypedArrayList(DirectionResponse.CREATOR);
        this.directionCount = ((Integer) source.readValue(Integer.class.getClassLoader()));
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Written after super.writeToParcel so the request fields come first in the parcel. The
        // counts use writeValue, so a null count comes back as null.
        dest.writeTypedList(this.path);
        dest.writeValue(this.pathCount);
        dest.writeTypedList(this.directions);
        dest.writeValue(this.directionCount);
    }

    //endregion Parcelable Stuff

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        // Exact class matching keeps this consistent with PathingRequest.equals, which rejects
        // objects of a different class.
        if (o == null || this.getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        final PathingResponse that = (PathingResponse) o;

        if (this.path != null ? !this.path.equals(that.path) : that.path != null)
            return false;
        if (this.pathCount != null ? !this.pathCount.equals(that.pathCount) : that.pathCount != null)
            return false;
        if (this.directions != null ? !this.directions.equals(that.directions) : that
                .directions != null)
            return false;
        // A null directionCount matches only another null.
        return this.directionCount != null ? this.directionCount.equals(that.directionCount) : that
                .directionCount == null;

    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Field values are preceded by text pieces from B calls, alternating between JsonHelp and
        // PFLog, with the whole request string appended last.
        sb.append(JsonHelp.B("")).append(this.path).append(PFLog.B(""))
                .append(this.pathCount)
                .append(JsonHelp.B("")).append(this.directions)
                .append(PFLog.B("")).append(this.directionCount)
                .append(JsonHelp.B("")).append(super.toString());
        return sb.toString();
    }


    @Override
    public int hashCode() {
        // Example with super hash h and only pathCount set to 3: after path it is 31h, after
        // pathCount 961h + 3, and after directions and directionCount it is 923521h + 2883.
        int result = super.hashCode();
        result = 31 * result + (this.path != null ? this.path.hashCode() : 0);
        result = 31 * result + (this.pathCount != null ? this.pathCount.hashCode() : 0);
        result = 31 * result + (this.directions != null ? this.directions.hashCode() : 0);
        result = 31 * result + (this.directionCount != null ? this.directionCount.hashCode() : 0);
        return result;
    }

    //region Getter / Setters

    public Integer getDirectionCount() {
        // Each getter passes its field through an inherited internalGet helper, and each setter
        // stores the value directly.
        return this.internalGetInteger(this.directionCount);
    }

    public void setDirectionCount(Integer directionCount) {
        this.directionCount = directionCount;
    }

    public List<DirectionResponse> getDirections() {
        return this.internalGetList(this.directions);
    }

    public void setDirections(List<DirectionResponse> directions) {
        this.directions = directions;
    }

    public List<NodeRequest> getPath() {
        return this.internalGetList(this.path);
    }

    public void setPath(List<NodeRequest> path) {
        this.path = path;
    }

    public Integer getPathCount() {
        return this.internalGetInteger(this.pathCount);
    }

    public void setPathCount(Integer pathCount) {
        this.pathCount = pathCount;
    }

    //endregion
}
