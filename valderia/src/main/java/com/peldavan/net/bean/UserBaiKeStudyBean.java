/*
 * Carries one item's five values so it can move between Android components as a Parcelable and
 * also be written with Java serialization. A Parcel stores no field names, so the Parcel
 * constructor and writeToParcel must handle the fields in the same order. CREATOR uses that
 * constructor to rebuild instances.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBaiKeStudyBean implements android.os.Parcelable, Serializable {
    /**
     * This is the only field with a setter, so callers can change it on an existing item; the
     * other four have getters only.
     */
    private boolean canDel;
    private String content;
    private int other_resource_id;
    private String other_resource_url;
    private String title;
    public String getContent() {
        return content;
    }
    public int getOther_resource_id() {
        return other_resource_id;
    }
    public String getOther_resource_url() {
        return other_resource_url;
    }
    public String getTitle() {
        return title;
    }
    public boolean isCanDel() {
        return canDel;
    }
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
    public UserBaiKeStudyBean() {
    }
    protected UserBaiKeStudyBean(android.os.Parcel in) {
        // A boolean is stored as one byte, 1 or 0, so any nonzero byte reads back as true.
        canDel = in.readByte() != 0;
        content = in.readString();
        other_resource_id = in.readInt();
        other_resource_url = in.readString();
        title = in.readString();
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The order matches the Parcel constructor: byte, string, int, string, string. Reordering
        // only one side misreads every later value.
        dest.writeByte((byte) (canDel ? 1 : 0));
        dest.writeString(content);
        dest.writeInt(other_resource_id);
        dest.writeString(other_resource_url);
        dest.writeString(title);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final android.os.Parcelable.Creator<UserBaiKeStudyBean> CREATOR = new android.os.Parcelable.Creator<UserBaiKeStudyBean>() {
        @Override
        public UserBaiKeStudyBean createFromParcel(android.os.Parcel in) {
            return new UserBaiKeStudyBean(in);
        }
        @Override
        public UserBaiKeStudyBean[] newArray(int size) {
            return new UserBaiKeStudyBean[size];
        }
    };
}
