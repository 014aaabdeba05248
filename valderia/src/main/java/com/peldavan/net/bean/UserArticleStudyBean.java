/*
 * Holds an article entry: text, author, picture, source and share fields, the id, type and url of
 * a related other resource, and a canDel flag. It is both Parcelable and Serializable, so it can
 * be passed between Android components either way. writeToParcel and the protected Parcel
 * constructor, reached through CREATOR, list all seventeen fields in the same order and with the
 * same types, because a Parcel is read back by position. A field added to one side but not the
 * other shifts every later value.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserArticleStudyBean implements android.os.Parcelable, Serializable {
    private String _subscription;
    private String article;
    private String author;
    /**
     * The only field with a setter, so it is the one value callers change in place; it reads false
     * when unset.
     */
    private boolean canDel;
    private int id;
    private int other_resource_id;
    private String other_resource_type;
    private String other_resource_url;
    private String picture;
    private String publish_time;
    private String share_desc;
    private String share_picture;
    private String share_title;
    private String source;
    private String source_link;
    private String title;
    private String url;
    public String getArticle() {
        return article;
    }
    public String getAuthor() {
        return author;
    }
    public int getId() {
        return id;
    }
    public int getOther_resource_id() {
        return other_resource_id;
    }
    public String getOther_resource_type() {
        return other_resource_type;
    }
    public String getOther_resource_url() {
        return other_resource_url;
    }
    public String getPicture() {
        return picture;
    }
    public String getPublish_time() {
        return publish_time;
    }
    public String getShare_desc() {
        return share_desc;
    }
    public String getShare_picture() {
        return share_picture;
    }
    public String getShare_title() {
        return share_title;
    }
    public String getSource() {
        return source;
    }
    public String getSource_link() {
        return source_link;
    }
    public String getTitle() {
        return title;
    }
    public String getUrl() {
        return url;
    }
    public String get_subscription() {
        return _subscription;
    }
    public boolean isCanDel() {
        return canDel;
    }
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
    public UserArticleStudyBean() {
    }
    protected UserArticleStudyBean(android.os.Parcel in) {
        _subscription = in.readString();
        article = in.readString();
        author = in.readString();
        // canDel is carried as a byte: any nonzero byte reads back as true and 0 as false.
        canDel = in.readByte() != 0;
        // Both ids were written with writeInt at this position, so they must be read with readInt
        // here; any other read would shift every later field.
        id = in.readInt();
        other_resource_id = in.readInt();
        other_resource_type = in.readString();
        other_resource_url = in.readString();
        picture = in.readString();
        publish_time = in.readString();
        share_desc = in.readString();
        share_picture = in.readString();
        share_title = in.readString();
        source = in.readString();
        source_link = in.readString();
        title = in.readString();
        url = in.readString();
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeString accepts null, so a null String field comes back as null after the round
        // trip.
        dest.writeString(_subscription);
        dest.writeString(article);
        dest.writeString(author);
        // Writes 1 for true and 0 for false to match the readByte() != 0 test; true becomes byte 1
        // and reads back as true.
        dest.writeByte((byte) (canDel ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(other_resource_id);
        dest.writeString(other_resource_type);
        dest.writeString(other_resource_url);
        dest.writeString(picture);
        dest.writeString(publish_time);
        dest.writeString(share_desc);
        dest.writeString(share_picture);
        dest.writeString(share_title);
        dest.writeString(source);
        dest.writeString(source_link);
        dest.writeString(title);
        dest.writeString(url);
    }
    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
    /**
     * Android looks up this public static field by the name CREATOR when rebuilding instances, so
     * its name and type must stay as they are.
     */
    public static final android.os.Parcelable.Creator<UserArticleStudyBean> CREATOR = new android.os.Parcelable.Creator<UserArticleStudyBean>() {
        @Override
        public UserArticleStudyBean createFromParcel(android.os.Parcel in) {
            return new UserArticleStudyBean(in);
        }
        @Override
        public UserArticleStudyBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the framework to fill
            // when reading typed arrays.
            return new UserArticleStudyBean[size];
        }
    };
}
