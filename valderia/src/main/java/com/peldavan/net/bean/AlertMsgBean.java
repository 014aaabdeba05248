/*
 * Holds an alert's titles, images, descriptions, times, flags, links and ids, plus nested share,
 * track, album, task and audio objects. It implements Parcelable by hand: writeToParcel writes
 * each field in a fixed order, and the private Parcel constructor, reached only through CREATOR,
 * reads them back in that same order. That order is not the declaration order, so adding or moving
 * a field means changing both methods at the same position.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class AlertMsgBean implements Parcelable {

    private String alert_img;
    private String staff;
    private String alert_desc;
    private String big_image;
    private String title;
    private String student_num;
    private String detail;
    private String source;
    private String alert_title;
    private String update_time;
    private String publish_time;
    /**
     * Both booleans travel through the Parcel as a single byte each, 1 for true and 0 for false.
     */
    private boolean favourite;
    private String start_time;
    private String about;
    private String link;
    private String org;
    private String desc;
    private String small_image;
    private boolean enrolled;
    /**
     * All five nested objects are written with writeParcelable, which compiles only for Parcelable
     * types, so ShareDataBean, EventTaskBean, MusicBean, Track and Album all implement Parcelable.
     */
    private ShareDataBean share_data;
    private Track track_data;
    private Album album_data;
    private EventTaskBean event_task;
    private MusicBean audio_data;
    private String basic_url;
    private String basic_title_url;
    private int id;
    private int resource_id;
    /**
     * resource_way and resource_type are plain ints, and no range is checked for them anywhere in
     * this class.
     */
    private int resource_way;
    private int resource_type;

    /**
     * Builds an empty instance in which every object field starts null, every boolean false and
     * every int 0.
     */
    public AlertMsgBean() {
    }


    /**
     * Reads in exactly the order writeToParcel writes: the two int ids first, then the strings,
     * with resource_way after start_time and resource_type after enrolled. Reading one value out
     * of place shifts every later read, so fields get wrong values or the read fails.
     */
    private AlertMsgBean(Parcel in) {
        id = in.readInt();
        resource_id = in.readInt();
        alert_img = in.readString();
        staff = in.readString();
        alert_desc = in.readString();
        big_image = in.readString();
        title = in.readString();
        student_num = in.readString();
        detail = in.readString();
        source = in.readString();
        alert_title = in.readString();
        update_time = in.readString();
        publish_time = in.readString();
        // A stored byte of 1 gives true and 0 gives false, and any other nonzero byte would also
        // read as true.
        favourite = in.readByte() != 0;
        start_time = in.readString();
        resource_way = in.readInt();
        about = in.readString();
        link = in.readString();
        org = in.readString();
        desc = in.readString();
        small_image = in.readString();
        enrolled = in.readByte() != 0;
        resource_type = in.readInt();
        // Each nested read uses the class loader of its own type so the Parcel can find that class
        // while rebuilding it. A null written by writeParcelable comes back as null.
        share_data = in.readParcelable(ShareDataBean.class.getClassLoader());
        track_data = in.readParcelable(Track.class.getClassLoader());
        album_data = in.readParcelable(Album.class.getClassLoader());
        event_task = in.readParcelable(EventTaskBean.class.getClassLoader());
        audio_data = in.readParcelable(MusicBean.class.getClassLoader());
        // basic_title_url is read before basic_url to match the write order, which is the reverse
        // of their declaration order.
        basic_title_url = in.readString();
        basic_url = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling the class; without it,
     * reading an AlertMsgBean from a Parcel fails.
     */
    public static final Creator<AlertMsgBean> CREATOR = new Creator<AlertMsgBean>() {
        @Override
        public AlertMsgBean createFromParcel(Parcel in) {
            return new AlertMsgBean(in);
        }

        @Override
        public AlertMsgBean[] newArray(int size) {
            return new AlertMsgBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStudent_num() {
        return student_num;
    }

    public void setStudent_num(String student_num) {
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

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }

    public Track getTrack_data() {
        return track_data;
    }

    public void setTrack_data(Track track_data) {
        this.track_data = track_data;
    }

    public Album getAlbum_data() {
        return album_data;
    }

    public void setAlbum_data(Album album_data) {
        this.album_data = album_data;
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

    public void setBasic_url(String basic_url) {
        this.basic_url = basic_url;
    }


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the format shared with the Parcel constructor. For example,
     * favourite=true is written as byte 1 between publish_time and start_time, and it is read back
     * at that same position as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(resource_id);
        dest.writeString(alert_img);
        dest.writeString(staff);
        dest.writeString(alert_desc);
        dest.writeString(big_image);
        dest.writeString(title);
        dest.writeString(student_num);
        dest.writeString(detail);
        dest.writeString(source);
        dest.writeString(alert_title);
        dest.writeString(update_time);
        dest.writeString(publish_time);
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeString(start_time);
        dest.writeInt(resource_way);
        dest.writeString(about);
        dest.writeString(link);
        dest.writeString(org);
        dest.writeString(desc);
        dest.writeString(small_image);
        dest.writeByte((byte) (enrolled ? 1 : 0));
        dest.writeInt(resource_type);
        // flags is passed on unchanged, so each nested object sees the same write context as the
        // outer one.
        dest.writeParcelable(share_data, flags);
        dest.writeParcelable(track_data, flags);
        dest.writeParcelable(album_data, flags);
        dest.writeParcelable(event_task, flags);
        dest.writeParcelable(audio_data, flags);
        // These two strings are the last entries, so a new field written after them must also be
        // read after basic_url.
        dest.writeString(basic_title_url);
        dest.writeString(basic_url);
    }
}
