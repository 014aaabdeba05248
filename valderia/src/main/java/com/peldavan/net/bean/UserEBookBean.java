/*
 * Holds nine values of an e-book item and can be passed between Android components as a Parcelable
 * or written with Java serialization. Only canDel can be changed through this class. writeToParcel
 * and the Parcel constructor carry every field in one shared order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserEBookBean implements android.os.Parcelable, Serializable {
    /**
     * This flag is written to the Parcel as a single byte and reads back as true for any nonzero
     * value.
     */
    private boolean canDel;
    private String description;
    private int id;
    private String link;
    private int other_resource_id;
    private String other_resource_url;
    private String picture;
    private String press;
    private String title;
    public String getDescription() {
        return description;
    }
    public int getId() {
        return id;
    }
    public String getLink() {
        return link;
    }
    public int getOther_resource_id() {
        return other_resource_id;
    }
    public String getOther_resource_url() {
        return other_resource_url;
    }
    public String getPicture() {
        return picture;
    }
    public String getPress() {
        return press;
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
    public UserEBookBean() {
    }
    /**
     * Reads in exactly the order writeToParcel writes: byte, string, int, string, int, then four
     * strings. Inserting a field on one side only shifts every value after it, so the two ints
     * would be read from string slots.
     */
    protected UserEBookBean(android.os.Parcel in) {
        canDel = in.readByte() != 0;
        description = in.readString();
        id = in.readInt();
        link = in.readString();
        other_resource_id = in.readInt();
        other_resource_url = in.readString();
        picture = in.readString();
        press = in.readString();
        title = in.readString();
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeByte((byte) (canDel ? 1 : 0));
        dest.writeString(description);
        dest.writeInt(id);
        dest.writeString(link);
        dest.writeInt(other_resource_id);
        dest.writeString(other_resource_url);
        dest.writeString(picture);
        dest.writeString(press);
        dest.writeString(title);
    }
    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }
    public static final android.os.Parcelable.Creator<UserEBookBean> CREATOR = new android.os.Parcelable.Creator<UserEBookBean>() {
        @Override
        public UserEBookBean createFromParcel(android.os.Parcel in) {
            return new UserEBookBean(in);
        }
        @Override
        public UserEBookBean[] newArray(int size) {
            return new UserEBookBean[size];
        }
    };
}
