package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.enums.MissionInviteStatus;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MissionInviteResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -4921668112975261708L;

    @SuppressWarnings("unused")
    public MissionInviteResponse(){}

    @SuppressWarnings("unused")
    public MissionInviteResponse(MissionInviteResponse copy){
        super(copy);
        owner = copy.owner;
        ranked = copy.ranked;
        rewarded = copy.rewarded;
        endDate = copy.endDate;
        id = copy.id;
        permissionableId = copy.permissionableId;
        startDate = copy.startDate;
        updated = copy.updated;
        description = copy.description;
        permissionableType = copy.permissionableType;
        title = copy.title;
        status = copy.status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.owner, 0);
        dest.writeValue(ranked);
        dest.writeValue(rewarded);
        dest.writeValue(endDate);
        dest.writeValue(id);
        dest.writeValue(permissionableId);
        dest.writeValue(startDate);
        dest.writeValue(updated);
        dest.writeString(description);
        dest.writeString(permissionableType);
        dest.writeString(title);
        dest.writeInt(status == null ? -1 : status.ordinal());
    }

    protected MissionInviteResponse(Parcel in) {
        super(in);
        owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        ranked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        rewarded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        endDate = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        permissionableId = (Long) in.readValue(Long.class.getClassLoader());
        startDate = (Long) in.readValue(Long.class.getClassLoader());
        updated = (Long) in.readValue(Long.class.getClassLoader());
        description = in.readString();
        permissionableType = in.readString();
        title = in.readString();
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : MissionInviteStatus.values()[tmpStatus];
    }

    public static final Creator<MissionInviteResponse> CREATOR = new Creator<MissionInviteResponse>() {
        @Override
        public MissionInviteResponse createFromParcel(Parcel in) {
            return new MissionInviteResponse(in);
        }

        @Override
        public MissionInviteResponse[] newArray(int size) {
            return new MissionInviteResponse[size];
        }
    };

    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MissionInviteResponse)) return false;
		if (!super.equals(o)) return false;

        MissionInviteResponse that = (MissionInviteResponse) o;

		if (description != null ? !description.equals(that.description) : that.description != null)
			return false;
		if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
		if (permissionableId != null ? !permissionableId.equals(that.permissionableId) : that.permissionableId != null)
			return false;
		if (permissionableType != null ? !permissionableType.equals(that.permissionableType) : that.permissionableType != null)
			return false;
		if (ranked != null ? !ranked.equals(that.ranked) : that.ranked != null) return false;
		if (rewarded != null ? !rewarded.equals(that.rewarded) : that.rewarded != null) return false;
		if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
			return false;
		if (status != that.status) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		if (updated != null ? !updated.equals(that.updated) : that.updated != null) return false;
		return true;
	}

	@Override
	public String toString() {
		return CompatibilityComparator.xorDecode("") + owner + TimedObjectHolder.xorDecode("") +
                ranked + CompatibilityComparator.xorDecode("") + rewarded + TimedObjectHolder.xorDecode("") +
                endDate + CompatibilityComparator.xorDecode("") + id + TimedObjectHolder.xorDecode("") + permissionableId +
                CompatibilityComparator.xorDecode("") + startDate + TimedObjectHolder.xorDecode("") + updated + CompatibilityComparator.xorDecode("") +
                description + '\'' + TimedObjectHolder.xorDecode("") + permissionableType + '\'' + CompatibilityComparator.xorDecode("") +
                title + '\'' + TimedObjectHolder.xorDecode("") + status + CompatibilityComparator.xorDecode("") + super.toString();
	}

    /**
     * {@link #description} Returns the description of the given invite.
     *
     * @return String
     */
    public String getDescription() {
        return internalGetString(this.description);
    }

    /**
     * {@link #description} Sets the description of the given invite.
     *
     * @param description
     *            {@link #description}
     */
    @SuppressWarnings("unused")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * {@link #endDate} Returns the end date of the invite.
     *
     * @return Long
     */
    public Long getEndDate() {
        return internalGetLong(this.endDate);
    }

    /**
     * {@link #endDate} Sets the end date of the invite.
     *
     * @param endDate
     *            {@link #endDate}
     */
    @SuppressWarnings("unused")
    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * {@link #id} Returns the ID of the invite.
     *
     * @return Long
     */
    public Long getId() {
        return internalGetLong(this.id);
    }

    /**
     * {@link #id} Sets the ID of the invite.
     *
     * @param id
     *            {@link #id}
     */
    @SuppressWarnings("unused")
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * {@link #owner} Returns the owner of the invite.
     *
     * @return AccountShortResponse
     */
    public AccountShortResponse getOwner() {
        return internalGetCustomObj(this.owner, AccountShortResponse.class);
    }

    /**
     * {@link #owner} Sets the owner of the invite.
     *
     * @param owner
     *            {@link #owner}
     */
    @SuppressWarnings("unused")
    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    /**
     * {@link #permissionableId} Returns the ID of the permissionable object.
     *
     * @return Long
     */
    public Long getPermissionableId() {
        return internalGetLong(this.permissionableId);
    }

    /**
     * {@link #permissionableId} Sets the ID of the permissionable object.
     *
     * @param permissionableId
     *            {@link #permissionableId}
     */
    @SuppressWarnings("unused")
    public void setPermissionableId(Long permissionableId) {
        this.permissionableId = permissionableId;
    }

    /**
     * {@link #permissionableType} Returns the type of the permissionable object.
     *
     * @return String
     */
    public String getPermissionableType() {
        return internalGetString(this.permissionableType);
    }

    /**
     * {@link #permissionableType} Sets the type of the permissionable object.
     *
     * @param permissionableType
     *            {@link #permissionableType}
     */
    @SuppressWarnings("unused")
    public void setPermissionableType(String permissionableType) {
        this.permissionableType = permissionableType;
    }

    /**
     * {@link #startDate} Returns the start date of the invite.
     *
     * @return Long
     */
    public Long getStartDate() {
        return internalGetLong(this.startDate);
    }

    /**
     * {@link #startDate} Sets the start date of the invite.
     *
     * @param startDate
     *            {@link #startDate}
     */
    @SuppressWarnings("unused")
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * {@link #status} Returns the status of the invite.
     *
     * @return MissionInviteStatus
     */
    public MissionInviteStatus getStatus() {
        return internalGetEnum(this.status, MissionInviteStatus.NULL);
    }

    /**
     * {@link #status} Sets the status of the invite.
     *
     * @param status
     *            {@link #status}
     */
    @SuppressWarnings("unused")
    public void setStatus(MissionInviteStatus status) {
        this.status = status;
    }

    /**
     * {@link #title} Returns the title of the given invite.
     *
     * @return String
     */
    public String getTitle() {
        return internalGetString(this.title);
    }

    /**
     * {@link #title} Sets the title of the given invite.
     *
     * @param title
     *            {@link #title}
     */
    @SuppressWarnings("unused")
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * {@link #updated} Returns the date of the last time the invite was updated.
     *
     * @return Long
     */
    public Long getUpdated() {
        return internalGetLong(this.updated);
    }

    /**
     * {@link #updated} Sets the date of the last time the invite was updated.
     *
     * @param updated
     *            {@link #updated}
     */
    @SuppressWarnings("unused")
    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (permissionableId != null ? permissionableId.hashCode() : 0);
        result = 31 * result + (permissionableType != null ? permissionableType.hashCode() : 0);
        result = 31 * result + (ranked != null ? ranked.hashCode() : 0);
        result = 31 * result + (rewarded != null ? rewarded.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        return result;
    }

    public Boolean isRanked() {
        return internalGetBoolean(this.ranked);
    }

    public Boolean isRewarded() {
        return internalGetBoolean(this.rewarded);
    }

    @SuppressWarnings("unused")
    public void setRanked(Boolean ranked) {
        this.ranked = ranked;
    }

    @SuppressWarnings("unused")
    public void setRewarded(Boolean rewarded) {
        this.rewarded = rewarded;
    }

    @Since(3.03)
    protected AccountShortResponse owner;

    @Since(3.03)
    protected Boolean ranked, rewarded;

    @Since(3.03)
    protected Long endDate, id, permissionableId, startDate, updated;

    @Since(3.03)
    protected String description, permissionableType, title;

    @Since(3.03)
    protected MissionInviteStatus status;

}
