/*
 * One shared item in the school circle: who posted it, what resource it points to, its like and
 * enrollment state, and its creation time. It moves between components as a Parcelable, and the
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. The detail_info
 * field is outside that parcel pair, so after a parcel round trip it is null.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolSourceBean implements Parcelable {
    private int id;
    private int user;
    private String avatar;
    private String name;
    private int resource_type;
    private String resource_id;
    private String other_data;
    /**
     * Not written to or read from the Parcel, so a copy made by CREATOR always has null here.
     * toString still prints it.
     */
    private Object detail_info;
    private int status;
    private int like_count;
    private boolean enrolled;
    private boolean is_like;
    /**
     * A primitive long, so it reads as 0 until set. The boxed getter and setter below unbox to and
     * from this field.
     */
    private long created_time;

    /**
     * The only constructor, so instances come from CREATOR. The read order must match
     * writeToParcel exactly.
     */
    protected SchoolSourceBean(Parcel in) {
        this.id = in.readInt();
        this.user = in.readInt();
        this.avatar = in.readString();
        this.name = in.readString();
        this.resource_type = in.readInt();
        this.resource_id = in.readString();
        this.other_data = in.readString();
        this.status = in.readInt();
        this.like_count = in.readInt();
        // A Parcel has no plain boolean field here, so each flag travels as one byte: 1 means
        // true, and any other value means false.
        this.enrolled = in.readByte() != 0;
        this.is_like = in.readByte() != 0;
        this.created_time = in.readLong();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getOther_data() {
        return other_data;
    }

    public void setOther_data(String other_data) {
        this.other_data = other_data;
    }

    public Object getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(Object detail_info) {
        this.detail_info = detail_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    /**
     * Boxes the stored primitive, so the result is never null.
     */
    public Long getCreated_time() {
        return created_time;
    }

    /**
     * Unboxes into a long field, so passing null throws NullPointerException.
     */
    public void setCreated_time(Long created_time) {
        this.created_time = created_time;
    }

    public static final Creator<SchoolSourceBean> CREATOR = new Creator<SchoolSourceBean>() {
        @Override
        public SchoolSourceBean createFromParcel(Parcel in) {
            return new SchoolSourceBean(in);
        }

        @Override
        public SchoolSourceBean[] newArray(int size) {
            return new SchoolSourceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order from here must match the Parcel constructor. detail_info is skipped on both
        // sides.
        dest.writeInt(id);
        dest.writeInt(this.user);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeInt(this.resource_type);
        dest.writeString(this.resource_id);
        dest.writeString(this.other_data);
        dest.writeInt(this.status);
        dest.writeInt(this.like_count);
        // Written as 1 or 0 so the reader's "!= 0" test gets the flag back.
        dest.writeByte((byte) (this.enrolled ? 1 : 0));
        dest.writeByte((byte) (this.is_like ? 1 : 0));
        dest.writeLong(this.created_time);
    }

    @Override
    public String toString() {
        return "SchoolSourceBean{" +
                "id=" + id +
                ", user=" + user +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", resource_type=" + resource_type +
                ", resource_id='" + resource_id + '\'' +
                ", other_data='" + other_data + '\'' +
                ", status=" + status +
                ", like_count=" + like_count +
                ", enrolled=" + enrolled +
                ", is_like=" + is_like +
                ", created_time=" + created_time +
                ", detail_info=" + detail_info +
                '}';
    }
}
