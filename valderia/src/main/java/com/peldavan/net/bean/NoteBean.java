/*
 * Describes one note: its content, creation time and id, the other resource it points at (id,
 * title, type and URL), a recommend id and title, and a canDel flag. It is Serializable and
 * Parcelable. writeToParcel and the Parcel constructor handle the same ten fields in one fixed
 * order, and CREATOR rebuilds instances from a Parcel.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoteBean implements android.os.Parcelable, Serializable {
    private boolean canDel;
    private String content;
    private String create_time;
    private int id;
    private int other_resource_id;
    private String other_resource_title;
    private int other_resource_type;
    private String other_resource_url;
    private String recommend_id;
    private String recommend_title;
    public String getContent() {
        return content;
    }
    public String getCreate_time() {
        return create_time;
    }
    public int getId() {
        return id;
    }
    public int getOther_resource_id() {
        return other_resource_id;
    }
    public String getOther_resource_title() {
        return other_resource_title;
    }
    public int getOther_resource_type() {
        return other_resource_type;
    }
    public String getOther_resource_url() {
        return other_resource_url;
    }
    public String getRecommend_id() {
        return recommend_id;
    }
    public String getRecommend_title() {
        return recommend_title;
    }
    public boolean isCanDel() {
        return canDel;
    }
    /**
     * canDel is the only field with a setter.
     */
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
    public NoteBean() {
    }
    /**
     * The order must match writeToParcel exactly, including int versus string reads; reading id
     * with readString instead of readInt would misalign every later field.
     */
    protected NoteBean(android.os.Parcel in) {
        // Read first because writeToParcel writes this flag byte first, unlike MusicBean, which
        // puts its flags after six strings.
        canDel = in.readByte() != 0;
        content = in.readString();
        create_time = in.readString();
        id = in.readInt();
        other_resource_id = in.readInt();
        other_resource_title = in.readString();
        other_resource_type = in.readInt();
        other_resource_url = in.readString();
        recommend_id = in.readString();
        recommend_title = in.readString();
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeByte((byte) (canDel ? 1 : 0));
        dest.writeString(content);
        dest.writeString(create_time);
        dest.writeInt(id);
        dest.writeInt(other_resource_id);
        dest.writeString(other_resource_title);
        dest.writeInt(other_resource_type);
        dest.writeString(other_resource_url);
        dest.writeString(recommend_id);
        dest.writeString(recommend_title);
    }
    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are written.
        return 0;
    }
    public static final android.os.Parcelable.Creator<NoteBean> CREATOR = new android.os.Parcelable.Creator<NoteBean>() {
        @Override
        public NoteBean createFromParcel(android.os.Parcel in) {
            return new NoteBean(in);
        }
        @Override
        public NoteBean[] newArray(int size) {
            return new NoteBean[size];
        }
    };
}
