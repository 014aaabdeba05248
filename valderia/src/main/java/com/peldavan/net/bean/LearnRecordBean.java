/*
 * Holds an id, a user_id, a title, an int type, a long learn_date and a set of resource fields
 * with five nested Parcelable objects, each reached through a getter and setter, and parcels them
 * for Android. writeToParcel and the private Parcel constructor share one fixed field order, and
 * CREATOR is the only way to run that constructor. Fields are stored as given without checks, so
 * strings and nested objects may be null.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class LearnRecordBean implements Parcelable {

    private int id;
    private int user_id;
    private String title;
    private int type;
    /**
     * learn_date is the only long field; it is written with writeLong and read with readLong.
     * Changing its type on one side only would misalign every field parceled after it.
     */
    private long learn_date;



    private String link;
    private int resource_id;
    private ShareDataBean share_data;

    private String alert_img;
    private String staff;
    private String alert_desc;
    private String big_image;
    /**
     * student_num is an int here while LaunchBean holds a String of the same name. The two parcel
     * layouts are therefore not interchangeable, and copying between the beans needs a conversion.
     */
    private int student_num;
    private String detail;
    private String source;
    private String alert_title;
    private String update_time;
    private String publish_time;
    private boolean favourite;
    private String start_time;
    private int resource_way;
    private Album album_data;
    private String org;
    private Track track_data;
    private String desc;
    private String about;
    private String small_image;
    private boolean enrolled;
    private int resource_type;
    private EventTaskBean event_task;
    private MusicBean audio_data;

    //访问源参数
    private String basic_title_url;
    private String basic_url;

    /**
     * Leaves all fields at Java defaults for code that fills the bean through setters. It is
     * declared because the Parcel constructor would otherwise remove the implicit no-argument
     * constructor.
     */
    public LearnRecordBean(){
    }

    /**
     * Private, so a parcel is turned back into an instance only through CREATOR. The reads mirror
     * writeToParcel position by position, and the nested objects are interleaved with plain
     * fields: share_data after resource_id, album_data after resource_way, track_data after org.
     */
    private LearnRecordBean(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        title = in.readString();
        type = in.readInt();
        learn_date = in.readLong();
        link = in.readString();
        resource_id = in.readInt();
        // Reading with ShareDataBean's class loader lets the concrete class named in the parcel be
        // found. A null written on the other side returns null.
        share_data = in.readParcelable(ShareDataBean.class.getClassLoader());
        alert_img = in.readString();
        staff = in.readString();
        alert_desc = in.readString();
        big_image = in.readString();
        student_num = in.readInt();
        detail = in.readString();
        source = in.readString();
        alert_title = in.readString();
        update_time = in.readString();
        publish_time = in.readString();
        // Any non-zero byte becomes true; writeToParcel only ever writes 1 or 0.
        favourite = in.readByte() != 0;
        start_time = in.readString();
        resource_way = in.readInt();
        album_data = in.readParcelable(Album.class.getClassLoader());
        org = in.readString();
        track_data = in.readParcelable(Track.class.getClassLoader());
        desc = in.readString();
        about = in.readString();
        small_image = in.readString();
        enrolled = in.readByte() != 0;
        resource_type = in.readInt();
        event_task = in.readParcelable(EventTaskBean.class.getClassLoader());
        audio_data = in.readParcelable(MusicBean.class.getClassLoader());
        // The two source strings end the layout, so a new field must be appended in the same place
        // on both sides.
        basic_title_url = in.readString();
        basic_url = in.readString();
    }

    /**
     * Writes each field in the same order the private constructor reads them, passing flags
     * through to the nested writeParcelable calls. Example: id 3, user_id 10 and learn_date 5
     * produce int 3, int 10, then title, then type, then a long 5.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeLong(learn_date);
        dest.writeString(link);
        dest.writeInt(resource_id);
        dest.writeParcelable(share_data, flags);
        dest.writeString(alert_img);
        dest.writeString(staff);
        dest.writeString(alert_desc);
        dest.writeString(big_image);
        dest.writeInt(student_num);
        dest.writeString(detail);
        dest.writeString(source);
        dest.writeString(alert_title);
        dest.writeString(update_time);
        dest.writeString(publish_time);
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeString(start_time);
        dest.writeInt(resource_way);
        dest.writeParcelable(album_data, flags);
        dest.writeString(org);
        dest.writeParcelable(track_data, flags);
        dest.writeString(desc);
        dest.writeString(about);
        dest.writeString(small_image);
        dest.writeByte((byte) (enrolled ? 1 : 0));
        dest.writeInt(resource_type);
        dest.writeParcelable(event_task, flags);
        dest.writeParcelable(audio_data, flags);
        dest.writeString(basic_title_url);
        dest.writeString(basic_url);
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * value signals.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by reflection when unparceling LearnRecordBean.
     * createFromParcel is the only caller of the private constructor.
     */
    public static final Creator<LearnRecordBean> CREATOR = new Creator<LearnRecordBean>() {
        @Override
        public LearnRecordBean createFromParcel(Parcel in) {
            return new LearnRecordBean(in);
        }

        @Override
        public LearnRecordBean[] newArray(int size) {
            // Returns an array of the given length with all slots null, for the framework to fill.
            return new LearnRecordBean[size];
        }
    };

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the long exactly as set or parceled, with no conversion; an unset bean reports 0.
     */
    public long getLearn_date() {
        return learn_date;
    }

    public void setLearn_date(long learn_date) {
        this.learn_date = learn_date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }

    public String getAlert_img() {
        return alert_img;
    }

    public void setAlert_img(String alert_img) {
        this.alert_img = alert_img;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getAlert_desc() {
        return alert_desc;
    }

    public void setAlert_desc(String alert_desc) {
        this.alert_desc = alert_desc;
    }

    public String getBig_image() {
        return big_image;
    }

    public void setBig_image(String big_image) {
        this.big_image = big_image;
    }

    /**
     * Returns an int, unlike the String getter of the same name in LaunchBean.
     */
    public int getStudent_num() {
        return student_num;
    }

    public void setStudent_num(int student_num) {
        this.student_num = student_num;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAlert_title() {
        return alert_title;
    }

    public void setAlert_title(String alert_title) {
        this.alert_title = alert_title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getResource_way() {
        return resource_way;
    }

    public void setResource_way(int resource_way) {
        this.resource_way = resource_way;
    }

    public Album getAlbum_data() {
        return album_data;
    }

    public void setAlbum_data(Album album_data) {
        this.album_data = album_data;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    /**
     * Returns the stored reference; setTrack_data keeps the object it is given, so the bean and
     * the caller share one instance.
     */
    public Track getTrack_data() {
        return track_data;
    }

    public void setTrack_data(Track track_data) {
        this.track_data = track_data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getSmall_image() {
        return small_image;
    }

    public void setSmall_image(String small_image) {
        this.small_image = small_image;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public EventTaskBean getEvent_task() {
        return event_task;
    }

    public void setEvent_task(EventTaskBean event_task) {
        this.event_task = event_task;
    }

    public MusicBean getAudio_data() {
        return audio_data;
    }

    public void setAudio_data(MusicBean audio_data) {
        this.audio_data = audio_data;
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

    /**
     * Stores the argument as given, null included, like every setter in this class.
     */
    public void setBasic_url(String basic_url) {
        this.basic_url = basic_url;
    }
}
