/*
 * Holds eight values of a knowledge item and can be passed between Android components as a
 * Parcelable or written with Java serialization. canDel is the only value with a setter.
 * writeToParcel and the Parcel constructor must keep one field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserKnowledgeBean implements android.os.Parcelable, Serializable {
    private boolean canDel;
    private String cover_image;
    private String desc;
    /**
     * Here id is a String rather than an int, so it is parcelled with writeString.
     */
    private String id;
    private int other_resource_id;
    private String other_resource_url;
    private String title;
    private String url;
    public String getCover_image() {
        return cover_image;
    }
    public String getDesc() {
        return desc;
    }
    public String getId() {
        return id;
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
    public String getUrl() {
        return url;
    }
    public boolean isCanDel() {
        return canDel;
    }
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
    public UserKnowledgeBean() {
    }
    /**
     * The read order is byte, three strings, one int, then three strings. other_resource_id is
     * therefore the fifth value, and it must stay fifth on both sides.
     */
    protected UserKnowledgeBean(android.os.Parcel in) {
        canDel = in.readByte() != 0;
        cover_image = in.readString();
        desc = in.readString();
        id = in.readString();
        other_resource_id = in.readInt();
        other_resource_url = in.readString();
        title = in.readString();
        url = in.readString();
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // canDel goes first as one byte, 1 or 0, matching the first read in the Parcel
        // constructor.
        dest.writeByte((byte) (canDel ? 1 : 0));
        dest.writeString(cover_image);
        dest.writeString(desc);
        dest.writeString(id);
        dest.writeInt(other_resource_id);
        dest.writeString(other_resource_url);
        dest.writeString(title);
        dest.writeString(url);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final android.os.Parcelable.Creator<UserKnowledgeBean> CREATOR = new android.os.Parcelable.Creator<UserKnowledgeBean>() {
        @Override
        public UserKnowledgeBean createFromParcel(android.os.Parcel in) {
            return new UserKnowledgeBean(in);
        }
        @Override
        public UserKnowledgeBean[] newArray(int size) {
            return new UserKnowledgeBean[size];
        }
    };
}
