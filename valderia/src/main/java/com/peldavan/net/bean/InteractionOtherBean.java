/*
 * Carries an interaction's sender, link, event and like details and implements Parcelable so
 * Android can pass it between components. writeToParcel writes three strings and then three ints.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order. extra_dict
 * does not travel, so it is null on a rebuilt copy.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InteractionOtherBean  implements Parcelable{
    private String sender_name;
    private String url;
    private String event_name;
    private int like_type;
    private int type_id;
    /**
     * Typed as Object, so toString prints whatever the held value's own toString gives, or null.
     */
    private Object extra_dict;
    private int like_circle_id;

    // extra_dict is not written to or read from the parcel
    protected InteractionOtherBean(Parcel in) {
        // Reads must mirror writeToParcel field for field. Swapping like_type and type_id in only
        // one of the two would silently hand each value to the other field, since both are ints.
        // This is the only declared constructor, so the class has no no-argument constructor.
        this.sender_name = in.readString();
        this.url = in.readString();
        this.event_name = in.readString();
        this.like_type = in.readInt();
        this.type_id = in.readInt();
        this.like_circle_id = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an instance, and newArray to allocate a typed
     * array of the given size whose slots start null.
     */
    public static final Creator<InteractionOtherBean> CREATOR = new Creator<InteractionOtherBean>() {
        public InteractionOtherBean createFromParcel(Parcel source) {
            return new InteractionOtherBean(source);
        }

        public InteractionOtherBean[] newArray(int size) {
            return new InteractionOtherBean[size];
        }
    };

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public int getLike_type() {
        return like_type;
    }

    public void setLike_type(int like_type) {
        this.like_type = like_type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public Object getExtra_dict() {
        return extra_dict;
    }

    public void setExtra_dict(Object extra_dict) {
        this.extra_dict = extra_dict;
    }

    public int getLike_circle_id() {
        return like_circle_id;
    }

    public void setLike_circle_id(int like_circle_id) {
        this.like_circle_id = like_circle_id;
    }

    @Override
    public String toString() {
        return "InteractionOtherBean{" +
                "sender_name='" + sender_name + '\'' +
                ", url='" + url + '\'' +
                ", event_name='" + event_name + '\'' +
                ", like_type=" + like_type +
                ", type_id=" + type_id +
                ", extra_dict=" + extra_dict +
                ", like_circle_id=" + like_circle_id +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sender_name);
        dest.writeString(this.url);
        dest.writeString(this.event_name);
        dest.writeInt(this.like_type);
        dest.writeInt(this.type_id);
        dest.writeInt(this.like_circle_id);
    }
}
