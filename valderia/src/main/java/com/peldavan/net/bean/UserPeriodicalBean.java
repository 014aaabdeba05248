/*
 * Holds one record's ids, text metadata and a canDel flag, and makes it Parcelable for passing
 * between Android components. writeToParcel writes four ints, fifteen strings and one byte, and
 * the Parcel constructor reads them back in the same order. CREATOR is what Android calls to
 * rebuild the object or to allocate an array of it.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPeriodicalBean implements Parcelable{

    /**
     * id, user_id and the two other_resource values are the only int fields, and they lead the
     * parcel layout.
     */
    private int id;
    private int user_id;
    private int other_resource_type;
    private int other_resource_id;
    private String other_resource_url; //文章url
    /**
     * Times are kept as text exactly as given; nothing in this class parses them or checks their
     * format.
     */
    private String create_time;
    private String update_time;
    private String title;
    private String source;
    private String basic_publisher; //出版社
    private String basic_creator; //作者
    private String url;
    private String basic_source_name; //来源名
    private String basic_date_time;
    private String basic_description;
    private String basic_page;
    private String basic_cover_url; //封面
    private String basic_title_url; //标题url
    private String basic_url;
    /**
     * canDel is the only field with an initializer and the only boolean. It is written last in the
     * parcel, so it survives the trip like the rest.
     */
    private boolean canDel = false;


    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getOther_resource_type() {
        return other_resource_type;
    }

    public void setOther_resource_type(int other_resource_type) {
        this.other_resource_type = other_resource_type;
    }

    public int getOther_resource_id() {
        return other_resource_id;
    }

    public void setOther_resource_id(int other_resource_id) {
        this.other_resource_id = other_resource_id;
    }

    public String getOther_resource_url() {
        return other_resource_url;
    }

    public void setOther_resource_url(String other_resource_url) {
        this.other_resource_url = other_resource_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBasic_publisher() {
        return basic_publisher;
    }

    public void setBasic_publisher(String basic_publisher) {
        this.basic_publisher = basic_publisher;
    }

    public String getBasic_creator() {
        return basic_creator;
    }

    public void setBasic_creator(String basic_creator) {
        this.basic_creator = basic_creator;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBasic_source_name() {
        return basic_source_name;
    }

    public void setBasic_source_name(String basic_source_name) {
        this.basic_source_name = basic_source_name;
    }

    public String getBasic_date_time() {
        return basic_date_time;
    }

    public void setBasic_date_time(String basic_date_time) {
        this.basic_date_time = basic_date_time;
    }

    public String getBasic_description() {
        return basic_description;
    }

    public void setBasic_description(String basic_description) {
        this.basic_description = basic_description;
    }

    public String getBasic_page() {
        return basic_page;
    }

    public void setBasic_page(String basic_page) {
        this.basic_page = basic_page;
    }

    public String getBasic_cover_url() {
        return basic_cover_url;
    }

    public void setBasic_cover_url(String basic_cover_url) {
        this.basic_cover_url = basic_cover_url;
    }

    public String getBasic_title_url() {
        return basic_title_url;
    }

    public void setBasic_title_url(String basic_title_url) {
        this.basic_title_url = basic_title_url;
    }

    public String getBasic_url() {
        return basic_url;
    }

    public void setBasic_url(String basic_url) {
        this.basic_url = basic_url;
    }

    /**
     * Leaves every field at its Java default: null strings, 0 ints and false for canDel.
     */
    public UserPeriodicalBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes, because a Parcel stores values by position
     * and not by name. A new field needs its write and its read at the same position in both
     * methods, or every later value shifts.
     */
    protected UserPeriodicalBean(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        other_resource_type = in.readInt();
        other_resource_id = in.readInt();
        // readString returns null for a string that was written as null, so unset text fields stay
        // null after the trip.
        other_resource_url = in.readString();
        create_time = in.readString();
        update_time = in.readString();
        title = in.readString();
        source = in.readString();
        basic_publisher = in.readString();
        basic_creator = in.readString();
        url = in.readString();
        basic_source_name = in.readString();
        basic_date_time = in.readString();
        basic_description = in.readString();
        basic_page = in.readString();
        basic_cover_url = in.readString();
        basic_title_url = in.readString();
        basic_url = in.readString();
        // The boolean comes back from one byte: 1 becomes true and 0 becomes false.
        canDel = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor depends on.
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(other_resource_type);
        dest.writeInt(other_resource_id);
        dest.writeString(other_resource_url);
        dest.writeString(create_time);
        dest.writeString(update_time);
        dest.writeString(title);
        dest.writeString(source);
        dest.writeString(basic_publisher);
        dest.writeString(basic_creator);
        dest.writeString(url);
        dest.writeString(basic_source_name);
        dest.writeString(basic_date_time);
        dest.writeString(basic_description);
        dest.writeString(basic_page);
        dest.writeString(basic_cover_url);
        dest.writeString(basic_title_url);
        dest.writeString(basic_url);
        // Written as 1 for true and 0 for false, this is the single byte at the end of the layout.
        dest.writeByte((byte) (canDel ? 1 : 0));
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so it must keep
     * that name and stay public and static.
     */
    public static final Creator<UserPeriodicalBean> CREATOR = new Creator<UserPeriodicalBean>() {
        @Override
        public UserPeriodicalBean createFromParcel(Parcel in) {
            return new UserPeriodicalBean(in);
        }

        // Gives an array of the requested size filled with nulls.
        @Override
        public UserPeriodicalBean[] newArray(int size) {
            return new UserPeriodicalBean[size];
        }
    };
}
