/*
 * Represents one task type from the API, with its icons, images, points, completion limits and
 * link data. It can be filled from a Category.Task through cloneFromTask. It also travels between
 * Android components as a Parcelable: writeToParcel flattens the fields, and the Parcel
 * constructor, reached through CREATOR, reads them back. A Parcel has no field names and values
 * are read purely by position, so those two methods must list the fields in the same order.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.entities.Category;

public class TaskTypeResponse implements Parcelable {
    public int id;
    public int photo_verify;
    public String hashkey;
    public String linkto_url;
    public String png_icon_name;
    public String image_name_large;
    public int audience;
    public double points;
    public String period;
    public int order;
    public String svg_icon_path;
    public String svg_icon_name;
    public String png_icon_path;
    public String image_name_med;
    public String image_name;
    public String title;
    public String image_name_small;
    public int max_completions;
    public boolean show;
    public String image_path;
    public String interval;
    public Completions completions;
    public linkto linkto;

    public TaskTypeResponse() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A new field must go at the same
     * position in both methods, or every later value is read from the wrong slot.
     */
    protected TaskTypeResponse(Parcel in) {
        id = in.readInt();
        photo_verify = in.readInt();
        hashkey = in.readString();
        linkto_url = in.readString();
        png_icon_name = in.readString();
        image_name_large = in.readString();
        audience = in.readInt();
        points = in.readDouble();
        period = in.readString();
        order = in.readInt();
        svg_icon_path = in.readString();
        svg_icon_name = in.readString();
        png_icon_path = in.readString();
        image_name_med = in.readString();
        image_name = in.readString();
        title = in.readString();
        image_name_small = in.readString();
        max_completions = in.readInt();
        // show was written as one byte, 1 or 0, and any nonzero byte reads back as true.
        show = in.readByte() != 0;
        image_path = in.readString();
        interval = in.readString();
    }

    /**
     * Copies a cached task's fields onto this object. linkto_url and linkto are not assigned here,
     * so they keep whatever values they already had.
     */
    public void cloneFromTask(Category.Task task) {
        this.png_icon_name = task.png_icon_name;
        this.image_name_large = task.image_name_large;
        this.id = task.id;
        this.audience = task.audience;
        this.photo_verify = task.photo_verify;
        this.points = task.points;
        // Completions are copied into a fresh object only when the task has them. Otherwise
        // this.completions keeps its previous value, which is null on a newly built instance.
        if (task.completions != null) {
            this.completions = new Completions();
            this.completions.count = task.completions.count;
            this.completions.points = task.completions.points;
        }
        this.period = task.period;
        this.order = task.order;
        this.svg_icon_path = task.svg_icon_path;
        this.svg_icon_name = task.svg_icon_name;
        this.hashkey = task.hashkey;
        this.png_icon_path = task.png_icon_path;
        this.image_name_med = task.image_name_med;
        this.image_name = task.image_name;
        this.title = task.title;
        this.image_name_small = task.image_name_small;
        this.max_completions = task.max_completions;
        this.show = task.show;
        this.image_path = task.image_path;
        this.interval = task.interval;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(photo_verify);
        dest.writeString(hashkey);
        dest.writeString(linkto_url);
        dest.writeString(png_icon_name);
        dest.writeString(image_name_large);
        dest.writeInt(audience);
        dest.writeDouble(points);
        dest.writeString(period);
        dest.writeInt(order);
        dest.writeString(svg_icon_path);
        dest.writeString(svg_icon_name);
        dest.writeString(png_icon_path);
        dest.writeString(image_name_med);
        dest.writeString(image_name);
        dest.writeString(title);
        dest.writeString(image_name_small);
        dest.writeInt(max_completions);
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeString(image_path);
        dest.writeString(interval);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no file descriptors or other special
        // objects.
        return 0;
    }

    /**
     * Android reads this static field to rebuild instances from a Parcel, and newArray creates
     * correctly typed arrays of the requested size.
     */
    public static final Creator<TaskTypeResponse> CREATOR = new Creator<TaskTypeResponse>() {
        @Override
        public TaskTypeResponse createFromParcel(Parcel in) {
            return new TaskTypeResponse(in);
        }

        @Override
        public TaskTypeResponse[] newArray(int size) {
            return new TaskTypeResponse[size];
        }
    };

    public class Completions {
        public int count;
        public double points;
    }

    public class linkto {
        public String title;
        public String value;
    }

}
