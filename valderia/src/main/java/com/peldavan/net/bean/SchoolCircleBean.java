/*
 * Carries one user's entry in the school circle: the owner's info, a result code, a total share
 * count and the current list of shared items. Parcelable lets it pass between Android components;
 * the Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SchoolCircleBean implements Parcelable {
    private SchoolUserBean user_info;
    private int code;
    private int share_all_count;
    private ArrayList<SchoolSourceBean> share_list;

    public SchoolCircleBean() {
    }

    /**
     * Reads in the same order writeToParcel writes. Reordering either side without the other moves
     * values into the wrong fields.
     */
    protected SchoolCircleBean(Parcel in) {
        this.user_info = in.readParcelable(SchoolUserBean.class.getClassLoader());
        this.code = in.readInt();
        this.share_all_count = in.readInt();
        // Paired with writeTypedList below. Each element is rebuilt through
        // SchoolSourceBean.CREATOR.
        this.share_list = in.createTypedArrayList(SchoolSourceBean.CREATOR);
    }

    public SchoolUserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(SchoolUserBean user_info) {
        this.user_info = user_info;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArrayList<SchoolSourceBean> getShare_list() {
        return share_list;
    }

    public void setShare_list(ArrayList<SchoolSourceBean> share_list) {
        this.share_list = share_list;
    }


    public int getShare_all_count() {
        return share_all_count;
    }

    public void setShare_all_count(int share_all_count) {
        this.share_all_count = share_all_count;
    }


    /**
     * Android uses this static field to rebuild the bean from a Parcel.
     */
    public static final Creator<SchoolCircleBean> CREATOR = new Creator<SchoolCircleBean>() {
        @Override
        public SchoolCircleBean createFromParcel(Parcel in) {
            return new SchoolCircleBean(in);
        }

        @Override
        public SchoolCircleBean[] newArray(int size) {
            return new SchoolCircleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user_info, flags);
        dest.writeInt(this.code);
        dest.writeInt(this.share_all_count);
        dest.writeTypedList(this.share_list);
    }
}
