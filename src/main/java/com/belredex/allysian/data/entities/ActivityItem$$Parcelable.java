/*
 * Flattens an ActivityItem and everything it refers to into an Android Parcel and rebuilds it, so
 * the item can be passed between components. The wrapper holds one item; writeToParcel and the
 * CREATOR each start a fresh Parceler IdentityCollection and hand it to the static write and read,
 * which pass that same collection down into the Task, UserEntity and nested-class wrappers. Each
 * object is preceded by an int key: the first sighting writes the key and all fields, and a repeat
 * sighting writes only the key, so shared instances come back shared. read must consume values in
 * exactly the order write produces them.
 */
package com.belredex.allysian.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ActivityItem; implementing ParcelWrapper lets Parceler callers get the rebuilt item
 * back through getParcel.
 */
public class ActivityItem$$Parcelable
        implements Parcelable, ParcelWrapper<ActivityItem>
{

    /**
     * Android looks up this static field by name to rebuild the wrapper; each call reads one whole
     * object graph with its own identity scope, so keys from different parcels never mix.
     */
    public static final Creator<ActivityItem$$Parcelable> CREATOR = new Creator<ActivityItem$$Parcelable>()
    {

        public ActivityItem$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ActivityItem$$Parcelable(ActivityItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActivityItem$$Parcelable[] newArray(int i)
        {
            return new ActivityItem$$Parcelable[i];
        }

    };
    /**
     * The wrapped item, serialized as it stands whenever writeToParcel runs.
     */
    private ActivityItem activityItem$$0;

    public ActivityItem$$Parcelable(ActivityItem activity)
    {
        activityItem$$0 = activity;
    }

    /**
     * Reads one ActivityItem starting at the parcel's current position and leaves the position
     * just after its last field, so the caller can read the next value at once; returns an
     * existing instance when the key was already seen in this collection.
     */
    public static ActivityItem read(Parcel parcel, IdentityCollection identitycollection)
    {
        int key = parcel.readInt();
        // A known key means this item was already rebuilt earlier in the same parcel, so the same
        // instance is returned and no fields are read, matching write, which emits only the key
        // for a repeat.
        if (identitycollection.containsKey(key))
        {
            // A key that is still only reserved belongs to an object whose construction has not
            // finished higher up the call stack; returning it is refused and the exception aborts
            // the whole read.
            if (identitycollection.isReserved(key))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ActivityItem)identitycollection.get(key);
            }
        }
        // Registering the new instance before reading any field lets a back reference nested
        // inside its tasks, users or other children resolve to this same object instead of
        // recursing forever.
        int reservedKey = identitycollection.reserve();
        ActivityItem activity = new ActivityItem();
        identitycollection.put(reservedKey, activity);
        // A count of -1 stands for a null list, so null and empty lists survive the round trip:
        // null writes -1 and reads back null, while an empty list writes 0 and reads back an empty
        // ArrayList.
        int taskCount = parcel.readInt();
        ArrayList tasks;
        if (taskCount < 0)
        {
            tasks = null;
        } else
        {
            tasks = new ArrayList(taskCount);
            // Each element is read through its own wrapper with the shared collection, so a Task
            // met twice comes back as one instance.
            for (int index = 0; index < taskCount; index++)
                tasks.add(Task$$Parcelable.read(parcel, identitycollection));

        }
        activity.user_tasks = tasks;
        // From here every read must match the order in write below one for one; swapping two lines
        // shifts every later value into the wrong field, and strings and ints are misread rather
        // than reported.
        activity.actionTitle = parcel.readString();
        activity.icon_name_small = parcel.readString();
        activity.showCategoryTasks = parcel.readString();
        activity.icon = ActivityItem$Icon$$Parcelable.read(parcel, identitycollection);
        activity.photo_verify = parcel.readInt();
        activity.actionDescription = parcel.readString();
        activity.icon_name = parcel.readString();
        activity.userLiked = parcel.readInt();
        activity.task_count = parcel.readString();
        activity.image_name_large = parcel.readString();
        activity.activityId = parcel.readString();
        activity.image_name = parcel.readString();
        activity.image_name_med = parcel.readString();
        activity.highlight = parcel.readString();
        // Booleans travel as ints; only 1 reads as true, any other value as false.
        activity.bad_flagged_by_me = parcel.readInt() == 1;
        activity.icon_name_med = parcel.readString();
        activity.id = parcel.readString();
        activity.timestamp = parcel.readString();
        activity.likes = parcel.readString();
        activity.summary = parcel.readString();
        activity.hashKey = parcel.readString();
        activity.audience = parcel.readString();
        // Nested objects share the identity collection: if source_data.user is also an element of
        // users, it is written in full here and the later users list carries only its key, which
        // read maps back to the same UserEntity.
        activity.source_data = ActivityItem$DataSource$$Parcelable.read(parcel, identitycollection);
        activity.summaryIconPath = parcel.readString();
        activity.object_id = ActivityItem$ObjectID$$Parcelable.read(parcel, identitycollection);
        int userCount = parcel.readInt();
        ArrayList users;
        if (userCount < 0)
        {
            users = null;
        } else
        {
            users = new ArrayList(userCount);
            for (int index = 0; index < userCount; index++)
                users.add(UserEntity$$Parcelable.read(parcel, identitycollection));

        }
        activity.users = users;
        activity.commentCount = parcel.readString();
        activity.related_object = ActivityItem$RelatedObject$$Parcelable.read(parcel, identitycollection);
        activity.cardSize = parcel.readString();
        activity.summary_icon_name = parcel.readString();
        activity.linkto = ActivityItem$LinkTo$$Parcelable.read(parcel, identitycollection);
        activity.icon_path = parcel.readString();
        activity.image_path = parcel.readString();
        activity.user_env_id = parcel.readString();
        activity.icon_name_large = parcel.readString();
        activity.activityType = parcel.readString();
        activity.image_name_small = parcel.readString();
        activity.user = parcel.readString();
        activity.task_category = ActivityItem$TaskCategory$$Parcelable.read(parcel, identitycollection);
        activity.source_model = parcel.readString();
        activity.video_id = parcel.readString();
        // Records the finished item under the key the writer sent, which is what later repeat keys
        // in this parcel refer to.
        identitycollection.put(key, activity);
        return activity;
    }

    /**
     * Appends one ActivityItem in the layout read expects; the flags value i is only passed on to
     * the nested writes.
     */
    public static void write(ActivityItem activity, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // getKey returns -1 for an object not yet in this collection; a known object is written as
        // its key alone and none of its fields follow.
        int key = identitycollection.getKey(activity);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put registers the item and returns its new key, which has to be written before the
            // fields so read sees it first.
            parcel.writeInt(identitycollection.put(activity));
            if (activity.user_tasks == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(activity.user_tasks.size());
                Task task;
                // The body casts the next element and the loop's update clause then writes it, so
                // elements go out in iteration order, the same order read adds them back.
                for (Iterator iterator = activity.user_tasks.iterator(); iterator.hasNext(); Task$$Parcelable.write(task, parcel, i, identitycollection))
                    task = (Task)iterator.next();

            }
            parcel.writeString(activity.actionTitle);
            parcel.writeString(activity.icon_name_small);
            parcel.writeString(activity.showCategoryTasks);
            ActivityItem$Icon$$Parcelable.write(activity.icon, parcel, i, identitycollection);
            parcel.writeInt(activity.photo_verify);
            parcel.writeString(activity.actionDescription);
            parcel.writeString(activity.icon_name);
            parcel.writeInt(activity.userLiked);
            parcel.writeString(activity.task_count);
            parcel.writeString(activity.image_name_large);
            parcel.writeString(activity.activityId);
            parcel.writeString(activity.image_name);
            parcel.writeString(activity.image_name_med);
            parcel.writeString(activity.highlight);
            // Written as exactly 1 or 0 to match the == 1 test in read.
            parcel.writeInt(activity.bad_flagged_by_me ? 1 : 0);
            parcel.writeString(activity.icon_name_med);
            parcel.writeString(activity.id);
            parcel.writeString(activity.timestamp);
            parcel.writeString(activity.likes);
            parcel.writeString(activity.summary);
            parcel.writeString(activity.hashKey);
            parcel.writeString(activity.audience);
            ActivityItem$DataSource$$Parcelable.write(activity.source_data, parcel, i, identitycollection);
            parcel.writeString(activity.summaryIconPath);
            ActivityItem$ObjectID$$Parcelable.write(activity.object_id, parcel, i, identitycollection);
            // Same -1 convention for a null users list as for user_tasks.
            if (activity.users == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(activity.users.size());
                UserEntity userentity;
                for (Iterator iterator1 = activity.users.iterator(); iterator1.hasNext(); UserEntity$$Parcelable.write(userentity, parcel, i, identitycollection))
                    userentity = (UserEntity)iterator1.next();

            }
            parcel.writeString(activity.commentCount);
            ActivityItem$RelatedObject$$Parcelable.write(activity.related_object, parcel, i, identitycollection);
            parcel.writeString(activity.cardSize);
            parcel.writeString(activity.summary_icon_name);
            ActivityItem$LinkTo$$Parcelable.write(activity.linkto, parcel, i, identitycollection);
            parcel.writeString(activity.icon_path);
            parcel.writeString(activity.image_path);
            parcel.writeString(activity.user_env_id);
            parcel.writeString(activity.icon_name_large);
            parcel.writeString(activity.activityType);
            parcel.writeString(activity.image_name_small);
            parcel.writeString(activity.user);
            ActivityItem$TaskCategory$$Parcelable.write(activity.task_category, parcel, i, identitycollection);
            parcel.writeString(activity.source_model);
            parcel.writeString(activity.video_id);
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped instance itself, the one rebuilt by CREATOR or passed to the
     * constructor.
     */
    public ActivityItem getParcel()
    {
        return activityItem$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per call limits deduplication to this one parcel;
        // createFromParcel likewise starts a new one for reading.
        write(activityItem$$0, parcel, i, new IdentityCollection());
    }

}
