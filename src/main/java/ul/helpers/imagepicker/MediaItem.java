package ul.helpers.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked or captured image. id is its MediaStore id (0 for a file that is not in the
 * MediaStore, such as a camera capture); degrees is the rotation still to apply.
 */
public class MediaItem implements Parcelable {

    public int id;
    public String path;
    public int width;
    public int height;
    public int degrees;

    public MediaItem(String path) {
        this.path = path;
    }

    public MediaItem(int id, String path, int width, int height, int degrees) {
        this.id = id;
        this.path = path;
        this.width = width;
        this.height = height;
        this.degrees = degrees;
    }

    protected MediaItem(Parcel in) {
        this(in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(degrees);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
