/*
 * Holds a count, an id, a name and a status, and moves them between Android components as a
 * Parcelable. writeToParcel writes the four fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that order. Parcel values are
 * positional, so a mismatch silently puts values into the wrong fields.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyFolderBean implements android.os.Parcelable {
    private int count;
    private int id;
    private String name;
    private int status;
    public int getCount() {
        return count;
    }
    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public int getStatus() {
        return status;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public StudyFolderBean() {
    }
    /**
     * Reads int, int, String, int, exactly as writeToParcel writes them; a new field must go at
     * the same position in both.
     */
    protected StudyFolderBean(android.os.Parcel in) {
        count = in.readInt();
        id = in.readInt();
        name = in.readString();
        status = in.readInt();
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(status);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, so its name
     * and type must stay as they are.
     */
    public static final android.os.Parcelable.Creator<StudyFolderBean> CREATOR = new android.os.Parcelable.Creator<StudyFolderBean>() {
        @Override
        public StudyFolderBean createFromParcel(android.os.Parcel in) {
            return new StudyFolderBean(in);
        }
        @Override
        public StudyFolderBean[] newArray(int size) {
            return new StudyFolderBean[size];
        }
    };
}
