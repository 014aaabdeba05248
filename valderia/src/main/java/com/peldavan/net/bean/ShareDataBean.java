/*
 * Holds the text, picture and links for a share action. It moves between components as a
 * Parcelable, writing and reading its five strings in one fixed order. canShare lets a caller
 * check for missing content before sharing: it needs four of the fields. share_new_link is carried
 * along but not checked.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShareDataBean implements Parcelable {
    /**
     * share_title : title
     * share_desc : content
     * share_picture : picture
     * share_link : link
     */

    private String share_title;
    private String share_desc;
    private String share_picture;
    private String share_link;
    /**
     * Parcelled like the other fields, but canShare ignores it, so it may be empty even when
     * sharing is allowed.
     */
    private String share_new_link;


    public ShareDataBean() {
    }

    /**
     * Reads in the same order writeToParcel writes. Each string may come back null if it was null
     * when written.
     */
    protected ShareDataBean(Parcel in) {
        this.share_title = in.readString();
        this.share_desc = in.readString();
        this.share_picture = in.readString();
        this.share_link = in.readString();
        this.share_new_link = in.readString();
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_picture() {
        return share_picture;
    }

    public void setShare_picture(String share_picture) {
        this.share_picture = share_picture;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getShare_new_link() {
        return share_new_link;
    }

    public void setShare_new_link(String share_new_link) {
        this.share_new_link = share_new_link;
    }

    /**
     * True only if title, description, picture and link are all non-null and non-empty. For
     * example, a bean with all four set but share_desc equal to "" returns false. A fresh bean
     * from the no-argument constructor returns false, because every field starts null.
     */
    public boolean canShare() {
        return !TextUtils.isEmpty(share_title)
                && !TextUtils.isEmpty(share_desc)
                && !TextUtils.isEmpty(share_picture)
                && !TextUtils.isEmpty(share_link);
    }


    /**
     * Android uses this static field to rebuild the bean from a Parcel.
     */
    public static final Creator<ShareDataBean> CREATOR = new Creator<ShareDataBean>() {
        @Override
        public ShareDataBean createFromParcel(Parcel in) {
            return new ShareDataBean(in);
        }

        @Override
        public ShareDataBean[] newArray(int size) {
            return new ShareDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor.
        dest.writeString(this.share_title);
        dest.writeString(this.share_desc);
        dest.writeString(this.share_picture);
        dest.writeString(this.share_link);
        dest.writeString(this.share_new_link);
    }
}
