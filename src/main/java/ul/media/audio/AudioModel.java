/*
 * Carries one audio item between Android components as a Parcelable: the Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, and CREATOR is what the platform uses
 * to rebuild single items and arrays.
 */
package ul.media.audio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio item of a channel or training post: where it plays from, what the player shows, and
 * which post content its completion is reported for.
 */
public class AudioModel implements Parcelable {

    public String audioPath;
    public String titlePost;
    public String subtitlePost;
    public String imgPath;
    public String imgName;
    public String hyperLinkTitle;
    public String postId;
    public String contentId;
    public boolean completed;

    public AudioModel() {
    }

    /**
     * Reads must match writeToParcel field for field; swapping two lines on either side puts every
     * later string into the wrong field.
     */
    protected AudioModel(Parcel in) {
        audioPath = in.readString();
        titlePost = in.readString();
        subtitlePost = in.readString();
        imgPath = in.readString();
        imgName = in.readString();
        hyperLinkTitle = in.readString();
        postId = in.readString();
        contentId = in.readString();
        // completed travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        completed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audioPath);
        dest.writeString(titlePost);
        dest.writeString(subtitlePost);
        dest.writeString(imgPath);
        dest.writeString(imgName);
        dest.writeString(hyperLinkTitle);
        dest.writeString(postId);
        dest.writeString(contentId);
        dest.writeByte((byte) (completed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and a byte, no file descriptors.
        return 0;
    }

    public static final Creator<AudioModel> CREATOR = new Creator<AudioModel>() {
        @Override
        public AudioModel createFromParcel(Parcel in) {
            return new AudioModel(in);
        }

        @Override
        public AudioModel[] newArray(int size) {
            return new AudioModel[size];
        }
    };
}
