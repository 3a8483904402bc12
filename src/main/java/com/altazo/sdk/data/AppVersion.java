/*
 * Represents an app version as a major and a minor number plus a derived index, equal to major
 * times 1000 plus minor, which the setters and the int constructor keep in step. getAppVersion
 * parses strings into it, and isLaterOneHigherVersion ranks two versions. Instances move across
 * Android Parcels through writeToParcel and the private Parcel constructor, which share one field
 * order.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;

public class AppVersion extends AltazoDataObject implements Parcelable {

    private static final long   serialVersionUID    = -5267173519401713408L;

    /**
     * With a weight of 1000, version 2.5 gets index 2005. Indices stay distinct only while minor
     * is between 0 and 999, since 1.1000 and 2.0 would both give 2000.
     */
    private static final int MAJOR_WEIGHT = 1000;


    protected Integer major;
    protected Integer minor;
    protected Integer index;

    /**
     * The default is version 1.0, with index 1000.
     */
    public AppVersion() {
        this(1, 0);
    }

    /**
     * Each field of the source is unboxed, so a source with a null index, major or minor throws
     * NullPointerException.
     */
    public AppVersion(AppVersion version) {
        this.index = new Integer(version.index);
        this.major = new Integer(version.major);
        this.minor = new Integer(version.minor);
    }

    /**
     * Reads index, major and minor in the order writeToParcel writes them; the index is taken as
     * stored, not recomputed.
     */
    private AppVersion(Parcel source) {
        index = (Integer) source.readValue(Integer.class.getClassLoader());
        major = (Integer) source.readValue(Integer.class.getClassLoader());
        minor = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public AppVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;

        calculateVersionIndex();
    }

    /**
     * Splits on a decoded separator and parses the first two parts: parts "3" and "7" give major
     * 3, minor 7 and index 3007. Extra parts are ignored. An empty or null input, a non-number, or
     * fewer than two parts yields null.
     */
    public static final AppVersion getAppVersion(String appVersion) {
        if (!TextUtils.isEmpty(appVersion)) {
            String[] vals = appVersion.split(PFLogListener.decode(""));

            try {
                // Starting from the default 1.0, each setter recomputes the index, so the final
                // index matches both parsed parts.
                AppVersion version = new AppVersion();
                version.setMajorVersion(Integer.parseInt(vals[0]));
                version.setMinorVersion(Integer.parseInt(vals[1]));
                return version;
            } catch (Exception ex) {
                return null;
            }
        }

        return null;
    }

    /**
     * Compares majors first, then minors: 2.3 against 2.4 gives true, and 3.0 against 2.9 gives
     * false. Equal versions or a null argument give false.
     */
    public static boolean isLaterOneHigherVersion(AppVersion currentVersion, AppVersion newerVersion) {
        if (currentVersion != null && newerVersion != null) {
            if (newerVersion.getMajorVersion() > currentVersion.getMajorVersion()) {
                return true;
            } else if (newerVersion.getMajorVersion() < currentVersion.getMajorVersion()) {
                return false;
            } else if (newerVersion.getMinorVersion() > currentVersion.getMinorVersion()) {
                return true;
            }
        }

        return false;

    }

    public static String toStringOrNull(AppVersion source) {
        if (source != null)
            return source.toStringFormatted();

        return null;
    }

    /**
     * Needs both major and minor set, because a null in either throws when unboxed.
     */
    public void calculateVersionIndex() {
        this.index = this.major * MAJOR_WEIGHT + minor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue so that null Integers survive the round trip.
        dest.writeValue(index);
        dest.writeValue(major);
        dest.writeValue(minor);
    }

    public static Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel source) {
            return new AppVersion(source);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };

    public Integer getMajorVersion() {
        return internalGetInteger(this.major);
    }

    public void setMajorVersion(int major) {
        this.major = major;
        calculateVersionIndex();
    }

    public Integer getMinorVersion() {
        return internalGetInteger(this.minor);
    }

    public void setMinorVersion(int minor) {
        this.minor = minor;
        calculateVersionIndex();
    }

    public Integer getVersionIndex() {
        return internalGetInteger(this.index);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        int result = index != null ? index.hashCode() : 0;
        result = 31 * result + (major != null ? major.hashCode() : 0);
        result = 31 * result + (minor != null ? minor.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AppVersion))
            return false;

        AppVersion that = (AppVersion) o;

        if (index != null ? !index.equals(that.index) : that.index != null)
            return false;
        if (major != null ? !major.equals(that.major) : that.major != null)
            return false;
        return minor != null ? minor.equals(that.minor) : that.minor == null;

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(PortableDataWriter.decodeXorString("")).append(index).append(PFLogListener.decode("")).append(major).append(PortableDataWriter.decodeXorString("")).append(minor).append('}');
        return sb.toString();
    }

    public String toStringFormatted() {
        if (this.major != null && this.minor != null) {
            // Joins the two numbers with nothing between them, so 1 and 2 give "12"; if either
            // part is null the result is the empty string.
            return major + "" + minor;
        } else {
            return "";
        }
    }
}
