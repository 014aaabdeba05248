/*
 * Holds one banner entry and carries it across Android Parcel boundaries. The entry has a name,
 * background, picture, width, a link type and ids, an enrolled flag, two urls, and nested share,
 * event task, audio, track and album objects. writeToParcel writes the fields in a fixed order,
 * and the private Parcel constructor, called through CREATOR, reads them back in that same order.
 * The two must change together: a Parcel holds no field names, so any mismatch reads values into
 * the wrong fields or fails.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class RecommendBannerBean implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name when rebuilding the object; newArray only
     * allocates an array of the given size, filled with nulls.
     */
    public static final Creator<RecommendBannerBean> CREATOR = new Creator<RecommendBannerBean>() {
        @Override
        public RecommendBannerBean createFromParcel(Parcel in) {
            return new RecommendBannerBean(in);
        }

        @Override
        public RecommendBannerBean[] newArray(int size) {
            return new RecommendBannerBean[size];
        }
    };

    private String name;
    private String background;
    private String picture;
    private int width;
    private int link_type;
    private String link_id;
    private String out_type;
    private String out_type_id;
    private String source_other_id;
    private Track track_data;
    private Album album_data;

    private boolean enrolled;
    private ShareDataBean share_data;
    private EventTaskBean event_task;
    private MusicBean audio_data;

    private String basic_title_url;
    private String basic_url;

    /**
     * Leaves every field null, 0 or false, so an instance can be filled through the setters.
     */
    public RecommendBannerBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: nine strings and ints, the enrolled byte,
     * five nested parcelables, then the two urls. Each nested read passes the class loader of its
     * expected type so that object can be instantiated, and a null written by the other side comes
     * back as null.
     */
    private RecommendBannerBean(Parcel in) {
        name = in.readString();
        background = in.readString();
        picture = in.readString();
        width = in.readInt();
        link_type = in.readInt();
        link_id = in.readString();
        out_type = in.readString();
        out_type_id = in.readString();
        source_other_id = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written for enrolled.
        enrolled = in.readByte() != 0;
        // share_data is read before track_data and album_data even though it is declared after
        // them; this order must match the writes, not the field declarations.
        share_data = in.readParcelable(ShareDataBean.class.getClassLoader());
        track_data = in.readParcelable(Track.class.getClassLoader());
        album_data = in.readParcelable(Album.class.getClassLoader());
        event_task = in.readParcelable(EventTaskBean.class.getClassLoader());
        audio_data =  in.readParcelable(MusicBean.class.getClassLoader());
        basic_title_url = in.readString();
        basic_url = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getOut_type() {
        return out_type;
    }

    public void setOut_type(String out_type) {
        this.out_type = out_type;
    }

    public String getOut_type_id() {
        return out_type_id;
    }

    public void setOut_type_id(String out_type_id) {
        this.out_type_id = out_type_id;
    }

    public String getSource_other_id() {
        return source_other_id;
    }

    public void setSource_other_id(String source_other_id) {
        this.source_other_id = source_other_id;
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

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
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
     * Reports 0, declaring no special objects such as file descriptors in the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested objects go through writeParcelable, which records their class name before their data.
     * ShareDataBean, Track, Album, EventTaskBean and MusicBean must therefore all be Parcelable,
     * and flags is passed on unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(background);
        dest.writeString(picture);
        dest.writeInt(width);
        dest.writeInt(link_type);
        dest.writeString(link_id);
        dest.writeString(out_type);
        dest.writeString(out_type_id);
        dest.writeString(source_other_id);
        // Stored as one byte, 1 for true and 0 for false, because the read side restores it with
        // readByte.
        dest.writeByte((byte) (enrolled ? 1 : 0));
        dest.writeParcelable(share_data, flags);
        dest.writeParcelable(track_data, flags);
        dest.writeParcelable(album_data, flags);
        dest.writeParcelable(event_task, flags);
        dest.writeParcelable(audio_data,flags);
        dest.writeString(basic_title_url);
        dest.writeString(basic_url);
    }
}
