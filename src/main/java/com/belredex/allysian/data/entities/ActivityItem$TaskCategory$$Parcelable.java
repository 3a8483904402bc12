/*
 * Moves an ActivityItem.TaskCategory through an Android Parcel as a key followed by eighteen
 * color, icon name and icon path strings. ActivityItem's wrapper calls the static read and write
 * with its shared IdentityCollection, while CREATOR and writeToParcel handle a TaskCategory alone
 * with a fresh one. A TaskCategory shared by several items in the same parcel is written once and
 * then referenced by key, so the items share one instance after reading.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityItem$TaskCategory$$Parcelable
        implements Parcelable, ParcelWrapper<ActivityItem.TaskCategory>
{

    public static final Creator<ActivityItem$TaskCategory$$Parcelable> CREATOR = new Creator<ActivityItem$TaskCategory$$Parcelable>()
    {

        public ActivityItem$TaskCategory$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ActivityItem$TaskCategory$$Parcelable(ActivityItem$TaskCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActivityItem$TaskCategory$$Parcelable[] newArray(int i)
        {
            return new ActivityItem$TaskCategory$$Parcelable[i];
        }

    };
    private ActivityItem.TaskCategory taskCategory$$0;

    public ActivityItem$TaskCategory$$Parcelable(ActivityItem.TaskCategory taskcategory)
    {
        taskCategory$$0 = taskcategory;
    }

    public static ActivityItem.TaskCategory read(Parcel parcel, IdentityCollection identitycollection)
    {
        // The leading key selects between reusing a known TaskCategory and reading a full body.
        int key = parcel.readInt();
        if (identitycollection.containsKey(key))
        {
            if (identitycollection.isReserved(key))
            {
                // A reserved key marks a TaskCategory still being built, so the read aborts
                // instead of returning it.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ActivityItem.TaskCategory)identitycollection.get(key);
            }
        } else
        {
            // Registered before its strings are read, so a repeat key met meanwhile finds it.
            int reservedKey = identitycollection.reserve();
            ActivityItem.TaskCategory taskcategory = new ActivityItem.TaskCategory();
            identitycollection.put(reservedKey, taskcategory);
            // Eighteen strings follow, from count_circle_color to png_icon_path, in an order
            // unlike the declaration order; write emits them in this same sequence, and a single
            // swap would hand every later color to the wrong field without any error.
            taskcategory.count_circle_color = parcel.readString();
            taskcategory.icon_web_modal_count_fg_color = parcel.readString();
            taskcategory.icon_web_activity_detail_unselected_color = parcel.readString();
            taskcategory.icon_web_activity_detail_selected_color = parcel.readString();
            taskcategory.overlay_button_color = parcel.readString();
            taskcategory.icon_web_modal_count_bg_color = parcel.readString();
            taskcategory.svg_icon_name = parcel.readString();
            taskcategory.icon_web_activity_detail_count_bg_color = parcel.readString();
            taskcategory.icon_web_activity_detail_count_fg_color = parcel.readString();
            taskcategory.svg_icon_path = parcel.readString();
            // iconActivityCircleBgColor and icon_activity_circle_bg_color are separate fields with
            // separate slots; confusing them would silently swap values.
            taskcategory.iconActivityCircleBgColor = parcel.readString();
            taskcategory.overlay_bg_color = parcel.readString();
            taskcategory.png_icon_name = parcel.readString();
            // This is the background value ActivityItem.getBackgroundIconAction parses, so it has
            // to land back in this field.
            taskcategory.icon_activity_circle_bg_color = parcel.readString();
            // Foreground value used by ActivityItem.colorFilterIconAction.
            taskcategory.icon_activity_circle_fg_color = parcel.readString();
            taskcategory.icon_web_modal_unselected_color = parcel.readString();
            taskcategory.icon_web_modal_selected_color = parcel.readString();
            taskcategory.png_icon_path = parcel.readString();
            // Stored under the key the writer sent.
            identitycollection.put(key, taskcategory);
            return taskcategory;
        }
    }

    public static void write(ActivityItem.TaskCategory taskcategory, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(taskcategory);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // The new key goes out before the strings so read sees it first.
            parcel.writeInt(identitycollection.put(taskcategory));
            // Null strings round-trip as null, so a missing color stays missing and the color
            // getters still fall back to their defaults.
            parcel.writeString(taskcategory.count_circle_color);
            parcel.writeString(taskcategory.icon_web_modal_count_fg_color);
            parcel.writeString(taskcategory.icon_web_activity_detail_unselected_color);
            parcel.writeString(taskcategory.icon_web_activity_detail_selected_color);
            parcel.writeString(taskcategory.overlay_button_color);
            parcel.writeString(taskcategory.icon_web_modal_count_bg_color);
            parcel.writeString(taskcategory.svg_icon_name);
            parcel.writeString(taskcategory.icon_web_activity_detail_count_bg_color);
            parcel.writeString(taskcategory.icon_web_activity_detail_count_fg_color);
            parcel.writeString(taskcategory.svg_icon_path);
            // Kept in the same slot as in read; see the note there on the two circle background
            // fields.
            parcel.writeString(taskcategory.iconActivityCircleBgColor);
            parcel.writeString(taskcategory.overlay_bg_color);
            parcel.writeString(taskcategory.png_icon_name);
            parcel.writeString(taskcategory.icon_activity_circle_bg_color);
            parcel.writeString(taskcategory.icon_activity_circle_fg_color);
            parcel.writeString(taskcategory.icon_web_modal_unselected_color);
            parcel.writeString(taskcategory.icon_web_modal_selected_color);
            parcel.writeString(taskcategory.png_icon_path);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ActivityItem.TaskCategory getParcel()
    {
        return taskCategory$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Fresh collection: keys are scoped to this single parcel write.
        write(taskCategory$$0, parcel, i, new IdentityCollection());
    }

}
