/*
 * Holds four time strings, for the application window and the event window, and can be passed
 * either as an Android Parcelable or through Java serialization. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, because a Parcel is read back in
 * sequence. CREATOR connects that constructor to the Parcelable mechanism.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventTaskBean implements android.os.Parcelable, Serializable {
    private String apply_end_time;
    private String apply_start_time;
    private String end_time;
    private String start_time;
    public String getApply_end_time() {
        return apply_end_time;
    }
    public String getApply_start_time() {
        return apply_start_time;
    }
    public String getEnd_time() {
        return end_time;
    }
    public String getStart_time() {
        return start_time;
    }
    /**
     * The public no-argument constructor leaves all four fields null.
     */
    public EventTaskBean() {
    }
    protected EventTaskBean(android.os.Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them: apply_end_time,
        // apply_start_time, end_time, start_time. Changing the order on only one side would put
        // values into the wrong fields.
        apply_end_time = in.readString();
        apply_start_time = in.readString();
        end_time = in.readString();
        start_time = in.readString();
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(apply_end_time);
        dest.writeString(apply_start_time);
        dest.writeString(end_time);
        dest.writeString(start_time);
    }
    @Override
    public int describeContents() {
        // Returns 0 because no special contents, such as file descriptors, are written.
        return 0;
    }
    /**
     * Parcelable requires this public static field; newArray returns an array whose slots are all
     * null.
     */
    public static final android.os.Parcelable.Creator<EventTaskBean> CREATOR = new android.os.Parcelable.Creator<EventTaskBean>() {
        @Override
        public EventTaskBean createFromParcel(android.os.Parcel in) {
            return new EventTaskBean(in);
        }
        @Override
        public EventTaskBean[] newArray(int size) {
            return new EventTaskBean[size];
        }
    };
}
